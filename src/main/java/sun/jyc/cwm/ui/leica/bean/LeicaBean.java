package sun.jyc.cwm.ui.leica.bean;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.ui.PhotoBean;
import sun.jyc.cwm.ui.sony.bean.SonyItem;

/**
 * 识别后单张图片需要展示的参数（徕卡水印）
 */
public class LeicaBean extends PhotoBean {
    public boolean isLocationHide;
    public boolean isDateHide;
    public boolean isConfigHide;

    public boolean isLeftTopItalic;
    public boolean isRightTopItalic;
    public boolean isLeftBottomItalic;
    public boolean isRightBottomItalic;

    /**
     * Reads EXIF at once, so it may run on a worker thread but not with a null context.
     */
    public LeicaBean(Context context, int size, String config, String location, String dateTime, Uri uri, LogoBean logo, int cardColor) {
        super(context, size, config, location, dateTime, uri, logo, cardColor);
    }

    /**
     * "" when the location is hidden (the export does not check the flag itself) or when there
     * is no GPS. User text wins; otherwise longitude then latitude in DMS, each followed by its
     * ref, e.g. 121°28'12.34"E 31°13'45.60"N.
     */
    public String getLeicaLocationDisplay() {
        if (isLocationHide) {
            return "";
        }
        if (!TextUtils.isEmpty(location)) {
            return location;
        }
        String result = "";
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)
                || ("0/1,0/1,0/1".equals(latitude) && "0/1,0/1,0/1".equals(longitude))) {
            return result;
        }
        result = SonyItem.changeToDFM(longitude);
        if (!TextUtils.isEmpty(longitude_ref)) {
            result += longitude_ref;
        }
        result += " " + SonyItem.changeToDFM(latitude);
        if (!TextUtils.isEmpty(latitude_ref)) {
            result += latitude_ref;
        }
        return result;
    }

    /**
     * User text wins. Otherwise "50mm f/1.8 1/125 ISO100" from the EXIF or typed values, leaving
     * out the missing ones. Focal length may be a rational ("50/1", "45/10") or plain text ("50").
     */
    public String getLeicaConfigDisplay() {
        if (!TextUtils.isEmpty(config)) {
            return config;
        }
        List<String> parts = new ArrayList<>();
        if (getFocalLengthDisplay() != null) {
            parts.add(getFocalLengthDisplay());
        }
        if (!TextUtils.isEmpty(aperture)) {
            parts.add("f/" + aperture);
        }
        if (!TextUtils.isEmpty(exposureTime)) {
            parts.add(exposureTime);
        }
        if (!TextUtils.isEmpty(iso)) {
            parts.add("ISO" + iso);
        }
        return TextUtils.join(" ", parts);
    }
}
