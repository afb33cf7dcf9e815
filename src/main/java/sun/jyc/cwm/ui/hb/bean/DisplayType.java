package sun.jyc.cwm.ui.hb.bean;

public class DisplayType {
    public int type;
    public String name;
    /**
     * Starts at -1 until a caller assigns it.
     */
    public int copyrightID = -1;

    public DisplayType(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
