/*
 * Builds a screen that turns picked or shared photos into framed cards in a RecyclerView, with a
 * bottom sheet of settings that restyle all the cards. The settings live in the HBCfg returned by
 * presenter.getCurrCfg(). Most control handlers write that cfg, copy the value onto every HBItem
 * in list, save it with presenter.updateCfg() and then notify the adapter. Template chips change
 * which cfg is current; initSettingPanel then refills the controls and apply pushes them onto all
 * items. Images become items on a worker thread and are added on the UI thread, while export saves
 * items on another thread and reports progress through handler messages.
 */
package sun.jyc.cwm.ui.hb;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sun.jyc.cwm.MainActivity;
import sun.jyc.cwm.R;
import sun.jyc.cwm.common.BaseFragment;
import sun.jyc.cwm.databinding.ChipFilterBinding;
import sun.jyc.cwm.databinding.FragmentHbBinding;
import sun.jyc.cwm.list.BaseViewHolder;
import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.sheet.AutoCloseBottomSheetBehavior;
import sun.jyc.cwm.ui.TemplateEditor;
import sun.jyc.cwm.ui.hb.adapter.HBAdapter;
import sun.jyc.cwm.ui.hb.bean.HBCfg;
import sun.jyc.cwm.ui.hb.bean.HBItem;
import sun.jyc.cwm.ui.hb.presenter.HBPresenter;
import sun.jyc.cwm.ui.leica.LoadingDialog;
import sun.jyc.cwm.ui.leica.LocationTips;
import sun.jyc.cwm.ui.leica.LogoPicker;
import sun.jyc.cwm.ui.picker.MediaPickerActivity;
import sun.jyc.cwm.ui.picker.presenter.PickImageContract;
import sun.jyc.cwm.util.DPUtils;
import sun.jyc.cwm.util.FileUtils;
import sun.jyc.cwm.util.FontHelper;
import sun.jyc.cwm.util.LogUtils;
import sun.jyc.cwm.util.SPUtils;

public class HBFragment extends BaseFragment {
    public static final String TAG = "HBFragment";

    // line types in the order of the line display dropdown; the last entry, -1, is hide
    private static final int[] LINE_TYPE = {HBCfg.LINE_DEVICE, HBCfg.LINE_PARAMS, HBCfg.LINE_LOCATION, HBCfg.LINE_DATE, -1};
    HBAdapter adapter;
    FragmentHbBinding b;
    AutoCloseBottomSheetBehavior sheetBehavior;

    /**
     * Hides the keyboard only when the sheet reaches the fully expanded state. It passes the brand
     * field as the view, so a keyboard opened for that field is dismissed once the settings are
     * shown in full.
     */
    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                hideKeyboard(getActivity(), b.set.deviceBrand);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Result launchers are created as field initializers because registerForActivityResult must be
     * called before the fragment is started. This launcher opens the in-app MediaPickerActivity,
     * and any non-empty list of URIs goes to onPickedImage.
     */
    ActivityResultLauncher<Intent> myPhotoPicker = registerForActivityResult(
            new PickImageContract(), uris -> {
                if (!uris.isEmpty()) {
                    Log.d("PhotoPicker", "Number of items selected: " + uris.size());
                    onPickedImage(uris);
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
            }
    );
    ActivityResultLauncher<String> systemPhotoPicker = registerForActivityResult(
            new ActivityResultContracts.GetMultipleContents(), uris -> {
                if (!uris.isEmpty()) {
                    onPickedImage(uris);
                } else {
                    LogUtils.e("systemPhotoPicker", "No media selected");
                }
            });
    LoadingDialog importDialog;
    LoadingDialog exportDialog;
    /**
     * Starts at 1 and is incremented on each apply call.
     */
    int applyCount = 1;
    HBPresenter presenter;
    /**
     * The same list object is handed to HBAdapter when the adapter is built. Each change made to
     * it here is paired with an adapter notify call, or with clear() once it is empty.
     */
    List<HBItem> list;
    LinearLayoutManager lm;
    /**
     * The current logo choice. initSettingPanel builds it from the cfg, the logo picker replaces
     * it, and every newly imported item is given it.
     */
    LogoBean logoBean;

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentHbBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    /**
     * Runs only while attached to an activity. It sets up the list, makes the bottom sheet
     * non-hideable, and wires the two sliders.
     */
    @Override
    protected void initView() {
        if (getActivity() == null) return;
        lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        b.rv.setLayoutManager(lm);

        sheetBehavior = (AutoCloseBottomSheetBehavior) AutoCloseBottomSheetBehavior.from(b.sheet);
        sheetBehavior.setFitToContents(true);
        sheetBehavior.setHideable(false);
        sheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        // Sets the sheet to 60% of the screen height; for example, a 2400 px screen gives a 1440
        // px sheet.
        b.sheet.getLayoutParams().height = (int) (DPUtils.getScreenHeight() * 0.6);
        b.set.sldLogo.setLabelFormatter(logoLF);
        // Existing listeners are cleared before new ones are added, so a second initView call does
        // not attach a duplicate that would fire twice per change.
        b.set.sldLogo.clearOnChangeListeners();
        b.set.sldLogo.clearOnSliderTouchListeners();
        b.set.sldLogo.addOnChangeListener(onLogoSizeSliderListener);
        b.set.sldLogo.addOnSliderTouchListener(onLogoSizeSliderTouchListener);
        b.set.sldFrame.setLabelFormatter(frameLF);
        b.set.sldFrame.clearOnChangeListeners();
        b.set.sldFrame.clearOnSliderTouchListeners();
        b.set.sldFrame.addOnChangeListener(onFramePaddingSliderListener);
        b.set.sldFrame.addOnSliderTouchListener(onFramePaddingSliderTouchListener);

        initClick();

    }

    private void initClick() {
        b.empty.setOnClickListener(this::addImage);
        b.empty.setOnLongClickListener(this::switchPicker);
        b.set.btnAdd.setOnClickListener(this::addImage);
        b.set.btnApply.setOnClickListener(this::apply);
        b.set.btnAddTemplate.setOnClickListener(this::addTemplateClick);

        b.set.btnAdd.setOnLongClickListener(this::switchPicker);

        b.set.btnBrandHide.setOnClickListener(this::hideClick);
        b.set.btnModelHide.setOnClickListener(this::hideClick);
        b.set.btnLogoHide.setOnClickListener(this::hideClick);
        b.set.cpWhite.setOnClickListener(this::onColorChecked);
        b.set.cpBlack.setOnClickListener(this::onColorChecked);
        b.set.cpLarge.setOnClickListener(this::onCardSizeChecked);
        b.set.cpMiddle.setOnClickListener(this::onCardSizeChecked);
        b.set.cpSmall.setOnClickListener(this::onCardSizeChecked);
        b.set.sheetHeader.setOnClickListener(this::expandSheet);
        b.set.icLogo.setOnClickListener(this::onLogoClick);
        b.btnExport.setOnClickListener(this::export);

        b.set.cpStyle1.setOnClickListener(this::onStyleChecked);
        b.set.cpStyle2.setOnClickListener(this::onStyleChecked);
        b.set.cpStyle3.setOnClickListener(this::onStyleChecked);

        b.set.btnDeviceItalic.setOnClickListener(this::italicClick);
        b.set.btnParamsItalic.setOnClickListener(this::italicClick);
        b.set.btnDateItalic.setOnClickListener(this::italicClick);
        b.set.btnLocationItalic.setOnClickListener(this::italicClick);

        b.set.cpDef.setOnClickListener(this::onFontChecked);
        b.set.cpMiSan.setOnClickListener(this::onFontChecked);
        b.set.cpRoboto.setOnClickListener(this::onFontChecked);
    }

    /**
     * The order of steps matters. presenter must exist before the template chips and the panel are
     * built. initSettingPanel sets logoBean, which the logo load just below reads. The adapter is
     * created only in the load callback, so initFromSendUri, which adds items, runs only after the
     * adapter exists.
     */
    @Override
    protected void initData() {
        if (getActivity() == null) return;
        presenter = new HBPresenter(getActivity());
        list = new ArrayList<>();

        initTemplateChip();
        initSettingPanel();
        presenter.getLogoDrawableAsync(logoBean, new LogoLoadCallback() {
            @Override
            public void onLoadDrawable(Drawable logo) {
                // The load finishes asynchronously, so the fragment may already be detached by the
                // time this runs.
                if (getActivity() == null) return;
                adapter = new HBAdapter(list, getActivity(), logo);
                adapter.setOnItemClickListener(onItemClickListener);
                b.rv.setAdapter(adapter);
                initFromSendUri();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Waits 500 ms after the view is created, then starts the pulsing logo and decides whether
        // to show the logo tip. The attach check skips both if the fragment has been detached by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                logoAnim();

                showTips();

            }
        }, 500);
    }

    /**
     * Fades the logo picker icon from full opacity to 0.3 and back, 1600 ms each way, repeating
     * without end.
     */
    protected void logoAnim() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(b.set.icLogo, "alpha", 1f, 0.3f);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.setDuration(1600);
        objectAnimator.start();
    }

    private void showTips() {
        // The preference defaults to true, so on first use the sheet opens fully and the tip fades
        // in over one second. Otherwise the sheet starts collapsed.
        if ((boolean) SPUtils.get(getActivity(), "cfg_tips_logo_change", true)) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            b.set.changeLogoTips.getRoot().setVisibility(View.VISIBLE);
            b.set.changeLogoTips.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideLogoChangeTips();
                }
            });
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(b.set.changeLogoTips.getRoot(), "alpha", 0, 1f);
            objectAnimator.setDuration(1000);
            objectAnimator.start();
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * The preference is written only if the tip is visible. Dismissing the tip by tapping it or by
     * clicking the logo therefore records it once, and later calls do nothing.
     */
    private void hideLogoChangeTips() {
        if (b.set.changeLogoTips.getRoot().getVisibility() == View.VISIBLE) {
            b.set.changeLogoTips.getRoot().setVisibility(View.GONE);
            SPUtils.put(getActivity(), "cfg_tips_logo_change", false);
        }
    }

    /**
     * When hasStoragePermission() returns false, only requestPermission() is called.
     * onRequestPermissionsResult then calls this method again if permission is now granted. The
     * sheet is collapsed before a picker opens.
     */
    protected void addImage(View view) {
        if (hasStoragePermission()) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (isNewPicker()) {
                myPhotoPicker.launch(new Intent(getActivity(), MediaPickerActivity.class));
            } else {
                // Launch the photo picker and let the user choose only images.
                systemPhotoPicker.launch("image/*");
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Copies every panel value onto each item, then saves the panel into the cfg. Brand and model
     * use the typed text when it is not empty and otherwise fall back to restoreMake/restoreModel.
     * Focal length, aperture, exposure and ISO overwrite an item only when they are not empty.
     * Config, location and date are always overwritten, even with "". The view argument is unused;
     * the template listener passes null.
     */
    protected void apply(View view) {
        HBCfg cfg = presenter.getCurrCfg();

        for (HBItem item : list) {
            String deviceText = b.set.deviceBrand.getEditText().getText().toString();
            if (!TextUtils.isEmpty(deviceText)) {
                item.make = deviceText;
            } else {
                item.restoreMake();
            }
            deviceText = b.set.deviceModel.getEditText().getText().toString();
            if (!TextUtils.isEmpty(deviceText)) {
                item.model = deviceText;
            } else {
                item.restoreModel();
            }
            item.config = b.set.config.getEditText().getText().toString();

            String textMM = b.set.focalLength.getText().toString();
            String textF = b.set.aperture.getText().toString();
            String textS = b.set.exposureTime.getText().toString();
            String textISO = b.set.iso.getText().toString();

            if (!TextUtils.isEmpty(textMM)) item.focalLength = textMM;
            if (!TextUtils.isEmpty(textF)) item.aperture = textF;
            if (!TextUtils.isEmpty(textS)) item.exposureTime = textS;
            if (!TextUtils.isEmpty(textISO)) item.iso = textISO;

            item.cardColor = cfg.cardColor;
            item.size = cfg.size;
            item.style = cfg.style;
            item.location = b.set.location.getEditText().getText().toString();
            item.dateTime = b.set.time.getEditText().getText().toString();
            item.isLogoHide = cfg.isLogoHide();
            item.isBrandHide = cfg.isBrandHide();
            item.isModelHide = cfg.isModelHide();
            item.isDeviceItalic = cfg.isDeviceItalic();
            item.isParamsItalic = cfg.isParamsItalic();
            item.isLocationItalic = cfg.isLocationItalic();
            item.isDateItalic = cfg.isDateItalic();
            item.logoScale = cfg.logoScale;
            item.padding = cfg.padding;
            item.line1Type = cfg.line1Type;
            item.line2Type = cfg.line2Type;
            // A Typeface is looked up per item on each pass, using the cfg's font code.
            item.typeface = FontHelper.getHBTypeface(getActivity(), cfg.font);
        }
        saveSettings();
        adapter.notifyDataSetChanged();
        applyCount++;
    }

    /**
     * Writes only the text fields into the cfg before saving it. The toggles, chips and sliders
     * have already written their own cfg fields in their handlers.
     */
    private void saveSettings() {
        HBCfg cfg = presenter.getCurrCfg();

        cfg.brand = b.set.deviceBrand.getEditText().getText().toString();
        cfg.model = b.set.deviceModel.getEditText().getText().toString();
        cfg.time = b.set.time.getEditText().getText().toString();
        cfg.config = b.set.config.getEditText().getText().toString();
        cfg.location = b.set.location.getEditText().getText().toString();
        cfg.mm = b.set.focalLength.getText().toString();
        cfg.f = b.set.aperture.getText().toString();
        cfg.s = b.set.exposureTime.getText().toString();
        cfg.iso = b.set.iso.getText().toString();
        presenter.updateCfg();
    }

    /**
     * Rebuilds every control from the current cfg. The template listener relies on this running
     * before apply, because apply reads its values back from these same controls.
     */
    private void initSettingPanel() {
        if (getActivity() == null) return;
        HBCfg cfg = presenter.getCurrCfg();
        // The logo resource is resolved from the name stored in the cfg, paired with the custom
        // path in logoCus.
        logoBean = new LogoBean(FileUtils.getDrawableId(getActivity(), cfg.logoResName), cfg.logoCus);

        b.set.btnBrandHide.setIconResource(cfg.isBrandHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        b.set.btnModelHide.setIconResource(cfg.isModelHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        b.set.btnLogoHide.setIconResource(cfg.isLogoHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);

        // The italic state of each line is shown by the visibility of its check view, not by a
        // checkbox state.
        b.set.cbDeviceItalic.setVisibility(cfg.isDeviceItalic() ? View.VISIBLE : View.GONE);
        b.set.cbParamsItalic.setVisibility(cfg.isParamsItalic() ? View.VISIBLE : View.GONE);
        b.set.cbDateItalic.setVisibility(cfg.isDateItalic() ? View.VISIBLE : View.GONE);
        b.set.cbLocationItalic.setVisibility(cfg.isLocationItalic() ? View.VISIBLE : View.GONE);

        b.set.deviceBrand.getEditText().setText(cfg.brand);
        b.set.deviceModel.getEditText().setText(cfg.model);
        b.set.time.getEditText().setText(cfg.time);
        b.set.config.getEditText().setText(cfg.config);
        b.set.location.getEditText().setText(cfg.location);
        b.set.focalLength.setText(cfg.mm);
        b.set.aperture.setText(cfg.f);
        b.set.exposureTime.setText(cfg.s);
        b.set.iso.setText(cfg.iso);
        // Any other size shows as small, any other style shows as style 3, and any font other
        // than 1 or 2 shows as the default font.
        if (cfg.size == HBCfg.SIZE_L) {
            b.set.cpLarge.setChecked(true);
        } else if (cfg.size == HBCfg.SIZE_M) {
            b.set.cpMiddle.setChecked(true);
        } else {
            b.set.cpSmall.setChecked(true);
        }
        if (cfg.style == HBCfg.STYLE1) {
            b.set.cpStyle1.setChecked(true);
        } else if (cfg.style == HBCfg.STYLE2) {
            b.set.cpStyle2.setChecked(true);
        } else {
            b.set.cpStyle3.setChecked(true);
        }

        if (cfg.font == 1) {
            b.set.cpMiSan.setChecked(true);
        } else if (cfg.font == 2) {
            b.set.cpRoboto.setChecked(true);
        } else {
            b.set.cpDef.setChecked(true);
        }
        // changeLogo loads the logo asynchronously, and its callback also writes the logo fields
        // of the cfg and saves it.
        changeLogo();
        initColorPicker();
        initLineDisplaySP();
        // Setting the slider values fires onLogoSizeSliderListener and
        // onFramePaddingSliderListener, which write cfg.logoScale and cfg.padding back with the
        // same values.
        b.set.sldLogo.setValue(cfg.logoScale);
        b.set.sldFrame.setValue(cfg.padding);
    }

    /**
     * Marks the chosen color by appending a space and the U+221A sign to that chip's label. Any
     * color other than Color.WHITE counts as black here.
     */
    private void initColorPicker() {
        if (presenter.getCurrCfg().cardColor == Color.WHITE) {
            b.set.cpWhite.setText(getString(R.string.white) + " \u221A");
            b.set.cpBlack.setText(getString(R.string.black));
        } else {
            b.set.cpWhite.setText(getString(R.string.white));
            b.set.cpBlack.setText(getString(R.string.black) + " \u221A");
        }
    }

    private void initTemplateChip() {
        // The checked-state listener is removed while the chips are built, so that setChecked
        // inside addTemplateChip cannot trigger a save, switch and apply for each chip.
        b.set.cgTemplate.setOnCheckedStateChangeListener(null);
        for (int i = 0; i < presenter.getTemplateList().size(); i++) {
            addTemplateChip(presenter.getTemplateList().get(i));
        }
        b.set.cgTemplate.setOnCheckedStateChangeListener(templateCheckListener);
    }

    /**
     * The chip id is set to the template id, so findViewById(cfg.id) and getPositionByTempId(chip
     * id) can map between chips and templates. Each chip is inserted as the first child, so while
     * initTemplateChip runs the last template in the list ends up first in the group.
     */
    private void addTemplateChip(HBCfg cfg) {
        ChipFilterBinding chipBinding = ChipFilterBinding.inflate(getLayoutInflater());
        Chip chipTemp = chipBinding.getRoot();
        chipTemp.setId(cfg.id);
        chipTemp.setText(cfg.templateName);
        chipTemp.setChecked(cfg.isChecked == 1);
        chipTemp.setOnLongClickListener(onTempChipLongClick);
        b.set.cgTemplate.addView(chipTemp, 0);
    }


    /**
     * Passing null opens the editor to create a new template. The result comes back through
     * templateCallBack.onTemplateAdd.
     */
    protected void addTemplateClick(View view) {
        TemplateEditor.startHB(getChildFragmentManager(), null, templateCallBack);
    }

    /**
     * Reads all three hide flags, flips only the one whose button was clicked, saves, then writes
     * all three flags onto every item. The cfg stores each flag as 1 or 0.
     */
    protected void hideClick(View view) {
        int id = view.getId();
        HBCfg cfg = presenter.getCurrCfg();
        boolean isLogoHide = cfg.isLogoHide();
        boolean isBrandHide = cfg.isBrandHide();
        boolean isModelHide = cfg.isModelHide();

        if (id == R.id.btn_brand_hide) {
            isBrandHide = !isBrandHide;
            cfg.brandHide = isBrandHide ? 1 : 0;
            b.set.btnBrandHide.setIconResource(isBrandHide ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        } else if (id == R.id.btn_model_hide) {
            isModelHide = !isModelHide;
            cfg.modelHide = isModelHide ? 1 : 0;
            b.set.btnModelHide.setIconResource(isModelHide ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        } else if (id == R.id.btn_logo_hide) {
            isLogoHide = !isLogoHide;
            cfg.logoHide = isLogoHide ? 1 : 0;
            b.set.btnLogoHide.setIconResource(isLogoHide ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        }
        presenter.updateCfg();

        for (HBItem item : list) {
            item.isBrandHide = isBrandHide;
            item.isModelHide = isModelHide;
            item.isLogoHide = isLogoHide;

        }
        // The refresh is skipped when the adapter has no items.
        if (adapter.getItemCount() > 0) {
            adapter.notifyItemRangeChanged(0, list.size());
        }

    }

    /**
     * Toggles the 0/1 italic field that matches the clicked button, shows or hides that line's
     * check view to match, saves, then copies all four italic flags to every item. An unknown id
     * changes nothing, but the flags are still saved and copied.
     */
    protected void italicClick(View view) {
        int id = view.getId();
        HBCfg cfg = presenter.getCurrCfg();


        if (id == R.id.btn_device_italic) {
            cfg.deviceItalic = cfg.isDeviceItalic() ? 0 : 1;
            b.set.cbDeviceItalic.setVisibility(cfg.isDeviceItalic() ? View.VISIBLE : View.GONE);
        } else if (id == R.id.btn_params_italic) {
            cfg.paramsItalic = cfg.isParamsItalic() ? 0 : 1;
            b.set.cbParamsItalic.setVisibility(cfg.isParamsItalic() ? View.VISIBLE : View.GONE);

        } else if (id == R.id.btn_location_italic) {
            cfg.locationItalic = cfg.isLocationItalic() ? 0 : 1;
            b.set.cbLocationItalic.setVisibility(cfg.isLocationItalic() ? View.VISIBLE : View.GONE);
        } else if (id == R.id.btn_date_italic) {
            cfg.dateItalic = cfg.isDateItalic() ? 0 : 1;
            b.set.cbDateItalic.setVisibility(cfg.isDateItalic() ? View.VISIBLE : View.GONE);
        }
        presenter.updateCfg();

        for (HBItem item : list) {
            item.isDeviceItalic = cfg.isDeviceItalic();
            item.isParamsItalic = cfg.isParamsItalic();
            item.isLocationItalic = cfg.isLocationItalic();
            item.isDateItalic = cfg.isDateItalic();
        }
        if (adapter.getItemCount() > 0) {
            adapter.notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * Writes the chosen color to the cfg, saves it, relabels both chips and recolors every item.
     */
    protected void onColorChecked(View chip) {
        // initColorPicker tests for Color.WHITE to mark white as checked.
        int checkedColor = chip.getId() == R.id.cp_white ? Color.WHITE : HBItem.BLACK;
        presenter.getCurrCfg().cardColor = checkedColor;
        presenter.updateCfg();
        initColorPicker();
        for (HBItem item : list) {
            item.cardColor = checkedColor;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Any chip other than large or middle selects SIZE_S.
     */
    protected void onCardSizeChecked(View chip) {
        if (chip.getId() == R.id.cp_large) {
            presenter.getCurrCfg().size = HBCfg.SIZE_L;
        } else if (chip.getId() == R.id.cp_middle) {
            presenter.getCurrCfg().size = HBCfg.SIZE_M;
        } else {
            presenter.getCurrCfg().size = HBCfg.SIZE_S;
        }
        for (HBItem item : list) {
            item.size = presenter.getCurrCfg().size;
        }
        presenter.updateCfg();
        adapter.notifyDataSetChanged();
    }

    /**
     * The label order here must match LINE_TYPE, since the chosen dropdown position is used
     * directly as an index into it. setText with filter false shows the label without starting the
     * dropdown's filtering.
     */
    private void initLineDisplaySP() {
        String[] stringArray = {
                getString(R.string.device),
                getString(R.string.params),
                getString(R.string.location),
                getString(R.string.date),
                getString(R.string.hide)
        };
        HBCfg cfg = presenter.getCurrCfg();
        b.set.textLine1.setSimpleItems(stringArray);
        b.set.textLine1.setText(stringArray[getLineDisplaySelectedPosition(cfg.line1Type)], false);
        b.set.textLine1.setOnItemClickListener((parent, view, position, id) -> setLineDisplay(1, position));

        b.set.textLine2.setSimpleItems(stringArray);
        b.set.textLine2.setText(stringArray[getLineDisplaySelectedPosition(cfg.line2Type)], false);
        b.set.textLine2.setOnItemClickListener((parent, view, position, id) -> setLineDisplay(2, position));
    }

    /**
     * Maps a stored line type to its dropdown position. For example, LINE_DATE gives 3 and -1
     * gives 4, the hide entry. A type not in LINE_TYPE falls back to 0, the device entry.
     */
    private int getLineDisplaySelectedPosition(int selectedType) {
        for (int i = 0; i < LINE_TYPE.length; i++) {
            if (selectedType == LINE_TYPE[i]) {
                return i;
            }
        }
        return 0;
    }

    private void setLineDisplay(int firstOrSecond, int position) {
        HBCfg cfg = presenter.getCurrCfg();
        if (firstOrSecond == 1) {
            cfg.line1Type = LINE_TYPE[position];
        } else {
            cfg.line2Type = LINE_TYPE[position];
        }

        for (HBItem item : list) {
            item.line1Type = cfg.line1Type;
            item.line2Type = cfg.line2Type;
        }
        adapter.notifyItemRangeChanged(0, list.size());
        presenter.updateCfg();
    }

    /**
     * An id that matches none of the three style chips leaves the style unchanged, but it is still
     * copied to the items and saved.
     */
    protected void onStyleChecked(View chip) {
        HBCfg cfg = presenter.getCurrCfg();
        if (chip.getId() == R.id.cp_style1) {
            cfg.style = HBCfg.STYLE1;
        } else if (chip.getId() == R.id.cp_style2) {
            cfg.style = HBCfg.STYLE2;
        } else if (chip.getId() == R.id.cp_style3) {
            cfg.style = HBCfg.STYLE3;
        }
        for (HBItem item : list) {
            item.style = cfg.style;
        }
        presenter.updateCfg();
        adapter.notifyDataSetChanged();
    }

    /**
     * Font codes are 1 for the MiSan chip, 2 for the Roboto chip and 0 for any other chip. One
     * Typeface is resolved and shared by all items.
     */
    protected void onFontChecked(View chip) {
        if (chip.getId() == R.id.cp_mi_san) {
            presenter.getCurrCfg().font = 1;
        } else if (chip.getId() == R.id.cp_roboto) {
            presenter.getCurrCfg().font = 2;
        } else {
            presenter.getCurrCfg().font = 0;
        }
        Typeface typeface = FontHelper.getHBTypeface(getActivity(), presenter.getCurrCfg().font);
        for (HBItem item : list) {
            item.typeface = typeface;
        }
        presenter.updateCfg();
        adapter.notifyDataSetChanged();
    }

    protected void expandSheet(View view) {
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Opens a menu for the long-pressed template chip. Entry 0 edits the template, and any other
     * entry deletes it. Deletion is refused while only one template remains. If the deleted
     * template was the checked one, the first remaining chip is checked, which fires
     * templateCheckListener to switch to that template.
     */
    private View.OnLongClickListener onTempChipLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            int tempId = v.getId();
            int position = presenter.getPositionByTempId(tempId);
            HBCfg cfg = presenter.getTemplateList().get(position);
            new MaterialAlertDialogBuilder(getActivity())
                    .setTitle(R.string.template)
                    .setItems(R.array.temlate_menu, (dialog, which) -> {
                        if (which == 0) {
                            TemplateEditor.startHB(getChildFragmentManager(), cfg, templateCallBack);
                        } else {
                            if (presenter.getTemplateList().size() == 1) {
                                toast(R.string.delete_template_fail);
                            } else {
                                presenter.deleteTemplate(cfg);
                                Chip chipToDelete = b.set.cgTemplate.findViewById(cfg.id);
                                b.set.cgTemplate.removeView(chipToDelete);
                                if (cfg.isChecked == 1) {
                                    Chip newCheckedChip = (Chip) b.set.cgTemplate.getChildAt(0);
                                    newCheckedChip.setChecked(true);
                                }
                            }
                        }
                    }).create().show();
            // The long click is consumed, so no click follows it to toggle the chip.
            return true;
        }
    };

    /**
     * Runs when the checked template changes. It saves the panel into the old template, makes the
     * newly checked one current, refills the panel from it and applies it to all items. Only the
     * first checked id is read.
     */
    private final ChipGroup.OnCheckedStateChangeListener templateCheckListener = new ChipGroup.OnCheckedStateChangeListener() {
        @Override
        public void onCheckedChanged(@NonNull ChipGroup group, @NonNull List<Integer> checkedIds) {
            // After the checked template is deleted none is checked, and nothing is saved.
            if (presenter.getCurrCfg().isChecked == 1) saveSettings();
            int checkedId = checkedIds.get(0);
            int position = presenter.getPositionByTempId(checkedId);
            presenter.check(position);
            initSettingPanel();
            apply(null);
        }
    };

    /**
     * Results from TemplateEditor. onTemplateAdd puts the new template at the front of both the
     * list and the chip group. It then checks the new chip, which through templateCheckListener
     * saves the old settings and applies the new template, and scrolls the chip row back to its
     * start.
     */
    private TemplateEditor.TemplateCallBack templateCallBack = new TemplateEditor.TemplateCallBack() {
        @Override
        public void onTemplateAdd(int id) {
            HBCfg cfg = presenter.getTemplateById(id);
            presenter.getTemplateList().add(0, cfg);
            addTemplateChip(cfg);
            Chip newCheckedChip = (Chip) b.set.cgTemplate.getChildAt(0);
            newCheckedChip.setChecked(true);
            b.set.hsvTemplate.smoothScrollTo(0, 0);
        }

        // An edit only renames the chip here. Other edited values take effect the next time this
        // template becomes checked.
        @Override
        public void onTemplateEdit(int id) {
            HBCfg cfg = presenter.getTemplateById(id);
            Chip editedChip = b.set.cgTemplate.findViewById(cfg.id);
            editedChip.setText(cfg.templateName);
        }
    };

    /**
     * Stores the picked logo, then changeLogo saves it into the cfg and refreshes the picker icon
     * and all items.
     */
    private final LogoPicker.OnLogoPickListener onLogoPickListener = logoBean -> {
        this.logoBean = logoBean;
        changeLogo();
    };

    /**
     * The grant map is ignored. hasStoragePermission() is checked again, and if it passes the
     * add-image flow restarts as if the add button had been tapped.
     */
    @Override
    public void onRequestPermissionsResult(@NonNull Map<String, Boolean> isGranted) {
        if (hasStoragePermission()) {
            addImage(null);
        }
    }

    /**
     * Imports images shared into the launching activity: one URI from ACTION_SEND or a list from
     * ACTION_SEND_MULTIPLE. Both cases require a MIME type that starts with "image/". Any other
     * intent, or one with a null or empty stream, imports nothing.
     */
    protected void initFromSendUri() {
        Intent intent = getActivity().getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        List<Uri> uriList = new ArrayList<>();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (uri != null) {
                    uriList.add(uri);
                    onPickedImage(uriList);
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                List<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (uris != null && uris.size() > 0) {
                    onPickedImage(uris);
                }
            }
        }
    }

    /**
     * Reveals the export button with a scale-in animation the first time images arrive. It then
     * pads the list and starts the import with a progress dialog sized to uris.size().
     */
    public void onPickedImage(List<Uri> uris) {
        if (b.btnExport.getVisibility() != View.VISIBLE) {
            b.btnExport.setVisibility(View.VISIBLE);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(b.btnExport, "scaleX", 0.0f, 1.0f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(b.btnExport, "scaleY", 0.0f, 1.0f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator); // 同時播放

            animatorSet.start();
        }
        setListPadding();

        importDialog = new LoadingDialog(getString(R.string.import_title), null, uris.size());
        importDialog.show(getChildFragmentManager(), "ImportDialog");
        // Items are built on a worker thread into a list of their own. The adapter's list and the
        // empty view are touched only on the UI thread. Each item is inserted at index 0, so the
        // last URI ends up at the top. Progress counts from 1 up to uris.size().
        Thread importThread = new Thread() {
            @Override
            public void run() {
                int pos = 1;
                // All items get the settings from one cfg read at thread start. Brand, model and
                // the other text fields passed to HBItem start as empty strings.
                HBCfg cfg = presenter.getCurrCfg();
                List<HBItem> items = new ArrayList<>();
                for (Uri uri : uris) {
                    HBItem item = new HBItem(getActivity(),
                            cfg.size,
                            cfg.style,
                            "",
                            "",
                            "",
                            uri,
                            logoBean,
                            cfg.cardColor
                    );
                    item.line1Type = cfg.line1Type;
                    item.line2Type = cfg.line2Type;
                    item.isLogoHide = cfg.isLogoHide();
                    item.isModelHide = cfg.isModelHide();
                    item.isBrandHide = cfg.isBrandHide();
                    item.isDeviceItalic = cfg.isDeviceItalic();
                    item.isParamsItalic = cfg.isParamsItalic();
                    item.isLocationItalic = cfg.isLocationItalic();
                    item.isDateItalic = cfg.isDateItalic();
                    item.logoScale = cfg.logoScale;
                    item.padding = cfg.padding;
                    item.typeface = FontHelper.getHBTypeface(getActivity(), cfg.font);
                    items.add(0, item);
                    importDialog.updateProgress(pos++);
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        list.addAll(0, items);
                        // For an empty URI list the empty view stays visible. Otherwise the
                        // location tip can open when the newest item, at index 0, has the latitude
                        // text "0/1,0/1,0/1" or EXIF with no lat/long, and LocationTips.showTips
                        // returns true.
                        if (uris.size() > 0) {
                            adapter.notifyDataSetChanged();
                            b.empty.setVisibility(View.GONE);
                            String latitude = list.get(0).latitude;
                            if (("0/1,0/1,0/1".equals(latitude) || (list.get(0).exif != null && list.get(0).exif.getLatLong() == null)) && LocationTips.showTips(getActivity())) {
                                new LocationTips().show(getChildFragmentManager(), "LocationTips");
                            }
                        } else {
                            b.empty.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        };
        importThread.start();
    }

    /**
     * Retries every 500 ms until the settings panel has a measured height. It then pads the list
     * top by the toolbar height and the bottom by the panel height plus 16 dp, so the cards can
     * scroll clear of both. For example, a 600 px panel at 3x density gives 648 px of bottom
     * padding.
     */
    private void setListPadding() {
        if (b.set.settings.getHeight() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setListPadding();
                }
            }, 500);
        } else {
            int settingHeight = b.set.settings.getHeight() + DPUtils.convertDpToPx(getActivity(), 16);
            int toolbarHeight = ((MainActivity) getActivity()).getToolbarHeight();
            b.rv.setPadding(0, toolbarHeight, 0, settingHeight);
        }
    }

    /**
     * Opens the logo picker and also dismisses the first-run logo tip for good.
     */
    public void onLogoClick(View view) {
        LogoPicker.start(getChildFragmentManager(), onLogoPickListener);
        hideLogoChangeTips();
    }

    /**
     * With a custom logo path, the path goes into logoCus, the resource name is set to
     * ic_hasselblad_h and the icon gets a backing. Otherwise the drawable is loaded from
     * logoBean.logoResId, replacing the async result, and logoCus is cleared. Either way the cfg
     * is saved, the picker icon is resized and every item is pointed at logoBean.
     */
    private void changeLogo() {
        presenter.getLogoDrawableAsync(logoBean, new LogoLoadCallback() {
            @Override
            public void onLoadDrawable(Drawable logo) {
                if (getActivity() == null) return;

                if (!TextUtils.isEmpty(logoBean.logoPath)) {
                    presenter.getCurrCfg().logoCus = logoBean.logoPath;
                    presenter.getCurrCfg().logoResName = getResources().getResourceEntryName(R.drawable.ic_hasselblad_h);
                    b.set.icLogo.setBackgroundResource(R.drawable.bg_logo_cus);
                } else {
                    logo = ContextCompat.getDrawable(getActivity(), logoBean.logoResId);
                    presenter.getCurrCfg().logoResName = getResources().getResourceEntryName(logoBean.logoResId);
                    presenter.getCurrCfg().logoCus = "";
                    b.set.icLogo.setBackground(null);
                }
                presenter.updateCfg();
                logoPickerIconResize(logo);
                // The adapter can still be null on the first load from initSettingPanel, because
                // initData builds it only in its own logo callback.
                if (adapter != null) adapter.setLogoDrawable(logo);
                if (list.size() == 0) return;
                for (HBItem item : list) {
                    item.logo = logoBean;
                }
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
            }
        });
    }

    private void logoPickerIconResize(Drawable logo) {
        // The picker icon is scaled to a height of 32 dp, and its width is capped at 0.618 of the
        // screen width. For example, at 3x density the height is 96 px, so a 200x50 logo gives
        // scale = 1.92 and a width of 384 px. On a 1080 px screen the cap is 667 px.
        int logoWidth = logo.getIntrinsicWidth();
        int logoHeight = logo.getIntrinsicHeight();
        float scale = (float) DPUtils.convertDpToPx(getActivity(), 32) / logoHeight;
        ViewGroup.LayoutParams layoutParams = b.set.icLogo.getLayoutParams();
        layoutParams.width = (int) (logoWidth * scale);
        int screenWidth = DPUtils.getScreenWidth();
        layoutParams.width = (int) Math.min(layoutParams.width, screenWidth * 0.618); // 最大寬度為螢幕寬度的 0.618（黃金比例）
        b.set.icLogo.setLayoutParams(layoutParams);
        b.set.icLogo.setImageDrawable(logo);
        // Anchors any scale or rotation of the icon at its right edge, half the layout height.
        b.set.icLogo.setPivotX(layoutParams.width);
        b.set.icLogo.setPivotY(layoutParams.height / 2);
    }

    /**
     * Nothing happens when the list is empty. Otherwise each item is saved on a worker thread.
     * After each save, message 0 carries the count done so far, 1 to list.size(). The first
     * exception sends message 1 and stops the loop, so later items are not saved.
     */
    protected void export(View view) {
        if (list.size() == 0) return;
        exportDialog = new LoadingDialog(getString(R.string.save_to_album), null, list.size());
        exportDialog.show(getChildFragmentManager(), "ImportDialog");
        Thread exportThread = new Thread() {
            @Override
            public void run() {
                int pos = 0;
                for (HBItem item : list) {
                    try {
                        HBPresenter.saveToAlbum((AppCompatActivity) getActivity(), item);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(1);
                        return;
                    }
                    pos++;
                    Message message = new Message();
                    message.what = 0;
                    message.obj = pos;
                    handler.sendMessage(message);
                }
            }
        };
        exportThread.start();
        loadAds();
    }

    private void loadAds() {
    }

    /**
     * Built on the thread that creates the fragment, so these messages are handled on its looper.
     * The worker threads post here instead of touching views. A count equal to list.size() means
     * the last item has been saved.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    int pos = (int) msg.obj;
                    exportDialog.updateProgress(pos);
                    if (pos == list.size()) {
                        completeTips();
                    }
                    break;
                case 1:
                    exportDialog.dismiss();
                    failTips();
                    break;
            }
            return false;
        }
    });

    /**
     * Taps are ignored unless the sheet is collapsed or half expanded, so a tap meant for the open
     * sheet does nothing to the list. A position equal to list.size(), one past the last item, or
     * a negative position is also ignored.
     */
    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (sheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED && sheetBehavior.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED)
                return;
            if (position == list.size()) return;
            if (position < 0) return;
            showMenu(position);
        }
    };

    /**
     * Entry 0 clears the user-typed date, config and location and re-reads the item's EXIF. Entry
     * 1 removes the tapped item and renumbers the rest, or calls adapter.clear() if it was the
     * last one. Entry 2 notifies the removal of all rows before clearing the list, then shows the
     * empty view.
     */
    public void showMenu(int position) {
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.export_tips_title)
                .setItems(getResources().getStringArray(R.array.list_click_menu2), (dialog, which) -> {
                    switch (which) {
                        case 0:
                            HBItem itemSource = list.get(position);
                            itemSource.dateTime = "";
                            itemSource.config = "";
                            itemSource.location = "";
                            itemSource.initExif();
                            adapter.notifyItemChanged(position);
                            break;
                        case 1:
                            list.remove(position);
                            if (list.size() > 0) {
                                adapter.notifyItemRemoved(position);
                                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                            } else {
                                adapter.clear();
                            }
                            if (list.size() == 0) {
                                showEmpty();
                            }
                            break;
                        case 2:
                            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
                            list.clear();
                            showEmpty();
                            break;
                    }
                }).create().show();
    }

    /**
     * The export button shrinks to zero scale, and after 200 ms it is set to GONE so it no longer
     * takes taps. onPickedImage then scales it back in on the next import.
     */
    private void showEmpty() {
        b.empty.setVisibility(View.VISIBLE);
        b.btnExport.postDelayed(() -> b.btnExport.setVisibility(View.GONE), 200);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(b.btnExport, "scaleX", 1.0f, 0.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(b.btnExport, "scaleY", 1.0f, 0.0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator); // 同時播放
        animatorSet.start();
    }

    /**
     * Shows the logo scale as a change from 1. For example, 1.5 gives "50%" and 0.8 gives "-20%".
     */
    LabelFormatter logoLF = new LabelFormatter() {
        @NonNull
        @Override
        public String getFormattedValue(float value) {
            value = (int) (value * 100 - 100);
            return (int) value + "%";
        }
    };
    /**
     * Shows the padding fraction as a percentage; for example, 0.1 gives "10%".
     */
    LabelFormatter frameLF = new LabelFormatter() {
        @NonNull
        @Override
        public String getFormattedValue(float value) {
            value = (int) (value * 100);
            return (int) value + "%";
        }
    };

    Slider.OnSliderTouchListener onLogoSizeSliderTouchListener = new Slider.OnSliderTouchListener() {
        @Override
        public void onStartTrackingTouch(@NonNull Slider slider) {

        }

        // The live listener has already written cfg.logoScale. On release the cfg is saved, the
        // scale is copied to every item including off-screen ones, and all rows are rebound.
        @Override
        public void onStopTrackingTouch(@NonNull Slider slider) {
            HBCfg cfg = presenter.getCurrCfg();
            presenter.updateCfg();

            for (HBItem item : list) {
                item.logoScale = cfg.logoScale;
            }
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * fromUser is not checked, so any value change, including one made in code, updates
     * cfg.logoScale. Only the visible rows are resized in place, which avoids a full rebind on
     * each step of the drag. The width keeps the drawable's aspect ratio. For example, a logo size
     * of 60 with a 200x50 drawable gives a width of 240. Rows without a holder or a logo view are
     * skipped.
     */
    Slider.OnChangeListener onLogoSizeSliderListener = new Slider.OnChangeListener() {
        @Override
        public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
            HBCfg cfg = presenter.getCurrCfg();
            int positionStart = lm.findFirstVisibleItemPosition();
            int positionEnd = lm.findLastVisibleItemPosition();

            cfg.logoScale = value;
            for (int i = positionStart; i <= positionEnd; i++) {
                BaseViewHolder holder = (BaseViewHolder) b.rv.findViewHolderForLayoutPosition(i);
                if (holder == null) continue;
                ImageView icLogo = holder.binding.getRoot().findViewById(R.id.ic_logo);
                if (icLogo == null) continue;
                ViewGroup.LayoutParams layoutParams = icLogo.getLayoutParams();
                HBItem hbItem = list.get(i);
                hbItem.logoScale = cfg.logoScale;
                layoutParams.height = hbItem.getLogoSize();
                layoutParams.width = (int) (((float) layoutParams.height / adapter.getLogoDrawable().getIntrinsicHeight()) * adapter.getLogoDrawable().getIntrinsicWidth());
                icLogo.setLayoutParams(layoutParams);
            }
        }
    };


    /**
     * Like the logo slider, this writes cfg.padding on every change and adjusts only the visible
     * rows, through adapter.setPhotoLayoutSize. Off-screen items are updated when the touch ends.
     */
    Slider.OnChangeListener onFramePaddingSliderListener = new Slider.OnChangeListener() {
        @Override
        public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
            HBCfg cfg = presenter.getCurrCfg();
            int positionStart = lm.findFirstVisibleItemPosition();
            int positionEnd = lm.findLastVisibleItemPosition();

            cfg.padding = value;
            LogUtils.e(TAG, "positionStart=" + positionStart + ",positionEnd=" + positionEnd);
            for (int i = positionStart; i <= positionEnd; i++) {
                BaseViewHolder holder = (BaseViewHolder) b.rv.findViewHolderForLayoutPosition(i);
                if (holder == null) continue;
                ImageView ivPhoto = holder.binding.getRoot().findViewById(R.id.iv_photo);
                if (ivPhoto == null) continue;
                HBItem hbItem = list.get(i);
                hbItem.padding = cfg.padding;
                adapter.setPhotoLayoutSize(hbItem, ivPhoto);
                LogUtils.e(TAG, "paddingScale=" + hbItem.padding + ",padding=" + hbItem.getPaddingSize());
            }
        }
    };
    Slider.OnSliderTouchListener onFramePaddingSliderTouchListener = new Slider.OnSliderTouchListener() {
        @Override
        public void onStartTrackingTouch(@NonNull Slider slider) {

        }

        // On release the padding is saved, copied to every item and applied with a full rebind.
        @Override
        public void onStopTrackingTouch(@NonNull Slider slider) {
            HBCfg cfg = presenter.getCurrCfg();
            presenter.updateCfg();

            for (HBItem item : list) {
                item.padding = cfg.padding;
            }
            adapter.notifyDataSetChanged();
        }
    };

}
