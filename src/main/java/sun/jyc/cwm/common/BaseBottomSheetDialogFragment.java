/*
 * Bottom sheet base that builds its content through a fixed template inside onCreateView:
 * getRootView, then initView, then initData. Subclasses must therefore inflate and hold their
 * views in getRootView before initView runs.
 */
package sun.jyc.cwm.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import sun.jyc.cwm.R;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = getRootView(inflater, container, savedInstanceState);
        initView();
        initData();
        // A btn_close view is optional; when the layout has one, it dismisses the sheet through
        // close, which subclasses may override.
        View vClose = rootView.findViewById(R.id.btn_close);
        if (vClose != null) {
            vClose.setOnClickListener(this::close);
        }
        return rootView;
    }

    public void toast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int msgResId) {
        Toast.makeText(getActivity(), msgResId, Toast.LENGTH_SHORT).show();
    }

    protected void close(View view) {
        dismiss();
    }

    protected abstract View getRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

}
