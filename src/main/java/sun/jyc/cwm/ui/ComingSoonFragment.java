/*
 * Placeholder screen that inflates its layout through view binding and plays an animated asset
 * image in the loading view with Glide. Data setup and permission results do nothing.
 */
package sun.jyc.cwm.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.Map;

import sun.jyc.cwm.common.BaseFragment;
import sun.jyc.cwm.databinding.FragmentCommingSoonBinding;

public class ComingSoonFragment extends BaseFragment {

    public static final String TAG = "ComingSoonFragment";

    FragmentCommingSoonBinding binding;
    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment attaches the returned root itself.
        binding=FragmentCommingSoonBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Skipped when no activity is attached, since Glide is given the activity as its context.
        if(getActivity()!=null) Glide.with(getActivity()).load("file:///android_asset/gif/github.gif").into(binding.loading);
    }

    @Override
    public void onRequestPermissionsResult(Map<String, Boolean> isGranted) {

    }

}
