package sun.jyc.cwm.ui.sony.bean;

public class CopyrightBean {
    public Integer id;
    public String value;
}
