/*
 * Imports photos from a custom picker, the system content picker or a share intent, shows them in
 * a list where each LeicaBean carries its own caption settings, and saves them to the album. The
 * settings panel sits in a bottom sheet and edits the checked LeicaCfg template held by
 * LeicaPresenter; updateCfg persists each change. Hide, italic, colour, size, font and logo
 * changes are written to the current cfg and copied into every bean at once, while the text fields
 * reach the beans only when apply runs. Import and export each run on a plain thread: import hands
 * its beans back through runOnUiThread, and export reports progress through the Handler.
 */
package sun.jyc.cwm.ui.leica;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.ext.SdkExtensions;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sun.jyc.cwm.MainActivity;
import sun.jyc.cwm.R;
import sun.jyc.cwm.common.BaseFragment;
import sun.jyc.cwm.common.SUNApplication;
import sun.jyc.cwm.databinding.ChipFilterBinding;
import sun.jyc.cwm.databinding.FragmentLeicaBinding;
import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.sheet.AutoCloseBottomSheetBehavior;
import sun.jyc.cwm.ui.TemplateEditor;
import sun.jyc.cwm.ui.hb.LogoLoadCallback;
import sun.jyc.cwm.ui.leica.adapter.LeicaAdapter;
import sun.jyc.cwm.ui.leica.bean.LeicaBean;
import sun.jyc.cwm.ui.leica.bean.LeicaCfg;
import sun.jyc.cwm.ui.leica.presenter.LeicaPresenter;
import sun.jyc.cwm.ui.picker.MediaPickerActivity;
import sun.jyc.cwm.ui.picker.presenter.PickImageContract;
import sun.jyc.cwm.util.DPUtils;
import sun.jyc.cwm.util.FileUtils;
import sun.jyc.cwm.util.FontHelper;
import sun.jyc.cwm.util.LogUtils;
import sun.jyc.cwm.util.SPUtils;

public class LeicaFragment extends BaseFragment {
    public static String TAG = "LeicaFragment";
    /**
     * Set in getRootView; every view access in this fragment goes through this binding.
     */
    FragmentLeicaBinding binding;
    LeicaAdapter adapter;

    /**
     * Created in initData; it holds the template list and the current cfg that nearly every
     * handler below reads and writes.
     */
    LeicaPresenter presenter;

    /**
     * Replaced on each import, sized to that batch's URI count, and updated from the import worker
     * thread.
     */
    LoadingDialog importDialog;

    /**
     * Created per export and read by the Handler, which updates or dismisses it as progress and
     * failure messages arrive.
     */
    LoadingDialog exportDialog;

    /**
     * Its state decides whether a list click opens the item menu, and it is collapsed before a
     * picker opens so the list is visible.
     */
    AutoCloseBottomSheetBehavior sheetBehavior;

    /**
     * The same list instance is handed to LeicaAdapter, so every change made here must be followed
     * by an adapter notify call. It is only mutated on the UI thread.
     */
    List<LeicaBean> list;
    /**
     * When the sheet collapses, the keyboard is closed, using the brand field as the view that
     * supplies the window token.
     */
    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                hideKeyboard(getActivity(), binding.set.deviceBrand);
            }
        }

        //拖动
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };
    /**
     * Opens MediaPickerActivity through PickImageContract. An empty result only logs, so
     * cancelling leaves the list unchanged.
     */
    ActivityResultLauncher<Intent> myPhotoPicker = registerForActivityResult(
            new PickImageContract(), originUris -> {
                if (!originUris.isEmpty()) {
                    onPickedImage(originUris);
                } else {
                    LogUtils.e("myPhotoPicker", "No media selected");
                }
            });
    ActivityResultLauncher<String> systemPhotoPicker = registerForActivityResult(
            new ActivityResultContracts.GetMultipleContents(), originUris -> {
                if (!originUris.isEmpty()) {
                    onPickedImage(originUris);
                } else {
                    LogUtils.e("systemPhotoPicker", "No media selected");
                }
            });
    /**
     * Visual media picker capped at 100 items per pick.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(100), originUris -> {
                // Callback is invoked after the user selects media items or closes the
                // photo picker.
                if (!originUris.isEmpty()) {
                    Log.d("PhotoPicker", "Number of items selected: " + originUris.size());
                    // Read permission is granted and then taken as persistable for each URI, so
                    // the images stay readable for as long as that grant is kept.
                    for (Uri uri : originUris) {
                        getActivity().grantUriPermission(getActivity().getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        getActivity().getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    onPickedImage(originUris);
                } else {
                    Log.d("PhotoPicker", "No media selected");
                }
            });
    /**
     * Current logo. initSettingPanel rebuilds it from the cfg and the logo picker replaces it;
     * each newly imported bean receives it.
     */
    LogoBean logoBean;

    /**
     * Panel copy of the card colour. onColorChecked writes it, saveSettings copies it into the
     * cfg, and new beans are built with it.
     */
    private int cardColor;

    /**
     * Starts at 1 and increases by one for each apply call.
     */
    int applyCount = 1;
    /**
     * Long-pressing a template chip opens a menu. Item 0 opens the editor for that template; any
     * other item deletes it. The last remaining template cannot be deleted.
     */
    private final View.OnLongClickListener onTempChipLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The chip's view id equals cfg.id, set in addTemplateChip, which is how the pressed
            // chip is mapped back to a template index.
            int position = presenter.getPositionByTempId(v.getId());
            LeicaCfg cfg = presenter.getTemplateList().get(position);
            new MaterialAlertDialogBuilder(getActivity()).setTitle(R.string.template)
                    .setItems(R.array.temlate_menu, (dialog, which) -> {
                        if (which == 0) {
                            TemplateEditor.startLeica(getChildFragmentManager(), cfg, templateCallBack);
                        } else {
                            // At least one template must always remain, so deleting the only one
                            // just shows a toast.
                            if (presenter.getTemplateList().size() == 1) {
                                toast(R.string.delete_template_fail);
                                return;
                            }
                            presenter.deleteTemplate(cfg);
                            // findViewById(cfg.id) finds the chip because addTemplateChip gave it
                            // the template's id.
                            binding.set.cgTemplate.removeView(binding.set.cgTemplate.findViewById(cfg.id));
                            // Deleting the checked template leaves no chip checked. Checking the
                            // group's first chip fires templateCheckListener, which makes that
                            // chip's template current.
                            if (cfg.isChecked == 1) {
                                //选中第一个
                                Chip child = (Chip) binding.set.cgTemplate.getChildAt(0);
                                child.setChecked(true);
                            }
                        }
                    })
                    .create().show();
            // The long click is consumed, so no click follows it to toggle the chip.
            return true;
        }
    };
    /**
     * Switching templates first saves the panel into the outgoing cfg. It then moves the presenter
     * to the newly checked template, reloads the panel from it, and re-applies it to every bean.
     */
    private final ChipGroup.OnCheckedStateChangeListener templateCheckListener = new ChipGroup.OnCheckedStateChangeListener() {
        @Override
        public void onCheckedChanged(@NonNull ChipGroup group, @NonNull List<Integer> checkedIds) {
            //切换前保存一下设置
            // After the checked template is deleted none is checked, and nothing is saved.
            if (presenter.getCurrCfg().isChecked == 1) saveSettings();
            // Only the first checked id is used, so the group is treated as single-selection.
            int position = presenter.getPositionByTempId(checkedIds.get(0));
            presenter.check(position);
            // The panel is reloaded before apply, because apply reads the text fields to update
            // the beans.
            initSettingPanel();
            apply(null);
        }
    };

    /**
     * Receives results from TemplateEditor. A new template goes to the front of both the template
     * list and the chip group. An edit only refreshes the chip label, since the editor has already
     * changed the cfg.
     */
    private TemplateEditor.TemplateCallBack templateCallBack = new TemplateEditor.TemplateCallBack() {
        @Override
        public void onTemplateAdd(int cfgId) {
            //添加
            LeicaCfg cfg = presenter.getTemplateById(cfgId);
            // Inserting at index 0 mirrors addTemplateChip, which also places the new chip at
            // index 0.
            presenter.getTemplateList().add(0, cfg);
            addTemplateChip(cfg);
            //选中第一个
            Chip child = (Chip) binding.set.cgTemplate.getChildAt(0);
            // Checking the new chip fires templateCheckListener, which saves the previous template
            // and loads this one into the panel and the beans.
            child.setChecked(true);
            binding.set.hsvTemplate.smoothScrollTo(0, 0);
        }

        @Override
        public void onTemplateEdit(int cfgId) {
            //编辑
            LeicaCfg cfg = presenter.getTemplateById(cfgId);
            // The chip is found by the template id it was given in addTemplateChip.
            Chip chip = binding.set.cgTemplate.findViewById(cfg.id);
            chip.setText(cfg.templateName);
        }
    };

    /**
     * A picked logo replaces logoBean, and changeLogo then loads it, stores it in the cfg and
     * pushes it to the beans.
     */
    private final LogoPicker.OnLogoPickListener onLogoPickListener = new LogoPicker.OnLogoPickListener() {
        @Override
        public void onPicked(LogoBean logoBean) {
            LeicaFragment.this.logoBean = logoBean;
            changeLogo();
        }
    };
    /**
     * Receives export progress. It is bound to the looper of the thread that constructs the
     * fragment. A message with what 0 carries the count of images saved so far; what 1 signals a
     * failure. Returning false also lets the Handler's own handleMessage run.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    int progress = (int) msg.obj;
                    exportDialog.updateProgress(progress);
                    // Export sends counts 1..n after each successful save, so a count equal to
                    // list.size() means every image was saved. For example, with 3 images, counts
                    // 1, 2 and 3 arrive, and the tips appear on 3.
                    if (progress == list.size()) {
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
     * The item menu opens only while the sheet is collapsed or half expanded. Negative positions
     * and a position equal to list.size() are ignored, so only indexes of real beans reach
     * showMenu.
     */
    public AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //设置面板未完全展开时才弹出菜单
            int state = sheetBehavior.getState();
            if ((state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HALF_EXPANDED)
                    && position != list.size() && position >= 0) {
                showMenu(position);
            }
        }
    };


    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root.
        binding = FragmentLeicaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // Skips setup when the fragment has no activity.
        if (getActivity() == null) return;

        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The cast requires the sheet's layout behaviour to be AutoCloseBottomSheetBehavior.
        sheetBehavior = (AutoCloseBottomSheetBehavior) AutoCloseBottomSheetBehavior.from(binding.sheet);
        sheetBehavior.setFitToContents(true);
        // Not hideable, so the sheet stays at least in its collapsed state and the settings header
        // remains reachable.
        sheetBehavior.setHideable(false);
        sheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        //设置最大高度
        ViewGroup.LayoutParams layoutParams = binding.sheet.getLayoutParams();
        // The sheet's height is set to 60% of the screen height; on a 2400 px screen that is 1440
        // px.
        layoutParams.height = (int) (DPUtils.getScreenHeight() * 0.60);
        initClick();
    }

    @Override
    protected void initData() {
        if (getActivity() == null) return;
        // The presenter comes first because initTemplateChip and initSettingPanel read its
        // templates. The list is created before the adapter that shares it. initFromSendUri runs
        // last because onPickedImage needs all three.
        presenter = new LeicaPresenter(getActivity());
        list = new ArrayList<>();
        adapter = new LeicaAdapter(list, getActivity());
        adapter.setOnItemClickListener(onItemClickListener);
        initTemplateChip();
        initSettingPanel();
        binding.rv.setAdapter(adapter);
        initFromSendUri();
    }

    private void initClick() {
        // The empty placeholder and the add button share the same handlers: a click imports images
        // and a long press calls switchPicker.
        binding.empty.setOnClickListener(this::addImage);
        binding.empty.setOnLongClickListener(this::switchPicker);
        binding.set.btnAdd.setOnClickListener(this::addImage);
        binding.set.btnAdd.setOnLongClickListener(this::switchPicker);
        binding.set.btnApply.setOnClickListener(this::apply);
        binding.set.btnAddTemplate.setOnClickListener(this::addTemplateClick);
        binding.set.btnBrandHide.setOnClickListener(this::hideClick);
        binding.set.btnModelHide.setOnClickListener(this::hideClick);
        binding.set.btnLocationHide.setOnClickListener(this::hideClick);
        binding.set.btnLogoHide.setOnClickListener(this::hideClick);
        binding.set.btnDateHide.setOnClickListener(this::hideClick);
        binding.set.btnConfigHide.setOnClickListener(this::hideClick);
        binding.set.btnLeftTopItalic.setOnClickListener(this::italicClick);
        binding.set.btnRightTopItalic.setOnClickListener(this::italicClick);
        binding.set.btnLeftBottomItalic.setOnClickListener(this::italicClick);
        binding.set.btnRightBottomItalic.setOnClickListener(this::italicClick);
        binding.set.cpWhite.setOnClickListener(this::onColorChecked);
        binding.set.cpBlack.setOnClickListener(this::onColorChecked);
        binding.set.cpLarge.setOnClickListener(this::onCardSizeChecked);
        binding.set.cpMiddle.setOnClickListener(this::onCardSizeChecked);
        binding.set.cpSmall.setOnClickListener(this::onCardSizeChecked);
        binding.set.sheetHeader.setOnClickListener(this::expandSheet);
        binding.set.icLogo.setOnClickListener(this::onLogoClick);
        binding.btnExport.setOnClickListener(this::export);
        binding.set.cpDef.setOnClickListener(this::onFontChecked);
        binding.set.cpMiSan.setOnClickListener(this::onFontChecked);
        binding.set.cpRoboto.setOnClickListener(this::onFontChecked);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The logo pulse and the first-run tip start 500 ms after the view is created. The
        // runnable checks for a detached fragment, because the delay can outlive it.
        super.onViewCreated(view, savedInstanceState);
        //延时加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                logoAnim();
                showTips();
            }
        }, 500L);
    }

    protected void logoAnim() {
        // The alpha pulses from 1 to 0.61 and back, 1.6 s each way, repeating without end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.set.icLogo, "alpha", 1f, 0.61f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setDuration(1600L);
        animator.start();
    }

    private void showTips() {
        // The preference defaults to true, so the tip shows until hideLogoChangeTips stores false.
        // While the tip shows, the sheet is expanded so the tip is visible; otherwise it starts
        // collapsed.
        boolean cfg_tips = (boolean) SPUtils.get(getActivity(), "cfg_tips_logo_change", true);
        if (cfg_tips) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            binding.set.changeLogoTips.getRoot().setVisibility(View.VISIBLE);
            binding.set.changeLogoTips.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideLogoChangeTips();
                }
            });
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.set.changeLogoTips.getRoot(), "alpha", 0f, 1f);
            animator.setDuration(1000L);
            animator.start();
        } else {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void hideLogoChangeTips() {
        // The preference is written only while the tip is visible, so later logo clicks do not
        // rewrite it.
        if (binding.set.changeLogoTips.getRoot().getVisibility() == View.VISIBLE) {
            binding.set.changeLogoTips.getRoot().setVisibility(View.GONE);
            SPUtils.put(getActivity(), "cfg_tips_logo_change", false);
        }
    }

    /**
     * Without storage permission, this requests it; onRequestPermissionsResult calls addImage
     * again once permission is granted. With permission, isNewPicker chooses between
     * MediaPickerActivity and the system multi-content picker.
     */
    protected void addImage(View v) {
        if (hasStoragePermission()) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            if (isNewPicker()) {
                Intent intent = new Intent(getActivity(), MediaPickerActivity.class);
                myPhotoPicker.launch(intent);
            } else {
                systemPhotoPicker.launch("image/*");
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Returns true on API 33 and above. On API 30 to 32 it requires R SDK extension version 2 or
     * higher, and below API 30 it returns false.
     */
    private boolean isPhotoPickerAvailable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2;
        }
        return false;
    }

    /**
     * Writes the panel into every bean and then saves it to the current template. Brand and model
     * fall back to restoreMake and restoreModel when blank. Focal length, aperture, exposure and
     * ISO change a bean only when their field is non-empty, so a blank field keeps the bean's
     * previous value; for example, a bean set to 35 by an earlier apply stays 35. Config, location
     * and date are copied even when empty.
     */
    protected void apply(View v) {
        LeicaCfg cfg = presenter.getCurrCfg();
        for (LeicaBean c : list) {
            String brand = binding.set.deviceBrand.getEditText().getText().toString();
            if (!TextUtils.isEmpty(brand)) {
                c.make = brand;
            } else {
                c.restoreMake();
            }
            String model = binding.set.deviceModel.getEditText().getText().toString();
            if (!TextUtils.isEmpty(model)) {
                c.model = model;
            } else {
                c.restoreModel();
            }
            c.config = binding.set.config.getEditText().getText().toString();
            String mm = binding.set.focalLength.getText().toString();
            String f = binding.set.aperture.getText().toString();
            String s = binding.set.exposureTime.getText().toString();
            String iso = binding.set.iso.getText().toString();
            if (!TextUtils.isEmpty(mm)) {
                c.focalLength = mm;
            }
            if (!TextUtils.isEmpty(f)) {
                c.aperture = f;
            }
            if (!TextUtils.isEmpty(s)) {
                c.exposureTime = s;
            }
            if (!TextUtils.isEmpty(iso)) {
                c.iso = iso;
            }
            // Colour, size, visibility, italics and font come from the cfg, because their handlers
            // write those values there directly rather than into text fields.
            c.cardColor = cfg.cardColor;
            c.size = cfg.size;
            c.location = binding.set.location.getEditText().getText().toString();
            c.dateTime = binding.set.time.getEditText().getText().toString();
            c.isLogoHide = cfg.isLogoHide();
            c.isBrandHide = cfg.isBrandHide();
            c.isModelHide = cfg.isModelHide();
            c.isDateHide = cfg.isDateHide();
            c.isConfigHide = cfg.isConfigHide();
            c.isLocationHide = cfg.isLocationHide();
            c.isLeftTopItalic = cfg.isLeftTopItalic();
            c.isRightTopItalic = cfg.isRightTopItalic();
            c.isLeftBottomItalic = cfg.isLeftBottomItalic();
            c.isRightBottomItalic = cfg.isRightBottomItalic();
            // The application context is used to build the typeface, so this does not depend on
            // the fragment being attached.
            c.typeface = FontHelper.getLCTypeface(SUNApplication.application, cfg.font);
        }
        // The panel is saved after the beans are updated, so the template matches what the list
        // now shows.
        saveSettings();
        // A full refresh is needed, since any field of any bean may have changed.
        adapter.notifyDataSetChanged();
        applyCount++;
    }

    /**
     * Copies the nine text fields and cardColor into the current cfg and persists them.
     * Visibility, italic, size, font and logo are not touched here, because their own handlers
     * already store them in the cfg.
     */
    private void saveSettings() {
        LeicaCfg cfg = presenter.getCurrCfg();
        cfg.brand = binding.set.deviceBrand.getEditText().getText().toString();
        cfg.model = binding.set.deviceModel.getEditText().getText().toString();
        cfg.time = binding.set.time.getEditText().getText().toString();
        cfg.config = binding.set.config.getEditText().getText().toString();
        cfg.location = binding.set.location.getEditText().getText().toString();
        cfg.mm = binding.set.focalLength.getText().toString();
        cfg.f = binding.set.aperture.getText().toString();
        cfg.s = binding.set.exposureTime.getText().toString();
        cfg.iso = binding.set.iso.getText().toString();
        cfg.cardColor = this.cardColor;
        presenter.updateCfg();
    }

    /**
     * The reverse of saveSettings: it fills every panel control from the current cfg. It then
     * calls changeLogo, which loads the logo and writes the logo name and path back to the cfg.
     */
    private void initSettingPanel() {
        if (getActivity() == null) return;
        LeicaCfg cfg = presenter.getCurrCfg();
        // A template with no logo name falls back to the ic_leica_32 drawable's name, so the
        // resource lookup below always has a name to resolve.
        if (TextUtils.isEmpty(cfg.logoResName)) {
            cfg.logoResName = FileUtils.getDrawableName(getActivity(), R.drawable.ic_leica_32);
        }
        // The logo is rebuilt from the stored resource name and the custom path; changeLogo gives
        // the custom path priority when it is non-empty.
        logoBean = new LogoBean(FileUtils.getDrawableId(getActivity(), cfg.logoResName), cfg.logoCus);
        binding.set.btnBrandHide.setIconResource(cfg.isBrandHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        binding.set.btnModelHide.setIconResource(cfg.isModelHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        binding.set.btnLocationHide.setIconResource(cfg.isLocationHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        binding.set.btnLogoHide.setIconResource(cfg.isLogoHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        binding.set.btnDateHide.setIconResource(cfg.isDateHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        binding.set.btnConfigHide.setIconResource(cfg.isConfigHide() ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        // Each italic marker is visible exactly when its corner is italic, the same rule
        // italicClick applies.
        binding.set.cbLeftTopItalic.setVisibility(cfg.isLeftTopItalic() ? View.VISIBLE : View.GONE);
        binding.set.cbRightTopItalic.setVisibility(cfg.isRightTopItalic() ? View.VISIBLE : View.GONE);
        binding.set.cbLeftBottomItalic.setVisibility(cfg.isLeftBottomItalic() ? View.VISIBLE : View.GONE);
        binding.set.cbRightBottomItalic.setVisibility(cfg.isRightBottomItalic() ? View.VISIBLE : View.GONE);
        cardColor = cfg.cardColor;
        binding.set.deviceBrand.getEditText().setText(cfg.brand);
        binding.set.deviceModel.getEditText().setText(cfg.model);
        binding.set.time.getEditText().setText(cfg.time);
        binding.set.config.getEditText().setText(cfg.config);
        binding.set.location.getEditText().setText(cfg.location);
        binding.set.focalLength.setText(cfg.mm);
        binding.set.aperture.setText(cfg.f);
        binding.set.exposureTime.setText(cfg.s);
        binding.set.iso.setText(cfg.iso);
        // Any size other than SIZE_L or SIZE_M checks small, matching onCardSizeChecked.
        if (cfg.size == LeicaCfg.SIZE_L) {
            binding.set.cpLarge.setChecked(true);
        } else if (cfg.size == LeicaCfg.SIZE_M) {
            binding.set.cpMiddle.setChecked(true);
        } else {
            binding.set.cpSmall.setChecked(true);
        }
        // Font code 1 checks MiSan, 2 checks Roboto and any other value checks the default, the
        // same codes onFontChecked writes.
        if (cfg.font == 1) {
            binding.set.cpMiSan.setChecked(true);
        } else if (cfg.font == 2) {
            binding.set.cpRoboto.setChecked(true);
        } else {
            binding.set.cpDef.setChecked(true);
        }
        changeLogo();
        initColorPicker();
    }

    private void initColorPicker() {
        // Any colour other than white marks black as the chosen colour.
        if (cardColor == Color.WHITE) {
            binding.set.cpWhite.setText(getString(R.string.white) + " √");
            binding.set.cpBlack.setText(getString(R.string.black));
        } else {
            binding.set.cpWhite.setText(getString(R.string.white));
            binding.set.cpBlack.setText(getString(R.string.black) + " √");
        }
    }

    /**
     * The listener is removed while chips are added, so chips that setChecked marks as checked do
     * not trigger a template switch and save during setup. Each chip is inserted at index 0, so
     * chips end up in reverse list order: templates A, B, C appear as C, B, A.
     */
    private void initTemplateChip() {
        binding.set.cgTemplate.setOnCheckedStateChangeListener(null);
        for (int i = 0; i < presenter.getTemplateList().size(); i++) {
            addTemplateChip(presenter.getTemplateList().get(i));
        }
        binding.set.cgTemplate.setOnCheckedStateChangeListener(templateCheckListener);
    }

    /**
     * The chip's id is the template id, which is what getPositionByTempId and findViewById rely on
     * to map a chip back to its cfg.
     */
    private void addTemplateChip(LeicaCfg leicaCfg) {
        Chip chip = ChipFilterBinding.inflate(getLayoutInflater()).getRoot();
        chip.setId(leicaCfg.id);
        chip.setText(leicaCfg.templateName);
        chip.setChecked(leicaCfg.isChecked == 1);
        // All template chips share one long-click listener, which identifies the template by the
        // pressed view's id.
        chip.setOnLongClickListener(onTempChipLongClick);
        binding.set.cgTemplate.addView(chip, 0);
    }

    protected void addTemplateClick(View v) {
        // Passing null opens the editor for a new template; the result arrives in onTemplateAdd.
        TemplateEditor.startLeica(getChildFragmentManager(), null, templateCallBack);
    }


    /**
     * Reads all six visibility flags as 0 or 1, flips only the one whose button was pressed,
     * stores it in the cfg and swaps that button's icon. All six flags are then copied to every
     * bean. For example, brand 0 becomes 1, the icon changes to visibility_off, and every bean
     * gets isBrandHide true.
     */
    protected void hideClick(View v) {
        int viewId = v.getId();
        LeicaCfg cfg = presenter.getCurrCfg();
        int isLogoHide = cfg.isLogoHide() ? 1 : 0;
        int isBrandHide = cfg.isBrandHide() ? 1 : 0;
        int isModelHide = cfg.isModelHide() ? 1 : 0;
        int isLocationHide = cfg.isLocationHide() ? 1 : 0;
        int isDateHide = cfg.isDateHide() ? 1 : 0;
        int isConfigHide = cfg.isConfigHide() ? 1 : 0;
        if (viewId == R.id.btn_brand_hide) {
            isBrandHide = isBrandHide == 1 ? 0 : 1;
            cfg.brandHide = isBrandHide;
            binding.set.btnBrandHide.setIconResource(isBrandHide == 1 ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        } else if (viewId == R.id.btn_model_hide) {
            isModelHide = isModelHide == 1 ? 0 : 1;
            cfg.modelHide = isModelHide;
            binding.set.btnModelHide.setIconResource(isModelHide == 1 ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        } else if (viewId == R.id.btn_location_hide) {
            isLocationHide = isLocationHide == 1 ? 0 : 1;
            cfg.locationHide = isLocationHide;
            binding.set.btnLocationHide.setIconResource(isLocationHide == 1 ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        } else if (viewId == R.id.btn_logo_hide) {
            isLogoHide = isLogoHide == 1 ? 0 : 1;
            cfg.logoHide = isLogoHide;
            binding.set.btnLogoHide.setIconResource(isLogoHide == 1 ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        } else if (viewId == R.id.btn_date_hide) {
            isDateHide = isDateHide == 1 ? 0 : 1;
            cfg.dateHide = isDateHide;
            binding.set.btnDateHide.setIconResource(isDateHide == 1 ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        } else if (viewId == R.id.btn_config_hide) {
            isConfigHide = isConfigHide == 1 ? 0 : 1;
            cfg.configHide = isConfigHide;
            binding.set.btnConfigHide.setIconResource(isConfigHide == 1 ? R.drawable.ic_visibility_off : R.drawable.ic_visibility);
        }
        // Persisted before the beans are updated, so a later template switch or panel reload shows
        // the new state.
        presenter.updateCfg();
        for (LeicaBean c : list) {
            c.isBrandHide = isBrandHide == 1;
            c.isModelHide = isModelHide == 1;
            c.isLocationHide = isLocationHide == 1;
            c.isLogoHide = isLogoHide == 1;
            c.isDateHide = isDateHide == 1;
            c.isConfigHide = isConfigHide == 1;
        }
        // The redraw is skipped when the adapter has no items.
        if (adapter.getItemCount() > 0)
            adapter.notifyItemRangeChanged(0, list.size());
    }

    /**
     * Toggles one of the four corner italic flags in the cfg and shows or hides that corner's
     * marker. It then persists the cfg and copies all four flags into every bean.
     */
    protected void italicClick(View v) {
        int viewId = v.getId();
        LeicaCfg cfg = presenter.getCurrCfg();
        if (viewId == R.id.btn_left_top_italic) {
            cfg.leftTopItalic = cfg.isLeftTopItalic() ? 0 : 1;
            binding.set.cbLeftTopItalic.setVisibility(cfg.isLeftTopItalic() ? View.VISIBLE : View.GONE);
        } else if (viewId == R.id.btn_right_top_italic) {
            cfg.rightTopItalic = cfg.isRightTopItalic() ? 0 : 1;
            binding.set.cbRightTopItalic.setVisibility(cfg.isRightTopItalic() ? View.VISIBLE : View.GONE);
        } else if (viewId == R.id.btn_left_bottom_italic) {
            cfg.leftBottomItalic = cfg.isLeftBottomItalic() ? 0 : 1;
            binding.set.cbLeftBottomItalic.setVisibility(cfg.isLeftBottomItalic() ? View.VISIBLE : View.GONE);
        } else if (viewId == R.id.btn_right_bottom_italic) {
            cfg.rightBottomItalic = cfg.isRightBottomItalic() ? 0 : 1;
            binding.set.cbRightBottomItalic.setVisibility(cfg.isRightBottomItalic() ? View.VISIBLE : View.GONE);
        }
        presenter.updateCfg();
        for (LeicaBean c : list) {
            c.isLeftTopItalic = cfg.isLeftTopItalic();
            c.isRightTopItalic = cfg.isRightTopItalic();
            c.isLeftBottomItalic = cfg.isLeftBottomItalic();
            c.isRightBottomItalic = cfg.isRightBottomItalic();
        }
        if (adapter.getItemCount() > 0)
            adapter.notifyItemRangeChanged(0, list.size());
    }

    /**
     * Updates the colour field, the cfg and the check marks together, then recolours every bean
     * without a full data-set refresh.
     */
    protected void onColorChecked(View v) {
        // initColorPicker treats any other value as black.
        cardColor = v.getId() == R.id.cp_white ? Color.WHITE : LeicaBean.BLACK;
        presenter.getCurrCfg().cardColor = cardColor;
        presenter.updateCfg();
        initColorPicker();
        for (LeicaBean c : list) {
            c.cardColor = cardColor;
        }
        adapter.notifyItemRangeChanged(0, list.size());
    }

    /**
     * Any button other than large or middle selects small, matching the fallback in
     * initSettingPanel. adapter.logoWidth is reset to 0 before every row is redrawn.
     */
    protected void onCardSizeChecked(View v) {
        if (v.getId() == R.id.cp_large) {
            presenter.getCurrCfg().size = LeicaCfg.SIZE_L;
        } else if (v.getId() == R.id.cp_middle) {
            presenter.getCurrCfg().size = LeicaCfg.SIZE_M;
        } else {
            presenter.getCurrCfg().size = LeicaCfg.SIZE_S;
        }
        for (LeicaBean c : list) {
            c.size = presenter.getCurrCfg().size;
        }
        presenter.updateCfg();
        adapter.logoWidth = 0;
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores font code 1, 2 or 0 in the cfg. A single typeface is built and shared by all beans.
     */
    protected void onFontChecked(View v) {
        if (v.getId() == R.id.cp_mi_san) {
            presenter.getCurrCfg().font = 1;
        } else if (v.getId() == R.id.cp_roboto) {
            presenter.getCurrCfg().font = 2;
        } else {
            presenter.getCurrCfg().font = 0;
        }
        Typeface typeface = FontHelper.getLCTypeface(getActivity(), presenter.getCurrCfg().font);
        for (LeicaBean c : list) {
            c.typeface = typeface;
        }
        presenter.updateCfg();
        adapter.notifyDataSetChanged();
    }

    protected void expandSheet(View v) {
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onRequestPermissionsResult(Map<String, Boolean> isGrantedMap) {
        if (hasStoragePermission()) {
            addImage(null);
        }
    }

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
     * Pops in the export button the first time images arrive, pads the list, and shows an import
     * dialog sized to the batch. A worker thread then builds one bean per URI from the current
     * cfg, logoBean and cardColor.
     */
    public void onPickedImage(List<Uri> uris) {
        // After showEmpty hides the button, the next import replays the scale-in animation.
        if (binding.btnExport.getVisibility() != View.VISIBLE) {
            binding.btnExport.setVisibility(View.VISIBLE);
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.btnExport, "scaleX", 0f, 1f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(binding.btnExport, "scaleY", 0f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorX, animatorY);
            animatorSet.start();
        }
        setListPadding();
        importDialog = new LoadingDialog(getString(R.string.import_title), null, uris.size());
        importDialog.show(getChildFragmentManager(), "ImportDialog");
        new Thread() {
            @Override
            public void run() {
                LeicaCfg cfg = presenter.getCurrCfg();
                // sum starts at 1, so the dialog shows 1 after the first image and uris.size()
                // after the last.
                int sum = 1;
                List<LeicaBean> beans = new ArrayList<>();
                for (Uri uri : uris) {
                    LeicaBean leicaBean = new LeicaBean(getActivity(), cfg.size, "", "", "", uri, logoBean, cardColor);
                    leicaBean.isModelHide = cfg.isModelHide();
                    leicaBean.isBrandHide = cfg.isBrandHide();
                    leicaBean.isLocationHide = cfg.isLocationHide();
                    leicaBean.isLogoHide = cfg.isLogoHide();
                    leicaBean.isDateHide = cfg.isDateHide();
                    leicaBean.isConfigHide = cfg.isConfigHide();
                    leicaBean.typeface = FontHelper.getLCTypeface(getActivity(), cfg.font);
                    leicaBean.isLeftTopItalic = cfg.isLeftTopItalic();
                    leicaBean.isRightTopItalic = cfg.isRightTopItalic();
                    leicaBean.isLeftBottomItalic = cfg.isLeftBottomItalic();
                    leicaBean.isRightBottomItalic = cfg.isRightBottomItalic();
                    // Each image is inserted at index 0 of the batch on this worker thread, and the
                    // batch goes on top of the adapter's list on the UI thread. A batch therefore
                    // lands above earlier items in reverse order, and list.get(0) below is the
                    // last URI of the batch.
                    beans.add(0, leicaBean);
                    importDialog.updateProgress(sum++);
                }
                // If the fragment is detached, nothing is added or redrawn.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The beans are added on the UI thread because the list is shared with the
                        // adapter.
                        list.addAll(0, beans);
                        // An empty batch shows the placeholder instead of refreshing the list.
                        if (uris.size() > 0) {
                            adapter.notifyDataSetChanged();
                            binding.empty.setVisibility(View.GONE);
                            LeicaBean first = list.get(0);
                            //图片没有位置信息时显示位置输入提示
                            if (("0/1,0/1,0/1".equals(first.latitude) || (first.exif != null && first.exif.getLatLong() == null))
                                    && LocationTips.showTips(getActivity())) {
                                new LocationTips().show(getChildFragmentManager(), "LocationTips");
                            }
                        } else {
                            binding.empty.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * A settings height of 0 means the panel has not been laid out yet, so this retries every 500
     * ms until it has. The list then gets top padding equal to the toolbar height and bottom
     * padding of the settings height plus 16 dp; for example, 600 px plus 44 px at density 2.75
     * gives 644 px. The host activity must be MainActivity for the cast.
     */
    private void setListPadding() {
        if (binding.set.settings.getHeight() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setListPadding();
                }
            }, 500L);
            return;
        }
        int settingsHeight = binding.set.settings.getHeight() + DPUtils.convertDpToPx(getActivity(), 16);
        int toolbarHeight = ((MainActivity) getActivity()).getToolbarHeight();
        binding.rv.setPadding(0, toolbarHeight, 0, settingsHeight);
    }

    /**
     * Opening the picker also dismisses the first-run tip, which points at the logo.
     */
    public void onLogoClick(View v) {
        LogoPicker.start(getChildFragmentManager(), onLogoPickListener);
        hideLogoChangeTips();
    }

    /**
     * Loads the logo asynchronously and records it in the cfg. A non-empty custom path wins: the
     * path is stored, the resource name falls back to ic_leica_32, and a background is shown
     * behind the preview. Otherwise the loaded drawable is replaced by the resource's drawable and
     * the custom path is cleared. In both cases the cfg is persisted, the preview is resized, and
     * any beans get the new logo.
     */
    private void changeLogo() {

        presenter.getLogoDrawableAsync(logoBean, new LogoLoadCallback() {
            @Override
            public void onLoadDrawable(Drawable drawable) {
                // The callback can arrive after the fragment is detached, when getResources and
                // the views must not be used.
                if (getActivity() == null) return;
                if (!TextUtils.isEmpty(logoBean.logoPath)) {
                    presenter.getCurrCfg().logoCus = logoBean.logoPath;
                    presenter.getCurrCfg().logoResName = getResources().getResourceEntryName(R.drawable.ic_leica_32);
                    binding.set.icLogo.setBackgroundResource(R.drawable.bg_logo_cus);
                } else {
                    drawable = ContextCompat.getDrawable(getActivity(), logoBean.logoResId);
                    presenter.getCurrCfg().logoResName = getResources().getResourceEntryName(logoBean.logoResId);
                    presenter.getCurrCfg().logoCus = "";
                    binding.set.icLogo.setBackground(null);
                }
                presenter.updateCfg();
                logoResize(drawable);
                // With no beans there is nothing to update or resize in the adapter.
                if (list.size() == 0) return;
                for (LeicaBean c : list) {
                    c.logo = logoBean;
                }
                adapter.updateLogoSize(drawable, presenter.getCurrCfg().size);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Scales the preview so its height is 32 dp while keeping the drawable's aspect ratio, then
     * caps the width at 61.8% of the screen width. For example, a 200x100 drawable with 32 dp at
     * 88 px gives a ratio of 0.88 and a width of 176 px. The pivot sits at the right edge and
     * vertical middle.
     */
    private void logoResize(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        float ratio = (float) DPUtils.convertDpToPx(getActivity(), 32) / intrinsicHeight;
        ViewGroup.LayoutParams layoutParams = binding.set.icLogo.getLayoutParams();
        layoutParams.width = (int) (intrinsicWidth * ratio);
        int screenWidth = DPUtils.getScreenWidth();
        layoutParams.width = (int) Math.min(layoutParams.width, screenWidth * 0.618);
        binding.set.icLogo.setLayoutParams(layoutParams);
        binding.set.icLogo.setImageDrawable(drawable);
        binding.set.icLogo.setPivotX(layoutParams.width);
        binding.set.icLogo.setPivotY(layoutParams.height / 2);
    }

    /**
     * Does nothing when the list is empty. Otherwise a worker thread saves each bean in list order
     * and, after each success, sends its running count with what 0. The first exception sends what
     * 1 and stops the loop. For example, if the second of three images fails, the Handler receives
     * count 1 and then a failure.
     */
    protected void export(View v) {
        if (list.size() == 0) return;
        exportDialog = new LoadingDialog(getString(R.string.save_to_album), null, list.size());
        exportDialog.show(getChildFragmentManager(), "ImportDialog");
        new Thread() {
            @Override
            public void run() {
                int i = 0;
                for (LeicaBean leicaBean : list) {
                    try {
                        LeicaPresenter.saveToAlbum((AppCompatActivity) getActivity(), leicaBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(1);
                        break;
                    }
                    i++;
                    // A new Message is created for each send, because a Message cannot be sent
                    // again while it is still queued.
                    Message message = new Message();
                    message.what = 0;
                    message.obj = i;
                    handler.sendMessage(message);
                }
            }
        }.start();
        // loadAds runs right after the thread starts, not after the export ends.
        loadAds();
    }

    /**
     * 列表项操作菜单
     *
     * @param position 列表位置
     */
    public void showMenu(int position) {
        // Menu item 0 resets one item's text fields and re-reads its EXIF, item 1 removes that
        // item, and item 2 clears the whole list.
        new MaterialAlertDialogBuilder(getActivity()).setTitle(R.string.export_tips_title).setItems(getResources().getStringArray(R.array.list_click_menu2), (dialogInterface, i) -> {
            switch (i) {
                case 0:
                    // Date, config and location are blanked before initExif runs, which may fill
                    // them again from the image.
                    LeicaBean c = list.get(position);
                    c.dateTime = "";
                    c.config = "";
                    c.location = "";
                    c.initExif();
                    adapter.notifyItemChanged(position);
                    break;
                case 1:
                    // When items remain, the removal is animated and all positions are rebound so
                    // later rows match their new indexes. Removing the last item calls
                    // adapter.clear instead, and the placeholder is shown.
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
                    // The removal is reported while the adapter still counts the old items, so the
                    // count covers every row being removed; the shared list is cleared afterwards.
                    adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
                    list.clear();
                    showEmpty();
                    break;
                default:
                    break;
            }
        }).create().show();
    }

    /**
     * 显示空列表
     */
    private void showEmpty() {
        // Shows the placeholder and shrinks the export button to zero scale. Its visibility is set
        // to GONE 200 ms later, so the next import replays the pop-in animation.
        binding.empty.setVisibility(View.VISIBLE);
        binding.btnExport.postDelayed(() -> binding.btnExport.setVisibility(View.GONE), 200);
        //执行动画
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.btnExport, "scaleX", 1f, 0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(binding.btnExport, "scaleY", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.start();
    }

    private void loadAds() {
    }

}
