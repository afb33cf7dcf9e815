/*
 * Room entity for the table leica_cfg, where each row is one watermark template. A row holds a
 * card size (one of the three size constants), a background color, the logo source, the text shown
 * for device, time, shooting parameters and location, and per-part hide and italic flags. The
 * flags are stored as ints. The @Ignore getters read them as booleans, where 1 means on and any
 * other value means off.
 */
package sun.jyc.cwm.ui.leica.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "leica_cfg")
public class LeicaCfg implements Serializable {
    /**
     * Values stored in size. The presenter picks the layout, text sizes and mask height from them,
     * and treats any value other than SIZE_L or SIZE_M the same as SIZE_S.
     */
    public static final int SIZE_L = 0;
    public static final int SIZE_M = 1;
    public static final int SIZE_S = 2;
    /**
     * Boxed so that a template that has not been saved yet can leave it null and have Room assign
     * the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public Integer id;
    /**
     * 1 marks the template in use. The presenter's check() clears it on one list entry and sets it
     * on another.
     */
    public int isChecked;
    public String templateName;
    /**
     * Still mapped to a column; the presenter reads size, not this field, to choose the card.
     */
    @ColumnInfo(name = "layout")
    @Deprecated
    public int layout;
    @ColumnInfo(name = "size")
    public int size;
    public int cardColor;
    @ColumnInfo(name = "font")
    public int font;
    public int logoResId;
    public String logoResName;
    public String logoCus;
    @ColumnInfo(name = "brand")
    public String brand;
    @ColumnInfo(name = "model")
    public String model;
    @ColumnInfo(name = "time")
    public String time;
    @ColumnInfo(name = "config")
    public String config;
    @ColumnInfo(name = "location")
    public String location;
    @ColumnInfo(name = "mm")
    public String mm;
    @ColumnInfo(name = "f")
    public String f;
    @ColumnInfo(name = "s")
    public String s;
    @ColumnInfo(name = "iso")
    public String iso;
    /**
     * The hide and italic flags below use 1 for on. A new instance starts with all of them at 0,
     * meaning shown and upright.
     */
    public int logoHide;
    public int brandHide;
    public int modelHide;
    public int locationHide;
    public int configHide;
    public int dateHide;
    public int leftTopItalic;
    public int rightTopItalic;
    public int leftBottomItalic;
    public int rightBottomItalic;

    public LeicaCfg() {
    }

    @Ignore
    public boolean isLogoHide() {
        return logoHide == 1;
    }

    @Ignore
    public boolean isBrandHide() {
        return brandHide == 1;
    }

    @Ignore
    public boolean isModelHide() {
        return modelHide == 1;
    }

    @Ignore
    public boolean isLocationHide() {
        return locationHide == 1;
    }

    @Ignore
    public boolean isLeftTopItalic() {
        return leftTopItalic == 1;
    }

    @Ignore
    public boolean isRightTopItalic() {
        return rightTopItalic == 1;
    }

    @Ignore
    public boolean isLeftBottomItalic() {
        return leftBottomItalic == 1;
    }

    @Ignore
    public boolean isRightBottomItalic() {
        return rightBottomItalic == 1;
    }

    @Ignore
    public boolean isDateHide() {
        return dateHide == 1;
    }

    @Ignore
    public boolean isConfigHide() {
        return configHide == 1;
    }
}
