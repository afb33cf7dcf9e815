package sun.jyc.cwm.ui.sony;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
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
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sun.jyc.cwm.MainActivity;
import sun.jyc.cwm.R;
import sun.jyc.cwm.common.BaseFragment;
import sun.jyc.cwm.databinding.ChipFilterBinding;
import sun.jyc.cwm.databinding.FragmentSonyBinding;
import sun.jyc.cwm.event.CopyrightEditEvent;
import sun.jyc.cwm.list.BaseViewHolder;
import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.sheet.AutoCloseBottomSheetBehavior;
import sun.jyc.cwm.ui.TemplateEditor;
import sun.jyc.cwm.ui.hb.LogoLoadCallback;
import sun.jyc.cwm.ui.hb.bean.DisplayType;
import sun.jyc.cwm.ui.leica.LoadingDialog;
import sun.jyc.cwm.ui.leica.LocationTips;
import sun.jyc.cwm.ui.leica.LogoPicker;
import sun.jyc.cwm.ui.picker.MediaPickerActivity;
import sun.jyc.cwm.ui.picker.presenter.PickImageContract;
import sun.jyc.cwm.ui.sony.adapter.SonyAdapter;
import sun.jyc.cwm.ui.sony.bean.CopyrightBean;
import sun.jyc.cwm.ui.sony.bean.SonyCfg;
import sun.jyc.cwm.ui.sony.bean.SonyItem;
import sun.jyc.cwm.ui.sony.presenter.SonyPresenter;
import sun.jyc.cwm.util.DPUtils;
import sun.jyc.cwm.util.FileUtils;
import sun.jyc.cwm.util.FontHelper;
import sun.jyc.cwm.util.LogUtils;
import sun.jyc.cwm.util.SPUtils;

public class SonyFragment extends BaseFragment {
    public static final String TAG = "SonyFragment";
    /**
     * View binding for the whole screen; b.set holds the settings panel inside the bottom sheet.
     */
    FragmentSonyBinding b;
    /**
     * The items shown by adapter; new images are prepended, so index 0 is the newest batch.
     */
    List<SonyItem> list;
    SonyAdapter adapter;
    LinearLayoutManager lm;
    /**
     * Cast from AutoCloseBottomSheetBehavior.from, so the sheet's layout behavior must be that
     * subclass or initView fails.
     */
    AutoCloseBottomSheetBehavior sheetBehavior;
    /**
     * Closes the soft keyboard once the sheet is fully expanded, using the brand field as the view
     * that holds the window token.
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
     * In-app picker started with an Intent to MediaPickerActivity; an empty result only logs.
     */
    ActivityResultLauncher<Intent> myPhotoPicker =
            registerForActivityResult(new PickImageContract(), uris -> {
                if (!uris.isEmpty()) {
                    Log.d("PhotoPicker", "Number of items selected: " + uris.size());
                    onPickedImage(uris);
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
            });
    ActivityResultLauncher<String> systemPhotoPicker =
            registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), uris -> {
                if (!uris.isEmpty()) {
                    onPickedImage(uris);
                } else {
                    LogUtils.e("systemPhotoPicker", "No media selected");
                }
            });
    int applyCount = 1;
    /**
     * Long press on a template chip opens a menu where entry 0 edits the template and any other
     * entry deletes it.
     */
    private View.OnLongClickListener onTempChipLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The chip's view id is the template id (see addTemplateChip), which lets the
            // presenter map it back to a list position.
            int pos = presenter.getPositionByTempId(v.getId());
            SonyCfg cfg = presenter.getTemplateList().get(pos);
            new MaterialAlertDialogBuilder(getActivity())
                    .setTitle(R.string.template)
                    .setItems(R.array.temlate_menu, (dialog, which) -> {
                        if (which == 0) {
                            TemplateEditor.startSony(getChildFragmentManager(), cfg, templateCallBack);
                        } else {
                            // The last remaining template cannot be deleted, so there is always at
                            // least one template to check.
                            if (presenter.getTemplateList().size() == 1) {
                                toast(R.string.delete_template_fail);
                                return;
                            }
                            presenter.deleteTemplate(cfg);
                            b.set.cgTemplate.removeView(b.set.cgTemplate.findViewById(cfg.id));
                            // When the deleted template was the checked one, the first remaining
                            // chip is checked, and that fires templateCheckListener so the panel
                            // loads it.
                            if (cfg.isChecked == 1) {
                                Chip chip = (Chip) b.set.cgTemplate.getChildAt(0);
                                chip.setChecked(true);
                            }
                        }
                    }).create().show();
            // The long click is consumed, so no click follows it to toggle the chip.
            return true;
        }
    };
    /**
     * Switching templates must run in this order: the panel text is saved into the old template,
     * then the new one is checked, loaded into the panel and applied to every item. Checking first
     * would write the old panel text into the new template.
     */
    private final ChipGroup.OnCheckedStateChangeListener templateCheckListener = new ChipGroup.OnCheckedStateChangeListener() {
        @Override
        public void onCheckedChanged(@NonNull ChipGroup group, @NonNull List<Integer> checkedIds) {
            // After the checked template is deleted none is checked, and nothing is saved.
            if (presenter.getCurrCfg().isChecked == 1) saveSettings();
            // Only the first checked id is used as the new template.
            int id = checkedIds.get(0);
            int pos = presenter.getPositionByTempId(id);
            presenter.check(pos);
            initSettingPanel();
            apply(null);
        }
    };
    /**
     * Receives results from TemplateEditor for both a new template and a renamed one.
     */
    private TemplateEditor.TemplateCallBack templateCallBack = new TemplateEditor.TemplateCallBack() {
        @Override
        public void onTemplateAdd(int newID) {
            SonyCfg newCfg = presenter.getTemplateById(newID);
            newCfg.copyrightID = presenter.getCurrCfg().copyrightID;
            // Inserted at index 0 of the template list, and addTemplateChip also inserts at child
            // 0, so child 0 below is the new chip.
            presenter.getTemplateList().add(0, newCfg);
            addTemplateChip(newCfg);
            Chip chip = (Chip) b.set.cgTemplate.getChildAt(0);
            // Checking the new chip fires templateCheckListener, which saves the old template and
            // switches to this one.
            chip.setChecked(true);
            b.set.hsvTemplate.smoothScrollTo(0, 0);
        }

        @Override
        public void onTemplateEdit(int ID) {
            // Only the chip label is refreshed, because the edited template may be found again by
            // its id.
            SonyCfg cfg = presenter.getTemplateById(ID);
            Chip chip = b.set.cgTemplate.findViewById(cfg.id);
            chip.setText(cfg.templateName);
        }
    };
    /**
     * Options for the line-1 menu, rebuilt by initLineDisplaySP; a menu position indexes this list
     * and type -1 means hide.
     */
    private List<DisplayType> line1TypeList = new ArrayList<>();
    /**
     * The picked logo becomes the current logoBean, and changeLogo loads it, stores it in the
     * template and updates the items.
     */
    private final LogoPicker.OnLogoPickListener onLogoPickListener = bean -> {
        this.logoBean = bean;
        changeLogo();
    };
    private List<DisplayType> line2TypeList = new ArrayList<>();
    /**
     * While the slider is being dragged, only the logo views of visible rows are resized in place,
     * which avoids rebinding the whole list. The new scale is stored in the template but is not
     * persisted until the touch ends.
     */
    Slider.OnChangeListener onLogoSizeSliderListener = new Slider.OnChangeListener() {
        @Override
        public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
            SonyCfg cfg = presenter.getCurrCfg();
            int firstPos = lm.findFirstVisibleItemPosition();
            int lastPos = lm.findLastVisibleItemPosition();
            cfg.logoScale = value;
            // findFirstVisibleItemPosition returns NO_POSITION (-1) when nothing is laid out, and
            // then the loop body never runs.
            for (int i = firstPos; i <= lastPos; i++) {
                // A row can be visible but have no holder yet, and not every row layout has an
                // ic_logo view, so both cases are skipped.
                BaseViewHolder vh = (BaseViewHolder) b.rv.findViewHolderForLayoutPosition(i);
                if (vh == null) {
                    continue;
                }
                ImageView ivLogo = vh.binding.getRoot().findViewById(R.id.ic_logo);
                if (ivLogo == null) {
                    continue;
                }
                android.view.ViewGroup.LayoutParams layoutParams = ivLogo.getLayoutParams();
                SonyItem item = list.get(i);
                item.logoScale = cfg.logoScale;
                layoutParams.height = item.getLogoSize();
                // Keeps the logo's aspect ratio: with a 200x100 intrinsic logo and a height of 48
                // px, the width is 48 / 100 * 200 = 96 px.
                layoutParams.width = (int) ((float) layoutParams.height / adapter.getLogoDrawable().getIntrinsicHeight() * adapter.getLogoDrawable().getIntrinsicWidth());
                ivLogo.setLayoutParams(layoutParams);
            }
        }
    };
    /**
     * When the drag ends, the scale is persisted and copied to every item, including rows that
     * were off screen during the drag, and the list rebinds.
     */
    Slider.OnSliderTouchListener onLogoSizeSliderTouchListener = new Slider.OnSliderTouchListener() {
        @Override
        public void onStartTrackingTouch(@NonNull Slider slider) {
        }

        @Override
        public void onStopTrackingTouch(@NonNull Slider slider) {
            SonyCfg cfg = presenter.getCurrCfg();
            presenter.updateCfg();
            for (SonyItem item : list) {
                item.logoScale = cfg.logoScale;
            }
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * The slider label shows the scale as an offset from 1: a value of 1.5 reads "50%" and 1.0
     * reads "0%".
     */
    LabelFormatter logoLF = new LabelFormatter() {
        @NonNull
        @Override
        public String getFormattedValue(float value) {
            int percent = (int) (value * 100 - 100);
            return percent + "%";
        }
    };
    /**
     * Runs on the main thread and receives messages from the export thread: what 0 carries the
     * count of saved items, and what 1 means a save failed.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    int pos = (int) msg.obj;
                    exportDialog.updateProgress(pos);
                    // The count reaches list.size() only after the last item is saved, so the
                    // completion tip shows once.
                    if (pos == list.size()) {
                        completeTips();
                    }
                    break;
                case 1:
                    exportDialog.dismiss();
                    failTips();
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });
    LoadingDialog importDialog, exportDialog;
    SonyPresenter presenter;
    LogoBean logoBean;
    /**
     * Taps on list rows open the item menu only while the sheet is collapsed or half expanded, so
     * the first tap on a list behind an open sheet does not open a menu.
     */
    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (sheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED
                    && sheetBehavior.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                return;
            }
            // A position equal to list.size() is one past the last item and is ignored; so are
            // negative positions.
            if (position == list.size()) {
                return;
            }
            if (position >= 0) {
                showMenu(position);
            }
        }
    };

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = FragmentSonyBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    /**
     * Sets up the list, the sheet and the logo slider; the sheet is fixed at 60% of the screen
     * height, for example 1440 px on a 2400 px screen.
     */
    @Override
    protected void initView() {
        if (getActivity() == null) {
            return;
        }
        lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        b.rv.setLayoutManager(lm);
        sheetBehavior = (AutoCloseBottomSheetBehavior) AutoCloseBottomSheetBehavior.from(b.sheet);
        sheetBehavior.setFitToContents(true);
        sheetBehavior.setHideable(false);
        sheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        b.sheet.getLayoutParams().height = (int) (DPUtils.getScreenHeight() * 0.6);
        b.set.sldLogo.setLabelFormatter(logoLF);

        // Listeners are cleared before adding, so running initView again does not attach a second
        // copy of each.
        b.set.sldLogo.clearOnChangeListeners();
        b.set.sldLogo.clearOnSliderTouchListeners();
        b.set.sldLogo.addOnChangeListener(onLogoSizeSliderListener);
        b.set.sldLogo.addOnSliderTouchListener(onLogoSizeSliderTouchListener);
        initClick();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering twice would make EventBus throw, so registration is skipped when already
        // done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires every panel control; the add button and the empty view both pick images on a click and
     * switch the picker on a long click.
     */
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
        b.set.cpLeft.setOnClickListener(this::onStyle1AlignChecked);
        b.set.cpCenter.setOnClickListener(this::onStyle1AlignChecked);
        b.set.cpRight.setOnClickListener(this::onStyle1AlignChecked);
        b.set.swShadow.setOnCheckedChangeListener(this::onShadowSwitch);
    }

    /**
     * The presenter must exist before the template chips and the panel are built from it. The
     * adapter is created only after the logo drawable has loaded, so adapter stays null until
     * then, and any image shared into the app is processed after that point because onPickedImage
     * needs the adapter.
     */
    @Override
    protected void initData() {
        if (getActivity() == null) {
            return;
        }
        presenter = new SonyPresenter(getActivity());
        list = new ArrayList<>();
        initTemplateChip();
        initSettingPanel();
        // logoBean here was just rebuilt by initSettingPanel from the checked template.
        presenter.getLogoDrawableAsync(this.logoBean, new LogoLoadCallback() {
            @Override
            public void onLoadDrawable(Drawable logo) {
                if (getActivity() == null) {
                    return;
                }
                adapter = new SonyAdapter(list, getActivity(), logo);
                adapter.setOnItemClickListener(onItemClickListener);
                b.rv.setAdapter(adapter);
                initFromSendUri();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Waits 500 ms before starting the logo pulse and the tip, and skips both if the fragment
        // has lost its activity in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                logoAnim();
                showTips();
            }
        }, 500);

    }

    /**
     * Pulses the logo button's alpha between 1 and 0.3 for ever, reversing each 1.6 s cycle.
     */
    protected void logoAnim() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(b.set.icLogo, "alpha", 1f, 0.3f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setDuration(1600);
        animator.start();
    }

    /**
     * The tip is shown with the sheet expanded until the user dismisses it or opens the logo
     * picker; after that the preference is false and the sheet starts collapsed.
     */
    private void showTips() {
        boolean show = (boolean) SPUtils.get(getActivity(), "cfg_tips_logo_change", true);
        if (show) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            b.set.changeLogoTips.getRoot().setVisibility(View.VISIBLE);
            b.set.changeLogoTips.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideLogoChangeTips();
                }
            });
            ObjectAnimator animator = ObjectAnimator.ofFloat(b.set.changeLogoTips.getRoot(), "alpha", 0f, 1f);
            animator.setDuration(1000);
            animator.start();
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * The preference is written only when the tip is actually visible, so repeat calls do nothing.
     */
    private void hideLogoChangeTips() {
        if (b.set.changeLogoTips.getRoot().getVisibility() == View.VISIBLE) {
            b.set.changeLogoTips.getRoot().setVisibility(View.GONE);
            SPUtils.put(getActivity(), "cfg_tips_logo_change", false);
        }
    }

    /**
     * Without storage permission this only requests it; onRequestPermissionsResult calls back here
     * once it is granted. The sheet is collapsed first so it does not cover the list the picked
     * images will fill.
     */
    protected void addImage(View v) {
        if (!hasStoragePermission()) {
            requestPermission();
            return;
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        if (isNewPicker()) {
            myPhotoPicker.launch(new Intent(getActivity(), MediaPickerActivity.class));
        } else {
            systemPhotoPicker.launch("image/*");
        }
    }

    /**
     * Pushes the panel's text fields and the template's other settings onto every item, then saves
     * the panel into the template and rebinds the list. Also called with a null view when the
     * template changes.
     */
    protected void apply(View v) {
        SonyCfg cfg = presenter.getCurrCfg();
        for (SonyItem item : list) {
            // An empty brand or model field restores the item's own value instead of blanking it.
            String brand = b.set.deviceBrand.getEditText().getText().toString();
            if (!TextUtils.isEmpty(brand)) {
                item.make = brand;
            } else {
                item.restoreMake();
            }
            String model = b.set.deviceModel.getEditText().getText().toString();
            if (!TextUtils.isEmpty(model)) {
                item.model = model;
            } else {
                item.restoreModel();
            }
            // Config, location and date are always overwritten, even with empty text.
            item.config = b.set.config.getEditText().getText().toString();
            String mm = b.set.focalLength.getText().toString();
            String f = b.set.aperture.getText().toString();
            String s = b.set.exposureTime.getText().toString();
            String iso = b.set.iso.getText().toString();
            // Empty lens fields leave the item's current value as it is; unlike brand and model,
            // nothing is restored.
            if (!TextUtils.isEmpty(mm)) {
                item.focalLength = mm;
            }
            if (!TextUtils.isEmpty(f)) {
                item.aperture = f;
            }
            if (!TextUtils.isEmpty(s)) {
                item.exposureTime = s;
            }
            if (!TextUtils.isEmpty(iso)) {
                item.iso = iso;
            }
            item.color = cfg.color;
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
            item.align = cfg.align;
            item.shadow = cfg.shadow;
            item.copyright = SonyPresenter.getCopyrightValue(cfg.copyrightID);
            item.line1Type = cfg.line1Type;
            item.line2Type = cfg.line2Type;
            item.typeface = FontHelper.getSonyTypeface(getActivity(), cfg.font);
        }
        saveSettings();
        adapter.notifyDataSetChanged();
        applyCount++;
    }

    /**
     * Copies every text field of the panel into the current template and persists it; the other
     * settings are already written by their own handlers.
     */
    private void saveSettings() {
        SonyCfg cfg = presenter.getCurrCfg();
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
     * Loads the current template into the panel. A size other than SIZE_L and SIZE_M checks
     * small, and a style other than STYLE1 and STYLE2 checks style 3. font is 1 = MiSan, 2 =
     * Roboto, else default. The logo resource name is resolved back to a drawable id here.
     */
    private void initSettingPanel() {
        if (getActivity() == null) {
            return;
        }
        SonyCfg cfg = presenter.getCurrCfg();
        // Rebuilds the logo from the stored resource name and custom path; changeLogo below then
        // loads it.
        this.logoBean = new LogoBean(FileUtils.getDrawableId(getActivity(), cfg.logoResName), cfg.logoCus);
        b.set.btnBrandHide.setIconResource(cfg.isBrandHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        b.set.btnModelHide.setIconResource(cfg.isModelHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        b.set.btnLogoHide.setIconResource(cfg.isLogoHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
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
        // Setting a chip checked here also stores the same value again through its handler, when
        // the chips are part of a selection group.
        if (cfg.size == SonyCfg.SIZE_L) {
            b.set.cpLarge.setChecked(true);
        } else if (cfg.size == SonyCfg.SIZE_M) {
            b.set.cpMiddle.setChecked(true);
        } else {
            b.set.cpSmall.setChecked(true);
        }
        if (cfg.style == SonyCfg.STYLE1) {
            b.set.cpStyle1.setChecked(true);
        } else if (cfg.style == SonyCfg.STYLE2) {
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
        changeLogo();
        initColorPicker();
        initLineDisplaySP();
        b.set.sldLogo.setValue(cfg.logoScale);
        initAlignCP();
        // Checking the switch runs onShadowSwitch, which copies the shadow flag to the items and
        // persists the template.
        b.set.swShadow.setChecked(cfg.isShadow());
    }

    /**
     * Alignment applies only to STYLE1 and is hidden for the others. Any align other than
     * ALIGN_LEFT and ALIGN_CENTER checks right, matching onStyle1AlignChecked.
     */
    private void initAlignCP() {
        SonyCfg cfg = presenter.getCurrCfg();
        if (cfg.style == SonyCfg.STYLE1) {
            b.set.cgAlign.setVisibility(View.VISIBLE);
            b.set.tvAlignLabel.setVisibility(View.VISIBLE);
            if (cfg.align == SonyCfg.ALIGN_LEFT) {
                b.set.cpLeft.setChecked(true);
            } else if (cfg.align == SonyCfg.ALIGN_CENTER) {
                b.set.cpCenter.setChecked(true);
            } else {
                b.set.cpRight.setChecked(true);
            }
        } else {
            b.set.cgAlign.setVisibility(View.GONE);
            b.set.tvAlignLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Marks the selected colour with a check sign appended to its label; any colour other than
     * Color.WHITE marks black.
     */
    private void initColorPicker() {
        SonyCfg cfg = presenter.getCurrCfg();
        if (cfg.color == Color.WHITE) {
            b.set.cpWhite.setText(getString(R.string.white) + " \u221a");
            b.set.cpBlack.setText(getString(R.string.black));
        } else {
            b.set.cpWhite.setText(getString(R.string.white));
            b.set.cpBlack.setText(getString(R.string.black) + " \u221a");
        }
    }

    /**
     * The listener is detached while chips are added, so the setChecked in addTemplateChip does
     * not trigger a template switch. Each chip goes to index 0, so the order is reversed:
     * templates A, B, C appear as chips C, B, A.
     */
    private void initTemplateChip() {
        b.set.cgTemplate.setOnCheckedStateChangeListener(null);
        for (int i = 0; i < presenter.getTemplateList().size(); i++) {
            SonyCfg item = presenter.getTemplateList().get(i);
            addTemplateChip(item);
        }
        b.set.cgTemplate.setOnCheckedStateChangeListener(templateCheckListener);
    }

    /**
     * The chip takes the template id as its view id, which is how findViewById(cfg.id) and
     * getPositionByTempId find it later.
     */
    private void addTemplateChip(SonyCfg item) {
        Chip chip = ChipFilterBinding.inflate(getLayoutInflater()).getRoot();
        chip.setId(item.id);
        chip.setText(item.templateName);
        chip.setChecked(item.isChecked == 1);
        chip.setOnLongClickListener(onTempChipLongClick);
        b.set.cgTemplate.addView(chip, 0);
    }

    protected void addTemplateClick(View v) {
        TemplateEditor.startSony(getChildFragmentManager(), null, templateCallBack);
    }

    /**
     * Toggles one of the three hide flags with XOR (0 becomes 1, 1 becomes 0) and updates that
     * button's icon. All three flags are then copied to every item, so the items always match the
     * template.
     */
    protected void hideClick(View v) {
        int id = v.getId();
        SonyCfg cfg = presenter.getCurrCfg();
        int logoHideValue = cfg.isLogoHide() ? 1 : 0;
        int brandHideValue = cfg.isBrandHide() ? 1 : 0;
        int modelHideValue = cfg.isModelHide() ? 1 : 0;
        if (id == R.id.btn_brand_hide) {
            brandHideValue ^= 1;
            cfg.brandHide = brandHideValue;
            b.set.btnBrandHide.setIconResource(brandHideValue == 1 ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        } else if (id == R.id.btn_model_hide) {
            modelHideValue ^= 1;
            cfg.modelHide = modelHideValue;
            b.set.btnModelHide.setIconResource(modelHideValue == 1 ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        } else if (id == R.id.btn_logo_hide) {
            logoHideValue ^= 1;
            cfg.logoHide = logoHideValue;
            b.set.btnLogoHide.setIconResource(logoHideValue == 1 ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        }
        presenter.updateCfg();
        for (SonyItem item : list) {
            item.isBrandHide = brandHideValue == 1;
            item.isModelHide = modelHideValue == 1;
            item.isLogoHide = logoHideValue == 1;
        }
        // Only the data changes, so the rows rebind in place instead of being recreated.
        if (adapter.getItemCount() > 0) {
            adapter.notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * Each italic button toggles its template flag and shows or hides its check mark; all four
     * flags are then copied to every item.
     */
    protected void italicClick(View v) {
        int id = v.getId();
        SonyCfg cfg = presenter.getCurrCfg();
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
        for (SonyItem item : list) {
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
     * Only the white chip selects white; any other view that reaches here selects black.
     */
    protected void onColorChecked(View v) {
        int color = v.getId() == R.id.cp_white ? Color.WHITE : Color.BLACK;
        presenter.getCurrCfg().color = color;
        presenter.updateCfg();
        initColorPicker();
        for (SonyItem item : list) {
            item.color = color;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Any view other than the large and middle chips selects small, matching initSettingPanel.
     */
    protected void onCardSizeChecked(View v) {
        if (v.getId() == R.id.cp_large) {
            presenter.getCurrCfg().size = SonyCfg.SIZE_L;
        } else if (v.getId() == R.id.cp_middle) {
            presenter.getCurrCfg().size = SonyCfg.SIZE_M;
        } else {
            presenter.getCurrCfg().size = SonyCfg.SIZE_S;
        }
        for (SonyItem item : list) {
            item.size = presenter.getCurrCfg().size;
        }
        presenter.updateCfg();
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds both line menus from the type lists, then shows the current template's choice.
     * setText with false as the second argument sets the text without filtering the dropdown.
     */
    private void initLineDisplaySP() {
        line1TypeList.clear();
        SonyCfg cfg = presenter.getCurrCfg();
        line1TypeList.add(new DisplayType(SonyCfg.LINE_TAKEN_WITH, "Taken with"));
        line1TypeList.add(new DisplayType(SonyCfg.LINE_DEVICE, getString(R.string.device)));
        line1TypeList.add(new DisplayType(SonyCfg.LINE_PARAMS, getString(R.string.params)));
        line1TypeList.add(new DisplayType(SonyCfg.LINE_LOCATION, getString(R.string.location)));
        line1TypeList.add(new DisplayType(SonyCfg.LINE_DATE, getString(R.string.date)));
        // Type -1 stands for hiding the line.
        line1TypeList.add(new DisplayType(-1, getString(R.string.hide)));

        line2TypeList.clear();
        line2TypeList.add(new DisplayType(SonyCfg.LINE_DEVICE, getString(R.string.device)));
        line2TypeList.add(new DisplayType(SonyCfg.LINE_PARAMS, getString(R.string.params)));
        line2TypeList.add(new DisplayType(SonyCfg.LINE_LOCATION, getString(R.string.location)));
        line2TypeList.add(new DisplayType(SonyCfg.LINE_DATE, getString(R.string.date)));
        line2TypeList.add(new DisplayType(-1, getString(R.string.hide)));
        line2TypeList.add(new DisplayType(SonyCfg.LINE_COPYRIGHT, getString(R.string.copyright_add)));
        List<CopyrightBean> cps = SonyPresenter.getCopyRightList();
        for (int i = 0; i < cps.size(); i++) {
            DisplayType d = new DisplayType(SonyCfg.LINE_COPYRIGHT, cps.get(i).value);
            d.copyrightID = cps.get(i).id;
            line2TypeList.add(d);
        }
        String[] line1Values = new String[line1TypeList.size()];
        for (int i = 0; i < line1TypeList.size(); i++) {
            line1Values[i] = line1TypeList.get(i).name;
        }
        b.set.textLine1.setSimpleItems(line1Values);
        b.set.textLine1.setText(line1Values[getLine1DisplaySelectedPosition(cfg.line1Type)], false);
        b.set.textLine1.setOnItemClickListener((parent, view, position, id) -> {
            setLineDisplay(1, position);
        });
        String[] line2Values = new String[line2TypeList.size()];
        for (int i = 0; i < line2TypeList.size(); i++) {
            line2Values[i] = line2TypeList.get(i).name;
        }
        b.set.textLine2.setSimpleItems(line2Values);
        b.set.textLine2.setText(line2Values[getLine2DisplaySelectedPosition(cfg.line2Type)], false);
        b.set.textLine2.setOnItemClickListener((parent, view, position, id) -> {
            setLineDisplay(2, position);
        });
    }

    /**
     * Maps a stored line type back to its menu position; an unknown type falls back to position 0.
     */
    private int getLine1DisplaySelectedPosition(int type) {
        for (int i = 0; i < line1TypeList.size(); i++) {
            if (type == line1TypeList.get(i).type) {
                return i;
            }
        }
        return 0;
    }

    private int getLine2DisplaySelectedPosition(int type) {
        for (int i = 0; i < line2TypeList.size(); i++) {
            SonyCfg cfg = presenter.getCurrCfg();
            if (type == line2TypeList.get(i).type) {
                // copyright entries also have to match the selected copyright id
                if (type == SonyCfg.LINE_COPYRIGHT && cfg.copyrightID != line2TypeList.get(i).copyrightID) {
                    continue;
                }
                return i;
            }
        }
        return 0;
    }

    private void setLineDisplay(int line, int pos) {
        if (line == 2) {
            int copyrightPos = -1;
            for (int i = 0; i < line2TypeList.size(); i++) {
                if (line2TypeList.get(i).type == SonyCfg.LINE_COPYRIGHT && line2TypeList.get(pos).copyrightID == -1) {
                    copyrightPos = i;
                    break;
                }
            }
            // the "add copyright" entry opens the editor instead of selecting
            if (pos == copyrightPos) {
                CopyrightEditor.start(getChildFragmentManager());
                return;
            }
        }
        SonyCfg cfg = presenter.getCurrCfg();
        if (line == 1) {
            cfg.line1Type = line1TypeList.get(pos).type;
        } else {
            cfg.line2Type = line2TypeList.get(pos).type;
        }
        if (line == 2 && cfg.line2Type == SonyCfg.LINE_COPYRIGHT) {
            cfg.copyrightID = line2TypeList.get(pos).copyrightID;
        }
        for (SonyItem item : list) {
            item.line1Type = cfg.line1Type;
            item.line2Type = cfg.line2Type;
            if (line == 2 && cfg.line2Type == SonyCfg.LINE_COPYRIGHT) {
                item.copyright = SonyPresenter.getCopyrightValue(cfg.copyrightID);
            }
        }
        // Rebinding runs before updateCfg, so the rows already show the new lines while the
        // template is being persisted.
        adapter.notifyItemRangeChanged(0, list.size());
        presenter.updateCfg();
    }

    /**
     * Alignment controls are re-evaluated because they exist only for STYLE1.
     */
    protected void onStyleChecked(View v) {
        SonyCfg cfg = presenter.getCurrCfg();
        if (v.getId() == R.id.cp_style1) {
            cfg.style = SonyCfg.STYLE1;
        } else if (v.getId() == R.id.cp_style2) {
            cfg.style = SonyCfg.STYLE2;
        } else if (v.getId() == R.id.cp_style3) {
            cfg.style = SonyCfg.STYLE3;
        }
        // Alignment controls are shown or hidden to match the new style before the items are
        // rebound.
        initAlignCP();
        for (SonyItem item : list) {
            item.style = cfg.style;
        }
        presenter.updateCfg();
        adapter.notifyDataSetChanged();
    }

    /**
     * Font codes are 1 for MiSan, 2 for Roboto and 0 for the default; the typeface is resolved
     * once and shared by all items.
     */
    protected void onFontChecked(View v) {
        if (v.getId() == R.id.cp_mi_san) {
            presenter.getCurrCfg().font = 1;
        } else if (v.getId() == R.id.cp_roboto) {
            presenter.getCurrCfg().font = 2;
        } else {
            presenter.getCurrCfg().font = 0;
        }
        Typeface typeface = FontHelper.getSonyTypeface(getActivity(), presenter.getCurrCfg().font);
        for (SonyItem item : list) {
            item.typeface = typeface;
        }
        presenter.updateCfg();
        adapter.notifyDataSetChanged();
    }

    /**
     * Tapping the sheet header opens the sheet fully.
     */
    protected void expandSheet(View v) {
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onRequestPermissionsResult(Map<String, Boolean> isGranted) {
        if (hasStoragePermission()) {
            addImage(null);
        }
    }

    /**
     * Picks up images shared into the app: ACTION_SEND with one stream Uri or ACTION_SEND_MULTIPLE
     * with a list, and only for image types. Anything else leaves the list empty.
     */
    protected void initFromSendUri() {
        Intent intent = getActivity().getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        List<Uri> uris = new ArrayList<>();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    uris.add(imageUri);
                    onPickedImage(uris);
                }

            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                List<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (imageUris != null && imageUris.size() > 0) {
                    onPickedImage(imageUris);
                }
            }
        }
    }

    /**
     * Shows the export button with a scale-in the first time images arrive; if it is already
     * visible, no animation runs.
     */
    public void onPickedImage(List<Uri> uris) {
        if (b.btnExport.getVisibility() != View.VISIBLE) {
            b.btnExport.setVisibility(View.VISIBLE);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(b.btnExport, "scaleX", 0, 1);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(b.btnExport, "scaleY", 0, 1);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(scaleX, scaleY);
            animSet.start();
        }
        // Pads the list so its last items can scroll above the settings panel.
        setListPadding();
        importDialog = new LoadingDialog(getString(R.string.import_title), null, uris.size());
        importDialog.show(getChildFragmentManager(), "ImportDialog");
        // Items are built off the main thread, each at index 0 of their own list, so the last
        // picked image ends up first. The batch joins the adapter's list on the main thread. The
        // import dialog counts up from 1 to uris.size().
        Thread thread = new Thread() {
            @Override
            public void run() {
                SonyCfg cfg = presenter.getCurrCfg();
                int curr = 1;
                List<SonyItem> items = new ArrayList<>();
                for (Uri uri : uris) {
                    // Each item starts from the template's size, style and colour with empty text
                    // fields and the current logo.
                    SonyItem item = new SonyItem(getActivity(), cfg.size, cfg.style, "", "", "", uri, logoBean, cfg.color);
                    //合并默认水印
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
                    item.align = cfg.align;
                    item.copyright = SonyPresenter.getCopyrightValue(cfg.copyrightID);
                    item.typeface = FontHelper.getSonyTypeface(getActivity(), cfg.font);
                    item.shadow = cfg.shadow;
                    // Inserting at 0 reverses the pick order within the batch: picks A, B, C give
                    // C, B, A.
                    items.add(0, item);
                    importDialog.updateProgress(curr++);
                }
                // Both list and the adapter are touched only on the main thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The batch goes in front of the existing items, so list.get(0) below is
                        // the last image picked.
                        list.addAll(0, items);
                        if (uris.size() > 0) {
                            adapter.notifyDataSetChanged();
                            b.empty.setVisibility(View.GONE);
                            // The location tip is offered when the newest item has a zero latitude
                            // in EXIF rational form or EXIF data without a readable lat/long;
                            // LocationTips.showTips decides whether it may appear.
                            if ("0/1,0/1,0/1".equals(list.get(0).latitude) ||
                                    (list.get(0).exif != null && list.get(0).exif.getLatLong() == null)) {
                                if (LocationTips.showTips(getActivity())) {
                                    new LocationTips().show(getChildFragmentManager(), "LocationTips");
                                }
                            }
                        } else {
                            //show empty view
                            b.empty.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        };
        thread.start();
    }

    /**
     * The settings panel may not be measured yet; while its height is 0 this retries every 500 ms.
     * Bottom padding is the panel height plus 16 dp, for example 300 px + 48 px at density 3 = 348
     * px, and top padding is the toolbar height.
     */
    private void setListPadding() {
        if (b.set.settings.getHeight() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setListPadding();
                }
            }, 500);
            return;
        }
        int paddingBottom = b.set.settings.getHeight() + DPUtils.convertDpToPx(getActivity(), 16);
        int toolbarHeight = ((MainActivity) getActivity()).getToolbarHeight();
        b.rv.setPadding(0, toolbarHeight, 0, paddingBottom);
    }

    /**
     * Opening the picker also dismisses the first-run logo tip for good.
     */
    public void onLogoClick(View v) {
        LogoPicker.start(getChildFragmentManager(), onLogoPickListener);
        hideLogoChangeTips();
    }

    /**
     * Loads the logo for logoBean, stores it in the template and shows it on the panel button, the
     * adapter and every item.
     */
    private void changeLogo() {
        presenter.getLogoDrawableAsync(this.logoBean, new LogoLoadCallback() {
            @Override
            public void onLoadDrawable(Drawable logo) {
                if (getActivity() == null) {
                    return;
                }
                // A custom logo path wins: it is stored in logoCus and the resource name is set to
                // a fixed drawable, and the button gets a background that marks the logo as
                // custom.
                if (!TextUtils.isEmpty(logoBean.logoPath)) {
                    presenter.getCurrCfg().logoCus = logoBean.logoPath;
                    presenter.getCurrCfg().logoResName = getResources().getResourceEntryName(R.drawable.ic_hasselblad_h);
                    b.set.icLogo.setBackgroundResource(R.drawable.bg_logo_cus);
                } else {
                    // For a built-in logo the drawable is taken from its resource id in place of
                    // the loaded one, and the custom path is cleared.
                    logo = ContextCompat.getDrawable(getActivity(), logoBean.logoResId);
                    presenter.getCurrCfg().logoResName = getResources().getResourceEntryName(logoBean.logoResId);
                    presenter.getCurrCfg().logoCus = "";
                    b.set.icLogo.setBackground(null);
                }
                presenter.updateCfg();
                logoPickerIconResize(logo);
                if (adapter != null) {
                    adapter.setLogoDrawable(logo);
                }
                // With no items, the adapter's logo is still updated so later items use it.
                if (list.size() == 0) {
                    return;
                }
                for (SonyItem item : list) {
                    item.logo = logoBean;
                }
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                }
            }
        });
    }

    /**
     * Fits the panel's logo button to a height of 32 dp at the logo's aspect ratio, capped at
     * 0.618 of the screen width. Example: a 400x100 logo with 32 dp = 96 px gives scale 0.96 and
     * width 384 px; on a 1080 px screen the cap is 667 px.
     */
    private void logoPickerIconResize(Drawable logo) {
        int imgW = logo.getIntrinsicWidth();
        int imgH = logo.getIntrinsicHeight();
        final float scale = (float) DPUtils.convertDpToPx(getActivity(), 32) / (float) imgH;
        ViewGroup.LayoutParams layoutParams = b.set.icLogo.getLayoutParams();
        layoutParams.width = (int) (imgW * scale);
        int maxW = DPUtils.getScreenWidth();
        layoutParams.width = (int) Math.min(layoutParams.width, maxW * 0.618);
        b.set.icLogo.setLayoutParams(layoutParams);
        b.set.icLogo.setImageDrawable(logo);
        // The pivot is the right edge and vertical centre, so scaling grows the logo out from that
        // edge.
        b.set.icLogo.setPivotX(layoutParams.width);
        b.set.icLogo.setPivotY(layoutParams.height / 2);
    }

    /**
     * Saves every item to the album on a worker thread. After each save the count goes to handler
     * for the progress dialog; on the first exception the thread sends what 1 and stops, leaving
     * later items unsaved.
     */
    protected void export(View v) {
        if (list.size() == 0) {
            return;
        }
        exportDialog = new LoadingDialog(getString(R.string.save_to_album), null, list.size());
        exportDialog.show(getChildFragmentManager(), "ImportDialog");
        Thread thread = new Thread() {
            @Override
            public void run() {
                int pos = 0;
                for (SonyItem item : list) {
                    try {
                        SonyPresenter.saveToAlbum((AppCompatActivity) getActivity(), item);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(1);
                        return;
                    }
                    pos += 1;
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = pos;
                    handler.sendMessage(msg);
                }
            }
        };
        thread.start();
        loadAds();
    }

    /**
     * Item menu: 0 resets the item's text fields and rereads its EXIF, 1 removes the item, 2
     * clears the whole list.
     */
    public void showMenu(int pos) {
        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(R.string.export_tips_title)
                .setItems(getResources().getStringArray(R.array.list_click_menu2), (dialog, which) -> {
                    switch (which) {
                        case 0:
                            //reset
                            SonyItem item = list.get(pos);
                            item.dateTime = "";
                            item.config = "";
                            item.location = "";
                            item.initExif();
                            adapter.notifyItemChanged(pos);
                            break;
                        case 1:
                            //delete
                            list.remove(pos);
                            // After a removal the remaining rows are rebound, so their positions
                            // stay in step with the adapter.
                            if (list.size() > 0) {
                                adapter.notifyItemRemoved(pos);
                                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                            } else {
                                adapter.clear();
                            }
                            if (list.size() == 0) {
                                showEmpty();
                            }
                            break;
                        case 2:
                            // The removal is announced before list is cleared, so the count read
                            // from the adapter is still the old size.
                            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
                            list.clear();
                            showEmpty();
                            break;
                    }
                }).create().show();
    }

    /**
     * Shows the empty view and scales the export button down, hiding it after 200 ms.
     */
    private void showEmpty() {
        b.empty.setVisibility(View.VISIBLE);
        b.btnExport.postDelayed(() -> {
            b.btnExport.setVisibility(View.GONE);
        }, 200);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(b.btnExport, "scaleX", 1, 0);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(b.btnExport, "scaleY", 1, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(scaleX, scaleY);
        animSet.start();
    }

    private void loadAds() {
    }

    @Subscribe
    public void onCopyrightEvent(CopyrightEditEvent event) {
        SonyCfg cfg = presenter.getCurrCfg();
        if (event.isAdd()) {
            cfg.line2Type = SonyCfg.LINE_COPYRIGHT;
            cfg.copyrightID = event.bean.id;
            presenter.updateCfg();
            int pos = 0;
            for (int i = 0; i < line2TypeList.size(); i++) {
                if (line2TypeList.get(i).type == SonyCfg.LINE_COPYRIGHT) {
                    pos = i + 1;
                    break;
                }
            }
            DisplayType d = new DisplayType(SonyCfg.LINE_COPYRIGHT, event.bean.value);
            d.copyrightID = event.bean.id;
            line2TypeList.add(pos, d);
            String[] line2Values = new String[line2TypeList.size()];
            for (int i = 0; i < line2TypeList.size(); i++) {
                line2Values[i] = line2TypeList.get(i).name;
            }
            b.set.textLine2.setSimpleItems(line2Values);
            b.set.textLine2.setText(event.bean.value, false);
            // Applies the new selection to every item through the usual path.
            setLineDisplay(2, pos);
            return;
        }
        boolean setNewPos = false;
        if (event.isRemove()) {
            if (cfg.line2Type == SonyCfg.LINE_COPYRIGHT && cfg.copyrightID == event.bean.id) {
                setNewPos = true;
                cfg.copyrightID = -1;
                presenter.updateCfg();
            }
            int pos = -1;
            for (int i = 0; i < line2TypeList.size(); i++) {
                if (line2TypeList.get(i).type == SonyCfg.LINE_COPYRIGHT && line2TypeList.get(i).copyrightID == event.bean.id) {
                    pos = i;
                    break;
                }
            }
            // An id not in the menu leaves everything as it is.
            if (pos == -1) {
                return;
            }
            line2TypeList.remove(pos);
            String[] line2Values = new String[line2TypeList.size()];
            for (int i = 0; i < line2TypeList.size(); i++) {
                line2Values[i] = line2TypeList.get(i).name;
            }
            b.set.textLine2.setSimpleItems(line2Values);
            if (setNewPos) {
                // the removed copyright was selected: fall back to hiding line 2
                int hidePos = 0;
                // The Hide entry is the one with type -1; if none is found, position 0 is used.
                for (int i = 0; i < line2TypeList.size(); i++) {
                    if (line2TypeList.get(i).type == -1) {
                        hidePos = i;
                        break;
                    }
                }
                b.set.textLine2.setText(line2Values[hidePos], false);
                setLineDisplay(2, hidePos);
            }
        }
    }

    /**
     * Any chip other than left and centre selects ALIGN_RIGHT, matching initAlignCP.
     */
    private void onStyle1AlignChecked(View v) {
        if (v.getId() == R.id.cp_left) {
            presenter.getCurrCfg().align = SonyCfg.ALIGN_LEFT;
        } else if (v.getId() == R.id.cp_center) {
            presenter.getCurrCfg().align = SonyCfg.ALIGN_CENTER;
        } else {
            presenter.getCurrCfg().align = SonyCfg.ALIGN_RIGHT;
        }
        for (SonyItem item : list) {
            item.align = presenter.getCurrCfg().align;
        }
        presenter.updateCfg();
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a check icon on the thumb when shadow is on, stores 1 or 0 and copies it to every
     * item. adapter can still be null here, since initSettingPanel may set the switch before the
     * first logo has loaded.
     */
    public void onShadowSwitch(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            b.set.swShadow.setThumbIconResource(R.drawable.ic_check);
        } else {
            b.set.swShadow.setThumbIconDrawable(null);
        }
        SonyCfg cfg = presenter.getCurrCfg();
        cfg.shadow = isChecked ? 1 : 0;
        for (SonyItem item : list) {
            item.shadow = cfg.shadow;
        }
        presenter.updateCfg();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
