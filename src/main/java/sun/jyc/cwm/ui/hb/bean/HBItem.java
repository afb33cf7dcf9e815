package sun.jyc.cwm.ui.hb.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import sun.jyc.cwm.R;
import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.util.BitmapUtils;

/**
 * 识别后单张图片需要展示的参数（哈苏水印）
 */
public class HBItem {
    Context context;

    public ExifInterface exif;
    public int orientation;

    public String make; // 相机品牌
    public String model; // 相机型号
    public String iso;
    public String latitude; // 纬度, raw EXIF rational text
    public String longitude; // 经度
    public String latitude_ref; // 纬度方向
    public String longitude_ref; // 经度方向
    public String focalLength;
    public String aperture;
    public String exposureTime;
    public String dateTimeExif; // 拍摄日期
    /**
     * Decoded (unrotated) pixel size; 0 only when it could not be read.
     */
    public int imgWidth;
    public int imgHeight;

    public float logoScale;
    /**
     * Frame scale, 1.0 gives the full hb_padding.
     */
    public float padding;

    public boolean isDeviceItalic;
    public boolean isParamsItalic;
    public boolean isDateItalic;
    public boolean isLocationItalic;

    public boolean isLogoHide;
    public boolean isBrandHide;
    public boolean isModelHide;

    // user text, empty means the EXIF value is shown
    public String config;
    public String location;
    public String dateTime;

    public Uri uri;
    public LogoBean logo;
    public int cardColor;
    public int style;
    public Typeface typeface;
    public int size;
    public int line1Type;
    public int line2Type;

    public static final int BLACK = 0xFF000000;

    /**
     * Reads EXIF at once, so context and uri must be set. Italic, hide, line, logoScale and
     * padding fields keep Java defaults until the caller assigns them.
     */
    public HBItem(Context context, int size, int style, String config, String location, String dateTime, Uri uri, LogoBean logo, int cardColor) {
        this.context = context;
        this.size = size;
        this.style = style;
        this.config = config;
        this.location = location;
        this.dateTime = dateTime;
        this.uri = uri;
        this.logo = logo;
        this.cardColor = cardColor;
        initExif();
    }

    /**
     * Examples: 2.5 gives "2s", 0.3 gives "0.3s", 0.008 gives "1/125".
     */
    public static String getExposureTime(double exposureTime) {
        String des;
        if (exposureTime > 1) {
            des = (int) exposureTime + "s";
        } else if (exposureTime >= 0.1) {
            DecimalFormat df = new DecimalFormat("#.#");
            des = df.format(exposureTime) + "s";
        } else {
            des = "1/" + Math.round(1 / exposureTime);
        }
        return des;
    }

    /**
     * Re-reads every EXIF-derived field, overwriting values the user applied. If the stream
     * cannot be read, exif stays null and the other fields keep their values.
     */
    public void initExif() {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            exif = new ExifInterface(inputStream);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            imgWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
            imgHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
            // The decoded size wins whenever it can be read.
            int[] bitmapSize = BitmapUtils.getSizeByUri(context, uri);
            if (bitmapSize[0] > 0 && bitmapSize[1] > 0) {
                imgWidth = bitmapSize[0];
                imgHeight = bitmapSize[1];
            }
            dateTimeExif = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (TextUtils.isEmpty(dateTimeExif)) {
                dateTimeExif = exif.getAttribute(ExifInterface.TAG_DATETIME);
            }

            latitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            longitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            latitude_ref = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            longitude_ref = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

            // 35mm equivalent first; 0 there means unknown.
            focalLength = exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM);
            if (TextUtils.isEmpty(focalLength) || "0".equals(focalLength)) {
                focalLength = exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
            }

            exposureTime = exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
            if (!TextUtils.isEmpty(exposureTime)) {
                try {
                    exposureTime = getExposureTime(Double.parseDouble(exposureTime));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            aperture = exif.getAttribute(ExifInterface.TAG_F_NUMBER);
            if (TextUtils.isEmpty(aperture)) {
                // MaxApertureValue is an APEX value: f-number = 2^(Av/2).
                double av = exif.getAttributeDouble(ExifInterface.TAG_MAX_APERTURE_VALUE, -1);
                aperture = av >= 0 ? new DecimalFormat("#.#").format(Math.pow(2, av / 2)) : null;
            }
            if (!TextUtils.isEmpty(aperture)) {
                // at most two decimals, cut: "1.7999" gives "1.79"
                int dot = aperture.indexOf(".");
                if (dot != -1 && aperture.length() - dot > 3) {
                    aperture = aperture.substring(0, dot + 3);
                }
            }
            iso = exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY);
            make = exif.getAttribute(ExifInterface.TAG_MAKE);
            model = exif.getAttribute(ExifInterface.TAG_MODEL);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * "31/1,30/1,1234/100" gives 31°30'12.34". The sign of degrees is kept, minutes and seconds
     * are absolute.
     */
    public static String changeToDFM(String location) {
        String[] parts = location.split(",");
        double value = 0;
        double unit = 1;
        for (String part : parts) {
            String[] r = part.trim().split("/");
            double v = Double.parseDouble(r[0]);
            if (r.length > 1) {
                v /= Double.parseDouble(r[1]);
            }
            value += v / unit;
            unit *= 60;
        }
        int D = (int) value;
        int F = (int) ((value - D) * 60);
        double E = (((value - D) * 60) - F) * 60;
        String ss = String.format("%.2f", Math.abs(E));
        return D + "°" + Math.abs(F) + "'" + ss + "\"";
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
                result = changeToDFM(longitude);
                if (!TextUtils.isEmpty(longitude_ref)) {
                    result += longitude_ref;
                }
            }
            if (!TextUtils.isEmpty(latitude)) {
                if (!result.isEmpty()) {
                    result += " ";
                }
                result += changeToDFM(latitude);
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
        if (!TextUtils.isEmpty(focalLength)) {
            String[] f = focalLength.split("/");
            String mm = focalLength;
            if (f.length >= 2) {
                try {
                    double value = Double.parseDouble(f[0]) / Double.parseDouble(f[1]);
                    mm = new DecimalFormat("#.#").format(value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            appendParam(result, mm + "mm");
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

    /**
     * User text wins. Otherwise the EXIF capture time as "yyyy.MM.dd HH:mm:ss"; text that does
     * not parse is returned unchanged.
     */
    public String getDateTimeDisplay() {
        String result = "";
        if (!TextUtils.isEmpty(dateTime)) {
            result = dateTime;
        } else if (!TextUtils.isEmpty(dateTimeExif)) {
            result = getTimeFormat(dateTimeExif);
        }
        return result;
    }

    private static String getTimeFormat(String resTime) {
        SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss"); //exif中的时间格式
        SimpleDateFormat sdfTarget = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        try {
            Date date = sdfSource.parse(resTime);
            return sdfTarget.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return resTime;
        }
    }

    /**
     * make + " " + model without the hidden parts. When both show and the model already names
     * the make, the model alone.
     */
    public String getDeviceDisplay() {
        boolean showMake = !isBrandHide && !TextUtils.isEmpty(make);
        boolean showModel = !isModelHide && !TextUtils.isEmpty(model);
        if (showMake && showModel) {
            if (model.toLowerCase().contains(make.toLowerCase())) {
                return model;
            }
            return make + " " + model;
        } else if (showMake) {
            return make;
        } else if (showModel) {
            return model;
        }
        return "";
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

    /**
     * Discards any edited make and reloads it from EXIF.
     */
    public void restoreMake() {
        if (exif != null) {
            make = exif.getAttribute(ExifInterface.TAG_MAKE);
        }
    }

    public void restoreModel() {
        if (exif != null) {
            model = exif.getAttribute(ExifInterface.TAG_MODEL);
        }
    }
}
