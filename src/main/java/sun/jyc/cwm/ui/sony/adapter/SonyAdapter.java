/*
 * Shows a list of photo cards, each with a logo and up to two text lines overlaid on the photo,
 * followed by one extra footer row that appeals for sponsorship. getItemViewType turns each item's
 * size, style and alignment into one of fifteen card view types, or 1000 for the footer.
 * onCreateViewHolder inflates the matching binding class for that type. handleViewHolder then uses
 * the binding's class to find the same set of child views in every layout. It sizes the photo,
 * loads it with Glide, and applies logo, colour, shadow, typeface, text and per-style spacing from
 * the item. The logo drawable, screen width and margin are adapter-wide state shared by every row.
 */
package sun.jyc.cwm.ui.sony.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import java.util.List;

import sun.jyc.cwm.R;
import sun.jyc.cwm.common.AdHelper;
import sun.jyc.cwm.databinding.ItemCardSony1CenterLBinding;
import sun.jyc.cwm.databinding.ItemCardSony1CenterMBinding;
import sun.jyc.cwm.databinding.ItemCardSony1CenterSBinding;
import sun.jyc.cwm.databinding.ItemCardSony1LeftLBinding;
import sun.jyc.cwm.databinding.ItemCardSony1LeftMBinding;
import sun.jyc.cwm.databinding.ItemCardSony1LeftSBinding;
import sun.jyc.cwm.databinding.ItemCardSony1RightLBinding;
import sun.jyc.cwm.databinding.ItemCardSony1RightMBinding;
import sun.jyc.cwm.databinding.ItemCardSony1RightSBinding;
import sun.jyc.cwm.databinding.ItemCardSony2LBinding;
import sun.jyc.cwm.databinding.ItemCardSony2MBinding;
import sun.jyc.cwm.databinding.ItemCardSony2SBinding;
import sun.jyc.cwm.databinding.ItemCardSony3LBinding;
import sun.jyc.cwm.databinding.ItemCardSony3MBinding;
import sun.jyc.cwm.databinding.ItemCardSony3SBinding;
import sun.jyc.cwm.databinding.ItemSponsorshipBinding;
import sun.jyc.cwm.list.BaseRcvAdapter;
import sun.jyc.cwm.list.BaseViewHolder;
import sun.jyc.cwm.ui.sony.bean.SonyCfg;
import sun.jyc.cwm.ui.sony.bean.SonyItem;
import sun.jyc.cwm.util.BitmapUtils;
import sun.jyc.cwm.util.DPUtils;

public class SonyAdapter extends BaseRcvAdapter<SonyItem> {
    /**
     * Each constant is a distinct view type and none equals the footer type 1000.
     * onCreateViewHolder switches on these values, and getItemViewType returns only these and
     * 1000.
     */
    public final static int STYLE1_LEFT_L = 121;
    public final static int STYLE1_LEFT_M = 122;
    public final static int STYLE1_LEFT_S = 123;
    public final static int STYLE1_CENTER_L = 111;
    public final static int STYLE1_CENTER_M = 112;
    public final static int STYLE1_CENTER_S = 113;
    public final static int STYLE1_RIGHT_L = 131;
    public final static int STYLE1_RIGHT_M = 132;
    public final static int STYLE1_RIGHT_S = 133;

    public final static int STYLE2_L = 21;
    public final static int STYLE2_M = 22;
    public final static int STYLE2_S = 23;
    public final static int STYLE3_L = 31;
    public final static int STYLE3_M = 32;
    public final static int STYLE3_S = 33;
    /**
     * Together with itemMargin this gives the photo's display width, screenWidth minus itemMargin,
     * in setPhotoLayoutSize.
     */
    int screenWidth;
    /**
     * Holds 32 dp in pixels, from 16 dp plus 16 dp. At a density of 3 this is 96 px.
     */
    int itemMargin;
    AdHelper adHelper;
    Drawable logoDrawable;
    Typeface typefaceXperia;

    /**
     * The code point is above 0xFFFF, so getEmojiByUnicode turns it into a two-char surrogate pair
     * rather than a single char.
     */
    int unicode = 0x1F917; // 🤗

    public SonyAdapter(List<SonyItem> list, Context context, Drawable logoDrawable) {
        super(list, context);
        this.logoDrawable = logoDrawable;
        screenWidth = DPUtils.getScreenWidth();
        itemMargin = DPUtils.convertDpToPx(context, 16 + 16);
        // The cast requires the context passed in to be an Activity; any other Context throws
        // ClassCastException here.
        adHelper = new AdHelper((Activity) context);
        // Resources.getFont exists only from API 26, so older devices fall back to the default
        // typeface. STYLE1 rows whose first line is LINE_TAKEN_WITH then use that default instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typefaceXperia  = context.getResources().getFont(R.font.xperia);
        } else {
            typefaceXperia  = Typeface.DEFAULT;
        }
    }

    @Override
    public int getItemCount() {
        // The footer row is added only when there are items. For example, 5 items give 6 rows with
        // the footer at position 5, and an empty list gives 0 rows and no footer.
        if (list.size()==0) return 0;
        else return list.size() + 1;
    }

    /**
     * 设置水印图标
     */
    public void setLogoDrawable(Drawable logoDrawable) {
        // A passed-in null throws NullPointerException here. When a constant state exists, the
        // adapter keeps a mutated copy, so later changes to its copy leave the caller's drawable
        // and its shared state alone.
        final Drawable.ConstantState state = logoDrawable.getConstantState();
        if (state != null) {
            this.logoDrawable = state.newDrawable().mutate();
        } else {
            this.logoDrawable = logoDrawable;
        }
    }

    /**
     * Returns the adapter's own copy when setLogoDrawable made one, not the instance the caller
     * passed.
     */
    public Drawable getLogoDrawable() {
        return logoDrawable;
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last item is the footer row that getItemCount added.
        if (position == list.size()) {
            return 1000;
        }
        // size picks L, M or S and style picks the card family; only STYLE1 splits further by
        // align (ALIGN_LEFT, ALIGN_RIGHT, anything else center). Any size or style outside these
        // values, such as size 3, falls through to STYLE3_S.
        if (list.get(position).size == SonyCfg.SIZE_L && list.get(position).style == SonyCfg.STYLE1) {
            if (list.get(position).align == SonyCfg.ALIGN_LEFT) {
                return STYLE1_LEFT_L;
            } else if (list.get(position).align == SonyCfg.ALIGN_RIGHT) {
                return STYLE1_RIGHT_L;
            } else {
                return STYLE1_CENTER_L;
            }
        } else if (list.get(position).size == SonyCfg.SIZE_L && list.get(position).style == SonyCfg.STYLE2) {
            return STYLE2_L;
        } else if (list.get(position).size == SonyCfg.SIZE_L && list.get(position).style == SonyCfg.STYLE3) {
            return STYLE3_L;
        }  else if (list.get(position).size == SonyCfg.SIZE_M && list.get(position).style == SonyCfg.STYLE1) {
            if (list.get(position).align == SonyCfg.ALIGN_LEFT) {
                return STYLE1_LEFT_M;
            } else if (list.get(position).align == SonyCfg.ALIGN_RIGHT) {
                return STYLE1_RIGHT_M;
            } else {
                return STYLE1_CENTER_M;
            }
        } else if (list.get(position).size == SonyCfg.SIZE_M && list.get(position).style == SonyCfg.STYLE2) {
            return STYLE2_M;
        } else if (list.get(position).size == SonyCfg.SIZE_M && list.get(position).style == SonyCfg.STYLE3) {
            return STYLE3_M;
        }  else if (list.get(position).size == SonyCfg.SIZE_S && list.get(position).style == SonyCfg.STYLE1) {
            if (list.get(position).align == SonyCfg.ALIGN_LEFT) {
                return STYLE1_LEFT_S;
            } else if (list.get(position).align == SonyCfg.ALIGN_RIGHT) {
                return STYLE1_RIGHT_S;
            } else {
                return STYLE1_CENTER_S;
            }
        } else if (list.get(position).size == SonyCfg.SIZE_S && list.get(position).style == SonyCfg.STYLE2) {
            return STYLE2_S;
        } else {
            return STYLE3_S;
        }
    }

    /**
     * View creation for every type happens in onCreateViewHolder below, which does not call this
     * method.
     */
    @Override
    public ViewBinding onCreateItemView(ViewGroup parent) {
        return null;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewBinding viewBinding;
        // Each view type gets its own binding class, because handleViewHolder identifies the
        // layout again from holder.binding's class.
        switch (viewType) {
            case STYLE1_LEFT_L: {
                viewBinding = ItemCardSony1LeftLBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE1_LEFT_M: {
                viewBinding = ItemCardSony1LeftMBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE1_LEFT_S: {
                viewBinding = ItemCardSony1LeftSBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE1_CENTER_L: {
                viewBinding = ItemCardSony1CenterLBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE1_CENTER_M: {
                viewBinding = ItemCardSony1CenterMBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE1_CENTER_S: {
                viewBinding = ItemCardSony1CenterSBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE1_RIGHT_L: {
                viewBinding = ItemCardSony1RightLBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE1_RIGHT_M: {
                viewBinding = ItemCardSony1RightMBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE1_RIGHT_S: {
                viewBinding = ItemCardSony1RightSBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;

            case STYLE2_L: {
                viewBinding = ItemCardSony2LBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE2_M: {
                viewBinding = ItemCardSony2MBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE2_S: {
                viewBinding = ItemCardSony2SBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;

            case STYLE3_L: {
                viewBinding = ItemCardSony3LBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE3_M: {
                viewBinding = ItemCardSony3MBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;
            case STYLE3_S: {
                viewBinding = ItemCardSony3SBinding.inflate(LayoutInflater.from(context), parent,false);
            }
            break;

            // The footer type inflates the sponsorship layout through onCreateFootView.
            case 1000: {
                viewBinding = onCreateFootView(parent);
            }
            break;

            // getItemViewType returns only values that have a case above. This branch is reached
            // only when a different type is passed in, and it falls back to the centred large
            // STYLE1 layout.
            default: {
                viewBinding = ItemCardSony1CenterLBinding.inflate(LayoutInflater.from(context), parent,false);
            }
        }
        return new BaseViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // The listener is replaced on each bind. It reads getLayoutPosition at click time, so
        // moved rows report their current position rather than the one bound here. The footer row
        // receives it too, because this runs before the footer check.
        if (itemClickListener!=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(null, v, holder.getLayoutPosition(), 0);
                }
            });
        }

        // The footer row and item rows are bound by separate methods, matching the split in
        // getItemViewType.
        if (position == list.size()) {
            handleFootViewHolder(holder, position);
        } else {
            handleViewHolder(holder, position);
        }
    }

    @Override
    public ViewBinding onCreateFootView(ViewGroup parent) {
        return ItemSponsorshipBinding.inflate(LayoutInflater.from(context), parent,false);
    }

    /**
     * Sets the photo's height so the image fills width dw at its own aspect ratio. Example: dw 984
     * with a 4000 by 3000 image at degree 0 gives ratio 0.246 and height 738. At degree 90 the
     * sides swap, so the ratio is 984/3000 = 0.328 and the height is 4000 × 0.328 = 1312.
     */
    public void setPhotoLayoutSize(SonyItem bean, ImageView ivPhoto) {
        int dw = screenWidth - itemMargin;
        FrameLayout.LayoutParams photoLp = (FrameLayout.LayoutParams) ivPhoto.getLayoutParams();
        // 当用相机拍摄的时候，图片的宽高是反的， 需要另算一套
        if (bean.imgHeight > 0) {
            // The EXIF degree decides which stored side counts as the displayed width. Only 90 and
            // 270 swap the sides; other degrees use the stored sides as they are.
            int degree = BitmapUtils.getBitmapDegree(bean.exif);
            if (degree == 90 || degree == 270) {
                float ratio = ((float) dw) / ((float) bean.imgHeight);
                photoLp.height = (int) (bean.imgWidth * ratio);
            } else {
                float ratio = ((float) dw) / ((float) bean.imgWidth);
                photoLp.height = (int) (bean.imgHeight * ratio);
            }
        } else {
            // With no stored height, the size is read from the uri instead, and rotation is not
            // applied. If either side comes back non-positive, the height stays at whatever the
            // view already had.
            int[] imgSize = BitmapUtils.getSizeByUri(context, bean.uri);
            if (imgSize[0] > 0 && imgSize[1] > 0) {
                float ratio = ((float) dw) / ((float) imgSize[0]);
                photoLp.height = (int) (imgSize[1] * ratio);
            }
        }
        // Setting the params back makes the view take the new height in its next layout.
        ivPhoto.setLayoutParams(photoLp);
    }

    @Override
    public void handleViewHolder(BaseViewHolder holder, int position) {
        // Binds one card in three steps. First it pulls the shared child views out of whichever
        // binding the holder carries. Then it applies the item's photo, logo and text settings.
        // Last it applies spacing specific to the style.
        SonyItem bean = list.get(position);
        TextView tvLine1;
        TextView tvLine2;
        ImageView ivPhoto;
        ImageView icLogo;
        View divider;
        View mask;

        // Every card binding exposes the same names under mask, so each branch only collects
        // references. Only STYLE3 layouts have a divider; for the others it stays null and the
        // divider step is skipped.
        if (holder.binding instanceof ItemCardSony1CenterLBinding) {
            ItemCardSony1CenterLBinding binding = (ItemCardSony1CenterLBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony1CenterMBinding) {
            ItemCardSony1CenterMBinding binding = (ItemCardSony1CenterMBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony1CenterSBinding) {
            ItemCardSony1CenterSBinding binding = (ItemCardSony1CenterSBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony1LeftLBinding) {
            ItemCardSony1LeftLBinding binding = (ItemCardSony1LeftLBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony1LeftMBinding) {
            ItemCardSony1LeftMBinding binding = (ItemCardSony1LeftMBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony1LeftSBinding) {
            ItemCardSony1LeftSBinding binding = (ItemCardSony1LeftSBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony1RightLBinding) {
            ItemCardSony1RightLBinding binding = (ItemCardSony1RightLBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony1RightMBinding) {
            ItemCardSony1RightMBinding binding = (ItemCardSony1RightMBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony1RightSBinding) {
            ItemCardSony1RightSBinding binding = (ItemCardSony1RightSBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony2LBinding) {
            ItemCardSony2LBinding binding = (ItemCardSony2LBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony2MBinding) {
            ItemCardSony2MBinding binding = (ItemCardSony2MBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony2SBinding) {
            ItemCardSony2SBinding binding = (ItemCardSony2SBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = null;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony3LBinding) {
            ItemCardSony3LBinding binding = (ItemCardSony3LBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = binding.mask.divider;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony3MBinding) {
            ItemCardSony3MBinding binding = (ItemCardSony3MBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = binding.mask.divider;
            mask = binding.mask.getRoot();
        }else if (holder.binding instanceof ItemCardSony3SBinding) {
            ItemCardSony3SBinding binding = (ItemCardSony3SBinding)holder.binding;
            tvLine1 = binding.mask.tvLine1;
            tvLine2 = binding.mask.tvLine2;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            divider = binding.mask.divider;
            mask = binding.mask.getRoot();
        } else {
            return;
        }

        //调整图片的宽高
        setPhotoLayoutSize(bean, ivPhoto);
        // The load is tied to the context's lifecycle. Calling into on a reused ImageView replaces
        // whatever request was loading into it before.
        Glide.with(context)
                .load(bean.uri)
                .into(ivPhoto);

        // The logo's height comes from the item, and its width is derived from the adapter-wide
        // drawable further down.
        ViewGroup.LayoutParams logoLP = icLogo.getLayoutParams();
        // 调整 LOGO 大小
        logoLP.height = bean.getLogoSize();
        // A white tint is applied only to a built-in logo, meaning one with no custom path, when
        // it is a black resource and the text colour is white. Every other case clears the filter,
        // so a recycled view does not keep a tint from an earlier row.
        if (TextUtils.isEmpty(bean.logo.logoPath)) {
            if ( bean.color == Color.WHITE && BitmapUtils.isBlackLogo(bean.logo.logoResId) ) {
                icLogo.setColorFilter(Color.WHITE);
            } else {
                icLogo.clearColorFilter();
            }
        } else {
            icLogo.clearColorFilter();
        }

        // The image shown is always the adapter's logoDrawable; the item's logo fields only decide
        // the tint above. With no drawable, the view is emptied.
        if (logoDrawable != null) {
            // The width keeps the drawable's own aspect ratio at the new height. Example: height
            // 60 with an intrinsic size of 300 by 100 gives width 180. Each row draws its own copy
            // of logoDrawable, so the bounds and tint one view sets do not reach the others.
            logoLP.width = (int) ((((float) logoLP.height) / logoDrawable.getIntrinsicHeight()) * ((float) logoDrawable.getIntrinsicWidth()));
            icLogo.setLayoutParams(logoLP);
            Drawable.ConstantState logoState = logoDrawable.getConstantState();
            icLogo.setImageDrawable(logoState != null ? logoState.newDrawable().mutate() : logoDrawable);
        } else {
            icLogo.setImageDrawable(null);
        }
        // Hiding uses GONE, so a hidden logo also gives up its layout space.
        icLogo.setVisibility(bean.isLogoHide?View.GONE:View.VISIBLE);

        //文字颜色
        if (divider != null) {
            // The divider is shown only when both the logo and the first line are visible, and it
            // takes the text colour.
            if (!bean.isLogoHide&&bean.line1Type!=-1) {
                divider.setVisibility(View.VISIBLE);
            }else {
                divider.setVisibility(View.GONE);
            }
            divider.setBackgroundColor(bean.color);
        }

        tvLine1.setTextColor(bean.color);
        tvLine2.setTextColor(bean.color);

        // A shadow value of 1 gives a contrasting shadow: black under white text, white under any
        // other colour. Any other value uses radius 0, which removes the shadow layer from views
        // that had one before.
        if (bean.shadow == 1) {
            int shadowColor = bean.color == Color.WHITE ? Color.BLACK : Color.WHITE;
            tvLine1.setShadowLayer(3.0f, 0.1f, 0.1f, shadowColor);
            tvLine2.setShadowLayer(3.0f, 0.1f, 0.1f, shadowColor);
        } else {
            tvLine1.setShadowLayer(0.0f, 0.0f, 0.0f, bean.color);
            tvLine2.setShadowLayer(0.0f, 0.0f, 0.0f, bean.color);
        }
        // For the first line, a STYLE1 LINE_TAKEN_WITH row uses the font loaded in the
        // constructor. STYLE2 and STYLE3 use the item's typeface in bold or bold italic.
        // Everything else uses the item's typeface in normal or italic. The second line is never
        // bold.
        if (bean.style == SonyCfg.STYLE1 && bean.line1Type==SonyCfg.LINE_TAKEN_WITH) {
            tvLine1.setTypeface(typefaceXperia, Typeface.NORMAL);
        }else if (bean.style == SonyCfg.STYLE2 || bean.style == SonyCfg.STYLE3){
            if (bean.isLine1Italic()) {
                tvLine1.setTypeface(bean.typeface, Typeface.BOLD_ITALIC);
            } else {
                tvLine1.setTypeface(bean.typeface, Typeface.BOLD);
            }
        } else {
            if (bean.isLine1Italic()) {
                tvLine1.setTypeface(bean.typeface, Typeface.ITALIC);
            } else {
                tvLine1.setTypeface(bean.typeface, Typeface.NORMAL);
            }
        }
        if (bean.isLine2Italic()) {
            tvLine2.setTypeface(bean.typeface, Typeface.ITALIC);
        } else {
            tvLine2.setTypeface(bean.typeface, Typeface.NORMAL);
        }
        // 设置文字，位置与内容
        String line1Str = bean.getLine1Str();
        String line2Str = bean.getLine2Str();
        // Null or empty text becomes an empty string, so a recycled view never shows the previous
        // row's text.
        if (TextUtils.isEmpty(line1Str)) {
            tvLine1.setText("");
        }else {
            tvLine1.setText(line1Str);
        }
        if (TextUtils.isEmpty(line2Str)) {
            tvLine2.setText("");
        }else {
            tvLine2.setText(line2Str);
        }

        // A line type of -1 hides that line entirely with GONE; any other type shows it.
        if (bean.line1Type == -1) {
            tvLine1.setVisibility(View.GONE);
        }else {
            tvLine1.setVisibility(View.VISIBLE);
        }
        if (bean.line2Type == -1) {
            tvLine2.setVisibility(View.GONE);
        }else {
            tvLine2.setVisibility(View.VISIBLE);
        }

        // Spacing specific to each style is applied last. A style outside the three cases keeps
        // whatever spacing the view already had.
        switch (bean.style) {
            case SonyCfg.STYLE1:
                // Bottom padding is changed only for centered STYLE1 cards. Alignment is part of
                // the view type, so left and right cards never reuse a view padded here.
                if (bean.align == SonyCfg.ALIGN_CENTER) {
                    int bottomPadding = bean.getStyle1AlignCenterBottomPadding();
                    mask.setPadding(mask.getPaddingLeft(), mask.getPaddingTop(), mask.getPaddingRight(), bottomPadding);
                }
            break;
            case SonyCfg.STYLE2:
                ((ConstraintLayout.LayoutParams) tvLine1.getLayoutParams()).topMargin = bean.getStyle2Line1TopMargin();
                ((ConstraintLayout.LayoutParams) tvLine2.getLayoutParams()).topMargin = bean.getStyle2Line2TopMargin();
                break;
            case SonyCfg.STYLE3:
                ((FrameLayout.LayoutParams) mask.getLayoutParams()).height = bean.getStyle3MaskHeight();
                break;
        }
    }

    @Override
    public void handleFootViewHolder(BaseViewHolder holder, int position) {
        // The footer text is the sponsorship string, a space and the emoji built from unicode.
        // Tapping the text calls buyPro.
        ItemSponsorshipBinding binding = (ItemSponsorshipBinding) holder.binding;
        binding.tv.setText(context.getString(R.string.sponsorship) + " "+getEmojiByUnicode(unicode));
        binding.tv.setOnClickListener(v->buyPro());
    }

    /**
     * Character.toChars returns one char for code points up to 0xFFFF and a surrogate pair above
     * that; 0x1F917 gives a string of length 2. A value that is not a valid code point throws
     * IllegalArgumentException.
     */
    public String getEmojiByUnicode(int unicode){
        return new String(Character.toChars(unicode));
    }
}
