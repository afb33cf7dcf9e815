package sun.jyc.cwm.ui.sony.bean;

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
import sun.jyc.cwm.util.LogUtils;

/**
 * 识别后单张图片需要展示的参数
 */
public class SonyItem {
    /**
     * Source of the content resolver used by initExif and of the dimension resources read by the
     * layout getters.
     */
    Context context;

    /**
     * Kept after initExif so restoreMake and restoreModel can reread tags; it stays null if
     * opening or parsing the image threw an IOException first.
     */
    public ExifInterface exif;
    /**
     * Raw EXIF orientation code, or ORIENTATION_NORMAL when the tag is absent.
     */
    public int orientation;

    public String make; // 相机品牌
    public String model; // 相机型号
    public String iso;
    public String latitude; // 纬度
    public String longitude; // 经度
    public String latitude_ref; // 纬度方向
    public String longitude_ref; // 经度方向
    public String copyright; // 水印中的版权
    public String focalLength;
    public String aperture;
    public String exposureTime;
    public String dateTimeExif; // 拍摄日期
    /**
     * EXIF pixel size, replaced by the decoded bitmap size when the EXIF width is larger; it stays
     * 0 when the tags are missing, because 0 never exceeds the bitmap width.
     */
    public int imgWidth;
    public int imgHeight;

    /**
     * Not set by the constructor, so it starts at 0 and getLogoSize returns 0 until a caller
     * assigns it.
     */
    public float logoScale;

    /**
     * The italic and hide flags are plain fields that the caller copies in; all of them start
     * false.
     */
    public boolean isDeviceItalic;
    public boolean isParamsItalic;
    public boolean isDateItalic;
    public boolean isLocationItalic;

    public boolean isLogoHide;
    public boolean isBrandHide;
    public boolean isModelHide;

    // config string
    public String config;

    // beautify corresponding properties
    public String location; // 用户自定义地点，为空时显示经纬度
    public String dateTime;
    public Uri uri;
    public LogoBean logo;
    public int color;
    public int style;
    public Typeface typeface;
    public int size;
    public int align;
    /**
     * Hold SonyCfg.LINE_* values and default to 0, LINE_DEVICE, because the constructor leaves
     * them alone; the margin methods test for -1 to choose single-line spacing.
     */
    public int line1Type;
    public int line2Type;
    public int shadow;


    /**
     * Opaque ARGB black and white.
     */
    public static final int BLACK = 0xFF000000;
    public static final int WHITE = 0xFFFFFFFF;

    public SonyItem(Context context, int size, int style, String config, String location, String dateTime, Uri uri, LogoBean logo, int color) {
        this.size = size;
        this.config = config;
        this.style = style;
        this.location = location;
        this.dateTime = dateTime;
        this.uri = uri;
        this.logo = logo;
        this.color = color;
        this.context = context;
        // Runs last, after context and uri are assigned, because it needs both to open the image.
        initExif();
    }

    /**
     * Values above one second are truncated to whole seconds, so 2.5 gives "2s". Values from 0.1
     * to 1 keep one decimal, so 0.5 gives "0.5s" and exactly 1 gives "1s". Shorter times become a
     * truncated reciprocal without "s": 0.0625 gives "1/16" and 0.003 gives "1/333".
     */
    public static String getExposureTime(double exposureTime) {
        String des;
        if (exposureTime > 1) {
           // 利用数值型转换，将不必要的小数点舍去
            des = (int)exposureTime + "s";
        }else if (exposureTime >= 0.1){
            DecimalFormat df = new DecimalFormat("#.#");
            des = df.format(exposureTime) + "s";
        }else {
            des = "1/" + (int)(1 / exposureTime);
        }
        return des;
    }

    /**
     * Fills the EXIF-derived fields. On IOException, try-with-resources still closes the stream,
     * and any field not yet read stays null or 0.
     */
    public void initExif() {
        // 读取图片exif信息，获取不到的项不显示或者由用户自己填充
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            exif = new ExifInterface(inputStream);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            imgWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0);
            imgHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0);
            int bitmapSize[] = BitmapUtils.getSizeByUri(context, uri);
            // Only a larger EXIF width triggers the cap, and the height is replaced along with it
            // so both come from the same source.
            if (imgWidth > bitmapSize[0]) {
                imgWidth = bitmapSize[0];
                imgHeight = bitmapSize[1];
            }
            // The original capture time is preferred, and DateTime is the fallback when it is
            // empty.
            dateTimeExif = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (TextUtils.isEmpty(dateTimeExif)) {
                dateTimeExif = exif.getAttribute(ExifInterface.TAG_DATETIME);
            }


            latitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            longitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);

            exposureTime = exif.getAttribute(ExifInterface.TAG_EXPOSURE_TIME);
            // The 35 mm equivalent is tried first. An empty value or "0" falls back to the actual
            // focal length, which may be a rational such as "50/1" that getParamsDisplay handles
            // later.
            focalLength = exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM);
            if (TextUtils.isEmpty(focalLength) || "0".equals(focalLength)) {
                focalLength = exif.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
            }
            // Replaces the raw seconds with the display form from getExposureTime; if parsing
            // fails, the raw tag text is kept.
            if (!TextUtils.isEmpty(exposureTime)) {
                try {
                    double expTime = Double.parseDouble(exposureTime);
                    exposureTime = getExposureTime(expTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            aperture = exif.getAttribute(ExifInterface.TAG_F_NUMBER);
            if (aperture == null) {
                // The max aperture is an APEX value: the f-number is 2^(AV/2).
                double av = exif.getAttributeDouble(ExifInterface.TAG_MAX_APERTURE_VALUE, -1);
                // The negative default marks a missing tag and leaves aperture null; AV 3 gives
                // 2^1.5 ≈ 2.83, formatted as "2.8".
                aperture = av >= 0 ? new DecimalFormat("#.#").format(Math.pow(2, av / 2)) : null;
            }
            // Cuts the value to at most two decimals without rounding, so "2.8284" becomes "2.82"
            // while "1.8" is left alone.
            if (!TextUtils.isEmpty(aperture)) {
                int dotIndex = aperture.indexOf(".");
                if (dotIndex != -1 && aperture.length() - dotIndex > 3) {
                    aperture = aperture.substring(0, dotIndex + 3);
                }
            }
            // The remaining tags are stored as read and are null when absent.
            iso = exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY);
            latitude_ref = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            longitude_ref = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            make = exif.getAttribute(ExifInterface.TAG_MAKE);
            model = exif.getAttribute(ExifInterface.TAG_MODEL);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads ExifInterface's rational triple, "31/1,30/1,1234/100" giving 31°30'12.34"; a part
     * without "/" is a whole number. Throws when a part does not parse as a double. Degrees keep
     * their sign while minutes and seconds are made absolute. The seconds use the default locale,
     * so the decimal separator may be a comma. Serves the Leica, Hasselblad and Sony cards.
     */
    public static String changeToDFM(String location){
        double latOrLng = 0;
        double unit = 1;
        for (String part : location.split(",")) {
            String[] r = part.trim().split("/");
            latOrLng += Double.parseDouble(r[0]) / (r.length > 1 ? Double.parseDouble(r[1]) : 1) / unit;
            // Each later part is worth a sixtieth of the one before, so the triple sums to decimal
            // degrees.
            unit *= 60;
        }
        // With latOrLng 31.5 this yields degrees 31, minutes 30, seconds 0.0, giving 31°30'0.00".
        int degrees = (int) latOrLng;
        int minutes = (int) ((latOrLng - degrees) * 60);
        double seconds = (((latOrLng - degrees) * 60) - minutes) * 60;
        String ss = String.format("%.2f",Math.abs(seconds));
        return degrees + "°" + Math.abs(minutes) + "\'" + ss + "\"";
    }

    /**
     * A non-empty user location is returned as it is. Otherwise the EXIF longitude and then the
     * latitude are joined, each followed by its reference value, with a space only after the
     * longitude's reference. The result is an empty string when neither coordinate exists. A
     * coordinate that changeToDFM cannot parse throws out of this method.
     */
    public String getLocationDisplay() {
        String result = "";
        if (!TextUtils.isEmpty(location)) {
            result = location;
        } else {
            // 处理经度
            if (!TextUtils.isEmpty(longitude)) {
                result = changeToDFM(longitude);
                LogUtils.e("longitude", longitude);
                if (!TextUtils.isEmpty(longitude_ref)) {
                    result += longitude_ref + " ";
                }
            }

            if (!TextUtils.isEmpty(latitude)) {
                // 处理纬度
                result += changeToDFM(latitude);
                LogUtils.e("latitude", latitude);
                if (!TextUtils.isEmpty(latitude_ref)) {
                    result += latitude_ref;
                }
            }
        }
        return result;
    }

    /**
     * The user config string replaces all shooting parameters. Otherwise focal length, aperture,
     * exposure time and ISO are appended in that order, each skipped when empty and followed by
     * two spaces, as in "50mm  f/1.8  1/250  ISO100". When ISO is missing, the result ends with
     * two spaces.
     */
    public String getParamsDisplay() {
        String result = "";
        if (!TextUtils.isEmpty(config)) {
            result = config;
        } else {
            if (!TextUtils.isEmpty(focalLength)) {

                try {
                    // "50/1" gives "50mm", "35" gives "35mm", "45/10" gives "4.5mm" and "1/2"
                    // gives "0.5mm". A zero denominator or a non-integer part throws before
                    // anything is appended, so the whole focal segment, including "mm", is
                    // dropped.
                    String[] focalParts = focalLength.split("/");
                    if (focalParts.length >= 2) {
                        int focalLen = Integer.parseInt(focalParts[0]);
                        int focalLenDen = Integer.parseInt(focalParts[1]);
                        if (focalLen % focalLenDen == 0) {
                            result += focalLen / focalLenDen;
                        } else {
                            DecimalFormat df = new DecimalFormat("#.#");
                            result += df.format((double)focalLen / focalLenDen);
                        }
                    } else {
                        result += focalLength;
                    }

                    result += "mm" + "  ";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(aperture)) {
                result += "f/" + aperture + "  ";
            }
            if (!TextUtils.isEmpty(exposureTime)) {
                result += exposureTime  + "  ";
            }
            if (!TextUtils.isEmpty(iso)) {
                result += "ISO" + iso;
            }
        }
        return result;
    }

    /**
     * A non-empty user dateTime is returned as typed. Otherwise the EXIF time is reformatted, and
     * an empty string comes back when neither exists.
     */
    public String getDateTimeDisplay() {
        String result = "";
        if (!TextUtils.isEmpty(dateTime)) {
            result = dateTime;
        } else {
            if (!TextUtils.isEmpty(dateTimeExif)) {
                result = getTimeFormat(dateTimeExif);
            }
        }
        return result;
    }

    /**
     * Turns the EXIF colon-separated date into the dotted form and keeps the time part as it is;
     * text that does not parse is returned unchanged.
     */
    private static String getTimeFormat(String resTime){
        String formatTime = null;
        SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss"); //exif中的时间格式
        SimpleDateFormat sdfTarget = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss"); //定义解析后的时间格式
        try {
            Date date = sdfSource.parse(resTime);
            formatTime = sdfTarget.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            formatTime = resTime;
        }
        return formatTime;
    }

    /**
     * The containment check runs after the hide flags, and only when the model shows. When make is
     * "X" and model is "x 10", the result is "x 10" alone.
     */
    public String getDeviceDisplay() {
        String result = "";
        if (!isBrandHide && !TextUtils.isEmpty(make)) {
            // The trailing space separates make from model; when the model is hidden, the space
            // stays at the end of the result.
            result += make + " ";
        }
        if (!isModelHide && !TextUtils.isEmpty(model)) {
            result += model;
        }

        if (!isModelHide && !TextUtils.isEmpty(make) && !TextUtils.isEmpty(model)) {
            if (model.toLowerCase().contains(make.toLowerCase())) {
                result = model;
            }
        }

        return result;
    }

    public boolean isLine1Italic() {
        boolean result = false;
        switch (line1Type) {
            case SonyCfg.LINE_DEVICE:
                result = isDeviceItalic;
                break;
            case SonyCfg.LINE_PARAMS:
                result = isParamsItalic;
                break;
            case SonyCfg.LINE_LOCATION:
                result = isLocationItalic;
                break;
            case SonyCfg.LINE_DATE:
                result = isDateItalic;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Same mapping as isLine1Italic, applied to line2Type.
     */
    public boolean isLine2Italic() {
        boolean result = false;
        switch (line2Type) {
            case SonyCfg.LINE_DEVICE:
                result = isDeviceItalic;
                break;
            case SonyCfg.LINE_PARAMS:
                result = isParamsItalic;
                break;
            case SonyCfg.LINE_LOCATION:
                result = isLocationItalic;
                break;
            case SonyCfg.LINE_DATE:
                result = isDateItalic;
                break;
            default:
                break;
        }
        return result;
    }

    public String getLine1Str() {
        String result = "";
        switch (line1Type) {
            case SonyCfg.LINE_DEVICE:
                result = getDeviceDisplay();
                break;
            case SonyCfg.LINE_PARAMS:
                result = getParamsDisplay();
                break;
            case SonyCfg.LINE_LOCATION:
                result = getLocationDisplay();
                break;
            case SonyCfg.LINE_DATE:
                result = getDateTimeDisplay();
                break;
            case SonyCfg.LINE_TAKEN_WITH:
                result = "Taken with ";
                break;
            case SonyCfg.LINE_COPYRIGHT:
            default:
                break;
        }
        return result;
    }

    public String getLine2Str() {
        String result = "";
        switch (line2Type) {
            case SonyCfg.LINE_DEVICE:
                result = getDeviceDisplay();
                break;
            case SonyCfg.LINE_PARAMS:
                result = getParamsDisplay();
                break;
            case SonyCfg.LINE_LOCATION:
                result = getLocationDisplay();
                break;
            case SonyCfg.LINE_DATE:
                result = getDateTimeDisplay();
                break;
            case SonyCfg.LINE_COPYRIGHT:
                result = copyright;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * For STYLE1, ALIGN_CENTER selects the _v_ resource and any other align selects _h_.
     * Unmatched size or style values, including out-of-range ones, fall through to style3 small.
     * The result is truncated: a 48 px logo at logoScale 1.5 gives 72, and logoScale 0 gives 0.
     */
    public int getLogoSize() {
        int size = 0; //logo大小
        if(this.size == SonyCfg.SIZE_L && style == SonyCfg.STYLE1){
            size = context.getResources().getDimensionPixelSize(align == SonyCfg.ALIGN_CENTER ? R.dimen.sony_logo_style1_v_l : R.dimen.sony_logo_style1_h_l);
        }else if(this.size == SonyCfg.SIZE_L && style == SonyCfg.STYLE2){
            size = context.getResources().getDimensionPixelSize(R.dimen.sony_logo_style2_l);
        }else if(this.size == SonyCfg.SIZE_L && style == SonyCfg.STYLE3){
            size = context.getResources().getDimensionPixelSize(R.dimen.sony_logo_style3_l);
        }else if(this.size == SonyCfg.SIZE_M && style == SonyCfg.STYLE1){
            size = context.getResources().getDimensionPixelSize(align == SonyCfg.ALIGN_CENTER ? R.dimen.sony_logo_style1_v_m : R.dimen.sony_logo_style1_h_m);
        }else if(this.size == SonyCfg.SIZE_M && style == SonyCfg.STYLE2){
            size = context.getResources().getDimensionPixelSize(R.dimen.sony_logo_style2_m);
        }else if(this.size == SonyCfg.SIZE_M && style == SonyCfg.STYLE3){
            size = context.getResources().getDimensionPixelSize(R.dimen.sony_logo_style3_m);
        }else if(this.size == SonyCfg.SIZE_S && style == SonyCfg.STYLE1){
            size = context.getResources().getDimensionPixelSize(align == SonyCfg.ALIGN_CENTER ? R.dimen.sony_logo_style1_v_s : R.dimen.sony_logo_style1_h_s);
        }else if(this.size == SonyCfg.SIZE_S && style == SonyCfg.STYLE2){
            size = context.getResources().getDimensionPixelSize(R.dimen.sony_logo_style2_s);
        }else{
            size = context.getResources().getDimensionPixelSize(R.dimen.sony_logo_style3_s);
        }
        return (int)(size * logoScale);
    }

    /**
     * Discards any edit to make by rereading the EXIF tag; it does nothing when initExif never
     * built the ExifInterface.
     */
    public void restoreMake() {
        if(exif != null){
            make = exif.getAttribute(ExifInterface.TAG_MAKE);
        }
    }

    /**
     * Same as restoreMake, for model.
     */
    public void restoreModel() {
        if(exif != null){
            model = exif.getAttribute(ExifInterface.TAG_MODEL);
        }
    }

    // 风格1水印底边距
    public int getStyle1AlignCenterBottomPadding() {
        if ((isLogoHide && line1Type == -1) || line2Type == -1) {
            return getStyle1AlignCenterBottomPaddingSingleLine();
        } else {
            return getStyle1AlignCenterBottomPaddingDualLine();
        }
    }

    /**
     * Large and medium have their own resources, and every other size value uses the small one.
     */
    private int getStyle1AlignCenterBottomPaddingSingleLine() {
        int bottomMargin;
        if (size == SonyCfg.SIZE_L) {
            bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style1_bottom_single_l);
        } else if (size == SonyCfg.SIZE_M) {
            bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style1_bottom_single_m);
        } else {
            bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style1_bottom_single_s);
        }
        return bottomMargin;
    }

    private int getStyle1AlignCenterBottomPaddingDualLine() {
        int bottomMargin;
        // Any size other than SIZE_L and SIZE_M uses the small resource.
        if (size == SonyCfg.SIZE_L) {
            bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style1_bottom_dual_l);
        } else if (size == SonyCfg.SIZE_M) {
            bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style1_bottom_dual_m);
        } else {
            bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style1_bottom_dual_s);
        }
        return bottomMargin;
    }

    // 风格2上边距
    public int getStyle2Line1TopMargin() {
        if (line2Type == -1) {
            return getStyle2Line1TopMarginSingleLine();
        } else {
            return getStyle2Line1TopMarginDualLine();
        }
    }

    public int getStyle2Line2TopMargin() {
        if (line1Type == -1) {
            return getStyle2Line1TopMarginSingleLine();
        } else {
            return 0;
        }
    }

    private int getStyle2Line1TopMarginSingleLine() {
        int topMargin;
        if (size == SonyCfg.SIZE_L) {
            topMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style2_top_single_l);
        } else if (size == SonyCfg.SIZE_M) {
            topMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style2_top_single_m);
        } else {
            topMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style2_top_single_s);
        }
        return topMargin;
    }

    private int getStyle2Line1TopMarginDualLine() {
        int topMargin;
        if (size == SonyCfg.SIZE_L) {
            topMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style2_top_dual_l);
        } else if (size == SonyCfg.SIZE_M) {
            topMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style2_top_dual_m);
        } else {
            topMargin = context.getResources().getDimensionPixelSize(R.dimen.sony_style2_top_dual_s);
        }
        return topMargin;
    }

    // 风格3蒙板高度
    public int getStyle3MaskHeight() {
        // Size values other than SIZE_L and SIZE_M use the small mask height.
        if(size == SonyCfg.SIZE_L) {
            return context.getResources().getDimensionPixelSize(R.dimen.sony_style3_mask_l);
        }else if(size == SonyCfg.SIZE_M) {
            return context.getResources().getDimensionPixelSize(R.dimen.sony_style3_mask_m);
        }else {
            return context.getResources().getDimensionPixelSize(R.dimen.sony_style3_mask_s);
        }
    }
}
