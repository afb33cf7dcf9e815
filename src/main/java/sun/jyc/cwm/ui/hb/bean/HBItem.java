package sun.jyc.cwm.ui.hb.bean;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import sun.jyc.cwm.R;
import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.ui.PhotoBean;
import sun.jyc.cwm.ui.sony.bean.SonyItem;

/**
 * 识别后单张图片需要展示的参数（哈苏水印）
 */
public class HBItem extends PhotoBean {
    public float logoScale;
    /**
     * Frame scale, 1.0 gives the full hb_padding.
     */
    public float padding;

    public boolean isDeviceItalic;
    public boolean isParamsItalic;
    public boolean isDateItalic;
    public boolean isLocationItalic;

    public int style;
    public int line1Type;
    public int line2Type;

    /**
     * Reads EXIF at once, so context and uri must be set. Italic, hide, line, logoScale and
     * padding fields keep Java defaults until the caller assigns them.
     */
    public HBItem(Context context, int size, int style, String config, String location, String dateTime, Uri uri, LogoBean logo, int cardColor) {
        super(context, size, config, location, dateTime, uri, logo, cardColor);
        this.style = style;
    }

    /**
     * User text wins. Otherwise longitude then latitude in DMS, each followed by its ref; a
     * missing part is skipped.
     */
    public String getLocationDisplay() {
        String result = "";
        if (!TextUtils.isEmpty(location)) {
            result = location;
        } else {
            if (!TextUtils.isEmpty(longitude)) {
                result = SonyItem.changeToDFM(longitude);
                if (!TextUtils.isEmpty(longitude_ref)) {
                    result += longitude_ref;
                }
            }
            if (!TextUtils.isEmpty(latitude)) {
                if (!result.isEmpty()) {
                    result += " ";
                }
                result += SonyItem.changeToDFM(latitude);
                if (!TextUtils.isEmpty(latitude_ref)) {
                    result += latitude_ref;
                }
            }
        }
        return result;
    }

    /**
     * User config wins. Otherwise focal, aperture, exposure and ISO separated by two spaces,
     * e.g. "50mm  f/1.8  1/125  ISO100", leaving out the missing ones.
     */
    public String getParamsDisplay() {
        if (!TextUtils.isEmpty(config)) {
            return config;
        }
        StringBuilder result = new StringBuilder();
        if (getFocalLengthDisplay() != null) {
            appendParam(result, getFocalLengthDisplay());
        }
        if (!TextUtils.isEmpty(aperture)) {
            appendParam(result, "f/" + aperture);
        }
        if (!TextUtils.isEmpty(exposureTime)) {
            appendParam(result, exposureTime);
        }
        if (!TextUtils.isEmpty(iso)) {
            appendParam(result, "ISO" + iso);
        }
        return result.toString();
    }

    private static void appendParam(StringBuilder sb, String param) {
        if (sb.length() > 0) {
            sb.append("  ");
        }
        sb.append(param);
    }

    private boolean isItalic(int lineType) {
        switch (lineType) {
            case HBCfg.LINE_DEVICE:
                return isDeviceItalic;
            case HBCfg.LINE_PARAMS:
                return isParamsItalic;
            case HBCfg.LINE_LOCATION:
                return isLocationItalic;
            case HBCfg.LINE_DATE:
                return isDateItalic;
            default:
                return false;
        }
    }

    private String getLineStr(int lineType) {
        switch (lineType) {
            case HBCfg.LINE_DEVICE:
                return getDeviceDisplay();
            case HBCfg.LINE_PARAMS:
                return getParamsDisplay();
            case HBCfg.LINE_LOCATION:
                return getLocationDisplay();
            case HBCfg.LINE_DATE:
                return getDateTimeDisplay();
            default:
                return "";
        }
    }

    /**
     * -1 (hidden) and unknown types are never italic.
     */
    public boolean isLine1Italic() {
        return isItalic(line1Type);
    }

    public boolean isLine2Italic() {
        return isItalic(line2Type);
    }

    /**
     * "" for -1 (hidden) and unknown types.
     */
    public String getLine1Str() {
        return getLineStr(line1Type);
    }

    public String getLine2Str() {
        return getLineStr(line2Type);
    }

    /**
     * Logo height in preview pixels: the hb_logo_style{n}_{l|m|s} dimen times logoScale.
     * Unmatched size or style values fall through to style3 small.
     */
    public int getLogoSize() {
        int id;
        if (size == HBCfg.SIZE_L && style == HBCfg.STYLE1) {
            id = R.dimen.hb_logo_style1_l;
        } else if (size == HBCfg.SIZE_L && style == HBCfg.STYLE2) {
            id = R.dimen.hb_logo_style2_l;
        } else if (size == HBCfg.SIZE_L && style == HBCfg.STYLE3) {
            id = R.dimen.hb_logo_style3_l;
        } else if (size == HBCfg.SIZE_M && style == HBCfg.STYLE1) {
            id = R.dimen.hb_logo_style1_m;
        } else if (size == HBCfg.SIZE_M && style == HBCfg.STYLE2) {
            id = R.dimen.hb_logo_style2_m;
        } else if (size == HBCfg.SIZE_M && style == HBCfg.STYLE3) {
            id = R.dimen.hb_logo_style3_m;
        } else if (size == HBCfg.SIZE_S && style == HBCfg.STYLE1) {
            id = R.dimen.hb_logo_style1_s;
        } else if (size == HBCfg.SIZE_S && style == HBCfg.STYLE2) {
            id = R.dimen.hb_logo_style2_s;
        } else {
            id = R.dimen.hb_logo_style3_s;
        }
        return (int) (context.getResources().getDimensionPixelSize(id) * logoScale);
    }

    /**
     * Frame width in preview pixels: hb_padding times padding.
     */
    public int getPaddingSize() {
        return (int) (context.getResources().getDimensionPixelSize(R.dimen.hb_padding) * padding);
    }

    /**
     * Style 1 logo top margin when a line is hidden: the single-line value when exactly one line
     * shows, otherwise the dual-line one.
     */
    public int getLogoTopMargin() {
        boolean singleLine = (line1Type == -1) != (line2Type == -1);
        int id;
        if (size == HBCfg.SIZE_L) {
            id = singleLine ? R.dimen.hb_style1_top_single_l : R.dimen.hb_style1_top_dual_l;
        } else if (size == HBCfg.SIZE_M) {
            id = singleLine ? R.dimen.hb_style1_top_single_m : R.dimen.hb_style1_top_dual_m;
        } else {
            id = singleLine ? R.dimen.hb_style1_top_single_s : R.dimen.hb_style1_top_dual_s;
        }
        return context.getResources().getDimensionPixelSize(id);
    }
}
