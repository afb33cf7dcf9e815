/*
 * Exercises the in-app photo picker opened from the Leica screen's Add button, over a test media
 * store, and also tests the ImagePicker singleton and PickImageContract directly. Setup resets the
 * singleton and Glide, installs the store and adds three photos with added-times 100, 300 and 200.
 * openPicker launches MainActivity, taps Add, builds the picker from the intent started for a
 * result, and waits until all three photos load. Tests select tabs and click list children, then
 * read the result code and intent from the picker's shadow. They hand these back to the main
 * activity to count the cards the Leica list gained.
 */
package sun.jyc.cwm.ui.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import sun.jyc.cwm.AppTest;
import sun.jyc.cwm.MainActivity;
import sun.jyc.cwm.R;
import sun.jyc.cwm.TestImages;
import sun.jyc.cwm.TestMediaStore;
import sun.jyc.cwm.ui.leica.LeicaFragment;
import sun.jyc.cwm.ui.picker.bean.ImageFolder;
import sun.jyc.cwm.ui.picker.bean.ImageUri;
import sun.jyc.cwm.ui.picker.presenter.ImagePicker;
import sun.jyc.cwm.ui.picker.presenter.PickImageContract;

/**
 * The in-app picker as the Leica screen's Add opens it, over three photos in the media store:
 * two in DCIM/Camera (added at 100 and 300) and one in Pictures/Screenshots (added at 200).
 */
@Config(qualifiers = "w411dp-h891dp")
public class MediaPickerActivityTest extends AppTest {

    TestMediaStore store;
    Uri camOld;
    Uri camNew;
    Uri shot;
    /**
     * main and pickerIntent are set by openPicker, and leica(), leicaCards() and returnResult read
     * them, so those helpers work only after openPicker has run.
     */
    MainActivity main;
    Intent pickerIntent;

    @Before
    public void addPhotos() throws Exception {
        // Granting the media read and location permissions on the application shadow lets the
        // picker's permission checks pass without any dialog step in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.ACCESS_MEDIA_LOCATION);
        // The picker's state is a singleton that outlives each test's app.
        ImagePicker.getInstance().release();
        // So is Glide, which would read thumbnails through an earlier test's app.
        Glide.tearDown();
        // The store must be installed before the add calls below, since each add registers a file
        // in it.
        store = TestMediaStore.install();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The second argument is the added time, which sets the order: newest first gives camNew
        // (300), then shot (200), then camOld (100).
        camOld = store.add(TestImages.jpeg(new File(dcim, "Camera/old.jpg"), 64, 48), 100);
        camNew = store.add(TestImages.jpeg(new File(dcim, "Camera/new.jpg"), 64, 48), 300);
        shot = store.add(TestImages.jpeg(new File(pictures, "Screenshots/shot.jpg"), 48, 64), 200);
    }

    /** Starts the app, taps Add on the Leica tab and runs the picker it asks for. */
    private MediaPickerActivity openPicker() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(100);
        leica().requireView().findViewById(R.id.btn_add).performClick();
        // The intent the main screen started for a result is kept, because receiveResult matches
        // the returned result against that same intent.
        pickerIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaPickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pickerIntent).setup().get();
        // The picker loads photos off the calling thread, so the test polls until the Recent
        // fragment's list holds all three.
        waitUntil(() -> picker.imgFragment.imgList.size() == 3);
        settle(100);
        return picker;
    }

    private LeicaFragment leica() {
        return (LeicaFragment) main.getSupportFragmentManager().findFragmentByTag(LeicaFragment.TAG);
    }

    /** Cards in the Leica list (its adapter adds a footer row once there is a card). */
    private int leicaCards() {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) leica().requireView().findViewById(R.id.rv)).getAdapter();
        // The adapter count includes the footer, so one is subtracted. An empty list has no
        // footer, so 0 - 1 = -1, which max clamps back to 0.
        return Math.max(0, adapter.getItemCount() - 1);
    }

    /** Hands the finished picker's result back to the Leica screen. */
    private void returnResult(MediaPickerActivity picker) {
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the main activity as if the picker had
        // returned, which is how the Leica screen receives the picks.
        shadowOf(main).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void tab(MediaPickerActivity picker, int position) {
        picker.binding.tabLayout.getTabAt(position).select();
        settle(100);
    }

    private static void tap(RecyclerView rv, int position) {
        // Rows are found by child index, which matches adapter position only while the list is
        // unscrolled and every row is laid out.
        rv.getChildAt(position).performClick();
        settle(100);
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    private static boolean checked(RecyclerView rv, int position) {
        ImageView icon = rv.getChildAt(position).findViewById(R.id.icChecked);
        // Each getDrawable call creates a new object, so the check compares constant states, which
        // drawables loaded from the same resource share.
        return icon.getDrawable().getConstantState()
                == icon.getContext().getDrawable(R.drawable.ic_radio_checked).getConstantState();
    }

    private static List<Uri> uris(List<ImageUri> images) {
        List<Uri> uris = new ArrayList<>();
        for (ImageUri image : images) {
            uris.add(image.getUri());
        }
        return uris;
    }

    @Test
    public void browsesRecentAndAlbumsThenClosesWithNoResult() throws Exception {
        MediaPickerActivity picker = openPicker();
        RecyclerView recent = picker.imgFragment.binding.rvImages;
        assertTrue(recent.isShown());
        assertEquals(3, recent.getChildCount());
        // Recent lists photos by added time, newest first: 300, 200, 100.
        assertEquals(Arrays.asList(camNew, shot, camOld), uris(picker.imgFragment.imgList));

        tab(picker, 1);
        RecyclerView albums = picker.albumFragment.binding.rvAlbums;
        assertTrue(albums.isShown());
        assertFalse(recent.isShown());
        // Albums are grouped by folder name, with a count of 2 for Camera and 1 for Screenshots.
        assertEquals(2, albums.getChildCount());
        assertEquals("Camera", text(albums.getChildAt(0), R.id.tvName));
        assertEquals("2", text(albums.getChildAt(0), R.id.tvCount));
        assertEquals("Screenshots", text(albums.getChildAt(1), R.id.tvName));
        assertEquals("1", text(albums.getChildAt(1), R.id.tvCount));
        assertEquals(camNew, picker.albumFragment.folderList.get(0).getImages().get(0).getUri());
        ImageView cover = albums.getChildAt(0).findViewById(R.id.iv);
        waitUntil(() -> cover.getDrawable() != null);

        tap(albums, 0);
        RecyclerView folder = picker.albumFragment.binding.rvImages;
        assertTrue(folder.isShown());
        assertFalse(albums.isShown());
        assertEquals(Arrays.asList(camNew, camOld), uris(picker.albumFragment.imgList));
        assertEquals(2, folder.getChildCount());
        // Inside an album, the close button has no text. Pressing it returns to the album grid and
        // restores "Cancel" without finishing the picker.
        assertEquals("", picker.binding.btnClose.getText().toString());

        picker.binding.btnClose.performClick();
        settle(100);
        assertTrue(albums.isShown());
        assertEquals("Cancel", picker.binding.btnClose.getText().toString());
        assertFalse(picker.isFinishing());

        // Back from the album grid finishes the picker with RESULT_CANCELED. Handing that result
        // back adds no cards, and the empty view stays visible.
        picker.getOnBackPressedDispatcher().onBackPressed();
        settle(1000);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        returnResult(picker);
        settle(1000);
        assertEquals(0, leicaCards());
        assertEquals(View.VISIBLE, leica().requireView().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void picksAcrossBothTabsAndTheLeicaScreenImportsThemInOrder() throws Exception {
        MediaPickerActivity picker = openPicker();
        RecyclerView recent = picker.imgFragment.binding.rvImages;
        assertFalse(picker.binding.btnDone.isEnabled());
        assertEquals("Select photos", picker.binding.tvTitle.getText().toString());
        // Taps camOld, then camNew, then shot, and the title counts each pick.
        tap(recent, 2);
        assertTrue(picker.binding.btnDone.isEnabled());
        assertEquals("1 selected", picker.binding.tvTitle.getText().toString());
        tap(recent, 0);
        tap(recent, 1);
        assertEquals("3 selected", picker.binding.tvTitle.getText().toString());
        assertTrue(checked(recent, 0));

        // In the Camera album the same photos are other objects, yet show as picked and unpick.
        tab(picker, 1);
        tap(picker.albumFragment.binding.rvAlbums, 0);
        RecyclerView folder = picker.albumFragment.binding.rvImages;
        // Album position 0 is camNew, already picked from Recent, so its check mark shows here
        // even though the row holds a separate object.
        assertTrue(checked(folder, 0));
        tap(folder, 0);
        assertFalse(checked(folder, 0));
        assertEquals("2 selected", picker.binding.tvTitle.getText().toString());

        tab(picker, 0);
        // Unpicking camNew in the album clears its mark in Recent too, leaving camOld and shot
        // picked.
        assertFalse(checked(recent, 0));
        // Re-picking camNew gives camOld, shot, camNew. Tapping camOld off and on again moves it
        // to the end, which gives shot, camNew, camOld, the order checked below.
        tap(recent, 0);
        tap(recent, 2);
        tap(recent, 2);
        assertEquals("3 selected", picker.binding.tvTitle.getText().toString());

        picker.binding.btnDone.performClick();
        settle(1000);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ClipData clip = shadowOf(picker).getResultIntent().getClipData();
        // Several picks return as ClipData with one item per photo.
        assertEquals(3, clip.getItemCount());
        assertEquals(Arrays.asList(shot, camNew, camOld),
                new PickImageContract().parseResult(Activity.RESULT_OK, shadowOf(picker).getResultIntent()));

        returnResult(picker);
        // The Leica screen imports the three picks asynchronously, so the test waits for three
        // cards and for the empty view to hide.
        waitUntil(() -> leicaCards() == 3 && leica().requireView().findViewById(R.id.empty).getVisibility() == View.GONE);
        assertEquals(View.GONE, leica().requireView().findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void onePickComesBackAsTheResultData() throws Exception {
        MediaPickerActivity picker = openPicker();
        tab(picker, 1);
        tap(picker.albumFragment.binding.rvAlbums, 1);
        tap(picker.albumFragment.binding.rvImages, 0);
        picker.binding.btnDone.performClick();
        settle(1000);
        Intent result = shadowOf(picker).getResultIntent();
        // A single pick returns as the intent's data with no ClipData, and it still becomes one
        // card.
        assertEquals(shot, result.getData());
        assertNull(result.getClipData());
        returnResult(picker);
        waitUntil(() -> leicaCards() == 1);
    }

    @Test
    public void switchTipShowsUntilGotIt() throws Exception {
        MediaPickerActivity picker = openPicker();
        settle(1000);
        // The tip is visible a second after opening. After "Got it" and 1.1 s it is gone, and a
        // second picker keeps it hidden, so the dismissal outlives the first picker.
        assertEquals(View.VISIBLE, picker.binding.tips.getVisibility());
        assertTrue(picker.binding.tvTips.isShown());
        picker.binding.btnGotIt.performClick();
        settle(1100);
        assertEquals(View.GONE, picker.binding.tips.getVisibility());
        picker.binding.btnClose.performClick();
        settle(1000);
        assertTrue(picker.isFinishing());

        MediaPickerActivity again = openPicker();
        settle(2000);
        assertEquals(View.GONE, again.binding.tips.getVisibility());
    }

    @Test
    public void aClosedPickerForgetsItsPicks() throws Exception {
        MediaPickerActivity picker = openPicker();
        tap(picker.imgFragment.binding.rvImages, 0);
        assertTrue(picker.binding.btnDone.isEnabled());
        picker.binding.btnClose.performClick();
        settle(1000);
        assertTrue(picker.isFinishing());

        MediaPickerActivity again = openPicker();
        // Closing without Done leaves no picks behind: the next picker starts with Done disabled,
        // nothing checked and the default title.
        assertFalse(again.binding.btnDone.isEnabled());
        assertFalse(checked(again.imgFragment.binding.rvImages, 0));
        assertEquals("Select photos", again.binding.tvTitle.getText().toString());
    }

    @Test
    public void albumsGroupByFolderNameNewestFirst() {
        // A second "Camera" folder elsewhere joins the same album; its photo is the newest.
        File other = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A Camera folder under Pictures merges into the DCIM Camera album because grouping is by
        // folder name. Its added time of 400 puts it first.
        Uri newest = store.add(new File(other, "Camera/x.jpg"), 400);
        ImagePicker picker = ImagePicker.getInstance();
        picker.loadPhotos();
        List<ImageFolder> albums = picker.getAlbums();
        assertEquals(2, albums.size());
        assertEquals("Camera", albums.get(0).getName());
        assertEquals(Arrays.asList(newest, camNew, camOld), uris(albums.get(0).getImages()));
        assertEquals(Collections.singletonList(shot), uris(albums.get(1).getImages()));
        // The flat photo list stays newest first across all folders: 400, 300, 200, 100.
        assertEquals(Arrays.asList(newest, camNew, shot, camOld), uris(picker.getPhotos()));
    }

    @Test
    public void selectionMatchesByUriAndSurvivesARescan() {
        ImagePicker picker = ImagePicker.getInstance();
        picker.loadPhotos();
        ImageUri fromRecent = picker.getPhotos().get(0);
        // The same photo reached through Recent and through the album, as two separate objects.
        ImageUri fromAlbum = picker.getAlbums().get(0).getImages().get(0);
        picker.select(fromRecent);
        // A rescan builds new objects, yet the selection still matches because it compares by URI.
        picker.loadPhotos();
        assertTrue(picker.isSelect(picker.getPhotos().get(0)));
        // Selecting an already selected photo, even through another object, toggles it off and
        // leaves nothing selected.
        picker.select(fromAlbum);
        assertTrue(picker.getSelected().isEmpty());
        picker.select(fromAlbum);
        // release clears both the selection and the loaded photos, which is why setup calls it
        // before each test.
        picker.release();
        assertTrue(picker.getSelected().isEmpty());
        assertTrue(picker.getPhotos().isEmpty());
    }

    @Test
    public void contractReturnsThePicksOrNothing() {
        PickImageContract contract = new PickImageContract();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MediaPickerActivity.class);
        // createIntent hands back the launch intent it was given, unchanged.
        assertSame(launch, contract.createIntent(RuntimeEnvironment.getApplication(), launch));

        Intent one = new Intent().setData(shot);
        assertEquals(Collections.singletonList(shot), contract.parseResult(Activity.RESULT_OK, one));
        // Any result other than OK yields an empty list whatever the data, and an OK result with a
        // null intent or no URI is empty too.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, one).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, null).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, null).isEmpty());
        assertTrue(contract.parseResult(Activity.RESULT_OK, new Intent()).isEmpty());

        ClipData clip = ClipData.newRawUri(null, camOld);
        clip.addItem(new ClipData.Item(shot));
        Intent many = new Intent().setData(camNew);
        many.setClipData(clip);
        // When ClipData is present, its items are returned and the intent's own data (camNew) is
        // ignored.
        assertEquals(Arrays.asList(camOld, shot), contract.parseResult(Activity.RESULT_OK, many));
    }
}
