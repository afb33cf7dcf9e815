/*
 * Drives the app's photo-card tab end to end under Robolectric, as a user would. Each test starts
 * MainActivity, either plain or with a share intent, opens the tab, and waits until the fragment's
 * card list reaches an expected size. It then clicks panel controls, dialogs and menus and reads
 * back the card views, dialogs or saved files. Helpers turn gestures (sharing, picking, dropdown
 * choices, long presses, raw touches and slider drags) into intents, clicks and MotionEvents, and
 * each one settles afterwards so the next read sees the redraw. The controller and fragment fields
 * hold the running screen, and restart rebuilds both so that persistence checks read only what was
 * stored.
 */
package sun.jyc.cwm.ui.sony;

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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;

import org.junit.After;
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
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sun.jyc.cwm.AppTest;
import sun.jyc.cwm.MainActivity;
import sun.jyc.cwm.R;
import sun.jyc.cwm.TestImages;
import sun.jyc.cwm.TestMediaStore;
import sun.jyc.cwm.TestOs;
import sun.jyc.cwm.list.BaseViewHolder;
import sun.jyc.cwm.ui.picker.MediaPickerActivity;

/**
 * The Sony tab as a user drives it: photos shared or picked become cards, the settings sheet
 * restyles them, copyrights, templates and logos are kept, and the cards are saved to DCIM.
 */
@Config(qualifiers = "w411dp-h891dp")
public class SonyFragmentTest extends AppTest {

    /**
     * Tag and value pairs for photo(), in EXIF rational degree, minute and second form: 31°30'0" N
     * and 121°0'0" E. A photo built with them carries a location, and the location-tip test
     * expects the tip to be hidden when such a photo is the last one imported.
     */
    private static final String[] GPS = {ExifInterface.TAG_GPS_LATITUDE, "31/1,30/1,0/1",
            ExifInterface.TAG_GPS_LATITUDE_REF, "N", ExifInterface.TAG_GPS_LONGITUDE, "121/1,0/1,0/1",
            ExifInterface.TAG_GPS_LONGITUDE_REF, "E"};

    /**
     * Null until open() runs. It is replaced on every open(), so after restart() it drives the new
     * activity, and shadowOf(controller.get()) reads that activity's started intents and
     * permission requests.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Looked up again by tag on every open(). References taken earlier, such as an editor
     * fragment, belong to the activity that restart() destroyed.
     */
    private SonyFragment fragment;

    /** Closes the app, so that its screens leave the event bus before the next test. */
    @After
    public void closeApp() {
        // A test that fails before open() leaves this null, and the null check keeps teardown from
        // throwing over it.
        if (controller != null) {
            // Walks the lifecycle in order down to destroy. restart() calls this and then sets a
            // fresh controller, so the teardown after the test closes only the newest activity.
            controller.pause().stop().destroy();
        }
    }

    /**
     * One share becomes a card in the default style. Changing style and size before two in-app
     * picks restyles the old card and styles the new ones. A long press on the add button then
     * routes the next pick through the system chooser.
     */
    @Test
    public void sharedAndPickedPhotosBecomeCardsInTheCurrentStyle() throws Exception {
        // A single share uses ACTION_SEND with one stream extra, unlike share(), which always
        // builds ACTION_SEND_MULTIPLE. This photo has no GPS tags.
        open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).setAction(Intent.ACTION_SEND)
                .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri(photo("shared.jpg", 800, 300))));
        awaitCards(1);
        // The shared photo has no location, so the location tip is expected here.
        assertTrue(tipShown("LocationTips"));
        // The binding class name encodes style, alignment and size. This one is style 1, centred,
        // large, which is the default that everySizeStyleAndAlignmentHasItsOwnCardLayout also
        // reaches at s=0, a=1.
        assertEquals("ItemCardSony1CenterLBinding", layoutOf(0));
        assertEquals("Taken with ", text(0, R.id.tvLine1));
        assertEquals(fragment.getResources().getFont(R.font.xperia), ((TextView) line(0, R.id.tvLine1)).getTypeface());
        assertTrue(line(0, R.id.ic_logo).isShown());
        assertTrue(bitmap(fragment.getResources().getDrawable(R.drawable.ic_xperia_32, null))
                .sameAs(bitmap(((ImageView) line(0, R.id.ic_logo)).getDrawable())));
        assertEquals("", text(0, R.id.tvLine2));
        assertMaskOnPhotoBottom(0);

        // These chips are clicked before the picks, so the cards added next are expected in style
        // 2, middle size.
        fragment.b.set.cpStyle2.performClick();
        fragment.b.set.cpMiddle.performClick();
        // Two URIs, so pickInApp sends them as ClipData rather than as the intent's data.
        pickInApp(uri(photo("p1.jpg", 800, 300, GPS)), uri(photo("p2.jpg", 800, 300, GPS)));
        // the new cards join the list on the main thread, where the adapter is told of them
        joinThreadsOf(SonyFragment.class);
        assertEquals(2, fragment.adapter.getItemCount());
        awaitCards(3);
        // All three cards, including the one shared before the change, take the style 2 layout.
        // Style 2 names carry no alignment.
        for (int i = 0; i < 3; i++) {
            assertEquals("ItemCardSony2MBinding", layoutOf(i));
            assertMaskOnPhotoBottom(i);
        }

        fragment.b.set.cpStyle1.performClick();
        fragment.b.set.cpRight.performClick();
        fragment.b.set.cpSmall.performClick();
        // The long press is expected to switch the add button, so that the click inside
        // pickFromSystem opens ACTION_GET_CONTENT instead of MediaPickerActivity.
        fragment.b.set.btnAdd.performLongClick();
        pickFromSystem(uri(photo("s1.jpg", 800, 300, GPS)));
        awaitCards(4);
        // The first card and the fourth both show the new style 1, right-aligned, small layout, so
        // the change reaches old and new cards alike.
        assertEquals("ItemCardSony1RightSBinding", layoutOf(0));
        assertEquals("ItemCardSony1RightSBinding", layoutOf(3));
        // With cards present, the empty view is hidden and export is offered.
        // cardMenuResetsRemovesAndClearsCards checks the reverse after clearing.
        assertEquals(View.GONE, fragment.b.empty.getVisibility());
        assertEquals(View.VISIBLE, fragment.b.btnExport.getVisibility());
    }

    @Test
    public void panelTextFieldsAndLinesApplyToCards() throws Exception {
        open(share(photo("a.jpg", 800, 300, exif("SONY", "ILCE-7M4"))));
        awaitCards(1);
        choose(fragment.b.set.textLine1, 1);
        choose(fragment.b.set.textLine2, 1);
        assertEquals("SONY ILCE-7M4", text(0, R.id.tvLine1));
        // Built from exif(): focal 50/1 gives 50mm, F-number 2.8 gives f/2.8, exposure 0.0625
        // gives 1/16 and sensitivity 100 gives ISO100, joined by two spaces each.
        assertEquals("50mm  f/2.8  1/16  ISO100", text(0, R.id.tvLine2));
        choose(fragment.b.set.textLine2, 2);
        // From 33/1,52/1,8/1 S and 151/1,12/1,74997/2500 E. Here 74997/2500 is 29.9988 seconds,
        // shown to two places as 30.00. Longitude comes before latitude.
        assertEquals("151°12'30.00\"E 33°52'8.00\"S", text(0, R.id.tvLine2));
        choose(fragment.b.set.textLine2, 1);

        type(fragment.b.set.deviceBrand.getEditText(), "Sony");
        type(fragment.b.set.deviceModel.getEditText(), "A7");
        type(fragment.b.set.config.getEditText(), "35mm f/1.4");
        type(fragment.b.set.location.getEditText(), "Paris");
        type(fragment.b.set.time.getEditText(), "2024.05.01");
        // Apply copies the typed fields onto the card. Brand and model join with a space, and the
        // config text replaces the whole parameter line.
        fragment.b.set.btnApply.performClick();
        assertEquals("Sony A7", text(0, R.id.tvLine1));
        assertEquals("35mm f/1.4", text(0, R.id.tvLine2));
        choose(fragment.b.set.textLine1, 4);
        choose(fragment.b.set.textLine2, 2);
        assertEquals("2024.05.01", text(0, R.id.tvLine1));
        assertEquals("Paris", text(0, R.id.tvLine2));
        choose(fragment.b.set.textLine1, 3);
        choose(fragment.b.set.textLine2, 3);
        assertEquals("Paris", text(0, R.id.tvLine1));
        assertEquals("2024.05.01", text(0, R.id.tvLine2));
        choose(fragment.b.set.textLine1, 2);
        choose(fragment.b.set.textLine2, 0);
        assertEquals("35mm f/1.4", text(0, R.id.tvLine1));
        assertEquals("Sony A7", text(0, R.id.tvLine2));
        choose(fragment.b.set.textLine1, 0);
        assertEquals("Taken with ", text(0, R.id.tvLine1));
        choose(fragment.b.set.textLine1, 5);
        choose(fragment.b.set.textLine2, 4);
        assertEquals(View.GONE, line(0, R.id.tvLine1).getVisibility());
        assertEquals(View.GONE, line(0, R.id.tvLine2).getVisibility());
        assertEquals("Hide", fragment.b.set.textLine2.getText().toString());
    }

    /**
     * Each panel toggle is checked on the card it changes: brand and logo hiding, italics on the
     * device line only, colour, shadow, font, style and alignment, and the logo slider.
     */
    @Test
    public void panelTogglesColourLookAndLogoSizeRestyleCards() throws Exception {
        open(share(photo("a.jpg", 800, 300, exif("SONY", "ILCE-7M4"))));
        awaitCards(1);
        choose(fragment.b.set.textLine1, 1);
        choose(fragment.b.set.textLine2, 1);

        fragment.b.set.btnBrandHide.performClick();
        assertEquals("ILCE-7M4", text(0, R.id.tvLine1));
        // The second click shows the logo again, so the logo-size check at the end has a laid-out
        // logo to measure.
        fragment.b.set.btnLogoHide.performClick();
        assertEquals(View.GONE, line(0, R.id.ic_logo).getVisibility());
        fragment.b.set.btnLogoHide.performClick();
        fragment.b.set.btnDeviceItalic.performClick();
        assertEquals(View.VISIBLE, fragment.b.set.cbDeviceItalic.getVisibility());
        assertTrue(italic(line(0, R.id.tvLine1)));
        assertFalse(italic(line(0, R.id.tvLine2)));

        fragment.b.set.cpBlack.performClick();
        // The selected colour chip gets a trailing check sign, U+221A.
        assertEquals("Black \u221a", fragment.b.set.cpBlack.getText().toString());
        assertEquals(Color.BLACK, ((TextView) line(0, R.id.tvLine2)).getCurrentTextColor());
        // With black text, the shadow is expected to be white with radius 3.
        fragment.b.set.swShadow.performClick();
        assertEquals(3f, ((TextView) line(0, R.id.tvLine2)).getShadowRadius(), 0f);
        assertEquals(Color.WHITE, ((TextView) line(0, R.id.tvLine2)).getShadowColor());
        fragment.b.set.cpRoboto.performClick();
        Typeface roboto = ResourcesCompat.getFont(fragment.requireContext(), R.font.roboto_medium);
        assertEquals(Typeface.create(roboto, Typeface.NORMAL), ((TextView) line(0, R.id.tvLine2)).getTypeface());

        fragment.b.set.cpMiddle.performClick();
        fragment.b.set.cpStyle2.performClick();
        assertEquals("ItemCardSony2MBinding", layoutOf(0));
        // The alignment group is hidden for style 2, which has no alignment variants, and comes
        // back for style 1.
        assertEquals(View.GONE, fragment.b.set.cgAlign.getVisibility());
        fragment.b.set.cpStyle1.performClick();
        assertEquals(View.VISIBLE, fragment.b.set.cgAlign.getVisibility());
        fragment.b.set.cpLeft.performClick();
        assertEquals("ItemCardSony1LeftMBinding", layoutOf(0));

        // The height is read before the drag. Example: a height of 40 and a slider value of 1.5
        // must give 60. The tolerance of 1 covers the int cast, and value > 1.2 proves that the
        // drag moved the thumb.
        int logoHeight = line(0, R.id.ic_logo).getLayoutParams().height;
        float value = drag(fragment.b.set.sldLogo);
        assertTrue(value > 1.2f);
        assertEquals((int) (logoHeight * value), line(0, R.id.ic_logo).getLayoutParams().height, 1);
    }

    @Test
    public void savedCopyrightIsSelectedShownAndRemovingItHidesLine2() throws Exception {
        open(share(photo("a.jpg", 800, 300, GPS)));
        awaitCards(1);
        CopyrightEditor editor = openCopyrightEditor();
        // Checks that no editor button is laid out narrower than its minimum width.
        for (View button : new View[]{editor.b.btnCopyA, editor.b.btnCopyC, editor.b.btnCancel, editor.b.btnSave}) {
            assertTrue(button.getWidth() >= button.getMinimumWidth());
        }
        type(editor.b.copyright, "Jane");
        // The test expects each symbol button to put its symbol in front of the current text:
        // first the © with a space, then @ before that.
        editor.b.btnCopyC.performClick();
        assertEquals("© Jane", editor.b.copyright.getText().toString());
        editor.b.btnCopyA.performClick();
        assertEquals("@© Jane", editor.b.copyright.getText().toString());
        editor.b.btnSave.performClick();
        settle(500);
        assertNull(fragment.getChildFragmentManager().findFragmentByTag(CopyrightEditor.TAG));
        assertEquals("@© Jane", fragment.b.set.textLine2.getText().toString());
        assertEquals("@© Jane", text(0, R.id.tvLine2));

        editor = openCopyrightEditor();
        assertEquals(1, editor.adapter.getItemCount());
        RecyclerView.ViewHolder row = row(editor.b.rv, 0);
        // Tapping a saved row copies its value into the text field.
        row.itemView.performClick();
        assertEquals("@© Jane", editor.b.copyright.getText().toString());
        row.itemView.findViewById(R.id.btnRemove).performClick();
        settle(200);
        assertEquals(0, editor.adapter.getItemCount());
        assertEquals("Hide", fragment.b.set.textLine2.getText().toString());
        assertEquals(View.GONE, line(0, R.id.tvLine2).getVisibility());

        restart();
        assertEquals("Hide", fragment.b.set.textLine2.getText().toString());
        assertEquals(6, fragment.b.set.textLine2.getAdapter().getCount());
    }

    /**
     * A fresh database has one template. Each template keeps its own panel settings. Menu item 0
     * renames and item 1 deletes. Deleting the checked template checks another, and the set
     * survives a restart.
     */
    @Test
    public void templatesAreAddedRenamedSwitchedDeletedAndKeptAcrossRestarts() throws Exception {
        open(share(photo("a.jpg", 800, 300, GPS)));
        awaitCards(1);
        assertEquals("Template1", checkedChip().getText().toString());
        fragment.b.set.btnAddTemplate.performClick();
        // The add button opens the TemplateEditor, and the saved name becomes the checked chip.
        saveTemplateName("Night");
        assertEquals("Night", checkedChip().getText().toString());
        // a finger's long press opens the menu and leaves the chips as they were
        longPress(chip("Template1"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();
        settle(200);
        assertEquals("Night", checkedChip().getText().toString());
        // These changes are made while Night is checked, so they belong to Night.
        fragment.b.set.cpStyle3.performClick();
        fragment.b.set.cpBlack.performClick();
        type(fragment.b.set.location.getEditText(), "Oslo");
        fragment.b.set.btnApply.performClick();
        assertEquals("ItemCardSony3LBinding", layoutOf(0));

        chip("Template1").performLongClick();
        // Menu item 0 on Template1 reopens the name editor, which renames it to Day.
        chooseInDialog(0);
        saveTemplateName("Day");
        // Switching to Day loads Day's own settings: style 1, empty location and the default
        // layout, so Night's changes did not leak into it.
        chip("Day").performClick();
        settle(200);
        assertTrue(fragment.b.set.cpStyle1.isChecked());
        assertEquals("", fragment.b.set.location.getEditText().getText().toString());
        assertEquals("ItemCardSony1CenterLBinding", layoutOf(0));

        fragment.b.set.btnAddTemplate.performClick();
        saveTemplateName("Spare");
        chip("Spare").performLongClick();
        // Spare was checked when it was added. Deleting it is expected to check Night, the
        // template that was checked before.
        chooseInDialog(1);
        assertNull(chip("Spare"));
        assertEquals("Night", checkedChip().getText().toString());

        restart();
        // After the restart only Night and Day remain, and Night's style, colour and location come
        // back with it.
        assertEquals(2, fragment.b.set.cgTemplate.getChildCount());
        assertEquals("Night", checkedChip().getText().toString());
        assertTrue(fragment.b.set.cpStyle3.isChecked());
        assertEquals("Black \u221a", fragment.b.set.cpBlack.getText().toString());
        assertEquals("Oslo", fragment.b.set.location.getEditText().getText().toString());
        chip("Day").performClick();
        settle(200);
        assertTrue(fragment.b.set.cpStyle1.isChecked());
        assertEquals("", fragment.b.set.location.getEditText().getText().toString());
    }

    /**
     * A logo chosen from the picker replaces the logo on every card and in the panel preview, and
     * it is still set after a restart.
     */
    @Test
    public void pickedLogoGoesOnEveryCardAndIntoTheTemplate() throws Exception {
        open(share(photo("a.jpg", 800, 300, GPS), photo("b.jpg", 800, 300, GPS)));
        awaitCards(2);
        // Grid position 0 is expected to hold the built-in drawable that is compared below.
        pickLogo(0);
        Bitmap sony = bitmap(fragment.getResources().getDrawable(R.drawable.ic_sony_32, null));
        assertTrue(sony.sameAs(bitmap(((ImageView) line(0, R.id.ic_logo)).getDrawable())));
        assertTrue(sony.sameAs(bitmap(((ImageView) line(1, R.id.ic_logo)).getDrawable())));
        assertTrue(sony.sameAs(bitmap(fragment.b.set.icLogo.getDrawable())));

        restart();
        // The panel preview still shows the logo after the restart, so the choice was stored.
        assertTrue(sony.sameAs(bitmap(fragment.b.set.icLogo.getDrawable())));
    }

    /**
     * The card menu offers three items: 0 resets the tapped card to its own data, 1 removes it,
     * and 2 clears all cards.
     */
    @Test
    public void cardMenuResetsRemovesAndClearsCards() throws Exception {
        open(share(photo("a.jpg", 800, 300, GPS), photo("b.jpg", 800, 300, GPS)));
        awaitCards(2);
        choose(fragment.b.set.textLine2, 2);
        type(fragment.b.set.location.getEditText(), "Paris");
        fragment.b.set.btnApply.performClick();
        assertEquals("Paris", text(0, R.id.tvLine2));

        // The logo tip has opened the sheet: clicks on cards are ignored until a touch on the
        // list closes it.
        ShadowDialog.reset();
        // A plain click while the sheet is open is expected to open no dialog.
        card(0).performClick();
        settle(100);
        assertNull(ShadowDialog.getLatestDialog());
        // The tap goes through the root's dispatch, as a finger's would. It collapses the sheet,
        // and the card's menu is then read as the latest dialog.
        tap(card(0));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, fragment.sheetBehavior.getState());
        // Reset restores card 0's own data, so it no longer shows the applied location, while card
        // 1 still does.
        chooseInDialog(0);
        assertFalse("Paris".equals(text(0, R.id.tvLine2)));
        assertEquals("Paris", text(1, R.id.tvLine2));

        tap(card(0));
        // Removing card 0 leaves the former card 1, which still shows Paris, at position 0.
        chooseInDialog(1);
        assertEquals(1, fragment.list.size());
        assertEquals("Paris", text(0, R.id.tvLine2));

        tap(card(0));
        // Clearing empties the adapter. The empty view comes back, and the export button hides.
        chooseInDialog(2);
        settle(500);
        assertEquals(0, fragment.b.rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.b.empty.getVisibility());
        assertEquals(View.GONE, fragment.b.btnExport.getVisibility());
    }

    /**
     * Two photos of opposite orientations and different makes must each come out in DCIM at the
     * source pixel size, keep their make tag, be reported to the media scanner, and be changed
     * only in their lower half.
     */
    @Test
    @Config(shadows = TestOs.class)
    public void exportSavesEachCardAsAJpegOfThePhotoSizeInDcim() throws Exception {
        TestMediaStore.install();
        open(share(photo("a.jpg", 640, 480, ExifInterface.TAG_MAKE, "SONY"),
                photo("b.jpg", 480, 640, ExifInterface.TAG_MAKE, "Canon")));
        awaitCards(2);
        fragment.b.btnExport.performClick();
        // Runs the pending commit so that the ImportDialog has its view before its title is read.
        fragment.getChildFragmentManager().executePendingTransactions();
        assertEquals("Saving to album", dialogTitle("ImportDialog"));
        waitUntil(() -> message() != null && message().equals("The photos have been saved to the album."));

        // listFiles gives no fixed order, so the checks below match size and make per file with
        // contains rather than by index.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(2, saved.length);
        List<String> sizes = new ArrayList<>();
        for (File file : saved) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes bounds only, so the size is read without building the full bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            // The make is read back from the saved file, so the source EXIF must be copied into
            // the output.
            String make = new ExifInterface(file.getPath()).getAttribute(ExifInterface.TAG_MAKE);
            sizes.add(options.outWidth + "x" + options.outHeight + " " + make);
            assertTrue(scanned(file));
            assertWatermarkAtBottomOnly(BitmapFactory.decodeFile(file.getPath()));
        }
        assertTrue(sizes.toString(), sizes.contains("640x480 SONY"));
        assertTrue(sizes.toString(), sizes.contains("480x640 Canon"));
    }

    /**
     * The tip follows the last photo of each import. Two shared photos ending with a GPS photo
     * give no tip, and an in-app pick ending with a photo that has no GPS shows it. Checking
     * "don't show again" and OK keeps it off afterwards.
     */
    @Test
    public void locationTipFollowsTheLastImportedPhotoUntilTurnedOff() throws Exception {
        open(share(photo("nogps.jpg", 800, 300), photo("gps.jpg", 800, 300, GPS)));
        awaitCards(2);
        assertFalse(tipShown("LocationTips"));

        pickInApp(uri(photo("gps2.jpg", 800, 300, GPS)), uri(photo("nogps2.jpg", 800, 300)));
        awaitCards(4);
        DialogFragment tip = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("LocationTips");
        assertNotNull(tip);
        // Both tip images must have a height, so they are actually laid out in the dialog.
        assertTrue(tip.requireView().findViewById(R.id.iv_tep_one).getHeight() > 0);
        assertTrue(tip.requireView().findViewById(R.id.iv_tep_two).getHeight() > 0);
        tip.requireView().findViewById(R.id.cb).performClick();
        tip.requireView().findViewById(R.id.btn_ok).performClick();
        settle(200);
        assertFalse(tipShown("LocationTips"));

        pickInApp(uri(photo("nogps3.jpg", 800, 300)));
        awaitCards(5);
        assertFalse(tipShown("LocationTips"));
    }

    /**
     * A touch on empty list space above the open sheet collapses the sheet to its peek height,
     * after which a plain click on the card opens its menu.
     */
    @Test
    public void touchOnTheListBesideTheOpenSheetClosesItForCardTaps() throws Exception {
        open(share(photo("a.jpg", 800, 200, GPS)));
        awaitCards(1);
        // The sheet is expected to be fully open after the first import.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, fragment.sheetBehavior.getState());
        View card = card(0);
        // Below the card and the footer row after it, the list is empty up to the sheet.
        int below = row(fragment.b.rv, 1).itemView.getBottom() + 10;
        // Guards that the touch point lands on empty list space and not on the sheet itself.
        assertTrue(below < fragment.b.sheet.getTop());
        touch(fragment.b.getRoot().getWidth() / 2f, below);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, fragment.sheetBehavior.getState());
        // Collapsed, the sheet's top sits one peek height above the root's bottom.
        assertEquals(fragment.b.getRoot().getHeight() - fragment.sheetBehavior.getPeekHeight(), fragment.b.sheet.getTop());
        ShadowDialog.reset();
        // Unlike in the card-menu test, a plain performClick now opens the menu, because the sheet
        // is already closed.
        card.performClick();
        settle(100);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /**
     * A blank brand field falls back to the EXIF make. Blank ISO and aperture fields keep the
     * values applied before (f/4, ISO3200) rather than returning to EXIF.
     */
    @Test
    public void applyRestoresExifDeviceAndKeepsParamsLeftEmpty() throws Exception {
        open(share(photo("a.jpg", 800, 300, exif("SONY", "ILCE-7M4"))));
        awaitCards(1);
        choose(fragment.b.set.textLine1, 1);
        choose(fragment.b.set.textLine2, 1);
        type(fragment.b.set.deviceBrand.getEditText(), "Zeiss");
        type(fragment.b.set.iso, "3200");
        type(fragment.b.set.aperture, "4");
        fragment.b.set.btnApply.performClick();
        assertEquals("Zeiss ILCE-7M4", text(0, R.id.tvLine1));
        // The typed aperture 4 and ISO 3200 replace only those parts. The focal length and
        // exposure still come from EXIF.
        assertEquals("50mm  f/4  1/16  ISO3200", text(0, R.id.tvLine2));

        // Clearing the fields and applying again shows which values fall back and which stay.
        type(fragment.b.set.deviceBrand.getEditText(), "");
        type(fragment.b.set.iso, "");
        type(fragment.b.set.aperture, "");
        fragment.b.set.btnApply.performClick();
        assertEquals("SONY ILCE-7M4", text(0, R.id.tvLine1));
        assertEquals("50mm  f/4  1/16  ISO3200", text(0, R.id.tvLine2));
    }

    /**
     * With white text, picker entry 2 gets a white SRC_ATOP tint, and with black text no tint.
     * Entry 0 is never tinted, nor is a logo loaded from the user's own file.
     */
    @Test
    public void whiteTextTurnsOnlyBlackBuiltInLogosWhite() throws Exception {
        open(share(photo("a.jpg", 800, 300, GPS)));
        awaitCards(1);
        // assertEquals on filters depends on PorterDuffColorFilter comparing colour and mode, not
        // identity.
        PorterDuffColorFilter white = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        pickLogo(2);
        assertEquals(white, ((ImageView) line(0, R.id.ic_logo)).getColorFilter());
        fragment.b.set.cpBlack.performClick();
        assertNull(((ImageView) line(0, R.id.ic_logo)).getColorFilter());
        fragment.b.set.cpWhite.performClick();
        assertEquals("White \u221a", fragment.b.set.cpWhite.getText().toString());
        assertEquals(white, ((ImageView) line(0, R.id.ic_logo)).getColorFilter());
        pickLogo(0);
        assertNull(((ImageView) line(0, R.id.ic_logo)).getColorFilter());
        // a logo from the user's file is not tinted, also where a card view that showed the tinted
        // logo is used again (the line change redraws the cards)
        pickLogo(2);
        // Opens the picker again and uses its add-custom button, which starts an activity for a
        // result.
        fragment.b.set.icLogo.performClick();
        settle(200);
        DialogFragment picker = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("LogoPicker");
        picker.requireView().findViewById(R.id.btn_add_custom).performClick();
        Intent request = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        File png = TestImages.logo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "mine.png"));
        // The result hands back a file URI to a PNG written to the cache, as the system picker
        // would return it.
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri(png)));
        settle(500);
        RecyclerView grid = picker.requireView().findViewById(R.id.rv);
        // The new custom logo is expected as the last item of the picker grid.
        row(grid, grid.getAdapter().getItemCount() - 1).itemView.performClick();
        waitUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("LogoPicker") == null);
        // Waits the same way as pickLogo after the picker closes.
        Thread.sleep(100);
        settle(500);
        choose(fragment.b.set.textLine2, 1);
        assertNull(((ImageView) line(0, R.id.ic_logo)).getColorFilter());
    }

    /**
     * Covers 15 layouts: for each of 3 sizes, style 1 with 3 alignments, plus style 2 and style 3.
     * Example: s=2 and a=0 expect ItemCardSony1LeftSBinding.
     */
    @Test
    public void everySizeStyleAndAlignmentHasItsOwnCardLayout() throws Exception {
        open(share(photo("a.jpg", 800, 300, GPS)));
        awaitCards(1);
        Chip[] sizes = {fragment.b.set.cpLarge, fragment.b.set.cpMiddle, fragment.b.set.cpSmall};
        Chip[] aligns = {fragment.b.set.cpLeft, fragment.b.set.cpCenter, fragment.b.set.cpRight};
        String[] sizeNames = {"L", "M", "S"};
        String[] alignNames = {"Left", "Center", "Right"};
        for (int s = 0; s < 3; s++) {
            sizes[s].performClick();
            // Style 1 is chosen before the alignment clicks, since the alignment group is hidden
            // while style 2 or 3 is selected.
            fragment.b.set.cpStyle1.performClick();
            for (int a = 0; a < 3; a++) {
                aligns[a].performClick();
                assertEquals("ItemCardSony1" + alignNames[a] + sizeNames[s] + "Binding", layoutOf(0));
            }
            fragment.b.set.cpStyle2.performClick();
            assertEquals("ItemCardSony2" + sizeNames[s] + "Binding", layoutOf(0));
            fragment.b.set.cpStyle3.performClick();
            assertEquals("ItemCardSony3" + sizeNames[s] + "Binding", layoutOf(0));
            // Runs once per size, after style 3, which is the last layout chosen for that size.
            assertMaskOnPhotoBottom(0);
        }
    }

    @Test
    public void copyrightPickedWithoutPhotosIsKeptAndRemovingAnotherKeepsIt() throws Exception {
        // A null intent means a plain launch with no shared photos.
        open(null);
        // closed before its saved list arrives, the editor goes quietly
        CopyrightEditor.start(fragment.getChildFragmentManager());
        // Runs the commit so that the editor can be found by its tag.
        fragment.getChildFragmentManager().executePendingTransactions();
        CopyrightEditor early = (CopyrightEditor) fragment.getChildFragmentManager().findFragmentByTag(CopyrightEditor.TAG);
        early.dismiss();
        fragment.getChildFragmentManager().executePendingTransactions();
        // Waits for the editor's executor so that any load it started has finished before the
        // adapter is checked.
        early.executorService.awaitTermination(5, TimeUnit.SECONDS);
        settle(500);
        // The editor was dismissed before its list arrived, so it never built an adapter.
        assertNull(early.adapter);

        CopyrightEditor editor = openCopyrightEditor();
        type(editor.b.copyright, "Ann");
        editor.b.btnSave.performClick();
        editor = openCopyrightEditor();
        type(editor.b.copyright, "Bob");
        editor.b.btnSave.performClick();
        settle(200);
        // The newest save is selected at once.
        assertEquals("Bob", fragment.b.set.textLine2.getText().toString());
        choose(fragment.b.set.textLine2, 7);
        assertEquals("Ann", fragment.b.set.textLine2.getText().toString());

        restart();
        assertEquals("Ann", fragment.b.set.textLine2.getText().toString());
        editor = openCopyrightEditor();
        // Saving blank text keeps the editor open, and its list still holds the second save first.
        type(editor.b.copyright, "");
        editor.b.btnSave.performClick();
        settle(200);
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag(CopyrightEditor.TAG));
        assertEquals("Bob", editor.list.get(0).value);
        row(editor.b.rv, 0).itemView.findViewById(R.id.btnRemove).performClick();
        editor.b.btnCancel.performClick();
        settle(200);

        pickInApp(uri(photo("a.jpg", 800, 300, GPS)));
        awaitCards(1);
        assertEquals("Ann", text(0, R.id.tvLine2));
    }

    /**
     * The only template cannot be deleted. A new template starts with blank fields. Deleting the
     * checked template drops text that was typed but not applied, and brings back the other
     * template's applied settings.
     */
    @Test
    public void lastTemplateStaysAndDeletingTheCheckedOneLeavesTheOthersAsTheyWere() throws Exception {
        open(null);
        chip("Template1").performLongClick();
        chooseInDialog(1);
        assertEquals("The last template cannot be deleted", ShadowToast.getTextOfLatestToast());
        assertNotNull(chip("Template1"));

        // Applied to Template1, so this value is stored with it.
        type(fragment.b.set.deviceBrand.getEditText(), "Ay");
        fragment.b.set.btnApply.performClick();
        fragment.b.set.btnAddTemplate.performClick();
        saveTemplateName("B");
        assertEquals("", fragment.b.set.deviceBrand.getEditText().getText().toString());
        // Typed into B but never applied, so it is lost when B is deleted.
        type(fragment.b.set.deviceBrand.getEditText(), "Bee");
        chip("B").performLongClick();
        chooseInDialog(1);
        assertEquals("Template1", checkedChip().getText().toString());
        assertEquals("Ay", fragment.b.set.deviceBrand.getEditText().getText().toString());

        restart();
        assertEquals(1, fragment.b.set.cgTemplate.getChildCount());
        assertEquals("Ay", fragment.b.set.deviceBrand.getEditText().getText().toString());
    }

    /**
     * Exports once for each pair of style and size, all at the photo's 600x400 size. A card whose
     * source file has been deleted then makes export fail with a prompt whose positive button asks
     * for media permission again.
     */
    @Test
    @Config(shadows = TestOs.class)
    public void exportDrawsEveryStyleAndAFailureAsksForStorageAgain() throws Exception {
        TestMediaStore.install();
        File doomed = photo("b.jpg", 400, 500, GPS);
        open(share(photo("a.jpg", 600, 400, GPS)));
        awaitCards(1);
        // Index i pairs a style with a size: style 2 middle, style 3 small, and style 1 large with
        // the left alignment set before the loop.
        Chip[] styles = {fragment.b.set.cpStyle2, fragment.b.set.cpStyle3, fragment.b.set.cpStyle1};
        Chip[] sizes = {fragment.b.set.cpMiddle, fragment.b.set.cpSmall, fragment.b.set.cpLarge};
        fragment.b.set.cpLeft.performClick();
        for (int i = 0; i < 3; i++) {
            styles[i].performClick();
            sizes[i].performClick();
            // Clears the recorded dialogs so that message() cannot match the previous run's
            // success text.
            ShadowDialog.reset();
            fragment.b.btnExport.performClick();
            waitUntil(() -> "The photos have been saved to the album.".equals(message()));
            settle(1000);
        }
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        assertEquals(3, saved.length);
        for (File file : saved) {
            Bitmap out = BitmapFactory.decodeFile(file.getPath());
            assertEquals(600, out.getWidth());
            assertEquals(400, out.getHeight());
            assertWatermarkAtBottomOnly(out);
        }

        pickInApp(uri(doomed));
        awaitCards(2);
        // The file is deleted after import, so reading it during export fails.
        assertTrue(doomed.delete());
        ShadowDialog.reset();
        fragment.b.btnExport.performClick();
        waitUntil(() -> "Saving failed. Please allow storage access and try again.".equals(message()));
        // Permission is denied first, so the positive button has to request it again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(100);
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_MEDIA_IMAGES));
    }

    /**
     * A 600x400 JPEG tagged rotate-90 must show as 400 wide and 600 high, in that ratio on the
     * card, and must be saved upright at 400x600.
     */
    @Test
    @Config(shadows = TestOs.class)
    public void rotatedPhotoIsShownAndSavedUpright() throws Exception {
        TestMediaStore.install();
        open(share(photo("r.jpg", 600, 400, ExifInterface.TAG_ORIENTATION,
                String.valueOf(ExifInterface.ORIENTATION_ROTATE_90), ExifInterface.TAG_MAKE, "SONY")));
        awaitCards(1);
        View photo = line(0, R.id.iv_photo);
        // The height is expected to be width times 600/400. For example, a view 300 wide must be
        // 450 high, within 1 for the int cast.
        assertEquals((int) (600 * (photo.getWidth() / 400f)), photo.getHeight(), 1);
        fragment.b.btnExport.performClick();
        waitUntil(() -> "The photos have been saved to the album.".equals(message()));
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles();
        Bitmap out = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(400, out.getWidth());
        assertEquals(600, out.getHeight());
        assertWatermarkAtBottomOnly(out);
    }

    // ---- helpers ----

    private static String[] exif(String make, String model) {
        // Alternating tag and value pairs with the device, exposure and GPS values that
        // panelTextFieldsAndLinesApplyToCards traces into the line texts.
        return new String[]{ExifInterface.TAG_MAKE, make, ExifInterface.TAG_MODEL, model,
                ExifInterface.TAG_FOCAL_LENGTH, "50/1", ExifInterface.TAG_F_NUMBER, "2.8",
                ExifInterface.TAG_EXPOSURE_TIME, "0.0625", ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, "100",
                ExifInterface.TAG_GPS_LATITUDE, "33/1,52/1,8/1", ExifInterface.TAG_GPS_LATITUDE_REF, "S",
                ExifInterface.TAG_GPS_LONGITUDE, "151/1,12/1,74997/2500", ExifInterface.TAG_GPS_LONGITUDE_REF, "E"};
    }

    /**
     * Writes a JPEG of w by h pixels into the app's cache directory, with tags as alternating tag
     * and value pairs.
     */
    private static File photo(String name, int w, int h, String... tags) throws Exception {
        return TestImages.jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), name), w, h, tags);
    }

    /**
     * A file scheme URI, the form that both share intents and picker results carry in these tests.
     */
    private static Uri uri(File file) {
        return Uri.fromFile(file);
    }

    /**
     * Always ACTION_SEND_MULTIPLE, with every file's URI in one stream list, even for a single
     * file.
     */
    private static Intent share(File... files) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(uri(file));
        }
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setAction(Intent.ACTION_SEND_MULTIPLE).setType("image/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    }

    /** Starts the app with the intent and opens the Sony tab, as on its first tap. */
    private void open(Intent intent) throws Exception {
        // Media access is granted before launch. Only the export-failure test denies it, and only
        // after import.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        }
        // setup() takes the activity through create, start and resume before the tab is clicked.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        settle(100);
        // The tab is clicked rather than shown directly, so that its first-open path runs.
        controller.get().findViewById(R.id.tab_sony).performClick();
        settle(100);
        fragment = (SonyFragment) controller.get().getSupportFragmentManager().findFragmentByTag("SonyFragment");
        // A non-null adapter is the sign that the fragment has set up its list. The settle
        // afterwards lets the first imports draw.
        waitUntil(() -> fragment.adapter != null);
        settle(1000);
    }

    /** Closes the app and starts it again on the same database. */
    private void restart() throws Exception {
        closeApp();
        open(null);
    }

    private void awaitCards(int n) throws Exception {
        // Waits for the exact size. The sleep and settle after it let background decoding post its
        // results and the list redraw.
        waitUntil(() -> fragment.list.size() == n);
        Thread.sleep(100);
        settle(1000);
    }

    private void pickInApp(Uri... uris) {
        // A plain click is expected to start MediaPickerActivity for a result. At least one URI is
        // needed, because uris[0] is always read.
        fragment.b.set.btnAdd.performClick();
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(MediaPickerActivity.class.getName(), started.intent.getComponent().getClassName());
        Intent data = new Intent();
        if (uris.length == 1) {
            data.setData(uris[0]);
        } else {
            // Several URIs go into ClipData, with the first as the initial raw URI item, as a
            // multi-select picker returns them.
            ClipData clip = ClipData.newRawUri(null, uris[0]);
            for (int i = 1; i < uris.length; i++) {
                clip.addItem(new ClipData.Item(uris[i]));
            }
            data.setClipData(clip);
        }
        // Delivers RESULT_OK for the intent that was actually started, so the fragment's result
        // handler runs.
        shadowOf(controller.get()).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    private void pickFromSystem(Uri uri) {
        // Expects the add button to have been switched by a long press first, so that this click
        // opens the system chooser for images.
        fragment.b.set.btnAdd.performClick();
        ShadowActivity.IntentForResult started = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        shadowOf(controller.get()).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private void pickLogo(int position) throws Exception {
        // Opens the LogoPicker and taps the grid item at position. It waits until the picker is
        // gone, then sleeps and settles so the new logo reaches every card.
        fragment.b.set.icLogo.performClick();
        settle(200);
        DialogFragment picker = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("LogoPicker");
        row(picker.requireView().findViewById(R.id.rv), position).itemView.performClick();
        waitUntil(() -> fragment.getChildFragmentManager().findFragmentByTag("LogoPicker") == null);
        Thread.sleep(100);
        settle(500);
    }

    private CopyrightEditor openCopyrightEditor() throws Exception {
        choose(fragment.b.set.textLine2, 5);
        CopyrightEditor editor = (CopyrightEditor) fragment.getChildFragmentManager().findFragmentByTag(CopyrightEditor.TAG);
        assertNotNull(editor);
        waitUntil(() -> editor.adapter != null);
        settle(100);
        return editor;
    }

    /**
     * Expects a TemplateEditor to be open already, either from the add button or from the rename
     * menu item, and saves it under the name.
     */
    private void saveTemplateName(String name) {
        settle(200);
        DialogFragment editor = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("TemplateEditor");
        type(editor.requireView().findViewById(R.id.template_name), name);
        editor.requireView().findViewById(R.id.btn_save).performClick();
        settle(300);
    }

    /**
     * Matches by visible text and returns null when no chip matches, which tests use to check a
     * deletion.
     */
    private Chip chip(String name) {
        for (int i = 0; i < fragment.b.set.cgTemplate.getChildCount(); i++) {
            Chip chip = (Chip) fragment.b.set.cgTemplate.getChildAt(i);
            if (chip.getText().toString().equals(name)) {
                return chip;
            }
        }
        return null;
    }

    private Chip checkedChip() {
        // The chip group reports the checked chip's id, and findViewById turns that id into the
        // chip.
        return fragment.b.set.cgTemplate.findViewById(fragment.b.set.cgTemplate.getCheckedChipId());
    }

    /**
     * setText runs the field's text watchers as typing would. An empty string clears the field.
     */
    private static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** Opens the dropdown of a Line field and taps the item at pos. */
    private static void choose(AutoCompleteTextView field, int pos) throws Exception {
        field.showDropDown();
        settle(100);
        // Reads AutoCompleteTextView's private mPopup field to reach the dropdown's ListView. This
        // depends on that field name in the platform class.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(field)).getListView();
        // The item view comes from the adapter, so the click listener gets the same position and
        // id as a real tap.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        settle(300);
    }

    /** Taps an item of the latest list dialog. */
    private static void chooseInDialog(int which) {
        settle(100);
        // Expects the latest dialog to be an AlertDialog with a list, such as the card or template
        // menu.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        settle(300);
    }

    private static String message() {
        // Returns null unless the latest dialog is a showing AlertDialog, so waitUntil can poll
        // this until the expected text appears.
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) || !ShadowDialog.getLatestDialog().isShowing()) {
            return null;
        }
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return msg == null ? null : msg.getText().toString();
    }

    private String dialogTitle(String tag) {
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag);
        // Returns null while the dialog is absent or has no view yet.
        if (dialog == null || dialog.getView() == null) {
            return null;
        }
        return ((TextView) dialog.requireView().findViewById(R.id.tv_title)).getText().toString();
    }

    private boolean tipShown(String tag) {
        // Settles first, so that a tip committed by the last step is in the fragment manager.
        settle(100);
        return fragment.getChildFragmentManager().findFragmentByTag(tag) != null;
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int pos) {
        // Scrolls first, so that the holder at pos is bound. Without a holder, the assert fails
        // and names the row.
        rv.scrollToPosition(pos);
        settle(100);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, holder);
        return holder;
    }

    private View card(int pos) {
        return row(fragment.b.rv, pos).itemView;
    }

    private String layoutOf(int pos) {
        settle(100);
        // The view holder's binding class name identifies which card layout is in use.
        return ((BaseViewHolder) row(fragment.b.rv, pos)).binding.getClass().getSimpleName();
    }

    private View line(int pos, int id) {
        return card(pos).findViewById(id);
    }

    private String text(int pos, int id) {
        return ((TextView) line(pos, id)).getText().toString();
    }

    /** The watermark sits inside the photo, along its bottom edge. */
    private void assertMaskOnPhotoBottom(int pos) {
        View photo = line(pos, R.id.iv_photo);
        View mask = line(pos, R.id.mask);
        // The mask and the photo must share a bottom edge, and the mask must be shorter than the
        // photo but not empty.
        assertEquals(photo.getBottom(), mask.getBottom());
        assertTrue(mask.getHeight() > 0 && mask.getHeight() < photo.getHeight());
    }

    /** A finger tapping the view, through the screen's root as the touch screen would. */
    private void tap(View view) {
        int[] at = new int[2];
        int[] root = new int[2];
        // Window coordinates are made relative to the root, then the point is moved to half the
        // view's width and 20 pixels below its top.
        view.getLocationInWindow(at);
        fragment.b.getRoot().getLocationInWindow(root);
        touch(at[0] - root[0] + view.getWidth() / 2f, at[1] - root[1] + 20);
    }

    /** A finger tapping the screen at x, y of the Sony screen's root. */
    private void touch(float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up are sent to the root with the same coordinates and 100 ms apart. The settle
        // of 1000 after the up lets the sheet finish moving.
        fragment.b.getRoot().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        settle(100);
        fragment.b.getRoot().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        settle(1000);
    }

    /** Drags the slider's thumb to the right, as a finger would, and returns the value left. */
    private static float drag(Slider slider) {
        long t = SystemClock.uptimeMillis();
        // Starts at the thumb's middle and ends at 85% of the width, via one middle MOVE, so the
        // slider sees a real drag.
        float y = slider.getHeight() / 2f;
        float from = slider.getWidth() / 2f;
        float to = slider.getWidth() * 0.85f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, to, y, 0));
        settle(300);
        return slider.getValue();
    }

    private static boolean italic(View line) {
        Typeface typeface = ((TextView) line).getTypeface();
        // A null typeface counts as not italic.
        return typeface != null && typeface.isItalic();
    }

    /** The album was told of the file (the app names it under the storage root's DCIM). */
    private static boolean scanned(File file) {
        for (String path : ShadowMediaScannerConnection.getSavedPaths()) {
            // Matches by path suffix ending in DCIM and the file name, so the storage root in
            // front does not matter.
            if (path.endsWith("/" + Environment.DIRECTORY_DCIM + "/" + file.getName())) {
                return true;
            }
        }
        return false;
    }

    private static Bitmap bitmap(Drawable drawable) {
        // Expects a BitmapDrawable, so that the bitmaps can be compared with sameAs.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /** The photo is one plain colour: only the band at its bottom may differ. */
    private static void assertWatermarkAtBottomOnly(Bitmap out) {
        // The plain colour that unchanged pixels are compared against.
        int blue = Color.rgb(40, 120, 200);
        int changedBottom = 0;
        // Samples every second pixel on each axis to keep the scan short.
        for (int y = 0; y < out.getHeight(); y += 2) {
            for (int x = 0; x < out.getWidth(); x += 2) {
                int p = out.getPixel(x, y);
                // A pixel counts as changed when the sum of its channel differences exceeds 60.
                // For example, white is 215+135+55=405 from this colour.
                boolean changed = Math.abs(Color.red(p) - Color.red(blue)) + Math.abs(Color.green(p) - Color.green(blue))
                        + Math.abs(Color.blue(p) - Color.blue(blue)) > 60;
                // Integer halving: for a height of 400, rows 0 to 199 must be unchanged, and at
                // least one sampled pixel must change in rows 200 and below.
                if (y < out.getHeight() / 2) {
                    assertFalse("changed at " + x + "," + y, changed);
                } else if (changed) {
                    changedBottom++;
                }
            }
        }
        assertTrue(changedBottom > 0);
    }
}
