/*
 * Shows the photo picker as a bottom sheet with two tabs, each backed by its own
 * MediaPickerFragment added to one container and switched by hiding one and showing the other.
 * Photos, albums and the current selection live in the ImagePicker singleton, which initData loads
 * and the fragments update. Collapsing the sheet is the exit path: its callback releases the
 * picker and finishes, so the back callback and done reach the exit by collapsing it, and done
 * sets the result first.
 */
package sun.jyc.cwm.ui.picker;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import sun.jyc.cwm.R;
import sun.jyc.cwm.common.BaseActivity;
import sun.jyc.cwm.databinding.MediaPickerBinding;
import sun.jyc.cwm.sheet.AutoCloseBottomSheetBehavior;
import sun.jyc.cwm.ui.picker.bean.ImageUri;
import sun.jyc.cwm.ui.picker.presenter.ImagePicker;
import sun.jyc.cwm.util.SPUtils;

public class MediaPickerActivity extends BaseActivity {
    public static final String TAG = "MediaPicker";
    /**
     * Preference key for whether the tab-switch tip is still to be shown; it defaults to true and
     * hideTips sets it false.
     */
    private static final String CFG_SHOW_PICKER_SWITCH = "cfg_show_picker_switch";

    MediaPickerBinding binding;
    MediaPickerFragment imgFragment;
    MediaPickerFragment albumFragment;
    AutoCloseBottomSheetBehavior sheetBehavior;

    /**
     * Since the sheet is not hideable, collapsed is its lowest state and is treated as closing the
     * screen.
     */
    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                ImagePicker.getInstance().release();
                finish();
                overridePendingTransition(R.anim.fade_in_smooth, R.anim.fade_out_smooth);
            }

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * True while the album tab shows one folder's images; set by showBackButton.
     */
    boolean canBack = false;
    OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The first back leaves the folder view and restores the cancel label; a back with
            // nothing to unwind collapses the sheet, which finishes the activity.
            if (canBack) {
                canBack = false;
                binding.btnClose.setIcon(null);
                binding.btnClose.setText(R.string.cancel);
                albumFragment.back();
            } else {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MediaPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        overridePendingTransition(R.anim.fade_in_smooth, R.anim.fade_out_smooth);
    }

    @Override
    protected void initView() {
        binding.btnDone.setEnabled(false);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        binding.btnClose.setOnClickListener(this::back);
        binding.btnDone.setOnClickListener(this::done);
        binding.btnGotIt.setOnClickListener(this::hideTips);

        imgFragment = new MediaPickerFragment();
        albumFragment = new MediaPickerFragment();

        // Both fragments are added to the same container; only the hide/show pair decides which
        // one is seen.
        getSupportFragmentManager().beginTransaction().add(binding.container.getId(), imgFragment, MediaPickerFragment.TAG_IMG).commit();
        getSupportFragmentManager().beginTransaction().add(binding.container.getId(), albumFragment, MediaPickerFragment.TAG_ALBUM).commit();

        getSupportFragmentManager().beginTransaction().hide(albumFragment).commit();
        getSupportFragmentManager().beginTransaction().show(imgFragment).commit();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 is photos; any other tab is albums.
                if (tab.getPosition() == 0) {
                    getSupportFragmentManager().beginTransaction().hide(albumFragment).commit();
                    getSupportFragmentManager().beginTransaction().show(imgFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(imgFragment).commit();
                    getSupportFragmentManager().beginTransaction().show(albumFragment).commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        sheetBehavior = (AutoCloseBottomSheetBehavior) AutoCloseBottomSheetBehavior.from(binding.sheet);
        sheetBehavior.setFitToContents(true);
        sheetBehavior.setHideable(false);
        sheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        // Posted to the sheet's queue so expansion is requested after the view is attached; the
        // collapse callback is already registered by then.
        binding.sheet.post(() -> sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED));

        // The tip appears about a second after setup, and only while the preference still allows
        // it.
        binding.sheet.postDelayed(this::showPickerSwitchTips, 1000);
    }

    private void showPickerSwitchTips() {
        boolean showSwitchTips = (boolean) SPUtils.get(this, CFG_SHOW_PICKER_SWITCH, true);
        if (!showSwitchTips) return;

        binding.tips.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.tips, "alpha", 0f, 1f).setDuration(1000);
        animator.start();
    }

    private void hideTips(View v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.tips, "alpha", 1f, 0f).setDuration(1000);
        animator.start();
        // GONE waits the same 1000 ms as the fade, so the tip fades out fully before it stops
        // taking space.
        binding.tips.postDelayed(() -> binding.tips.setVisibility(View.GONE), 1000);
        SPUtils.put(this, CFG_SHOW_PICKER_SWITCH, false);
    }

    @Override
    protected void initData() {
        ImagePicker.getInstance().load(() -> {
            imgFragment.setImgList(ImagePicker.getInstance().getPhotos());
            albumFragment.setFolderList(ImagePicker.getInstance().getAlbums());
        });
    }

    /**
     * Called by the fragments after each image tap. With 3 selected, the title becomes the
     * select_photo_count format filled with 3 and done is enabled; with 0 the title resets and
     * done is disabled.
     */
    public void updateSelectCounter() {
        int cnt = ImagePicker.getInstance().getSelected().size();
        if (cnt > 0) {
            binding.tvTitle.setText(String.format(getString(R.string.select_photo_count), cnt));
            binding.btnDone.setEnabled(true);
        } else {
            binding.btnDone.setEnabled(false);
            binding.tvTitle.setText(R.string.select_photo);
        }
    }

    /**
     * Called after an album is opened; swaps the close label for a back icon and arms the back
     * callback to return to the album grid.
     */
    public void showBackButton() {
        binding.btnClose.setIconResource(R.drawable.ic_back);
        binding.btnClose.setText("");
        canBack = true;
    }

    public void back(View v) {
        // Routing through the dispatcher makes the close button behave exactly like system back.
        getOnBackPressedDispatcher().onBackPressed();
    }

    public void done(View v) {
        Intent intent = new Intent();
        List<ImageUri> selected = ImagePicker.getInstance().getSelected();

        int size = selected.size();
        // With 3 selected, item 0 seeds the ClipData and items 1 and 2 are appended. With 1, only
        // the intent data is set; with 0, the intent carries no Uri but RESULT_OK is still
        // returned.
        if (size > 1) {
            ClipData data = ClipData.newRawUri(null, selected.get(0).getUri());
            for (int i = 1; i < selected.size(); i++) {
                data.addItem(new ClipData.Item(selected.get(i).getUri()));
            }
            intent.setClipData(data);
        } else if (ImagePicker.getInstance().getSelected().size() == 1) {
            intent.setData(selected.get(0).getUri());
        }
        setResult(Activity.RESULT_OK, intent);
        // The result is set before collapsing because the collapse callback is what finishes the
        // activity.
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
