/*
 * Shows a picker dialog with a grid of logos: the built-in drawables first, then the custom logos
 * that LogoPresenter has stored. Tapping an item passes its LogoBean to the listener and closes
 * the dialog. The add button opens the system content picker for multiple files. The returned URIs
 * are copied to the cache, saved as custom logos, appended to the same list and inserted into the
 * grid, so new logos appear without reopening the dialog.
 */
package sun.jyc.cwm.ui.leica;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.io.File;
import java.util.List;

import sun.jyc.cwm.R;
import sun.jyc.cwm.common.BaseDialogFragment;
import sun.jyc.cwm.databinding.DlgWatermaskPikerBinding;
import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.ui.leica.adapter.LogoPickerAdapter;
import sun.jyc.cwm.ui.leica.presenter.LogoPresenter;
import sun.jyc.cwm.util.DPUtils;
import sun.jyc.cwm.util.LogUtils;

public class LogoPicker extends BaseDialogFragment {

    DlgWatermaskPikerBinding b;
    /**
     * Backing data for the grid. The click listener looks items up here by adapter position, so
     * the order here must match the order the adapter shows.
     */
    List<LogoBean> list = new ArrayList<>();
    /**
     * If a listener is present, the clicked item is handed to it; in every case, the dialog closes
     * after the tap.
     */
    private final AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> {
        if (this.listener != null)
            this.listener.onPicked(list.get(position));
        dismiss();
    };
    OnLogoPickListener listener;
    LogoPickerAdapter adapter;

    /**
     * Request code that onActivityResult matches to tell this content-picker result apart from
     * others.
     */
    private static final int CODE_PICK_FILE = 3;

    /**
     * The fragment manager recreates the picker with this constructor after a rotation or a
     * process restore. It then has no listener, so a pick only closes it.
     */
    public LogoPicker() {
    }

    /**
     * The listener is held only in this field and is not written to the saved state.
     */
    public LogoPicker(OnLogoPickListener listener) {
        this.listener = listener;
    }

    /**
     * Creates the picker with a listener and shows it under the tag "LogoPicker".
     */
    public static void start(FragmentManager fm, OnLogoPickListener listener) {
        LogoPicker picker = new LogoPicker(listener);
        picker.show(fm, "LogoPicker");
    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DlgWatermaskPikerBinding.inflate(inflater, container, false);

        ViewGroup.LayoutParams layoutParams = b.card.getLayoutParams();
        // The card width is 76% of the screen width; for example, a 1440 px screen gives 1094 px.
        layoutParams.width = (int) (DPUtils.getScreenWidth() * 0.76);
        b.card.setLayoutParams(layoutParams);

        DPUtils.getScreenWidth();
        return b.getRoot();
    }

    @Override
    protected void initView() {
        b.btnAddCustom.setOnClickListener(this::addCustomLogo);
        // A vertical grid of three columns.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A wide logo spans all three columns and takes a whole row, while other logos
                // take one cell, so three share a row. The adapter is assigned in initData, and
                // this lookup only runs when the grid lays out items.
                if (adapter.isWide(position))
                    return 3;
                else
                    return 1;
            }
        });

        b.rv.setLayoutManager(manager);
    }

    @Override
    protected void initData() {

        // The insertion order here is the grid order. Built-ins come first, so custom logos always
        // follow them.
        list.add(new LogoBean(R.drawable.ic_sony_32));

        list.add(new LogoBean(R.drawable.ic_zeiss_32));
        list.add(new LogoBean(R.drawable.ic_zeiss_balck));
        list.add(new LogoBean(R.drawable.ic_zeiss_white));

        list.add(new LogoBean(R.drawable.ic_xperia_32));
        list.add(new LogoBean(R.drawable.ic_sony_alpha_32));
        list.add(new LogoBean(R.drawable.ic_g_master_32));
        list.add(new LogoBean(R.drawable.ic_g_master2_32));

        list.add(new LogoBean(R.drawable.ic_leica_32));
        list.add(new LogoBean(R.drawable.ic_leica2_32));
        list.add(new LogoBean(R.drawable.ic_leica3_32));

        list.add(new LogoBean(R.drawable.ic_hasselblad_32));
        list.add(new LogoBean(R.drawable.ic_hasselblad_vertical_32));

        list.add(new LogoBean(R.drawable.ic_nikon_32));
        list.add(new LogoBean(R.drawable.ic_nikon_yellow_32));
        list.add(new LogoBean(R.drawable.ic_fujifilm_32));
        list.add(new LogoBean(R.drawable.ic_canon_32));
        list.add(new LogoBean(R.drawable.ic_nothing_32));
        list.add(new LogoBean(R.drawable.ic_sigma_32));
        list.add(new LogoBean(R.drawable.ic_sigma_black_32));

        list.add(new LogoBean(R.drawable.ic_olympus_32));

        list.add(new LogoBean(R.drawable.ic_kodak1_32));
        list.add(new LogoBean(R.drawable.ic_kodak2_32));

        list.add(new LogoBean(R.drawable.ic_lumix_32));

        list.add(new LogoBean(R.drawable.ic_apple_black_32));
        list.add(new LogoBean(R.drawable.ic_apple_grey_32));
        list.add(new LogoBean(R.drawable.ic_apple_rainbow_32));

        list.add(new LogoBean(R.drawable.ic_meizu_fat_32));
        list.add(new LogoBean(R.drawable.ic_meizu_thin_32));

        list.add(new LogoBean(R.drawable.ic_google_g_32));
        list.add(new LogoBean(R.drawable.ic_google_32));
        list.add(new LogoBean(R.drawable.ic_pixel_32));
        list.add(new LogoBean(R.drawable.ic_moto_logo));
        list.add(new LogoBean(R.drawable.ic_nokia_32));
        list.add(new LogoBean(R.drawable.ic_xiaomi_32));
        list.add(new LogoBean(R.drawable.ic_redmi_32));
        list.add(new LogoBean(R.drawable.ic_oppo_32));
        list.add(new LogoBean(R.drawable.ic_vivo_32));
        list.add(new LogoBean(R.drawable.ic_samsung_32));
        list.add(new LogoBean(R.drawable.ic_samsung_text_32));
        list.add(new LogoBean(R.drawable.ic_dji_32));
        list.add(new LogoBean(R.drawable.ic_blackberry_32));
        list.add(new LogoBean(R.drawable.ic_microsoft_32));
        list.add(new LogoBean(R.drawable.ic_microsoft_hor));
        list.add(new LogoBean(R.drawable.ic_htc_32));
        list.add(new LogoBean(R.drawable.ic_oneplus_32));
        list.add(new LogoBean(R.drawable.ic_huawei_32));
        list.add(new LogoBean(R.drawable.ic_honor_32));
        list.add(new LogoBean(R.drawable.ic_honor_black_32));
        list.add(new LogoBean(R.drawable.ic_smartisan_32));
        list.add(new LogoBean(R.drawable.ic_realme_32));

        list.add(new LogoBean(R.drawable.ic_sharp_32));
        list.add(new LogoBean(R.drawable.ic_ricoh_32));
        list.add(new LogoBean(R.drawable.ic_lg_32));
        list.add(new LogoBean(R.drawable.ic_lg_black_32));
        list.add(new LogoBean(R.drawable.ic_insta360_32));
        list.add(new LogoBean(R.drawable.ic_logo_nubia));
        list.add(new LogoBean(R.drawable.ic_pentax));
        list.add(new LogoBean(R.drawable.ic_asus));
        list.add(new LogoBean(R.drawable.ic_asus_blue));
        list.add(new LogoBean(R.drawable.ic_zenfone));
        list.add(new LogoBean(R.drawable.ic_rollei));
        list.add(new LogoBean(R.drawable.ic_rollei2_32));
        list.add(new LogoBean(R.drawable.ic_cosina));
        list.add(new LogoBean(R.drawable.ic_voigtlander));
        list.add(new LogoBean(R.drawable.ic_voigtlander_black));
        list.add(new LogoBean(R.drawable.ic_contax_32));
        list.add(new LogoBean(R.drawable.ic_minolta_32));

        list.add(new LogoBean(R.drawable.ic_mamiya_32));
        list.add(new LogoBean(R.drawable.ic_mamiya_black_32));
        list.add(new LogoBean(R.drawable.ic_mamiya7ii_32));
        list.add(new LogoBean(R.drawable.ic_mamiya7ii_black_32));
        list.add(new LogoBean(R.drawable.ic_schneider_32));
        list.add(new LogoBean(R.drawable.ic_sinar_32));
        list.add(new LogoBean(R.drawable.ic_sinar_white_32));
        list.add(new LogoBean(R.drawable.ic_phase_one_black_32));
        list.add(new LogoBean(R.drawable.ic_tecno_32));
        list.add(new LogoBean(R.drawable.ic_tecno_black_32));

        list.add(new LogoBean(R.drawable.ic_xmage1));
        list.add(new LogoBean(R.drawable.ic_xmage2));
        list.add(new LogoBean(R.drawable.ic_xmage3));
        list.add(new LogoBean(R.drawable.ic_xmage4));
        list.add(new LogoBean(R.drawable.ic_hasselblad_h));
        list.add(new LogoBean(R.drawable.ic_hasselblad_new_white));
        list.add(new LogoBean(R.drawable.ic_hasselblad_new_black));
        list.add(new LogoBean(R.drawable.ic_meizu_new_black));
        list.add(new LogoBean(R.drawable.ic_meizu_new_white));

        // Stored custom logos are added after all built-ins.
        list.addAll(LogoPresenter.getCustomLogo());

        adapter = new LogoPickerAdapter(list, getActivity());
        // Clicks from the adapter go to onItemClickListener, which reads positions back out of
        // list.
        adapter.setOnItemClickListener(onItemClickListener);
        b.rv.setAdapter(adapter);
    }

    /**
     * Opens the system picker for any file type and allows several files at once. The result comes
     * back through onActivityResult under CODE_PICK_FILE.
     */
    protected void addCustomLogo(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

        //是否选择，多个资源
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        //文件类型
        intent.setType("*/*");
        // CATEGORY_OPENABLE limits the results to URIs that can be opened as streams, which the
        // copy to the cache needs.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, CODE_PICK_FILE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_PICK_FILE) {
            List<Uri> selectedFiles = new ArrayList<>();
            // A multi-selection arrives as ClipData, while a single pick may only set getData.
            // ClipData is checked first so that a multi-selection is not reduced to its first
            // item.
            if (data.getClipData() != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    LogUtils.e("clipData", i + ":" + clipData.getItemAt(i).getUri().toString());
                    selectedFiles.add(clipData.getItemAt(i).getUri());
                }
            } else {
                if (data.getData() != null) {
                    LogUtils.e("data", data.getData().toString());
                    selectedFiles.add(data.getData());
                }
            }
            // Nothing is copied or saved when no URI came back.
            if (selectedFiles.size() > 0) {
                // Each selected file is copied into the cache first, and the copies are then
                // registered as custom logos; the returned beans are what gets shown.
                List<File> paths = LogoPresenter.copyUriToCache(getActivity(), selectedFiles);
                List<LogoBean> added = LogoPresenter.saveCustomLogo(paths);
                list.addAll(added);
                // The inserted range starts where the new beans begin. For example, if the list
                // held 90 items and 2 were added, the size becomes 92 and the range is positions
                // 90–91. This assumes the adapter reads from this same list.
                adapter.notifyItemRangeInserted(list.size() - added.size(), added.size());
                // The grid scrolls to the last item so the newly added logos are in view.
                b.rv.scrollToPosition(list.size() - 1);
            }
        }
    }

    /**
     * Receives the LogoBean the user tapped; it is called before the picker dismisses itself.
     */
    public interface OnLogoPickListener {
        void onPicked(LogoBean logoBean);
    }
}
