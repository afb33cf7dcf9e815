/*
 * Drives the Leica tab of MainActivity under Robolectric the way a user would, asserting what the
 * cards and panel show. Photos are written as JPEGs into the public Pictures folder and registered
 * with TestMediaStore. They then reach the app through the in-app picker, the system picker or a
 * share intent, and each result is answered by hand through ShadowActivity. Panel edits go through
 * type and click on views inside R.id.set, menus through menu, and dialogs are found by tag in the
 * fragment's child manager. Background work is awaited with waitUntil and settle from AppTest, so
 * most actions are followed by one of them before anything is asserted. restart tears the activity
 * down and launches it again, so tests can check what persists.
 */
package sun.jyc.cwm.ui.leica;

import static androidx.exifinterface.media.ExifInterface.TAG_DATETIME;
import static androidx.exifinterface.media.ExifInterface.TAG_DATETIME_ORIGINAL;
import static androidx.exifinterface.media.ExifInterface.TAG_EXPOSURE_TIME;
import static androidx.exifinterface.media.ExifInterface.TAG_FOCAL_LENGTH;
import static androidx.exifinterface.media.ExifInterface.TAG_F_NUMBER;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE_REF;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE;
import static androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE_REF;
import static androidx.exifinterface.media.ExifInterface.TAG_MAKE;
import static androidx.exifinterface.media.ExifInterface.TAG_MODEL;
import static androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION;
import static androidx.exifinterface.media.ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import sun.jyc.cwm.AppTest;
import sun.jyc.cwm.MainActivity;
import sun.jyc.cwm.R;
import sun.jyc.cwm.TestImages;
import sun.jyc.cwm.TestMediaStore;
import sun.jyc.cwm.TestOs;
import sun.jyc.cwm.ui.picker.MediaPickerActivity;

/**
 * The Leica tab as a user drives it: photos come in through the pickers or a share, the panel,
 * templates and logo picker change the cards, and export writes the album's JPEGs.
 */
public class LeicaFragmentTest extends AppTest {

    /** A photo with all the EXIF the card shows. */
    private static final String[] LEICA = {TAG_MAKE, "Leica", TAG_MODEL, "M11", TAG_FOCAL_LENGTH, "50/1",
            TAG_F_NUMBER, "1.8", TAG_EXPOSURE_TIME, "0.008", TAG_PHOTOGRAPHIC_SENSITIVITY, "200",
            TAG_DATETIME_ORIGINAL, "2023:05:06 07:08:09",
            TAG_GPS_LATITUDE, "31/1,13/1,4560/100", TAG_GPS_LATITUDE_REF, "N",
            TAG_GPS_LONGITUDE, "121/1,28/1,1234/100", TAG_GPS_LONGITUDE_REF, "E"};
    /**
     * Make and model joined by one space: Leica plus M11.
     */
    private static final String LEICA_DEVICE = "Leica M11";
    /**
     * Built from LEICA: focal length 50/1 gives 50mm, 1.8 gives f/1.8, 0.008 s gives 1/125 and the
     * ISO tag gives ISO200.
     */
    private static final String LEICA_CONFIG = "50mm f/1.8 1/125 ISO200";
    /**
     * DateTimeOriginal with the colons of the date turned into dots.
     */
    private static final String LEICA_TIME = "2023.05.06 07:08:09";
    /**
     * Longitude first, then latitude. For example 4560/100 seconds gives 45.60, followed by the E
     * and N refs.
     */
    private static final String LEICA_LOCATION = "121°28'12.34\"E 31°13'45.60\"N";
    /** A photo without GPS, and with only the plain DateTime. */
    private static final String[] CANON = {TAG_MAKE, "Canon", TAG_MODEL, "Canon EOS R5", TAG_FOCAL_LENGTH, "85/1",
            TAG_F_NUMBER, "2.8", TAG_EXPOSURE_TIME, "0.5", TAG_PHOTOGRAPHIC_SENSITIVITY, "800",
            TAG_DATETIME, "2022:01:02 03:04:05"};

    /**
     * Installed fresh before each test. photo registers its files here so the pickers and share
     * intents can resolve their Uris.
     */
    private TestMediaStore store;
    /**
     * Kept so that restart, recreate and the share test can drive the running activity's
     * lifecycle.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        store = TestMediaStore.install();
    }

    private static void grant() {
        // Both media permissions are granted up front. Tests that skip this call see the app ask
        // for permission instead of opening a picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    private Uri photo(String name, int width, int height, String... tags) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The store entry gets the current time in seconds as its date, and the returned Uri is
        // the store's, not a file Uri. gone.jpg later deletes the file behind it.
        return store.add(TestImages.jpeg(new File(folder, name), width, height, tags), System.currentTimeMillis() / 1000);
    }

    private MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Launches the app on the Leica tab and waits past its first-run tip. */
    private MainActivity start(Intent intent) {
        // setup runs create, start and resume. The one-second settle lets the first-run tip pass
        // before any test taps.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle(1000);
        return controller.get();
    }

    /** Closes the app and opens it again on the same data. */
    private MainActivity restart() {
        // A full teardown means the next start builds a new activity and fragment that can only
        // see persisted state.
        controller.pause().stop().destroy();
        return start();
    }

    private static LeicaFragment leica(MainActivity activity) {
        // Returns null when no fragment is registered under the tag, which the rotation check at
        // the end relies on.
        return (LeicaFragment) activity.getSupportFragmentManager().findFragmentByTag(LeicaFragment.TAG);
    }

    private static int dp(Activity activity, int dp) {
        // Converts dp to pixels with rounding. At density 2, for example, 39 dp gives 78 px.
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }

    private static Intent result(Uri... uris) {
        Intent data = new Intent();
        // One Uri is sent as plain data, like a single pick. Several go into ClipData whose first
        // item carries an empty label. At least one Uri is needed, since uris[0] is read.
        if (uris.length == 1) {
            data.setData(uris[0]);
        } else {
            ClipData clip = ClipData.newRawUri("", uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(uris[i]));
            }
            data.setClipData(clip);
        }
        return data;
    }

    /** Taps Add and answers the in-app picker with the photos, then waits for the cards. */
    private static void importPhotos(MainActivity activity, Uri... uris) throws InterruptedException {
        // The target is relative to the current count, because imported cards join those already
        // listed.
        int before = cards(activity);
        startImport(activity, uris);
        waitForCards(activity, before + uris.length);
    }

    /** Taps Add and answers the in-app picker with the photos, leaving their import running. */
    private static void startImport(MainActivity activity, Uri... uris) {
        activity.findViewById(R.id.btn_add).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Taking the next started intent consumes it, so each tap must be answered exactly once.
        // If Add started nothing this is null and the test fails here.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaPickerActivity.class.getName(), request.getComponent().getClassName());
        // Delivers the picked Uris to the activity as if the picker had returned them.
        shadow.receiveResult(request, Activity.RESULT_OK, result(uris));
    }

    private static void waitForCards(MainActivity activity, int count) throws InterruptedException {
        // Waits for both the card count and the empty view going away. The settle afterwards lets
        // layout finish so card can find view holders.
        waitUntil(() -> cards(activity) == count && activity.findViewById(R.id.empty).getVisibility() == View.GONE);
        settle(1000);
    }

    /** Number of photo cards in the list (without the sponsorship footer). */
    private static int cards(MainActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        int n = rv.getAdapter().getItemCount();
        // The footer exists only once there are cards. For example, an adapter count of 3 means 2
        // cards and a count of 0 means none.
        return n == 0 ? 0 : n - 1;
    }

    private static View card(MainActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Only laid-out positions have a view holder, so the list is scrolled to the position
        // first. Without this the lookup returns null and itemView throws.
        rv.scrollToPosition(position);
        settle(100);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text a card shows in a view, or null when the view is hidden. */
    private static String shown(View card, int id) {
        TextView view = card.findViewById(id);
        // Both GONE and INVISIBLE give null, so a null in assertCard means the view is hidden, not
        // that its text is empty.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    /**
     * The expected values follow the view order device, config, time, location; pass null for a
     * view that must be hidden.
     */
    private static void assertCard(View card, String device, String config, String time, String location) {
        assertEquals(device, shown(card, R.id.device));
        assertEquals(config, shown(card, R.id.config));
        assertEquals(time, shown(card, R.id.time));
        assertEquals(location, shown(card, R.id.location));
    }

    private static void type(MainActivity activity, int id, String text) {
        // Fields are searched only inside the panel R.id.set. Some ids are TextInputLayout
        // wrappers and others plain EditTexts, so the inner EditText is taken from the wrapper
        // when there is one. Typing alone does not change the cards until btn_apply is clicked.
        View field = activity.findViewById(R.id.set).findViewById(id);
        EditText edit = field instanceof TextInputLayout ? ((TextInputLayout) field).getEditText() : (EditText) field;
        edit.setText(text);
    }

    private static String field(MainActivity activity, int id) {
        View field = activity.findViewById(R.id.set).findViewById(id);
        EditText edit = field instanceof TextInputLayout ? ((TextInputLayout) field).getEditText() : (EditText) field;
        return edit.getText().toString();
    }

    private static void click(MainActivity activity, int id) {
        // The search is limited to the panel so an id that also appears in a card, such as
        // ic_logo, is not hit.
        activity.findViewById(R.id.set).findViewById(id).performClick();
        settle(100);
    }

    private static void menu(int item) {
        // The latest dialog must be the list AlertDialog that a long press or card tap opened. The
        // item is its position in that list, and no view is needed for the click.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, item, 0);
        settle(500);
    }

    private static DialogFragment dialog(MainActivity activity, String tag) {
        // Lookups use the LeicaFragment's child manager with tags such as LocationTips,
        // TemplateEditor, LogoPicker and ImportDialog. They return null once the dialog is
        // dismissed and removed.
        return (DialogFragment) leica(activity).getChildFragmentManager().findFragmentByTag(tag);
    }

    private static ChipGroup templates(MainActivity activity) {
        return activity.findViewById(R.id.cg_template);
    }

    private static Chip chip(MainActivity activity, String name) {
        // Matches on the exact chip text and returns null when no chip has the name, which tests
        // use to show a rename or delete took effect.
        ChipGroup group = templates(activity);
        for (int i = 0; i < group.getChildCount(); i++) {
            Chip chip = (Chip) group.getChildAt(i);
            if (chip.getText().toString().equals(name)) {
                return chip;
            }
        }
        return null;
    }

    /** Width of a sample text in the font, large enough to tell fonts apart. */
    private static float width(Typeface typeface) {
        // Typefaces cannot be compared directly, so the width of a fixed string at size 100 stands
        // in for the font. Widths equal within 0.01 are treated as the same font.
        Paint paint = new Paint();
        paint.setTextSize(100);
        paint.setTypeface(typeface);
        return paint.measureText("Hand-held 35mm");
    }

    private static boolean sameDrawable(Drawable drawable, Activity activity, int resId) {
        // Shared constant state shows the drawable was inflated from the same resource; a null
        // drawable never matches.
        return drawable != null && drawable.getConstantState() == activity.getDrawable(resId).getConstantState();
    }

    @Test
    public void importedPhotosBecomeCardsWithTheirExif() throws Exception {
        grant();
        Uri leica = photo("leica.jpg", 400, 300, LEICA);
        Uri canon = photo("canon.jpg", 300, 400, CANON);
        MainActivity activity = start();
        // Tapping the empty view opens the same in-app picker as Add.
        activity.findViewById(R.id.empty).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaPickerActivity.class.getName(), request.getComponent().getClassName());
        // Two Uris go through the ClipData branch of result.
        shadow.receiveResult(request, Activity.RESULT_OK, result(leica, canon));
        waitForCards(activity, 2);

        // A batch lands on top in reverse order.
        View canonCard = card(activity, 0);
        // Canon has no GPS, so the time view is hidden and the date takes the location view; 0.5 s
        // is written as 0.5s.
        assertCard(canonCard, "Canon EOS R5", "85mm f/2.8 0.5s ISO800", null, "2022.01.02 03:04:05");
        View leicaCard = card(activity, 1);
        assertCard(leicaCard, LEICA_DEVICE, LEICA_CONFIG, LEICA_TIME, LEICA_LOCATION);
        ImageView logo = leicaCard.findViewById(R.id.ic_logo);
        assertTrue(logo.isShown());
        assertTrue(sameDrawable(logo.getDrawable(), activity, R.drawable.ic_leica_32));
        // The photo fills the card's width at its own proportions.
        ImageView photo = leicaCard.findViewById(R.id.iv_photo);
        // A 400×300 photo gives a height of three quarters of the width, with 1 px allowed for
        // rounding.
        assertEquals(photo.getWidth() * 3 / 4, photo.getLayoutParams().height, 1);
        // The bitmap loads in the background, so the drawable is awaited rather than checked at
        // once.
        waitUntil(() -> photo.getDrawable() != null);
        assertTrue(activity.findViewById(R.id.btn_export).isShown());

        // The newest photo has no GPS: the location tip opens; "don't show again" turns it off.
        DialogFragment tips = dialog(activity, "LocationTips");
        assertTrue(tips.getDialog().isShowing());
        // cb is the check box in the tip's layout that the test ticks before pressing OK.
        tips.requireView().findViewById(R.id.cb).performClick();
        tips.requireView().findViewById(R.id.btn_ok).performClick();
        settle(500);
        // After OK the dialog is removed from the child manager, so the lookup returns null.
        assertNull(dialog(activity, "LocationTips"));
        // Another GPS-less import must not reopen the tip once it has been turned off.
        importPhotos(activity, photo("canon2.jpg", 300, 400, CANON));
        assertNull(dialog(activity, "LocationTips"));

        // A new card joins the list on the main thread, where the adapter is told of it.
        startImport(activity, photo("leica2.jpg", 400, 300, LEICA));
        // With the fragment's worker threads finished the count is still 3, because the card is
        // added only when the main looper runs; waitForCards then lets it reach 4.
        joinThreadsOf(LeicaFragment.class);
        assertEquals(3, cards(activity));
        waitForCards(activity, 4);
        // A single new import also lands at the top.
        assertCard(card(activity, 0), LEICA_DEVICE, LEICA_CONFIG, LEICA_TIME, LEICA_LOCATION);
    }

    @Test
    public void panelValuesApplyToEveryCardAndTogglesAreKept() throws Exception {
        grant();
        MainActivity activity = start();
        importPhotos(activity, photo("leica.jpg", 400, 300, LEICA), photo("canon.jpg", 300, 400, CANON));
        // These fields only fill the panel; nothing reaches the cards before Apply.
        type(activity, R.id.device_brand, "Sigma");
        type(activity, R.id.device_model, "fp");
        type(activity, R.id.focal_length, "35");
        type(activity, R.id.aperture, "2");
        type(activity, R.id.exposure_time, "1/60");
        type(activity, R.id.iso, "400");
        type(activity, R.id.time, "2020.01.02");
        type(activity, R.id.location, "Paris");
        click(activity, R.id.btn_apply);
        for (int i = 0; i < 2; i++) {
            // Device is brand, a space, then model. The parts become 35mm, f/2, 1/60 and ISO400,
            // and the same values land on both cards.
            assertCard(card(activity, i), "Sigma fp", "35mm f/2 1/60 ISO400", "2020.01.02", "Paris");
        }
        // Typed parameters win over the parts; a blank brand and model give back the photo's own.
        type(activity, R.id.device_brand, "");
        type(activity, R.id.device_model, "");
        type(activity, R.id.config, "Hand-held");
        click(activity, R.id.btn_apply);
        // Position 1 is the Leica card, since the Canon card of the batch sits on top.
        assertCard(card(activity, 1), LEICA_DEVICE, "Hand-held", "2020.01.02", "Paris");
        assertCard(card(activity, 0), "Canon EOS R5", "Hand-held", "2020.01.02", "Paris");

        click(activity, R.id.btn_brand_hide);
        // Hiding the brand leaves only the photo's model.
        assertEquals("M11", shown(card(activity, 1), R.id.device));
        click(activity, R.id.btn_model_hide);
        click(activity, R.id.btn_location_hide);
        click(activity, R.id.btn_config_hide);
        // With the location hidden, the time view goes and the date moves into the location view;
        // brand, model and config are all hidden.
        assertCard(card(activity, 1), null, null, null, "2020.01.02");
        click(activity, R.id.btn_date_hide);
        click(activity, R.id.btn_logo_hide);
        View hidden = card(activity, 1);
        assertCard(hidden, null, null, null, null);
        assertFalse(hidden.findViewById(R.id.ic_logo).isShown());
        // A second click on each toggle brings its element back.
        for (int id : new int[]{R.id.btn_brand_hide, R.id.btn_model_hide, R.id.btn_location_hide, R.id.btn_config_hide,
                R.id.btn_date_hide, R.id.btn_logo_hide}) {
            click(activity, id);
        }
        // Sets italic on two corners, a black card, what the name cp_middle gives, the cp_mi_san
        // font, and hides the location again.
        click(activity, R.id.btn_left_top_italic);
        click(activity, R.id.btn_right_bottom_italic);
        click(activity, R.id.cp_black);
        click(activity, R.id.cp_middle);
        click(activity, R.id.cp_mi_san);
        click(activity, R.id.btn_location_hide);
        View styled = card(activity, 1);
        // With the location hidden again, the date sits in the location view.
        assertCard(styled, LEICA_DEVICE, "Hand-held", null, "2020.01.02");
        // The left-top mark makes the device text italic and the right-bottom mark the location
        // view, which now holds the date; config stays upright.
        assertTrue(((TextView) styled.findViewById(R.id.device)).getTypeface().isItalic());
        assertFalse(((TextView) styled.findViewById(R.id.config)).getTypeface().isItalic());
        assertTrue(((TextView) styled.findViewById(R.id.location)).getTypeface().isItalic());
        assertEquals(Color.BLACK, ((MaterialCardView) styled.findViewById(R.id.card)).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.WHITE, ((TextView) styled.findViewById(R.id.device)).getCurrentTextColor());
        // The bottom strip is asserted at 39 dp after these choices.
        assertEquals(dp(activity, 39), styled.findViewById(R.id.mask).getHeight());
        TextView config = styled.findViewById(R.id.config);
        // The config text must measure like bold MiSans and unlike the default bold font.
        Typeface miSans = Typeface.create(ResourcesCompat.getFont(activity, R.font.mi_sans_normal), Typeface.BOLD);
        assertEquals(width(miSans), width(config.getTypeface()), 0.01);
        assertNotEquals(width(Typeface.DEFAULT_BOLD), width(config.getTypeface()), 0.01);

        // All of it is the template's: after a restart the panel and a new card show it again.
        activity = restart();
        // The panel is refilled from the saved template, not left blank.
        assertEquals("Hand-held", field(activity, R.id.config));
        assertEquals("35", field(activity, R.id.focal_length));
        assertEquals("Paris", field(activity, R.id.location));
        // The italic mark chosen for the left-top corner is shown after the restart; the right-top
        // one is not.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cb_left_top_italic).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cb_right_top_italic).getVisibility());
        // The chosen color chip is marked by a trailing √ in its text.
        assertTrue(((Chip) activity.findViewById(R.id.cp_black)).getText().toString().endsWith("√"));
        assertTrue(((Chip) activity.findViewById(R.id.cp_middle)).isChecked());
        assertTrue(((Chip) activity.findViewById(R.id.cp_mi_san)).isChecked());
        importPhotos(activity, photo("leica2.jpg", 400, 300, LEICA));
        View fresh = card(activity, 0);
        // The new card shows its photo's own texts, not the typed ones, but the template's hides,
        // color, italic and strip height carry over; with the location hidden the date again takes
        // the location view.
        assertCard(fresh, LEICA_DEVICE, LEICA_CONFIG, null, LEICA_TIME);
        assertEquals(Color.BLACK, ((MaterialCardView) fresh.findViewById(R.id.card)).getCardBackgroundColor().getDefaultColor());
        assertTrue(((TextView) fresh.findViewById(R.id.device)).getTypeface().isItalic());
        assertEquals(dp(activity, 39), fresh.findViewById(R.id.mask).getHeight());
    }

    @Test
    public void templatesAreAddedRenamedSwitchedAndDeletedAndKeepTheirSettings() throws Exception {
        // No permission or photos are needed, since only the panel and chips are exercised.
        MainActivity activity = start();
        type(activity, R.id.device_brand, "Day");
        // Day is saved into the first template, Template1.
        click(activity, R.id.btn_apply);

        click(activity, R.id.btn_add_template);
        DialogFragment editor = dialog(activity, "TemplateEditor");
        EditText name = editor.requireView().findViewById(R.id.template_name);
        // The editor proposes Template2 as the name for the second template.
        assertEquals("Template2", name.getText().toString());
        name.setText("Night");
        editor.requireView().findViewById(R.id.btn_save).performClick();
        settle(500);
        // The new template's chip goes first and is checked. The panel comes up blank, so the new
        // template does not copy Day.
        assertTrue(((Chip) templates(activity).getChildAt(0)).isChecked());
        assertEquals("Night", ((Chip) templates(activity).getChildAt(0)).getText().toString());
        assertEquals("", field(activity, R.id.device_brand));
        // A finger's long press opens the menu and leaves the chips as they were.
        longPress(chip(activity, "Template1"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();
        settle(200);
        assertTrue(chip(activity, "Night").isChecked());
        assertFalse(chip(activity, "Template1").isChecked());
        assertEquals("", field(activity, R.id.device_brand));
        type(activity, R.id.device_brand, "Moon");
        click(activity, R.id.cp_black);
        // Moon and the black card are saved into Night.
        click(activity, R.id.btn_apply);

        chip(activity, "Night").performLongClick();
        // Menu item 0 renames, opening the editor filled with the current name.
        menu(0);
        editor = dialog(activity, "TemplateEditor");
        name = editor.requireView().findViewById(R.id.template_name);
        assertEquals("Night", name.getText().toString());
        name.setText("Nacht");
        editor.requireView().findViewById(R.id.btn_save).performClick();
        settle(500);
        // Only the new name remains after the save.
        assertNull(chip(activity, "Night"));

        chip(activity, "Template1").performClick();
        settle(500);
        // Switching back loads Template1's brand and its white color.
        assertEquals("Day", field(activity, R.id.device_brand));
        assertTrue(((Chip) activity.findViewById(R.id.cp_white)).getText().toString().endsWith("√"));

        activity = restart();
        // The checked template and its values survive a restart.
        assertTrue(chip(activity, "Template1").isChecked());
        assertEquals("Day", field(activity, R.id.device_brand));
        chip(activity, "Nacht").performClick();
        settle(500);
        assertEquals("Moon", field(activity, R.id.device_brand));
        assertTrue(((Chip) activity.findViewById(R.id.cp_black)).getText().toString().endsWith("√"));

        chip(activity, "Template1").performLongClick();
        // Menu item 1 deletes the template.
        menu(1);
        assertNull(chip(activity, "Template1"));
        chip(activity, "Nacht").performLongClick();
        menu(1);
        // Deleting the only remaining template is refused with a toast, and its chip stays.
        assertEquals(activity.getString(R.string.delete_template_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(1, templates(activity).getChildCount());
        activity = restart();
        assertEquals(1, templates(activity).getChildCount());
        // After a restart the remaining template's values fill the panel.
        assertEquals("Moon", field(activity, R.id.device_brand));
    }

    @Test
    public void pickedLogosBecomeTheCardsAndTheTemplatesLogo() throws Exception {
        grant();
        MainActivity activity = start();
        importPhotos(activity, photo("leica.jpg", 400, 300, LEICA));
        activity.findViewById(R.id.set).findViewById(R.id.ic_logo).performClick();
        settle(500);
        DialogFragment picker = dialog(activity, "LogoPicker");
        RecyclerView grid = picker.requireView().findViewById(R.id.rv);
        // The count before any custom logo is added, which is also the index where custom logos
        // start.
        int builtIn = grid.getAdapter().getItemCount();
        // Position 13 is scrolled into view before its holder is tapped; the test expects the
        // Nikon logo there.
        grid.scrollToPosition(13);
        settle(500);
        grid.findViewHolderForAdapterPosition(13).itemView.performClick();
        // The picked logo appears on the card, and then in the panel's own logo view.
        waitUntil(() -> sameDrawable(((ImageView) card(activity, 0).findViewById(R.id.ic_logo)).getDrawable(), activity, R.drawable.ic_nikon_32));
        assertTrue(sameDrawable(((ImageView) activity.findViewById(R.id.set).findViewById(R.id.ic_logo)).getDrawable(), activity, R.drawable.ic_nikon_32));
        // A black built-in logo on a black card is drawn white.
        click(activity, R.id.cp_black);
        activity.findViewById(R.id.set).findViewById(R.id.ic_logo).performClick();
        settle(500);
        ((RecyclerView) dialog(activity, "LogoPicker").requireView().findViewById(R.id.rv)).findViewHolderForAdapterPosition(2).itemView.performClick();
        waitUntil(() -> ((ImageView) card(activity, 0).findViewById(R.id.ic_logo)).getColorFilter() != null);
        // The presenter's current config keeps the logo by resource name.
        assertEquals("ic_zeiss_balck", leica(activity).presenter.getCurrCfg().logoResName);

        // Custom logos from files: copied, listed after the built-ins, removable.
        File png = TestImages.logo(new File(activity.getCacheDir(), "mine.png"));
        File svg = new File(activity.getCacheDir(), "mine.svg");
        try (FileOutputStream out = new FileOutputStream(svg)) {
            out.write(("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"90\" height=\"30\">"
                    + "<rect width=\"90\" height=\"30\" fill=\"#336699\"/></svg>").getBytes(StandardCharsets.UTF_8));
        }
        activity.findViewById(R.id.set).findViewById(R.id.ic_logo).performClick();
        settle(500);
        picker = dialog(activity, "LogoPicker");
        picker.requireView().findViewById(R.id.btn_add_custom).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        // Adding custom logos goes through the system GET_CONTENT picker, and both files come back
        // as ClipData.
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadow.receiveResult(request, Activity.RESULT_OK, result(Uri.fromFile(png), Uri.fromFile(svg)));
        settle(500);
        grid = picker.requireView().findViewById(R.id.rv);
        // The two custom cells follow the built-in ones.
        assertEquals(builtIn + 2, grid.getAdapter().getItemCount());
        settle(500);
        View pngCell = grid.findViewHolderForAdapterPosition(builtIn).itemView;
        View svgCell = grid.findViewHolderForAdapterPosition(builtIn + 1).itemView;
        // Only the SVG cell carries the SVG label. Custom cells show a remove button.
        assertEquals("SVG", shown(svgCell, R.id.svg_label));
        assertTrue(pngCell.findViewById(R.id.btn_remove).isShown());
        // Each picked file is copied into customLogo under the cache dir, one copy per logo.
        File[] copies = new File(activity.getCacheDir(), "customLogo").listFiles();
        assertEquals(2, copies.length);
        // A second tap on the removed row, before the list settles, removes nothing more.
        svgCell.findViewById(R.id.btn_remove).performClick();
        svgCell.findViewById(R.id.btn_remove).performClick();
        settle(500);
        // One cell and one copied file remain after the double tap.
        assertEquals(builtIn + 1, grid.getAdapter().getItemCount());
        assertEquals(1, new File(activity.getCacheDir(), "customLogo").listFiles().length);
        // Tapping the remaining PNG cell makes it the chosen logo.
        grid.findViewHolderForAdapterPosition(builtIn).itemView.performClick();
        // In the panel the custom logo is shown as the logo view's background.
        waitUntil(() -> ((ImageView) activity.findViewById(R.id.set).findViewById(R.id.ic_logo)).getBackground() != null);
        ImageView cardLogo = card(activity, 0).findViewById(R.id.ic_logo);
        // The card draws the file's own bitmap, checked by its red first pixel.
        waitUntil(() -> cardLogo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cardLogo.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
        // The file's logo is drawn untinted on the black card.
        assertNull(cardLogo.getColorFilter());

        // The template keeps the custom logo, and the picker still lists it after a restart.
        MainActivity restarted = restart();
        // The template keeps the custom logo across the restart, so the panel shows it again.
        assertNotNull(((ImageView) restarted.findViewById(R.id.set).findViewById(R.id.ic_logo)).getBackground());
        restarted.findViewById(R.id.set).findViewById(R.id.ic_logo).performClick();
        settle(500);
        assertEquals(builtIn + 1, ((RecyclerView) dialog(restarted, "LogoPicker").requireView().findViewById(R.id.rv)).getAdapter().getItemCount());
        // A rotation while the picker shows builds the screen again.
        controller.recreate();
        settle(1000);
        // The rebuilt activity must register the Leica fragment under its tag again.
        assertNotNull(leica(controller.get()));
    }

    @Test
    public void cardMenuResetsRemovesAndClears() throws Exception {
        grant();
        MainActivity activity = start();
        importPhotos(activity, photo("leica.jpg", 400, 300, LEICA), photo("canon.jpg", 300, 400, CANON));
        type(activity, R.id.device_brand, "Sigma");
        type(activity, R.id.config, "Hand-held");
        type(activity, R.id.location, "Paris");
        click(activity, R.id.btn_apply);
        // Tapping a card opens its menu, and item 0 resets it to its photo's values.
        card(activity, 1).performClick();
        menu(0);
        // Only the tapped card is reset. The other keeps the typed brand joined to its own model,
        // since the typed model was blank.
        assertCard(card(activity, 1), LEICA_DEVICE, LEICA_CONFIG, LEICA_TIME, LEICA_LOCATION);
        assertEquals("Sigma Canon EOS R5", shown(card(activity, 0), R.id.device));

        card(activity, 0).performClick();
        // Item 1 removes the Canon card, leaving the Leica card on top.
        menu(1);
        assertEquals(1, cards(activity));
        assertEquals(LEICA_DEVICE, shown(card(activity, 0), R.id.device));

        importPhotos(activity, photo("canon2.jpg", 300, 400, CANON));
        card(activity, 0).performClick();
        // Item 2 clears every card.
        menu(2);
        assertEquals(0, cards(activity));
        // With no cards the empty view returns and Export is hidden.
        assertTrue(activity.findViewById(R.id.empty).isShown());
        assertFalse(activity.findViewById(R.id.btn_export).isShown());
    }

    @Test
    @Config(shadows = TestOs.class)
    public void exportSavesEachCardAsAJpegInDcim() throws Exception {
        grant();
        MainActivity activity = start();
        importPhotos(activity, photo("leica.jpg", 400, 300, LEICA), photo("canon.jpg", 300, 400, CANON));
        activity.findViewById(R.id.btn_export).performClick();
        // Runs the pending commit so the progress dialog can be found by its tag right away.
        leica(activity).getChildFragmentManager().executePendingTransactions();
        DialogFragment progress = dialog(activity, "ImportDialog");
        TextView count = progress.requireView().findViewById(R.id.tv_content);
        assertEquals(activity.getString(R.string.save_to_album), ((TextView) progress.requireView().findViewById(R.id.tv_title)).getText().toString());
        // The counter reads 2/2 once both cards are saved.
        waitUntil(() -> "2/2".equals(count.getText().toString()));
        // The done AlertDialog replaces the progress dialog, which must be gone by then.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        settle(1000);
        assertNull(dialog(activity, "ImportDialog"));
        assertEquals(activity.getString(R.string.export_tips_msg),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(2, saved.length);
        Arrays.sort(saved);
        // Screen width minus 32 dp is the on-screen strip width, used to scale the strip to the
        // photo's width.
        int maskUIWidth = activity.getResources().getDisplayMetrics().widthPixels - dp(activity, 32);
        String[] makes = {"Leica", "Canon"};
        int[][] sizes = {{400, 300}, {300, 400}};
        // Cards are exported top to bottom: the Canon card first.
        for (int i = 0; i < 2; i++) {
            // After sorting by name, the first file is the Canon card's, since the top card is
            // exported first.
            File file = saved[1 - i];
            int w = sizes[i][0];
            int h = sizes[i][1];
            Bitmap jpeg = BitmapFactory.decodeFile(file.getPath());
            assertEquals(w, jpeg.getWidth());
            // The strip's 52 dp is scaled by the photo width over the on-screen width. For
            // example, with a 1000 px strip and a 400 px photo the scale is 2.5, so a 130 px strip
            // adds 52 rows.
            assertEquals(h + (int) (dp(activity, 52) / ((float) maskUIWidth / w)), jpeg.getHeight());
            // The photo's middle pixel keeps its green level, within 8 for JPEG loss.
            assertEquals(120, Color.green(jpeg.getPixel(w / 2, h / 2)), 8);
            // OR-ing sets the low four bits of each channel, so any channel at 0xF0 or above
            // counts as white in the bottom strip.
            assertEquals(Color.WHITE, jpeg.getPixel(2, jpeg.getHeight() - 2) | 0x0F0F0F);
            // The photo's EXIF make is carried into the saved JPEG.
            assertEquals(makes[i], new ExifInterface(file.getPath()).getAttribute(TAG_MAKE));
            // The scanner is told External/DCIM/name (Robolectric's external roots differ).
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().stream()
                    .anyMatch(path -> path.endsWith("/" + Environment.DIRECTORY_DCIM + "/" + file.getName())));
        }
    }

    @Test
    public void deletingTheCheckedTemplateLeavesTheOthersAsTheyWere() throws Exception {
        MainActivity activity = start();
        type(activity, R.id.device_brand, "Day");
        click(activity, R.id.btn_apply);
        click(activity, R.id.btn_add_template);
        DialogFragment editor = dialog(activity, "TemplateEditor");
        // Saving with the proposed name creates Template2.
        editor.requireView().findViewById(R.id.btn_save).performClick();
        settle(500);
        type(activity, R.id.device_brand, "Moon");
        click(activity, R.id.cp_black);
        click(activity, R.id.btn_apply);

        chip(activity, "Template2").performLongClick();
        // Deleting the checked template checks Template1 and loads its Day brand and white card.
        menu(1);
        assertTrue(chip(activity, "Template1").isChecked());
        assertEquals("Day", field(activity, R.id.device_brand));
        activity = restart();
        assertEquals(1, templates(activity).getChildCount());
        assertEquals("Day", field(activity, R.id.device_brand));
        assertTrue(((Chip) activity.findViewById(R.id.cp_white)).getText().toString().endsWith("√"));
    }

    @Test
    public void sharedImagesImportOnStart() throws Exception {
        grant();
        Uri leica = photo("leica.jpg", 400, 300, LEICA);
        Uri canon = photo("canon.jpg", 300, 400, CANON);
        // A single shared image arrives as one EXTRA_STREAM Uri.
        MainActivity activity = start(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, leica));
        waitForCards(activity, 1);
        assertEquals(LEICA_DEVICE, shown(card(activity, 0), R.id.device));

        // The first activity is torn down so the next launch starts with a new intent.
        controller.pause().stop().destroy();
        // Several shared images arrive as a list in EXTRA_STREAM.
        activity = start(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(leica, canon))));
        waitForCards(activity, 2);
        // As with picker batches, the last Uri ends up on top.
        assertEquals("Canon EOS R5", shown(card(activity, 0), R.id.device));
        assertEquals(LEICA_DEVICE, shown(card(activity, 1), R.id.device));
    }

    @Test
    public void aLongPressSwitchesToTheSystemPicker() throws Exception {
        grant();
        MainActivity activity = start();
        // The long press is consumed and switches the empty view to the system picker, as the
        // toast confirms.
        assertTrue(activity.findViewById(R.id.empty).performLongClick());
        assertEquals(activity.getString(R.string.switch_to_old_picker), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.empty).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        // The two picked photos go through the ClipData branch of result.
        shadow.receiveResult(request, Activity.RESULT_OK,
                result(photo("leica.jpg", 400, 300, LEICA), photo("canon.jpg", 300, 400, CANON)));
        waitForCards(activity, 2);
        assertEquals(LEICA_DEVICE, shown(card(activity, 1), R.id.device));

        // A long press on Add switches back to the in-app picker.
        assertTrue(activity.findViewById(R.id.btn_add).performLongClick());
        // The toast confirms the switch back, and importPhotos then asserts that the in-app picker
        // opens.
        assertEquals(activity.getString(R.string.switch_to_new_picker), ShadowToast.getTextOfLatestToast());
        importPhotos(activity, photo("leica2.jpg", 400, 300, LEICA));
    }

    @Test
    public void withoutStoragePermissionTheAppAsksFirstThenOpensThePicker() throws Exception {
        // No permission is granted, so the tap must ask for it first.
        MainActivity activity = start();
        activity.findViewById(R.id.empty).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // Robolectric records the permission request as a started activity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        // Permissions are granted before the result arrives, so the app's own check passes when it
        // reopens the picker.
        grant();
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Every permission asked for is reported as granted.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        settle(100);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaPickerActivity.class.getName(), request.getComponent().getClassName());
    }

    @Test
    public void aCancelledPickAddsNoCard() throws Exception {
        grant();
        MainActivity activity = start();
        activity.findViewById(R.id.empty).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // A cancelled result carries no data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        settle(500);
        assertEquals(0, cards(activity));
        assertTrue(activity.findViewById(R.id.empty).isShown());
    }

    @Test
    @Config(shadows = TestOs.class)
    public void aRotatedPhotoIsShownAndSavedUpright() throws Exception {
        grant();
        MainActivity activity = start();
        // A 400×300 JPEG tagged to be turned 90°.
        importPhotos(activity, photo("turned.jpg", 400, 300, TAG_MAKE, "Leica",
                TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90)));
        ImageView photo = card(activity, 0).findViewById(R.id.iv_photo);
        // The card shows it upright, so its height is four thirds of its width.
        assertEquals(photo.getWidth() * 4 / 3, photo.getLayoutParams().height, 1);
        activity.findViewById(R.id.btn_export).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        int maskUIWidth = activity.getResources().getDisplayMetrics().widthPixels - dp(activity, 32);
        // The saved JPEG is upright too: 300 wide and 400 tall, plus the strip scaled as in the
        // export test.
        assertEquals(300, jpeg.getWidth());
        assertEquals(400 + (int) (dp(activity, 52) / ((float) maskUIWidth / 300)), jpeg.getHeight());
        // The bottom-right corner of the upright photo area still holds photo pixels.
        assertEquals(120, Color.green(jpeg.getPixel(299, 399)), 8);
    }

    @Test
    @Config(shadows = TestOs.class)
    public void anExportThatFailsShowsTheFailureDialog() throws Exception {
        grant();
        MainActivity activity = start();
        Uri gone = photo("gone.jpg", 400, 300, LEICA);
        importPhotos(activity, gone);
        // The source file is deleted after import so the export cannot read it.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "gone.jpg").delete();
        activity.findViewById(R.id.btn_export).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog fail = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.save_fail_tips), ((TextView) fail.findViewById(android.R.id.message)).getText().toString());
        assertNull(dialog(activity, "ImportDialog"));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        // listFiles returns null when the DCIM folder was never created, so both null and empty
        // are accepted.
        assertTrue(saved == null || saved.length == 0);
    }
}
