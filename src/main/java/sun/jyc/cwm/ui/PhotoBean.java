package sun.jyc.cwm.ui;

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

import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.util.BitmapUtils;

/**
 * What the Leica and Hasselblad cards share about one photo: its EXIF values, the user's text
 * that replaces them, and the display strings both watermarks show.
 */
public abstract class PhotoBean {
    protected Context context;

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
    public int size;
    public Typeface typeface;

    public static final int BLACK = 0xFF000000;

    /**
     * Reads EXIF at once, so it may run on a worker thread but not with a null context.
     */
    protected PhotoBean(Context context, int size, String config, String location, String dateTime, Uri uri, LogoBean logo, int cardColor) {
        this.context = context;
        this.size = size;
        this.config = config;
        this.location = location;
        this.dateTime = dateTime;
        this.uri = uri;
        this.logo = logo;
        this.cardColor = cardColor;
        initExif();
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
            // The export draws the decoded bitmap on a canvas of this size, so the decoded size
            // wins whenever it can be read.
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
     * The focal length as "50mm": a rational ("50/1", "45/10") or typed text ("50"). Null when
     * there is none.
     */
    protected String getFocalLengthDisplay() {
        if (TextUtils.isEmpty(focalLength)) {
            return null;
        }
        String[] parts = focalLength.split("/");
        String mm = focalLength;
        if (parts.length >= 2) {
            try {
                double value = Double.parseDouble(parts[0]) / Double.parseDouble(parts[1]);
                mm = new DecimalFormat("#.#").format(value);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return mm + "mm";
    }

    /**
     * make + " " + model without the hidden parts. When both show and the model already names
     * the make ("Xiaomi" / "Xiaomi 13"), the model alone. "" when nothing is left.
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
}
