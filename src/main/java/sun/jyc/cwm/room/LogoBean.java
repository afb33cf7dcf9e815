package sun.jyc.cwm.room;

/**
 * A logo choice: a drawable id, or a user file. A non-empty logoPath wins over logoResId.
 * customLogoId is the custom_logo row id of a user file.
 */
public class LogoBean {
    public int logoResId;
    public String logoPath;
    public int customLogoId;

    public LogoBean(int logoResId) {
        this.logoResId = logoResId;
    }

    public LogoBean(String logoPath) {
        this.logoPath = logoPath;
    }

    public LogoBean(int logoResId, String logoPath) {
        this.logoResId = logoResId;
        this.logoPath = logoPath;
    }
}
