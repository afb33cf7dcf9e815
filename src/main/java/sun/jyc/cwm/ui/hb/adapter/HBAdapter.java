/*
 * Binds a list of HBItem photo cards for a RecyclerView and appends one sponsorship footer after
 * the last item. Each card uses one of nine layouts, picked from the item's size and style.
 * getItemViewType maps each position to a code, onCreateViewHolder inflates the layout for that
 * code, and onBindViewHolder sends the holder to handleViewHolder for cards or
 * handleFootViewHolder for the footer. One logo Drawable held by the adapter serves every card,
 * and each row draws its own copy. Photo heights come from the screen width and the image's ratio.
 */
package sun.jyc.cwm.ui.hb.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import sun.jyc.cwm.R;
import sun.jyc.cwm.common.AdHelper;
import sun.jyc.cwm.databinding.ItemCardHb1LBinding;
import sun.jyc.cwm.databinding.ItemCardHb1MBinding;
import sun.jyc.cwm.databinding.ItemCardHb1SBinding;
import sun.jyc.cwm.databinding.ItemCardHb2LBinding;
import sun.jyc.cwm.databinding.ItemCardHb2MBinding;
import sun.jyc.cwm.databinding.ItemCardHb2SBinding;
import sun.jyc.cwm.databinding.ItemCardHb3LBinding;
import sun.jyc.cwm.databinding.ItemCardHb3MBinding;
import sun.jyc.cwm.databinding.ItemCardHb3SBinding;
import sun.jyc.cwm.databinding.ItemSponsorshipBinding;
import sun.jyc.cwm.list.BaseRcvAdapter;
import sun.jyc.cwm.list.BaseViewHolder;
import sun.jyc.cwm.ui.hb.bean.HBCfg;
import sun.jyc.cwm.ui.hb.bean.HBItem;
import sun.jyc.cwm.util.BitmapUtils;
import sun.jyc.cwm.util.DPUtils;

public class HBAdapter extends BaseRcvAdapter<HBItem> {
    /**
     * Logo shown on each card. The constructor keeps the passed object as is, while
     * setLogoDrawable stores a copy when it can.
     */
    Drawable logoDrawable;
    int screenWidth;
    int itemMargin;
    AdHelper adHelper;

    public HBAdapter(List<HBItem> dataList, Context context, Drawable drawable) {
        super(dataList, context);
        this.logoDrawable = drawable;
        // Width basis for setPhotoLayoutSize: the screen width minus itemMargin, which is 32dp
        // converted to pixels.
        screenWidth = DPUtils.getScreenWidth();
        itemMargin = DPUtils.convertDpToPx(context, 32);
        // The cast requires the context to be an Activity, otherwise the constructor throws
        // ClassCastException.
        adHelper = new AdHelper((Activity) context);
    }

    /**
     * View type codes: the tens digit is the style and the units digit the size (1 large, 2
     * medium, 3 small), so 22 is style 2 medium. The footer uses 1000, outside this range.
     */
    static final int STYLE1_L = 11;
    static final int STYLE1_M = 12;
    static final int STYLE1_S = 13;
    static final int STYLE2_L = 21;
    static final int STYLE2_M = 22;
    static final int STYLE2_S = 23;
    static final int STYLE3_L = 31;
    static final int STYLE3_M = 32;
    static final int STYLE3_S = 33;

    @Override
    public int getItemCount() {
        // One extra slot holds the footer at index list.size(). An empty list shows no footer at
        // all, so the count is 0 rather than 1.
        if (list.size() == 0) {
            return 0;
        } else {
            return list.size() + 1;
        }
    }

    /**
     * drawable must not be null. When it has a constant state, a mutated copy is kept so that
     * tinting the adapter's logo does not change the caller's drawable; otherwise the object
     * itself is kept.
     */
    public void setLogoDrawable(Drawable drawable) {
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState != null) {
            logoDrawable = constantState.newDrawable().mutate();
        } else {
            logoDrawable = drawable;
        }
    }

    public Drawable getLogoDrawable() {
        return logoDrawable;
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() is the footer. Any size and style pair that the first eight checks
        // miss, unknown values included, falls to STYLE3_S.
        if (position == list.size()) {
            return 1000;
        }
        if (list.get(position).size == HBCfg.SIZE_L && list.get(position).style == HBCfg.STYLE1) {
            return STYLE1_L;
        } else if (list.get(position).size == HBCfg.SIZE_L && list.get(position).style == HBCfg.STYLE2) {
            return STYLE2_L;
        } else if (list.get(position).size == HBCfg.SIZE_L && list.get(position).style == HBCfg.STYLE3) {
            return STYLE3_L;
        } else if (list.get(position).size == HBCfg.SIZE_M && list.get(position).style == HBCfg.STYLE1) {
            return STYLE1_M;
        } else if (list.get(position).size == HBCfg.SIZE_M && list.get(position).style == HBCfg.STYLE2) {
            return STYLE2_M;
        } else if (list.get(position).size == HBCfg.SIZE_M && list.get(position).style == HBCfg.STYLE3) {
            return STYLE3_M;
        } else if (list.get(position).size == HBCfg.SIZE_S && list.get(position).style == HBCfg.STYLE1) {
            return STYLE1_S;
        } else if (list.get(position).size == HBCfg.SIZE_S && list.get(position).style == HBCfg.STYLE2) {
            return STYLE2_S;
        } else {
            return STYLE3_S;
        }
    }

    @Override
    public ViewBinding onCreateItemView(ViewGroup parent) {
        return null;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewBinding binding;
        // Each code inflates its own card layout. STYLE1_L and any unrecognised code take the
        // default branch, and 1000 builds the footer.
        switch (viewType) {
            case STYLE2_L:
                binding = ItemCardHb2LBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case STYLE3_L:
                binding = ItemCardHb3LBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case STYLE1_M:
                binding = ItemCardHb1MBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case STYLE2_M:
                binding = ItemCardHb2MBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case STYLE3_M:
                binding = ItemCardHb3MBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case STYLE1_S:
                binding = ItemCardHb1SBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case STYLE2_S:
                binding = ItemCardHb2SBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case STYLE3_S:
                binding = ItemCardHb3SBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
            case 1000:
                binding = onCreateFootView(parent);
                break;
            default:
                binding = ItemCardHb1LBinding.inflate(LayoutInflater.from(context), parent, false);
                break;
        }
        return new BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // The position is read from the holder at click time, so a row that has moved since
        // binding reports its current index. The footer gets the same listener when one is set.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(null, v, holder.getLayoutPosition(), 0);
                }
            });
        }
        if (position == list.size()) {
            handleFootViewHolder(holder, position);
        } else {
            handleViewHolder(holder, position);
        }
    }

    @Override
    public ViewBinding onCreateFootView(ViewGroup parent) {
        return ItemSponsorshipBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    /**
     * A code point above 0xFFFF, so getEmojiByUnicode turns it into a surrogate pair of two chars.
     */
    int unicode = 129303;

    @Override
    public void handleFootViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because only view type 1000 reaches this method, and that type inflates
        // ItemSponsorshipBinding.
        ItemSponsorshipBinding itemSponsorshipBinding = (ItemSponsorshipBinding) holder.binding;
        itemSponsorshipBinding.tv.setText(context.getString(R.string.sponsorship) + " " + getEmojiByUnicode(unicode));
        itemSponsorshipBinding.tv.setOnClickListener(v -> buyPro());
    }

    /**
     * Character.toChars handles supplementary code points, which a cast to a single char would
     * truncate.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * Sets ivPhoto's margins to the item's padding and its height so the image keeps its ratio at
     * the available width. The cast requires ivPhoto's parent to be a LinearLayoutCompat.
     */
    public void setPhotoLayoutSize(HBItem bean, ImageView ivPhoto) {
        // Example: a 1080px screen, an itemMargin of 96px (32dp at density 3) and a padding of 20
        // give 1080 - 96 - 40 = 944.
        int width = screenWidth - itemMargin - bean.getPaddingSize() * 2;
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) ivPhoto.getLayoutParams();
        params.leftMargin = bean.getPaddingSize();
        params.rightMargin = bean.getPaddingSize();
        params.topMargin = bean.getPaddingSize();
        // Stored dimensions are used when present, and an EXIF rotation of 90 or 270 degrees swaps
        // them. A 4000x3000 image rotated 90 gets 944 / 3000 * 4000 = 1258; unrotated it gets 944
        // / 4000 * 3000 = 708.
        if (bean.imgHeight > 0) {
            int rotation = BitmapUtils.getBitmapDegree(bean.exif);
            if (rotation == 90 || rotation == 270) {
                params.height = (int) (width * 1.0f / bean.imgHeight * bean.imgWidth);//图片原始比例
            } else {
                params.height = (int) (width * 1.0f / bean.imgWidth * bean.imgHeight);//图片原始比例
            }
        } else {
            // Without stored dimensions, the size is read from the uri. If either side is not
            // positive, the height stays as it already was in the params.
            int[] wh = BitmapUtils.getSizeByUri(context, bean.uri);
            if (wh[0] > 0 && wh[1] > 0 ) {
                params.height = (int) (width * 1.0f / wh[0] * wh[1]);//图片原始比例
            }
        }
        ivPhoto.setLayoutParams(params);
    }

    @Override
    public void handleViewHolder(BaseViewHolder holder, int position) {
        // Footer positions never reach this method, so position indexes list directly.
        final HBItem item = list.get(position);
        MaterialCardView card;
        TextView tvLine1, tvLine2;
        ImageView ivPhoto, icLogo;
        View maskView;
        // Each card layout exposes the same views through its own binding class, so the matching
        // branch picks them out by type. Style 3 layouts have no text lines. Any other binding,
        // such as the footer's, ends the method.
        if (holder.binding instanceof ItemCardHb1LBinding) {
            ItemCardHb1LBinding binding = (ItemCardHb1LBinding) holder.binding;
            card = binding.card;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            maskView = binding.mask.getRoot();
        } else if (holder.binding instanceof ItemCardHb1MBinding) {
            ItemCardHb1MBinding binding = (ItemCardHb1MBinding) holder.binding;
            card = binding.card;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            maskView = binding.mask.getRoot();
        } else if (holder.binding instanceof ItemCardHb1SBinding) {
            ItemCardHb1SBinding binding = (ItemCardHb1SBinding) holder.binding;
            card = binding.card;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            maskView = binding.mask.getRoot();
        } else if (holder.binding instanceof ItemCardHb2LBinding) {
            ItemCardHb2LBinding binding = (ItemCardHb2LBinding) holder.binding;
            card = binding.card;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            maskView = binding.mask.getRoot();
        } else if (holder.binding instanceof ItemCardHb2MBinding) {
            ItemCardHb2MBinding binding = (ItemCardHb2MBinding) holder.binding;
            card = binding.card;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            maskView = binding.mask.getRoot();
        } else if (holder.binding instanceof ItemCardHb2SBinding) {
            ItemCardHb2SBinding binding = (ItemCardHb2SBinding) holder.binding;
            card = binding.card;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            maskView = binding.mask.getRoot();
        } else if (holder.binding instanceof ItemCardHb3LBinding) {
            ItemCardHb3LBinding binding = (ItemCardHb3LBinding) holder.binding;
            card = binding.card;
            tvLine1 = null;
            tvLine2 = null;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            maskView = binding.mask.getRoot();
        } else if (holder.binding instanceof ItemCardHb3MBinding) {
            ItemCardHb3MBinding binding = (ItemCardHb3MBinding) holder.binding;
            card = binding.card;
            tvLine1 = null;
            tvLine2 = null;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            maskView = binding.mask.getRoot();
        } else if (holder.binding instanceof ItemCardHb3SBinding) {
            ItemCardHb3SBinding binding = (ItemCardHb3SBinding) holder.binding;
            card = binding.card;
            tvLine1 = null;
            tvLine2 = null;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            maskView = binding.mask.getRoot();
        } else {
            return;
        }

        card.setCardBackgroundColor(item.cardColor);
        // The mask area is painted the same colour as the card.
        maskView.setBackgroundColor(item.cardColor);

        // The layout params are set before Glide loads the photo into the view.
        setPhotoLayoutSize(item, ivPhoto);
        Glide.with(context).load(item.uri).into(ivPhoto);

        ViewGroup.LayoutParams logoParams = icLogo.getLayoutParams();
        // Only the height comes from the item; the width is derived below from the logo's ratio.
        logoParams.height = item.getLogoSize();
        // The tint is only applied to built-in resource logos. A black logo on a black card is
        // turned white so it stays visible. Otherwise the filter is cleared, because a recycled
        // view keeps the tint of its earlier item.
        if (TextUtils.isEmpty(item.logo.logoPath)) {
            if (item.cardColor == HBItem.BLACK && BitmapUtils.isBlackLogo(item.logo.logoResId)) {
                icLogo.setColorFilter(Color.WHITE);
            } else {
                icLogo.clearColorFilter();
            }
        } else {
            icLogo.clearColorFilter();
        }
        // The width follows the drawable's ratio at the item's logo height. A height of 60 with a
        // 100x300 intrinsic size gives 180. Each row draws its own copy of logoDrawable, so the
        // bounds and tint one view sets do not reach the others.
        if (logoDrawable != null) {
            logoParams.width = (int) ((float) logoParams.height / logoDrawable.getIntrinsicHeight()
                    * logoDrawable.getIntrinsicWidth());
            icLogo.setLayoutParams(logoParams);
            Drawable.ConstantState logoState = logoDrawable.getConstantState();
            icLogo.setImageDrawable(logoState != null ? logoState.newDrawable().mutate() : logoDrawable);
        } else {
            icLogo.setImageDrawable(null);
        }
        icLogo.setVisibility(item.isLogoHide ? View.GONE : View.VISIBLE);
        // Text setup runs only for styles 1 and 2, whose layouts have the two lines.
        if (tvLine1 != null && tvLine2 != null) {
            // Only an exact white card gets black text; every other colour gets white.
            if (item.cardColor == Color.WHITE) {
                tvLine1.setTextColor(Color.BLACK);
                tvLine2.setTextColor(Color.BLACK);
            } else {
                tvLine1.setTextColor(Color.WHITE);
                tvLine2.setTextColor(Color.WHITE);
            }
            // The italic flag of each line is applied on its own, using the item's typeface.
            if (item.isLine1Italic()) {
                tvLine1.setTypeface(item.typeface, Typeface.ITALIC);
            } else {
                tvLine1.setTypeface(item.typeface, Typeface.NORMAL);
            }
            if (item.isLine2Italic()) {
                tvLine2.setTypeface(item.typeface, Typeface.ITALIC);
            } else {
                tvLine2.setTypeface(item.typeface, Typeface.NORMAL);
            }
            String line1 = item.getLine1Str();
            String line2 = item.getLine2Str();
            // Empty or null strings are set as "" so that a recycled view never keeps an earlier
            // item's text.
            if (TextUtils.isEmpty(line1)) {
                tvLine1.setText("");
            } else {
                tvLine1.setText(line1);
            }
            if (TextUtils.isEmpty(line2)) {
                tvLine2.setText("");
            } else {
                tvLine2.setText(line2);
            }
            // a line type of -1 hides that line
            if (item.line1Type == -1) {
                tvLine1.setVisibility(View.GONE);
                tvLine2.setAlpha(1.0f);
            } else {
                tvLine1.setVisibility(View.VISIBLE);
                tvLine2.setAlpha(0.5f);
            }
            if (item.line2Type == -1) {
                tvLine2.setVisibility(View.GONE);
            } else {
                tvLine2.setVisibility(View.VISIBLE);
            }
            if (item.style == HBCfg.STYLE1) {
                ConstraintLayout.LayoutParams line1Params = (ConstraintLayout.LayoutParams) tvLine1.getLayoutParams();
                ConstraintLayout.LayoutParams line2Params = (ConstraintLayout.LayoutParams) tvLine2.getLayoutParams();
                if (item.line1Type == -1 && item.line2Type != -1) {
                    line2Params.topMargin = line1Params.topMargin;
                } else {
                    line2Params.topMargin = 0;
                }
                // The cast assumes the logo's parent is a ConstraintLayout in the style 1 layouts.
                // The margin is set for both lines too, so a recycled holder drops the margin of an
                // item with a hidden line.
                ((ConstraintLayout.LayoutParams) logoParams).topMargin = item.getLogoTopMargin();
            }
        }
    }
}
