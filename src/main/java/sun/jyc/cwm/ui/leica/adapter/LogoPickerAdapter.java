/*
 * Shows the logos offered for a watermark, one ItemWatermarkPickerBinding row per LogoBean, with
 * no footer. handleViewHolder sets up either a wide row with a credit line for certain built-in
 * drawables or a full-width row for the rest. It loads the image through a shared SVG request
 * builder, through Glide from a file path, or through Glide from a resource id. A remove button
 * appears only for path-based logos, and removal goes through LogoPresenter before it edits the
 * shared list. isWide and getDonationText test the same nine drawable ids, so both must change
 * together.
 */
package sun.jyc.cwm.ui.leica.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import sun.jyc.cwm.R;
import sun.jyc.cwm.databinding.ItemWatermarkPickerBinding;
import sun.jyc.cwm.list.BaseRcvAdapter;
import sun.jyc.cwm.list.BaseViewHolder;
import sun.jyc.cwm.room.LogoBean;
import sun.jyc.cwm.svg.VectorLoader;
import sun.jyc.cwm.ui.leica.presenter.LogoPresenter;
import sun.jyc.cwm.util.DPUtils;
import sun.jyc.cwm.util.FileUtils;

public class LogoPickerAdapter extends BaseRcvAdapter<LogoBean> {

    public LogoPickerAdapter(List<LogoBean> list, Context context) {
        super(list, context);
        // The SVG request builder is built once here and reused for every SVG row.
        svgRequestBuilder = VectorLoader.init().with(context).getRequestBuilder();
    }

    RequestBuilder<PictureDrawable> svgRequestBuilder;

    @Nullable
    @Override
    public ViewBinding onCreateItemView(ViewGroup parent) {
        return ItemWatermarkPickerBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void handleViewHolder(BaseViewHolder holder, int position) {
        ItemWatermarkPickerBinding binding = ((ItemWatermarkPickerBinding) holder.binding);
        LogoBean bean = list.get(position);
        ViewGroup.LayoutParams layoutParams = binding.watermark.getLayoutParams();
        // Wide rows get a fixed 64dp width and a credit line. Narrow rows set CENTER_INSIDE and
        // MATCH_PARENT width, which undoes the width a recycled wide row left behind.
        if (isWide(position)) {
            layoutParams.width = DPUtils.convertDpToPx(context, 64);
            binding.watermark.setLayoutParams(layoutParams);

            binding.tvDonation.setVisibility(View.VISIBLE);
            binding.tvDonation.setText(getDonationText(bean.logoResId));
        } else {
            binding.tvDonation.setVisibility(View.GONE);
            binding.watermark.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.watermark.setLayoutParams(layoutParams);
        }
        // A non-empty logoPath marks a user-added logo, which can be removed and is labelled SVG
        // when FileUtils recognises it. Built-in logos come from logoResId and get the vector
        // label. The non-SVG Glide loads bypass the memory cache.
        if (!TextUtils.isEmpty(bean.logoPath)) {
            if (FileUtils.isSVGFile(bean.logoPath)) {
                binding.svgLabel.setVisibility(View.VISIBLE);
                binding.svgLabel.setText("SVG");
                svgRequestBuilder
                        .load(bean.logoPath)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().centerCrop())
                        .into(binding.watermark);
            } else {
                Glide.with(context).load(bean.logoPath).skipMemoryCache(true)
                        .into(binding.watermark);
                binding.svgLabel.setVisibility(View.GONE);
            }
            binding.btnRemove.setVisibility(View.VISIBLE);
        } else {
            binding.svgLabel.setVisibility(View.VISIBLE);
            binding.svgLabel.setText(R.string.vector);
            Glide.with(context).load(bean.logoResId).skipMemoryCache(true).into(binding.watermark);
            binding.btnRemove.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on every bind, so it always acts on this row's
        // current holder.
        binding.btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the stored custom logo, then the list entry. Rows after it shift down
                // one index, so they are rebound to refresh their positions. The position is read
                // at tap time: a second tap on a row already removed does nothing.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                LogoPresenter.removeCustomLogo(list.get(position));
                list.remove(position);
                notifyItemRemoved(position);
                // Removing the last row skips the range update, because no rows follow it.
                if (position < list.size()) {
                    notifyItemRangeChanged(position, list.size());
                }
            }
        });
    }

    /**
     * Returns the credit line for the contributed drawables, in three groups by resource id, and
     * an empty string for any other id.
     */
    public String getDonationText(int logoResId) {
        if (
            logoResId == R.drawable.ic_xmage1
            || logoResId == R.drawable.ic_xmage2
            || logoResId == R.drawable.ic_xmage3
            || logoResId == R.drawable.ic_xmage4
        ) {
            return "由酷安社区 @用户甲 提供";
        } else if (logoResId == R.drawable.ic_hasselblad_h) {
            return "由 @sample.user 提供";
        } else if (
               logoResId == R.drawable.ic_hasselblad_new_black
            || logoResId == R.drawable.ic_hasselblad_new_white
            || logoResId == R.drawable.ic_meizu_new_white
            || logoResId == R.drawable.ic_meizu_new_black
        ) {
            return "由酷安社区 @用户乙 提供";
        } else {
            return "";
        }
    }

    /**
     * True for exactly the nine ids that getDonationText credits, and false for path-based logos
     * unless their logoResId matches one of those ids.
     */
    public boolean isWide(int position) {
        int logoResId = list.get(position).logoResId;
        return logoResId == R.drawable.ic_xmage1
                || logoResId == R.drawable.ic_xmage2
                || logoResId == R.drawable.ic_xmage3
                || logoResId == R.drawable.ic_xmage4
                || logoResId == R.drawable.ic_hasselblad_h
                || logoResId == R.drawable.ic_hasselblad_new_black
                || logoResId == R.drawable.ic_hasselblad_new_white
                || logoResId == R.drawable.ic_meizu_new_white
                || logoResId == R.drawable.ic_meizu_new_black;
    }

    @Nullable
    @Override
    public ViewBinding onCreateFootView(ViewGroup parent) {
        // No footer binding is supplied, and handleFootViewHolder does nothing.
        return null;
    }

    @Override
    public void handleFootViewHolder(BaseViewHolder holder, int position) {

    }
}
