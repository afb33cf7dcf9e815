/*
 * Shows one grid of the picker: the same class serves both tabs, each instance holding an album
 * grid of three columns and an image grid of four, with one of them visible at a time. The
 * adapters are built around the fragment's own folderList and imgList, so new data is copied into
 * those lists in place and the adapter notified. Taps go to the ImagePicker singleton and to the
 * host, which must be a MediaPickerActivity since the click handlers cast to it.
 */
package sun.jyc.cwm.ui.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sun.jyc.cwm.common.BaseFragment;
import sun.jyc.cwm.databinding.FragmentMediaPickerBinding;
import sun.jyc.cwm.ui.picker.adapter.MediaPickerAlbumsAdapter;
import sun.jyc.cwm.ui.picker.adapter.MediaPickerImgAdapter;
import sun.jyc.cwm.ui.picker.bean.ImageFolder;
import sun.jyc.cwm.ui.picker.bean.ImageUri;
import sun.jyc.cwm.ui.picker.presenter.ImagePicker;

public class MediaPickerFragment extends BaseFragment {
    public static final String TAG_IMG = "MediaPickerImg";
    public static final String TAG_ALBUM = "MediaPickerAlbum";

    FragmentMediaPickerBinding binding;
    MediaPickerAlbumsAdapter albumsAdapter;
    MediaPickerImgAdapter imgAdapter;
    List<ImageFolder> folderList = new ArrayList<>();
    List<ImageUri> imgList = new ArrayList<>();

    @Override
    protected View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMediaPickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.rvAlbums.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvImages.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    protected void initData() {
        albumsAdapter = new MediaPickerAlbumsAdapter(folderList, getContext());
        albumsAdapter.setOnItemClickListener(this::onAlbumClick);
        binding.rvAlbums.setAdapter(albumsAdapter);

        imgAdapter = new MediaPickerImgAdapter(imgList, getContext());
        imgAdapter.setOnItemClickListener(this::onImageClick);
        binding.rvImages.setAdapter(imgAdapter);
    }

    /**
     * Needs initView and initData to have run, since it uses binding and albumsAdapter; showing
     * the folder grid also hides any opened images.
     */
    public void setFolderList(List<ImageFolder> folderList) {
        binding.rvAlbums.setVisibility(View.VISIBLE);
        binding.rvImages.setVisibility(View.GONE);
        this.folderList.clear();
        this.folderList.addAll(folderList);
        albumsAdapter.notifyDataSetChanged();
    }

    /**
     * Same precondition as setFolderList, here with imgAdapter.
     */
    public void setImgList(List<ImageUri> imgList) {
        binding.rvAlbums.setVisibility(View.GONE);
        binding.rvImages.setVisibility(View.VISIBLE);
        this.imgList.clear();
        this.imgList.addAll(imgList);
        imgAdapter.notifyDataSetChanged();
    }

    public void onAlbumClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes folderList, the list the album adapter draws from.
        setImgList(folderList.get(position).getImages());
        ((MediaPickerActivity) requireActivity()).showBackButton();
    }

    public void onImageClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes imgList; only that cell is redrawn, then the activity recounts the
        // selection for its title and done button.
        ImagePicker.getInstance().select(imgList.get(position));
        imgAdapter.notifyItemChanged(position);
        ((MediaPickerActivity) requireActivity()).updateSelectCounter();
    }

    public void back() {
        // An opened folder returns to the album grid; otherwise the activity is finished directly,
        // without going through the sheet's collapse.
        if (binding.rvImages.getVisibility() == View.VISIBLE) {
            binding.rvAlbums.setVisibility(View.VISIBLE);
            binding.rvImages.setVisibility(View.GONE);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Tabs switch by hide/show, so a shown grid redraws its marks: the other tab may have changed
     * the selection meanwhile.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            imgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(Map<String, Boolean> isGranted) {

    }
}
