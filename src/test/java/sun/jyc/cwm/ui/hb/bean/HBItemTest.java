/*
 * Checks how HBItem turns a photo's EXIF into display texts. item writes a 40×30 JPEG carrying the
 * given tags into a temporary folder and wraps its Uri in an HBItem with a fixed size, style, logo
 * and white color. One test reads each formatted value and then switches line types and typed
 * overrides. The other covers absent tags and a photo file that was never written.
 */
package sun.jyc.cwm.ui.hb.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import sun.jyc.cwm.AppTest;
import sun.jyc.cwm.R;
import sun.jyc.cwm.TestImages;
import sun.jyc.cwm.room.LogoBean;

public class HBItemTest extends AppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Tags come as name, value pairs. With no tags no file is written, so the Uri names a missing
     * file; gone.jpg relies on this.
     */
    private HBItem item(String name, String... tags) throws Exception {
        File file = new File(tmp.getRoot(), name);
        if (tags.length > 0) {
            TestImages.jpeg(file, 40, 30, tags);
        }
        return new HBItem(RuntimeEnvironment.getApplication(), HBCfg.SIZE_L, HBCfg.STYLE1, "", "", "",
                Uri.fromFile(file), new LogoBean(R.drawable.ic_hasselblad_h, ""), Color.WHITE);
    }

    @Test
    public void exifValuesBecomeTheLineTexts() throws Exception {
        HBItem item = item("a.jpg",
                ExifInterface.TAG_MAKE, "Sony", ExifInterface.TAG_MODEL, "Sony ILCE-7M4",
                ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM, "0", ExifInterface.TAG_FOCAL_LENGTH, "45/10",
                ExifInterface.TAG_F_NUMBER, "1.7999", ExifInterface.TAG_EXPOSURE_TIME, "0.016666",
                ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, "200",
                ExifInterface.TAG_DATETIME, "2024:01:02 03:04:05",
                ExifInterface.TAG_GPS_LATITUDE, "31/1,30/1,1234/100", ExifInterface.TAG_GPS_LATITUDE_REF, "N",
                ExifInterface.TAG_GPS_LONGITUDE, "121/1,0/1,0/1", ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
        assertEquals(40, item.imgWidth);
        assertEquals(30, item.imgHeight);
        // The 35mm-equivalent tag is 0, so the real focal length 45/10 is used and shown as 4.5mm.
        // 1.7999 is cut to f/1.79, not rounded to f/1.80, and 0.016666 s is written as 1/60.
        assertEquals("4.5mm  f/1.79  1/60  ISO200", item.getParamsDisplay());
        assertEquals("2024.01.02 03:04:05", item.getDateTimeDisplay());
        // Longitude comes before latitude. For 31/1,30/1,1234/100 the seconds are 1234/100 =
        // 12.34, giving 31°30'12.34"N.
        assertEquals("121°0'0.00\"E 31°30'12.34\"N", item.getLocationDisplay());
        assertEquals("Sony ILCE-7M4", item.getDeviceDisplay());

        item.line1Type = HBCfg.LINE_DATE;
        item.line2Type = HBCfg.LINE_LOCATION;
        item.isDateItalic = true;
        assertEquals(item.getDateTimeDisplay(), item.getLine1Str());
        assertEquals(item.getLocationDisplay(), item.getLine2Str());
        assertTrue(item.isLine1Italic());
        assertFalse(item.isLine2Italic());
        // A line type that matches no known type gives an empty line that is never italic.
        item.line1Type = -1;
        assertEquals("", item.getLine1Str());
        assertFalse(item.isLine1Italic());

        // the user's text wins, and reset brings the photo's values back
        item.config = "custom";
        item.location = "Home";
        item.make = "Mine";
        assertEquals("custom", item.getParamsDisplay());
        assertEquals("Home", item.getLocationDisplay());
        // restoreMake reads the make back from the photo's EXIF and replaces the typed "Mine".
        item.restoreMake();
        assertEquals("Sony", item.make);
        item.isModelHide = true;
        // Hiding the model leaves the brand alone, and hiding the brand too leaves an empty device
        // text.
        assertEquals("Sony", item.getDeviceDisplay());
        item.isBrandHide = true;
        assertEquals("", item.getDeviceDisplay());
    }

    @Test
    public void missingValuesAreLeftOut() throws Exception {
        HBItem item = item("b.jpg", ExifInterface.TAG_MAKE, "Leica",
                ExifInterface.TAG_MAX_APERTURE_VALUE, "3/1", ExifInterface.TAG_EXPOSURE_TIME, "2.5",
                ExifInterface.TAG_FOCAL_LENGTH_IN_35MM_FILM, "28");
        // With no FNumber, the APEX max aperture 3/1 gives 2^(3/2) ≈ 2.83, shown as f/2.8. The
        // 35mm tag gives 28mm, no ISO tag means no ISO part, and 2.5 s is written "2s".
        assertEquals("28mm  f/2.8  2s", item.getParamsDisplay());
        assertEquals("Leica", item.getDeviceDisplay());
        assertEquals("", item.getLocationDisplay());
        assertEquals("", item.getDateTimeDisplay());
        assertEquals("0.3s", HBItem.getExposureTime(0.3));
        assertEquals("1/125", HBItem.getExposureTime(0.008));

        HBItem unreadable = item("gone.jpg");
        // An unreadable file leaves exif null, so restoreMake keeps the typed make and the
        // parameters text is empty.
        assertNull(unreadable.exif);
        unreadable.make = "Typed";
        unreadable.restoreMake();
        assertEquals("Typed", unreadable.make);
        assertEquals("", unreadable.getParamsDisplay());
    }
}
