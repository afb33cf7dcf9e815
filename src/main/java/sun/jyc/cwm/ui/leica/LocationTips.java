/*
 * Shows a tip dialog with a "don't show again" checkbox and an OK button that closes it. The
 * checkbox writes the inverse of its state to shared preferences. showTips reads that value with a
 * default of true, so the tip keeps showing until the user checks the box.
 */
package sun.jyc.cwm.ui.leica;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import sun.jyc.cwm.common.BaseDialogFragment;
import sun.jyc.cwm.databinding.DlgLocationTipsBinding;
import sun.jyc.cwm.util.SPUtils;

public class LocationTips extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private static final String CFG_LOCATION_TIPS_SHOW = "cfg_location_tips_show";
    DlgLocationTipsBinding b;

    public LocationTips() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = DlgLocationTipsBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    protected void initView() {
        b.cb.setOnCheckedChangeListener(this);
        b.btnOk.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box stores false ("don't show"), and unchecking it stores true again.
        SPUtils.put(getActivity(), CFG_LOCATION_TIPS_SHOW, !isChecked);
    }

    public static boolean showTips(Context ctx) {
        // This is read as a boolean with a default of true, so the preference must only ever be
        // written with a boolean.
        return (boolean) SPUtils.get(ctx, CFG_LOCATION_TIPS_SHOW, true);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
