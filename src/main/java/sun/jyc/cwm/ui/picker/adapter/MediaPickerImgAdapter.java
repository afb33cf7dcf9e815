/*
 * Binds each photo into a square cell of a four-column grid. Each cell is marked checked or
 * unchecked by asking the shared picker whether its uri is selected. The cell size is computed
 * once and set on every bind.
 */
package sun.jyc.cwm.ui.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import java.util.List;

import sun.jyc.cwm.R;
import sun.jyc.cwm.databinding.ItemMediaPickerImgBinding;
import sun.jyc.cwm.list.BaseRcvAdapter;
import sun.jyc.cwm.list.BaseViewHolder;
import sun.jyc.cwm.ui.picker.bean.ImageUri;
import sun.jyc.cwm.ui.picker.presenter.ImagePicker;
import sun.jyc.cwm.util.DPUtils;

public class MediaPickerImgAdapter extends BaseRcvAdapter<ImageUri> {

    int itemSize;

    public MediaPickerImgAdapter(List<ImageUri> list, Context context) {
        super(list, context);
        // This allows 2dp on each side of four cells, eight gaps in all. At density 3 that is 8 *
        // 6 = 48px, so a 1080px screen gives (1080 - 48) / 4 = 258px.
        itemSize = (DPUtils.getScreenWidth() - 8 * DPUtils.convertDpToPx(context, 2.0F)) / 4;
    }

    @Override
    public ViewBinding onCreateItemView(ViewGroup parent) {
        return ItemMediaPickerImgBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void handleViewHolder(BaseViewHolder helper, int position) {
        ItemMediaPickerImgBinding b = (ItemMediaPickerImgBinding) helper.binding;
        ImageUri imageUri = list.get(position);

        Glide.with(context)
                .load(imageUri.getUri())
                .centerCrop()
                .into(b.iv);
        ViewGroup.LayoutParams params = b.iv.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;

        // The check mark shows the selection as it was at bind time, so a toggle appears only once
        // the item is rebound.
        if (ImagePicker.getInstance().isSelect(imageUri)) {
            b.icChecked.setImageResource(R.drawable.ic_radio_checked);
        } else {
            b.icChecked.setImageResource(R.drawable.ic_radio_uncheck);
        }
    }

    @Override
    public void handleFootViewHolder(BaseViewHolder helper, int position) {

    }

    @Override
    public ViewBinding onCreateFootView(ViewGroup parent) {
        return null;
    }
}
