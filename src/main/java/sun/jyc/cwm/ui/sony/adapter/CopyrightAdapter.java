package sun.jyc.cwm.ui.sony.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import sun.jyc.cwm.databinding.ItemCopyrightEditBinding;
import sun.jyc.cwm.list.BaseRcvAdapter;
import sun.jyc.cwm.list.BaseViewHolder;
import sun.jyc.cwm.ui.sony.bean.CopyrightBean;

public class CopyrightAdapter extends BaseRcvAdapter<CopyrightBean> {

    public interface Callback {
        void onRemove(int position);
    }

    Callback callback;

    public CopyrightAdapter(List<CopyrightBean> list, Context context, Callback callback) {
        super(list, context);
        this.callback = callback;
    }

    @Override
    public ViewBinding onCreateItemView(ViewGroup parent) {
        return ItemCopyrightEditBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void handleViewHolder(BaseViewHolder helper, int position) {
        CopyrightBean item = list.get(position);
        ItemCopyrightEditBinding b = (ItemCopyrightEditBinding) helper.binding;
        b.tv.setText(item.value);
        // The position is captured at bind time, so after a removal the owner must rebind the
        // later rows, as notifyItemRangeChanged does, or they would report their old positions.
        b.btnRemove.setOnClickListener(v -> callback.onRemove(position));
    }

    @Override
    public void handleFootViewHolder(BaseViewHolder helper, int position) {

    }

    @Override
    public ViewBinding onCreateFootView(ViewGroup parent) {
        return null;
    }

}
