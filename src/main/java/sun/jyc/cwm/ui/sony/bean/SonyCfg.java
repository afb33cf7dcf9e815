/*
 * Room entity for the sony_cfg table that holds one watermark configuration: optional text
 * overrides, layout choices, italic and hide flags, logo settings and the content each of the two
 * text lines shows. The int fields style, size, align, line1Type and line2Type take the constants
 * declared further down. The flag fields store 0 or 1 and are read back through the boolean is*
 * getters.
 */
package sun.jyc.cwm.ui.sony.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "sony_cfg")
public class SonyCfg implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String iso;
    public String brand;
    public String model;
    public String f;
    public String mm;
    public String s;
    public String location;
    public int align; // 0: 居中对齐 1：居左对齐 2：居右对齐
    public int style = STYLE1; // 0 风格1 1：风格2 2：风格3
    public int size; //0：L 1：M 2：S
    public String time;
    /**
     * Multiplier applied to the base logo size; the default 1 leaves the size unchanged.
     */
    public float logoScale = 1f; // logo大小
    public String logoResName; // 相机logo名
    public String logoCus; // 用户自选的logo
    public int logoHide; // logo是否隐藏，0：否，1：是
    public int brandHide; // 品牌是否隐藏，0：否，1：是
    public int modelHide; // 具体型号是否隐藏，0：否，1：是
    public int color;
    public int shadow; // 0：不开启 1：开启
    public int deviceItalic; // 0：不斜体 1：斜体
    public int paramsItalic; // 0：不斜体 1：斜体
    public int dateItalic; // 0：不斜体 1：斜体
    public int locationItalic; // 0：不斜体 1：斜体

    public String config; // 自定义配置文字，优先级高于拍摄参数

    public String templateName;
    public int font;
    public int isChecked; // 是否选中


    // copyright id
    public int copyrightID = -1;

    public int line1Type = LINE_DEVICE;
    public int line2Type = LINE_PARAMS;

    // style
    public static final int STYLE1   = 0;
    public static final int STYLE2   = 1;
    public static final int STYLE3   = 2;

    // size
    public static final int SIZE_L   = 0;
    public static final int SIZE_M   = 1;
    public static final int SIZE_S   = 2;

    //align
    public static final int ALIGN_CENTER   = 0;
    public static final int ALIGN_LEFT   = 1;
    public static final int ALIGN_RIGHT  = 2;

    // beautify line type
    public static final int LINE_DEVICE  = 0;
    public static final int LINE_PARAMS  = 1;
    public static final int LINE_LOCATION  = 2;
    public static final int LINE_DATE  = 3;
    public static final int LINE_COPYRIGHT  = 4;
    public static final int LINE_TAKEN_WITH  = 5;

    /**
     * Each getter below reports true only for exactly 1, so 0 or any other stored value counts as
     * off.
     */
    public boolean isLogoHide() {
        return logoHide == 1;
    }

    public boolean isBrandHide() {
        return brandHide == 1;
    }

    public boolean isModelHide() {
        return modelHide == 1;
    }

    public boolean isDeviceItalic() {
        return deviceItalic == 1;
    }

    public boolean isParamsItalic() {
        return paramsItalic == 1;
    }

    public boolean isDateItalic() {
        return dateItalic == 1;
    }

    public boolean isLocationItalic() {
        return locationItalic == 1;
    }

    public boolean isShadow() {
        return shadow == 1;
    }
}
