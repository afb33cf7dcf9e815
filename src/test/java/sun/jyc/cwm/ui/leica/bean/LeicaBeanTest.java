/*
 * Checks how LeicaBean builds its device, shooting-settings, date and location strings from a
 * photo's EXIF tags. It also checks how typed values and hide flags override those strings, and
 * how restore calls and initExif bring the photo's own values back. Each case writes a small JPEG
 * with chosen tags into the cache and builds a bean over its file URI. The last case points the
 * bean at a path that cannot be read.
 */
package sun.jyc.cwm.ui.leica.bean;

import static androidx.exifinterface.media.ExifInterface.TAG_DATETIME;
import static androidx.exifinterface.media.ExifInterface.TAG_DATETIME_ORIGINAL;
import static androidx.exifinterface.media.ExifInterface.TAG_EXPOSURE_TIME;
import static androidx.exifinterface.media.ExifInterface.TAG_FOCAL_LENGTH;
import static androidx.exifinterface.media.ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM;
import static androidx.exifinterface.media.ExifInterface.TAG_F_NUMBER;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE_REF;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE_REF;
import static androidx.exifinterface.media.ExifInterface.TAG_MAKE;
import static androidx.exifinterface.media.ExifInterface.TAG_MAX_APERTURE_VALUE;
import static androidx.exifinterface.media.ExifInterface.TAG_MODEL;
import static androidx.exifinterface.media.ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import sun.jyc.cwm.AppTest;
import sun.jyc.cwm.R;
import sun.jyc.cwm.TestImages;
import sun.jyc.cwm.room.LogoBean;

public class LeicaBeanTest extends AppTest {

    /**
     * Tags are passed as alternating tag-name and value strings. The bean is built at SIZE_L with
     * three empty strings, the Leica logo and white, so only the EXIF and the fields a test sets
     * change its output.
     */
    private static LeicaBean bean(String name, int width, int height, String... tags) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        TestImages.jpeg(file, width, height, tags);
        return new LeicaBean(RuntimeEnvironment.getApplication(), LeicaCfg.SIZE_L, "", "", "", Uri.fromFile(file),
                new LogoBean(R.drawable.ic_leica_32), Color.WHITE);
    }

    @Test
    public void displayStringsComeFromTheExifUnlessTheUserTypedThemOrHidesThem() throws Exception {
        // The values are raw EXIF strings: rationals are written as "num/den", and each GPS
        // coordinate is degrees, minutes and seconds rationals with a separate hemisphere ref.
        LeicaBean bean = bean("a.jpg", 40, 30, TAG_MAKE, "Leica", TAG_MODEL, "M11", TAG_FOCAL_LENGTH, "45/10",
                TAG_F_NUMBER, "1.8", TAG_EXPOSURE_TIME, "0.008", TAG_PHOTOGRAPHIC_SENSITIVITY, "200",
                TAG_DATETIME_ORIGINAL, "2023:05:06 07:08:09", TAG_DATETIME, "2000:01:01 00:00:00",
                TAG_GPS_LATITUDE, "31/1,13/1,4560/100", TAG_GPS_LATITUDE_REF, "S",
                TAG_GPS_LONGITUDE, "121/1,28/1,1234/100", TAG_GPS_LONGITUDE_REF, "W");
        assertEquals("Leica M11", bean.getDeviceDisplay());
        // The focal length 45/10 gives 4.5mm, and the exposure of 0.008 s gives 1/125 because 1 /
        // 0.008 = 125.
        assertEquals("4.5mm f/1.8 1/125 ISO200", bean.getLeicaConfigDisplay());
        // DATETIME_ORIGINAL is chosen over DATETIME, and the colons in its date part become dots.
        assertEquals("2023.05.06 07:08:09", bean.getDateTimeDisplay());
        // Longitude comes before latitude. 1234/100 gives 12.34 seconds and 4560/100 gives 45.60,
        // each followed by its ref letter.
        assertEquals("121°28'12.34\"W 31°13'45.60\"S", bean.getLeicaLocationDisplay());

        // Each hide flag drops its part independently: hiding the brand leaves only the model, and
        // hiding both leaves an empty string.
        bean.isBrandHide = true;
        assertEquals("M11", bean.getDeviceDisplay());
        bean.isModelHide = true;
        assertEquals("", bean.getDeviceDisplay());
        bean.isBrandHide = false;
        assertEquals("Leica", bean.getDeviceDisplay());
        bean.isLocationHide = true;
        assertEquals("", bean.getLeicaLocationDisplay());

        // Values typed in the panel: plain numbers and free text.
        bean.focalLength = "35";
        bean.aperture = "2";
        bean.exposureTime = "1/60";
        bean.iso = "";
        // An empty ISO drops out of the string entirely. Plain numbers gain their "mm" and "f/"
        // marks, and "1/60" is kept as typed.
        assertEquals("35mm f/2 1/60", bean.getLeicaConfigDisplay());
        // Typed free text replaces the whole built string for config, location and date, and
        // turning location back on shows the typed location.
        bean.config = "Hand-held";
        bean.location = "Paris";
        bean.dateTime = "Spring";
        bean.isLocationHide = false;
        assertEquals("Hand-held", bean.getLeicaConfigDisplay());
        assertEquals("Paris", bean.getLeicaLocationDisplay());
        assertEquals("Spring", bean.getDateTimeDisplay());
    }

    @Test
    public void missingTagsFallBackOrDropOut() throws Exception {
        LeicaBean bean = bean("b.jpg", 40, 30, TAG_MAKE, "Xiaomi", TAG_MODEL, "Xiaomi 13", TAG_FOCAL_LENGTH, "5/1",
                TAG_FOCAL_LENGTH_IN_35MM_FILM, "24", TAG_MAX_APERTURE_VALUE, "169/100", TAG_EXPOSURE_TIME, "2.5",
                TAG_DATETIME, "2022:01:02 03:04:05");
        // With a 35 mm equivalent present, 24 is shown instead of the 5/1 focal length, and the
        // exposure of 2.5 is expected as "2s".
        assertEquals("Xiaomi 13", bean.getDeviceDisplay());
        // 35 mm equivalent first; the f-number from the APEX value 1.69 (2^(1.69/2) = 1.8).
        assertEquals("24mm f/1.8 2s", bean.getLeicaConfigDisplay());
        assertEquals("2022.01.02 03:04:05", bean.getDateTimeDisplay());
        // With no GPS tags, the location string is empty.
        assertEquals("", bean.getLeicaLocationDisplay());

        LeicaBean bare = bean("c.jpg", 40, 30, TAG_F_NUMBER, "1.7999", TAG_EXPOSURE_TIME, "0.3");
        // 1.7999 is expected as f/1.79, which cuts it to two decimals rather than rounding. The
        // exposure of 0.3 s stays a decimal with an "s" suffix.
        assertEquals("f/1.79 0.3s", bare.getLeicaConfigDisplay());
        assertEquals("", bare.getDeviceDisplay());
        assertEquals("", bare.getDateTimeDisplay());
        assertEquals("", bare.getLeicaLocationDisplay());
    }

    @Test
    public void restoreAndResetGiveBackThePhotosOwnValues() throws Exception {
        LeicaBean bean = bean("d.jpg", 40, 30, TAG_MAKE, "Leica", TAG_MODEL, "M11", TAG_FOCAL_LENGTH, "50/1",
                TAG_PHOTOGRAPHIC_SENSITIVITY, "200");
        // restoreMake brings back only the EXIF make, and restoreModel only the model; the typed
        // focal length of 35 survives both calls.
        bean.make = "Sigma";
        bean.model = "fp";
        bean.focalLength = "35";
        bean.restoreMake();
        assertEquals("Leica fp", bean.getDeviceDisplay());
        bean.restoreModel();
        assertEquals("Leica M11", bean.getDeviceDisplay());
        assertEquals("35mm ISO200", bean.getLeicaConfigDisplay());
        bean.make = "Sigma";
        bean.iso = "400";
        // initExif rereads the photo and replaces the typed make and ISO, and the earlier typed
        // focal length, with the photo's own values.
        bean.initExif();
        assertEquals("Leica M11", bean.getDeviceDisplay());
        assertEquals("50mm ISO200", bean.getLeicaConfigDisplay());
    }

    @Test
    public void anUnreadablePhotoLeavesNoExifAndRestoreKeepsTheTypedValues() {
        // The file cannot be opened, so the bean has no ExifInterface and an image height of 0.
        // With nothing to restore from, restoreMake keeps the typed "Sigma".
        LeicaBean bean = new LeicaBean(RuntimeEnvironment.getApplication(), LeicaCfg.SIZE_L, "", "", "",
                Uri.fromFile(new File("/nonexistent/x.jpg")), new LogoBean(R.drawable.ic_leica_32), Color.WHITE);
        assertNull(bean.exif);
        assertEquals(0, bean.imgHeight);
        bean.make = "Sigma";
        bean.restoreMake();
        assertEquals("Sigma", bean.getDeviceDisplay());
        assertEquals("", bean.getLeicaLocationDisplay());
    }
}
