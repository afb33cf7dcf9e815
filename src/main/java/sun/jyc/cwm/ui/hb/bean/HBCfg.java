/*
 * Persists one frame template as a Room row in table hb_cfg. A row holds the layout style and
 * size, the logo source, text overrides, card color, padding and logo scale, and which content
 * each of the two lines shows. Hide and italic options are stored as int flags, and the boolean
 * getters read a flag as true only when it equals 1.
 */
package sun.jyc.cwm.ui.hb.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "hb_cfg")
public class HBCfg implements Serializable {
    public static final int STYLE1 = 0;//通用
    public static final int STYLE2 = 1;//左右
    public static final int STYLE3 = 2;//居中
    public static final int SIZE_L = 0;//large
    public static final int SIZE_M = 1;
    public static final int SIZE_S = 2;
    public static final int LINE_DEVICE = 0;
    public static final int LINE_PARAMS = 1;
    public static final int LINE_LOCATION = 2;
    public static final int LINE_DATE = 3;
    /**
     * Null until Room inserts the row and generates the key; createDefTemplate writes that key
     * back into the object.
     */
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String templateName;

    public int size;//0 to 2,大->小
    public String logoResName;
    public String logoCus;
    public String brand;
    public String model;
    public String time;
    public String config;
    public String location; // 省市
    public String mm; //焦段
    public String f;  //光圈
    public String s;  //快门
    public String iso;  //iso
    public int cardColor;
    public int font;

    /**
     * 0 到 2 ,样式
     */
    public int style = STYLE1;
    public int isChecked;//逻辑字段，0/1代表用户是否使用该模板
    public int logoHide;//0显示1隐藏
    public int brandHide;//0显示1隐藏
    public int modelHide;//0显示1隐藏
    public float padding = 1.0f;//边框
    public float logoScale = 1.0f;
    /**
     * The two line types default to device info on the first line and shooting parameters on the
     * second.
     */
    public int line1Type = LINE_DEVICE;
    public int line2Type = LINE_PARAMS;
    public int deviceItalic;
    public int paramsItalic;
    public int dateItalic;
    public int locationItalic;

    /**
     * Any value other than 1 counts as shown, including 0 and unexpected values; the italic
     * getters below follow the same rule.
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
}
