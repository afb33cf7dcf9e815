/*
 * Exercises HBFragment end to end under Robolectric. Each test starts MainActivity, optionally
 * with shared photos, opens the fragment's tab and feeds it JPEGs written to a temporary folder
 * with chosen EXIF tags. It then checks the rendered card views, the settings panel, the HBCfg
 * rows stored in SUNApplication.db and the exported files. Helpers read cards from the fragment's
 * RecyclerView in adapter order, reach dialogs by their child-fragment tags or as the latest
 * dialog, and simulate gestures with MotionEvents. Every open call replaces the activity and
 * fragment fields, and the assertions after a second open expect the stored templates to survive
 * it.
 */
package sun.jyc.cwm.ui.hb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sun.jyc.cwm.AppTest;
import sun.jyc.cwm.MainActivity;
import sun.jyc.cwm.R;
import sun.jyc.cwm.TestImages;
import sun.jyc.cwm.TestMediaStore;
import sun.jyc.cwm.TestOs;
import sun.jyc.cwm.common.SUNApplication;
import sun.jyc.cwm.databinding.ItemCardHb2MBinding;
import sun.jyc.cwm.databinding.ItemCardHb2SBinding;
import sun.jyc.cwm.list.BaseViewHolder;
import sun.jyc.cwm.ui.hb.bean.HBCfg;
import sun.jyc.cwm.ui.hb.bean.HBItem;
import sun.jyc.cwm.ui.picker.MediaPickerActivity;

/**
 * The qualifier fixes a 411 by 891 dp screen, so card and sheet sizes, and which cards the
 * RecyclerView has attached as children, stay the same from run to run.
 */
@Config(qualifiers = "w411dp-h891dp")
public class HBFragmentTest extends AppTest {

    /**
     * JUnit gives each test a fresh folder and removes it afterwards, so names such as a.jpg can
     * repeat across tests; the unreadable-photo test deletes a file from it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Key/value pairs handed to TestImages.jpeg as EXIF tags. The cards show the exposure time
     * 0.008 s as 1/125 (1 / 0.008 = 125) and the 50/1 focal length as 50mm.
     */
    private static final String[] CAMERA = {
            ExifInterface.TAG_MAKE, "Hasselblad",
            ExifInterface.TAG_MODEL, "X2D 100C",
            ExifInterface.TAG_FOCAL_LENGTH, "50/1",
            ExifInterface.TAG_F_NUMBER, "2.8",
            ExifInterface.TAG_EXPOSURE_TIME, "0.008",
            ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, "100",
            ExifInterface.TAG_DATETIME_ORIGINAL, "2024:05:01 10:20:30"};
    /**
     * Coordinates as degree/minute/second rationals with their hemisphere refs. CAMERA alone is
     * the GPS-less case used by the location tests.
     */
    private static final String[] GPS = {
            ExifInterface.TAG_GPS_LATITUDE, "31/1,30/1,0/1", ExifInterface.TAG_GPS_LATITUDE_REF, "N",
            ExifInterface.TAG_GPS_LONGITUDE, "121/1,0/1,0/1", ExifInterface.TAG_GPS_LONGITUDE_REF, "E"};

    /** A photo with its place. */
    private static final String[] SHOT = join(CAMERA, GPS);

    /**
     * Both fields are set by open; references taken before a second open still point at the old
     * activity's views.
     */
    MainActivity activity;
    /**
     * Looked up by the tag HBFragment after the tab click; helpers reach its binding b, adapter
     * and sheetBehavior directly.
     */
    HBFragment fragment;

    /**
     * Writes a w by h JPEG with the given tag pairs into the temporary folder and returns a file:
     * URI, the form both the share intent and the picker results carry.
     */
    private Uri photo(String name, int w, int h, String... tags) throws Exception {
        return Uri.fromFile(TestImages.jpeg(new File(tmp.getRoot(), name), w, h, tags));
    }

    /**
     * Concatenates two arrays: copyOf pads the copy with nulls up to the combined length and
     * arraycopy fills that tail. For example, CAMERA (14 entries) plus GPS (8) gives the 22-entry
     * SHOT. The card-menu test expects a later pair for a tag, as in join(SHOT, TAG_MODEL, "One"),
     * to take effect.
     */
    private static String[] join(String[] a, String... b) {
        String[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** Launches the app (sharing the photos, if any), taps the Hasselblad tab and waits for the cards. */
    private HBFragment open(Uri... shared) throws Exception {
        // Both media permissions are granted before launch; the permission test later denies one
        // of them to reach the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // The intent becomes a multi-image share only when photos are passed; an empty call
        // launches plainly, which is how tests simulate a restart.
        if (shared.length > 0) {
            intent.setAction(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                    .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(shared)));
        }
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is clicked.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        activity.findViewById(R.id.tab_hasselblad).performClick();
        settle(100);
        // The tag must match the one MainActivity uses when it adds the fragment; otherwise the
        // lookup gives null and every later helper fails.
        fragment = (HBFragment) activity.getSupportFragmentManager().findFragmentByTag("HBFragment");
        // Waits for the adapter and for exactly one card per shared photo, so open() with no
        // photos returns once the adapter exists and the list is empty.
        waitUntil(() -> fragment.adapter != null && cards().size() == shared.length);
        settle(1500);
        return fragment;
    }

    /** The card views on screen, top first. */
    private List<View> cards() {
        // Only attached RecyclerView children are seen, so cards scrolled out of view do not
        // appear in the result.
        List<View> cards = new ArrayList<>();
        RecyclerView rv = fragment.b.rv;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            // Keeps only children that hold an iv_photo view, so other row types are not counted
            // as cards.
            if (child.findViewById(R.id.iv_photo) != null) {
                cards.add(child);
            }
        }
        // Child order in the RecyclerView need not follow adapter order after changes, so sorting
        // by adapter position puts the top card at index 0.
        cards.sort((a, b) -> Integer.compare(rv.getChildAdapterPosition(a), rv.getChildAdapterPosition(b)));
        return cards;
    }

    /**
     * Throws IndexOutOfBoundsException when fewer cards are attached than the index asks for.
     */
    private View card(int i) {
        return cards().get(i);
    }

    /**
     * Returns the binding the holder keeps, so tests can tell the layout variant from its class.
     */
    private Object binding(View card) {
        return ((BaseViewHolder) fragment.b.rv.getChildViewHolder(card)).binding;
    }

    /**
     * Any n other than 1 selects the second line.
     */
    private static TextView line(View card, int n) {
        return card.findViewById(n == 1 ? R.id.tvLine1 : R.id.tvLine2);
    }

    /**
     * A line with no typeface set counts as not italic.
     */
    private static boolean italic(TextView line) {
        return line.getTypeface() != null && line.getTypeface().isItalic();
    }

    private static String text(View card, int n) {
        return line(card, n).getText().toString();
    }

    /**
     * Dialogs are added to the fragment's child manager under fixed tags, so null means that
     * dialog is not currently added.
     */
    private Fragment dialog(String tag) {
        return fragment.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Each helper tap is followed by a 500 ms settle, so the assertions after it see the result of
     * the tap.
     */
    private void click(View view) {
        view.performClick();
        settle(500);
    }

    /** Picks a menu item of the latest list dialog, as a tap on it would. */
    private static void pickItem(int which) {
        // Passes the adapter's own item view for that position to performItemClick, which fires
        // the dialog's item listener; which serves as both the position and the id.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        settle(500);
    }

    /** Chooses an entry of a Line dropdown. */
    private static void choose(AutoCompleteTextView dropdown, int position) {
        // The popup has to be showing before an entry can be clicked through it; the assertion
        // stops the test early if it did not show.
        dropdown.showDropDown();
        settle(100);
        assertTrue(dropdown.isPopupShowing());
        // The popup is a private AutoCompleteTextView field, read by reflection, so this helper
        // depends on the platform's internal name mPopup.
        ListPopupWindow popup = ReflectionHelpers.getField(dropdown, "mPopup");
        popup.performItemClick(position);
        settle(500);
    }

    /** Drags a slider's thumb to its right end, stopping before the release so the caller can look. */
    private static Runnable dragToEnd(Slider slider) {
        // All three events share one down time, as events of a single gesture must.
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        // x sits one pixel inside the right edge, and the move goes 50 px past it, so the thumb
        // ends at the slider's maximum.
        float x = slider.getWidth() - 1;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 50, y, 0));
        settle(100);
        // The up event is held back so a test can check the live preview during the drag and the
        // stored value after the release.
        return () -> {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 50, y, 0));
            settle(500);
        };
    }

    /**
     * Scans the template chip group by visible text and returns null when no chip has that name,
     * which the delete assertions rely on.
     */
    private Chip chip(String name) {
        for (int i = 0; i < fragment.b.set.cgTemplate.getChildCount(); i++) {
            Chip chip = (Chip) fragment.b.set.cgTemplate.getChildAt(i);
            if (name.equals(chip.getText().toString())) {
                return chip;
            }
        }
        return null;
    }

    /** Saves the open template editor under name. */
    private void nameTemplate(String name) {
        // The editor is looked up only after a pause; if it has not appeared, dialog returns null
        // and getView throws.
        settle(200);
        View editor = dialog("TemplateEditor").getView();
        ((TextView) editor.findViewById(R.id.template_name)).setText(name);
        click(editor.findViewById(R.id.btn_save));
    }

    /**
     * Reads every HBCfg row straight from the database, so it reflects what was saved rather than
     * what the panel shows; returns null if no row has that templateName.
     */
    private static HBCfg stored(String name) {
        for (HBCfg cfg : SUNApplication.db.hbCfgDao().findAllData()) {
            if (name.equals(cfg.templateName)) {
                return cfg;
            }
        }
        return null;
    }

    /** Touches the screen above the sheet, which collapses the expanded sheet. */
    private void touchOutsideSheet() {
        // The touch lands at x = 5 and at half the sheet's top, for example y = 300 when the
        // sheet's top is at 600, which puts it above the sheet.
        long t = SystemClock.uptimeMillis();
        View screen = activity.getWindow().getDecorView();
        float y = fragment.b.sheet.getTop() / 2f;
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        settle(100);
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, y, 0));
        // The longer pause after the up event leaves time for the collapse before any test reads
        // the sheet state.
        settle(1000);
    }

    /**
     * The logo's vertical position is read as its ConstraintLayout top margin, which the line
     * tests compare with the single-line and dual-line dimensions.
     */
    private static int logoTop(View card) {
        return ((ConstraintLayout.LayoutParams) card.findViewById(R.id.ic_logo).getLayoutParams()).topMargin;
    }

    private int px(int dimen) {
        return activity.getResources().getDimensionPixelSize(dimen);
    }

    /**
     * Expects a BitmapDrawable, and any other drawable throws ClassCastException; callers compare
     * the result with Bitmap.sameAs.
     */
    private static Bitmap bitmap(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Imports photos through the in-app picker, as the Add button does. */
    private void pick(Uri... uris) throws Exception {
        // Counts the cards first so the wait is for exactly uris.length new ones, which assumes
        // they all fit on screen.
        int before = cards().size();
        startPick(uris);
        waitUntil(() -> cards().size() == before + uris.length);
        settle(1000);
    }

    /** Taps Add and answers the in-app picker with the photos, leaving their import running. */
    private void startPick(Uri... uris) {
        fragment.b.set.btnAdd.performClick();
        // Checks that Add opened the in-app picker before answering it, so if a different activity
        // was launched the test fails here.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaPickerActivity.class.getName(), started.intent.getComponent().getClassName());
        Intent result = new Intent();
        // The first URI seeds the ClipData and the rest are appended as items; an empty uris makes
        // uris[0] throw.
        ClipData clip = ClipData.newRawUri(null, uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        result.setClipData(clip);
        // The result goes straight to the activity and the helper returns without waiting for the
        // import, which lets the first test watch the adapter mid-import.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    /** Adds a logo from a PNG file through the logo picker and picks it. */
    private void pickCustomLogo() throws Exception {
        // Writes a PNG into the temporary folder; its file URI is returned as the data of the logo
        // picker's result.
        File png = TestImages.logo(new File(tmp.getRoot(), "mine.png"));
        click(fragment.b.set.icLogo);
        View picker = dialog("LogoPicker").getView();
        picker.findViewById(R.id.btn_add_custom).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle(500);
        RecyclerView grid = picker.findViewById(R.id.rv);
        // The new custom logo is expected at the last grid position, so that is the one tapped.
        int last = grid.getAdapter().getItemCount() - 1;
        grid.findViewHolderForAdapterPosition(last).itemView.performClick();
        // The panel's logo view gaining a background is the sign that the pick was applied.
        waitUntil(() -> fragment.b.set.icLogo.getBackground() != null);
        settle(500);
    }

    /**
     * Compares only the RGB channels, each with a tolerance of 8 because exported JPEGs are lossy;
     * alpha is ignored.
     */
    private static void assertColor(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 8);
        assertEquals(Color.green(expected), Color.green(actual), 8);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
    }

    /**
     * listFiles returns null when DCIM does not exist; mapping that to an empty array lets a test
     * assert zero saved files.
     */
    private File[] dcim() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void importedPhotosBecomeCardsInTheCurrentStyleAndSize() throws Exception {
        open();
        // Size and style are chosen before the import, so the new cards must be built in the
        // middle style-2 layout, which the binding class check confirms.
        click(fragment.b.set.cpMiddle);
        click(fragment.b.set.cpStyle2);
        // This photo has coordinates but a different make and model; the second photo has camera
        // data and no coordinates.
        Uri withGps = photo("a.jpg", 400, 300, join(GPS, ExifInterface.TAG_MAKE, "Fujifilm", ExifInterface.TAG_MODEL, "X-T5"));
        Uri noGps = photo("b.jpg", 300, 400, CAMERA);

        pick(withGps, noGps);

        assertEquals(View.GONE, fragment.b.empty.getVisibility());
        assertEquals(View.VISIBLE, fragment.b.btnExport.getVisibility());
        View top = card(0);
        assertTrue(binding(top) instanceof ItemCardHb2MBinding);
        // The top card belongs to noGps, the second photo picked.
        assertEquals("Hasselblad X2D 100C", text(top, 1));
        assertEquals("50mm  f/2.8  1/125  ISO100", text(top, 2));
        assertEquals("Fujifilm X-T5", text(card(1), 1));
        // the photo inside its frame, the watermark with the logo under it
        ImageView photo = top.findViewById(R.id.iv_photo);
        LinearLayoutCompat.LayoutParams lp = (LinearLayoutCompat.LayoutParams) photo.getLayoutParams();
        assertEquals(px(R.dimen.hb_padding), lp.leftMargin);
        assertEquals(px(R.dimen.hb_padding), lp.topMargin);
        assertEquals(px(R.dimen.hb_padding), lp.rightMargin);
        // The photo view keeps the 300x400 source ratio, height = width * 4 / 3, so a 600 px wide
        // view is 800 px tall, within 1 px of rounding.
        assertEquals(photo.getWidth() * 4 / 3, photo.getHeight(), 1);
        View mask = top.findViewById(R.id.mask);
        // The watermark strip starts at or below the photo's bottom edge and does not overlap it.
        assertTrue(mask.getTop() >= photo.getBottom());
        assertTrue(top.findViewById(R.id.ic_logo).isShown());
        // the top photo has no GPS
        assertNotNull(dialog("LocationTips"));

        // a new card joins the list on the main thread, where the adapter is told of it
        int count = fragment.adapter.getItemCount();
        startPick(photo("c.jpg", 400, 300, SHOT));
        joinThreadsOf(HBFragment.class);
        // The background work alone has not changed the adapter; the count grows by one only after
        // the settle lets the main thread run.
        assertEquals(count, fragment.adapter.getItemCount());
        settle(1000);
        assertEquals(count + 1, fragment.adapter.getItemCount());
    }

    @Test
    public void panelChangesApplyToTheCardsAndStay() throws Exception {
        open(photo("a.jpg", 400, 300, SHOT));
        // The typed values reach the cards through the Apply click below.
        fragment.b.set.deviceBrand.getEditText().setText("HB");
        fragment.b.set.deviceModel.getEditText().setText("907X");
        fragment.b.set.focalLength.setText("90");
        fragment.b.set.location.getEditText().setText("Gothenburg");
        fragment.b.set.time.getEditText().setText("2024.06.01");
        click(fragment.b.set.btnApply);
        assertEquals("HB 907X", text(card(0), 1));
        // Only the focal length changed; aperture, shutter speed and ISO still come from the
        // photo's EXIF.
        assertEquals("90mm  f/2.8  1/125  ISO100", text(card(0), 2));

        click(fragment.b.set.btnBrandHide);
        click(fragment.b.set.btnLogoHide);
        click(fragment.b.set.btnDeviceItalic);
        assertEquals("907X", text(card(0), 1));
        assertEquals(View.GONE, card(0).findViewById(R.id.ic_logo).getVisibility());
        assertEquals(View.VISIBLE, fragment.b.set.cbDeviceItalic.getVisibility());
        assertTrue(italic(line(card(0), 1)));

        click(fragment.b.set.cpBlack);
        assertEquals(Color.BLACK, ((MaterialCardView) card(0).findViewById(R.id.card)).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.WHITE, line(card(0), 1).getCurrentTextColor());
        // The selected colour chip marks itself by ending its text with U+221A.
        assertTrue(fragment.b.set.cpBlack.getText().toString().endsWith("\u221A"));

        choose(fragment.b.set.textLine1, 3);
        choose(fragment.b.set.textLine2, 2);
        assertEquals("2024.06.01", text(card(0), 1));
        assertEquals("Gothenburg", text(card(0), 2));
        assertFalse(italic(line(card(0), 1)));

        // Small size with style 2 swaps in the small style-2 binding, and the font chip puts
        // roboto_medium on the lines.
        click(fragment.b.set.cpSmall);
        click(fragment.b.set.cpStyle2);
        click(fragment.b.set.cpRoboto);
        assertTrue(binding(card(0)) instanceof ItemCardHb2SBinding);
        Typeface roboto = ResourcesCompat.getFont(activity, R.font.roboto_medium);
        assertEquals(roboto, line(card(0), 1).getTypeface());

        // a restart shows the same panel
        open();
        // After a plain open, the panel is rebuilt from the stored template, so each field, chip
        // and dropdown shows the values set before.
        assertEquals("HB", fragment.b.set.deviceBrand.getEditText().getText().toString());
        assertEquals("90", fragment.b.set.focalLength.getText().toString());
        assertEquals("Gothenburg", fragment.b.set.location.getEditText().getText().toString());
        assertEquals(View.VISIBLE, fragment.b.set.cbDeviceItalic.getVisibility());
        assertTrue(fragment.b.set.cpSmall.isChecked());
        assertTrue(fragment.b.set.cpStyle2.isChecked());
        assertTrue(fragment.b.set.cpRoboto.isChecked());
        assertEquals(activity.getString(R.string.date), fragment.b.set.textLine1.getText().toString());
        assertEquals(activity.getString(R.string.location), fragment.b.set.textLine2.getText().toString());
        // The default template is stored as Template1, with the hide flags kept as 1 and the card
        // colour as HBItem.BLACK.
        HBCfg cfg = stored("Template1");
        assertEquals(1, cfg.brandHide);
        assertEquals(1, cfg.logoHide);
        assertEquals(HBItem.BLACK, cfg.cardColor);
    }

    @Test
    public void templatesAreAddedRenamedSwitchedDeletedAndKept() throws Exception {
        open();
        click(fragment.b.set.btnAddTemplate);
        nameTemplate("Street");
        // A newly saved template becomes the checked chip.
        assertTrue(chip("Street").isChecked());
        // a finger's long press opens the menu and leaves the chips as they were
        longPress(chip("Template1"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();
        settle(200);
        assertTrue(chip("Street").isChecked());
        assertFalse(chip("Template1").isChecked());
        // These edits go to Street, the checked template; the switch back to Template1 and the
        // later delete show they stayed with it.
        fragment.b.set.deviceBrand.getEditText().setText("Leica");
        click(fragment.b.set.btnApply);
        click(fragment.b.set.cpSmall);

        // Menu item 0 renames: the editor opens for the pressed chip, and saving it as Night
        // replaces Street instead of adding a chip.
        chip("Street").performLongClick();
        settle(200);
        pickItem(0);
        nameTemplate("Night");
        assertNull(chip("Street"));

        click(fragment.b.set.btnAddTemplate);
        nameTemplate("Spare");
        chip("Spare").performLongClick();
        settle(200);
        // Menu item 1 deletes, removing both the chip and the stored row.
        pickItem(1);
        assertNull(chip("Spare"));
        assertNull(stored("Spare"));

        // Switching back loads Template1's own values, an empty brand and the large size, which
        // Street's edits did not touch.
        click(chip("Template1"));
        assertEquals("", fragment.b.set.deviceBrand.getEditText().getText().toString());
        assertTrue(fragment.b.set.cpLarge.isChecked());

        open();
        // Two templates remain after the restart: Template1 and the renamed Night.
        assertEquals(2, fragment.b.set.cgTemplate.getChildCount());
        assertTrue(chip("Template1").isChecked());
        assertTrue(fragment.b.set.cpLarge.isChecked());
        // deleting the checked template switches to the other, which keeps its own settings
        chip("Template1").performLongClick();
        settle(200);
        pickItem(1);
        assertTrue(chip("Night").isChecked());
        assertEquals("Leica", fragment.b.set.deviceBrand.getEditText().getText().toString());
        assertTrue(fragment.b.set.cpSmall.isChecked());
        assertEquals("Leica", stored("Night").brand);

        // the last template stays
        chip("Night").performLongClick();
        settle(200);
        pickItem(1);
        // Deleting the only template is refused with a toast, leaving its chip and exactly one
        // stored row.
        assertEquals(activity.getString(R.string.delete_template_fail), ShadowToast.getTextOfLatestToast());
        assertNotNull(chip("Night"));
        assertEquals(1, SUNApplication.db.hbCfgDao().findAllData().size());
    }

    @Test
    public void pickedLogoGoesOnEveryCardAndTheTemplate() throws Exception {
        open(photo("a.jpg", 400, 300, SHOT), photo("b.jpg", 400, 300, SHOT));
        click(fragment.b.set.icLogo);
        // The picker opens with the change-logo tip hidden.
        assertEquals(View.GONE, fragment.b.set.changeLogoTips.getRoot().getVisibility());
        RecyclerView grid = dialog("LogoPicker").getView().findViewById(R.id.rv);
        grid.findViewHolderForAdapterPosition(8).itemView.performClick(); // ic_leica_32
        settle(500);
        waitUntil(() -> dialog("LogoPicker") == null);
        settle(500);

        Bitmap leica = ((BitmapDrawable) ContextCompat.getDrawable(activity, R.drawable.ic_leica_32)).getBitmap();
        for (View card : cards()) {
            ImageView logo = card.findViewById(R.id.ic_logo);
            assertTrue(leica.sameAs(bitmap(logo)));
            // Each card's logo is laid out square, with its width equal to its height.
            assertEquals(logo.getLayoutParams().height, logo.getLayoutParams().width);
        }
        assertTrue(leica.sameAs(bitmap(fragment.b.set.icLogo)));
        // The template stores the logo by resource name, so a later launch with a new photo shows
        // the same logo on that card.
        assertEquals("ic_leica_32", stored("Template1").logoResName);

        open(photo("c.jpg", 400, 300, SHOT));
        assertTrue(leica.sameAs(bitmap(card(0).findViewById(R.id.ic_logo))));
    }

    @Test
    public void cardMenuResetsRemovesAndClears() throws Exception {
        open(photo("a.jpg", 400, 300, join(SHOT, ExifInterface.TAG_MODEL, "One")),
                photo("b.jpg", 400, 300, join(SHOT, ExifInterface.TAG_MODEL, "Two")),
                photo("c.jpg", 400, 300, join(SHOT, ExifInterface.TAG_MODEL, "Three")));
        fragment.b.set.config.getEditText().setText("custom");
        click(fragment.b.set.btnApply);
        // The sheet is collapsed first because a tap on a card while it is expanded opens no menu,
        // as cardTapsWaitForTheSheetToClose shows.
        touchOutsideSheet();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, fragment.sheetBehavior.getState());
        assertEquals("custom", text(card(0), 2));

        click(card(0));
        pickItem(0);
        assertEquals("50mm  f/2.8  1/125  ISO100", text(card(0), 2));
        assertEquals("custom", text(card(1), 2));

        click(card(1));
        pickItem(1);
        // Removing the middle card leaves Three on top and One under it, so the last shared photo
        // was first.
        assertEquals(2, cards().size());
        assertEquals("Hasselblad Three", text(card(0), 1));
        assertEquals("Hasselblad One", text(card(1), 1));

        click(card(0));
        pickItem(2);
        // Clearing empties the list, brings back the empty view and hides Export.
        assertEquals(0, cards().size());
        assertEquals(View.VISIBLE, fragment.b.empty.getVisibility());
        assertEquals(View.GONE, fragment.b.btnExport.getVisibility());
    }

    @Test
    @Config(shadows = TestOs.class)
    public void exportSavesEachCardAsAJpegInDcim() throws Exception {
        // The test media store is installed before the activity starts.
        TestMediaStore.install();
        open(photo("a.jpg", 400, 300, SHOT));
        ImageView photo = card(0).findViewById(R.id.iv_photo);
        // Export works at the photo's own 400 px width, so on-screen sizes are scaled by 400 /
        // view width; an 800 px view gives 0.5, and a 40 px padding becomes 20 px after the int
        // truncation.
        float scale = 400f / photo.getWidth();
        int pad = (int) (px(R.dimen.hb_padding) * scale);
        int mask = (int) (card(0).findViewById(R.id.mask).getHeight() * scale);

        fragment.b.btnExport.performClick();
        // Runs the pending dialog transaction now, so the progress fragment's view can be read at
        // once.
        fragment.getChildFragmentManager().executePendingTransactions();
        View progress = dialog("ImportDialog").getView();
        assertEquals(activity.getString(R.string.save_to_album), ((TextView) progress.findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The progress counter reads done/total, here 1/1 for the one card.
        assertEquals("1/1", ((TextView) progress.findViewById(R.id.tv_content)).getText().toString());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.export_tips_msg), message.getText().toString());

        File[] saved = dcim();
        assertEquals(1, saved.length);
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        // Padding on the left, right and top, with the scaled strip in place of bottom padding; a
        // 400x300 photo with pad 20 and strip 60 gives 440 by 380.
        assertEquals(400 + 2 * pad, out.getWidth());
        assertEquals(300 + pad + mask, out.getHeight());
        // Both corners are frame pixels; a point 10 px inside the padding must have the photo's
        // colour, which shows the photo sits at offset pad.
        assertColor(Color.WHITE, out.getPixel(1, 1));
        assertColor(Color.WHITE, out.getPixel(1, out.getHeight() - 2));
        assertColor(Color.rgb(40, 120, 200), out.getPixel(pad + 10, pad + 10));
        // The saved JPEG keeps the source's EXIF make tag.
        assertEquals("Hasselblad", new ExifInterface(saved[0].getPath()).getAttribute(ExifInterface.TAG_MAKE));
        // the album is told of DCIM/<name> (Robolectric roots getExternalStorageDirectory elsewhere)
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().endsWith("/DCIM/" + saved[0].getName()));
    }

    @Test
    public void slidersResizeTheCardsWhileDraggingAndSaveOnRelease() throws Exception {
        open(photo("a.jpg", 400, 300, SHOT));
        // During the drag, the logo height already follows the slider's end value of 2.0 times the
        // style-1 large size, while the stored logoScale stays 1.0 until release.
        Runnable release = dragToEnd(fragment.b.set.sldLogo);
        assertEquals((int) (px(R.dimen.hb_logo_style1_l) * 2.0f), card(0).findViewById(R.id.ic_logo).getLayoutParams().height);
        assertEquals(1.0f, stored("Template1").logoScale, 0.001);
        release.run();
        assertEquals(2.0f, stored("Template1").logoScale, 0.001);

        release = dragToEnd(fragment.b.set.sldFrame);
        ImageView photo = card(0).findViewById(R.id.iv_photo);
        // The frame slider at its end triples the padding, so during the drag the top margin is 3
        // times hb_padding.
        assertEquals(px(R.dimen.hb_padding) * 3, ((LinearLayoutCompat.LayoutParams) photo.getLayoutParams()).topMargin);
        assertEquals(1.0f, stored("Template1").padding, 0.001);
        release.run();
        assertEquals(3.0f, stored("Template1").padding, 0.001);

        open();
        // Both slider values are restored from the stored template after the restart.
        assertEquals(2.0f, fragment.b.set.sldLogo.getValue(), 0.001);
        assertEquals(3.0f, fragment.b.set.sldFrame.getValue(), 0.001);
    }

    @Test
    public void hiddenLinesMoveTheLogoAndStyle3ShowsNoLines() throws Exception {
        open(photo("a.jpg", 400, 300, SHOT));
        // The top margins the logo should take when both lines show (dual) or when one is hidden
        // (single).
        int dual = px(R.dimen.hb_style1_top_dual_l);
        int single = px(R.dimen.hb_style1_top_single_l);
        choose(fragment.b.set.textLine1, 4);
        assertEquals(View.GONE, line(card(0), 1).getVisibility());
        assertEquals(1f, line(card(0), 2).getAlpha(), 0.001);
        assertEquals(single, logoTop(card(0)));
        choose(fragment.b.set.textLine1, 0);
        assertEquals(View.VISIBLE, line(card(0), 1).getVisibility());
        assertEquals(dual, logoTop(card(0)));
        choose(fragment.b.set.textLine1, 4);
        // a new template shows both lines again
        click(fragment.b.set.btnAddTemplate);
        nameTemplate("Both");
        assertEquals(View.VISIBLE, line(card(0), 1).getVisibility());
        assertEquals(dual, logoTop(card(0)));
        choose(fragment.b.set.textLine2, 4);
        assertEquals(View.GONE, line(card(0), 2).getVisibility());
        assertEquals(single, logoTop(card(0)));

        click(fragment.b.set.cpStyle3);
        // The style 3 layout has no tvLine1 view at all, yet its logo still shows.
        assertNull(card(0).findViewById(R.id.tvLine1));
        assertTrue(card(0).findViewById(R.id.ic_logo).isShown());
    }

    @Test
    public void locationTipShowsForPhotosWithoutGpsUntilTurnedOff() throws Exception {
        open();
        pick(photo("gps.jpg", 400, 300, GPS));
        // A photo with coordinates brings no location tip.
        assertNull(dialog("LocationTips"));
        // All-zero coordinates count as no location, so the tip appears.
        pick(photo("zero.jpg", 400, 300, ExifInterface.TAG_GPS_LATITUDE, "0/1,0/1,0/1", ExifInterface.TAG_GPS_LATITUDE_REF, "N",
                ExifInterface.TAG_GPS_LONGITUDE, "0/1,0/1,0/1", ExifInterface.TAG_GPS_LONGITUDE_REF, "E"));
        View tips = dialog("LocationTips").getView();
        // Ticking the checkbox before OK turns the tip off, so the later photo without GPS brings
        // no dialog.
        tips.findViewById(R.id.cb).performClick();
        click(tips.findViewById(R.id.btn_ok));
        assertNull(dialog("LocationTips"));
        pick(photo("none.jpg", 400, 300, CAMERA));
        assertNull(dialog("LocationTips"));
    }

    @Test
    public void addAsksForThePermissionAndLongPressSwitchesToTheSystemPicker() throws Exception {
        open();
        // With the image permission denied after launch, a tap on the empty view requests the
        // permission instead of opening the picker.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        fragment.b.empty.performClick();
        // the system's permission screen, not the picker
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Granting in the shadow application and answering the request with grants lets the
        // fragment go on to the in-app picker.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaPickerActivity.class.getName(), started.intent.getComponent().getClassName());
        // nothing picked
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result with no data imports nothing: no progress dialog appears and the
        // empty view stays.
        settle(500);
        assertNull(dialog("ImportDialog"));
        assertEquals(View.VISIBLE, fragment.b.empty.getVisibility());

        // A long press on Add switches to the older picker with a toast, and the next tap launches
        // a GET_CONTENT request for images.
        fragment.b.set.btnAdd.performLongClick();
        assertEquals(activity.getString(R.string.switch_to_old_picker), ShadowToast.getTextOfLatestToast());
        fragment.b.set.btnAdd.performClick();
        started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        Intent result = new Intent();
        // A single-URI ClipData from the system picker is imported the same way as a result from
        // the in-app picker.
        result.setClipData(ClipData.newRawUri(null, photo("a.jpg", 400, 300, SHOT)));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        waitUntil(() -> cards().size() == 1);
        assertEquals("Hasselblad X2D 100C", text(card(0), 1));
    }

    @Test
    public void cardTapsWaitForTheSheetToClose() throws Exception {
        open(photo("a.jpg", 400, 300, SHOT));
        // After a launch with shared photos the sheet is expanded, and a tap on the card then
        // opens no menu dialog.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, fragment.sheetBehavior.getState());
        click(card(0));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        touchOutsideSheet();
        // Once the sheet is collapsed, the same tap opens the card menu.
        click(card(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void blackCardWithABlackLogoShowsTheLogoWhite() throws Exception {
        open(photo("a.jpg", 400, 300, SHOT));
        click(fragment.b.set.cpBlack);
        click(fragment.b.set.icLogo);
        RecyclerView grid = dialog("LogoPicker").getView().findViewById(R.id.rv);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick(); // ic_zeiss_balck
        waitUntil(() -> dialog("LogoPicker") == null);
        settle(500);
        // On a black card this logo gets a colour filter, and switching the card to white clears
        // it.
        assertNotNull(((ImageView) card(0).findViewById(R.id.ic_logo)).getColorFilter());
        click(fragment.b.set.cpWhite);
        assertNull(((ImageView) card(0).findViewById(R.id.ic_logo)).getColorFilter());
        // a logo from the user's file is not tinted on the black card, also where a card view
        // that showed the tinted logo is used again (the line change redraws the cards)
        click(fragment.b.set.cpBlack);
        assertNotNull(((ImageView) card(0).findViewById(R.id.ic_logo)).getColorFilter());
        pickCustomLogo();
        choose(fragment.b.set.textLine2, 2);
        assertNull(((ImageView) card(0).findViewById(R.id.ic_logo)).getColorFilter());
    }

    @Test
    @Config(shadows = TestOs.class)
    public void blackStyle3ExportHasABlackFrameAndAFixedStrip() throws Exception {
        TestMediaStore.install();
        open(photo("a.jpg", 400, 300, SHOT));
        // Colour, size and style are set before measuring, because the strip height is read from
        // the card as it is then shown.
        click(fragment.b.set.cpBlack);
        click(fragment.b.set.cpMiddle);
        click(fragment.b.set.cpStyle3);
        ImageView photo = card(0).findViewById(R.id.iv_photo);
        float scale = 400f / photo.getWidth();
        int pad = (int) (px(R.dimen.hb_padding) * scale);
        int mask = (int) (card(0).findViewById(R.id.mask).getHeight() * scale);

        fragment.b.btnExport.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Bitmap out = BitmapFactory.decodeFile(dcim()[0].getPath());
        assertEquals(400 + 2 * pad, out.getWidth());
        assertEquals(300 + pad + mask, out.getHeight());
        // Both corners are black, so the frame takes the card colour.
        assertColor(Color.BLACK, out.getPixel(1, 1));
        assertColor(Color.BLACK, out.getPixel(1, out.getHeight() - 2));
    }

    @Test
    @Config(shadows = TestOs.class)
    public void exportOfAnUnreadablePhotoFailsAndAsksAgain() throws Exception {
        TestMediaStore.install();
        open();
        // With no cards, Export does nothing and no progress dialog appears.
        click(fragment.b.btnExport);
        assertNull(dialog("ImportDialog"));

        File file = new File(tmp.getRoot(), "a.jpg");
        pick(photo("a.jpg", 400, 300, SHOT));
        // Deleting the source after the import makes it unreadable when the export reads it again.
        assertTrue(file.delete());
        fragment.b.btnExport.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        settle(500);
        AlertDialog fail = (AlertDialog) ShadowDialog.getLatestDialog();
        // The failure shows the save_fail_tips alert, closes the progress dialog and writes no
        // file.
        assertEquals(activity.getString(R.string.save_fail_tips), ((TextView) fail.findViewById(android.R.id.message)).getText().toString());
        assertNull(dialog("ImportDialog"));
        assertEquals(0, dcim().length);
        // The positive button leads back to the in-app picker.
        fail.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(500);
        assertEquals(MediaPickerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
