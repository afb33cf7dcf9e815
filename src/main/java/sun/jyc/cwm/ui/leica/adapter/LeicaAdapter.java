/*
 * Displays watermark preview cards in a RecyclerView, followed by one sponsorship footer.
 * getItemCount and getItemViewType add an extra position after the beans with view type 1000, and
 * onCreateViewHolder and onBindViewHolder send that position to the footer. Every other position
 * uses the bean's size as its view type, which selects one of three card bindings.
 * handleViewHolder sizes the photo from stored dimensions or the EXIF rotation, then lays out the
 * text, logo and divider. All cards share logoWidth, which is computed once while it is zero,
 * either directly or through loadSVGLogoAsync, which decodes on a worker thread and then rebinds
 * every item on the main thread.
 */
package sun.jyc.cwm.ui.leica.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sun.jyc.cwm.R;
import sun.jyc.cwm.databinding.ItemCardLeicaLBinding;
import sun.jyc.cwm.databinding.ItemCardLeicaMBinding;
import sun.jyc.cwm.databinding.ItemCardLeicaSBinding;
import sun.jyc.cwm.databinding.ItemSponsorshipBinding;
import sun.jyc.cwm.list.BaseRcvAdapter;
import sun.jyc.cwm.list.BaseViewHolder;
import sun.jyc.cwm.svg.VectorLoader;
import sun.jyc.cwm.ui.leica.bean.LeicaBean;
import sun.jyc.cwm.ui.leica.bean.LeicaCfg;
import sun.jyc.cwm.util.BitmapUtils;
import sun.jyc.cwm.util.DPUtils;
import sun.jyc.cwm.util.FileUtils;
import sun.jyc.cwm.util.LogUtils;

/**
 * Adapter for watermark preview cards. Each bean's size picks the card layout: SIZE_L for large,
 * SIZE_M for medium, anything else for small. One sponsorship footer follows the last card.
 */
public class LeicaAdapter extends BaseRcvAdapter<LeicaBean> {

    public LeicaAdapter(List<LeicaBean> list, Context context) {
        super(list, context);
        // A single worker thread decodes SVG logos one at a time off the main thread. Results come
        // back through the main-looper handler. The thread ends after a minute idle, so an adapter
        // that is dropped leaves no live thread behind.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
        service = executor;
        handler = new Handler(Looper.getMainLooper());
        // itemWidth is the photo width used to derive each card's height. Example: a 1080px screen
        // at density 3 gives 1080 - 96 = 984px.
        itemWidth = DPUtils.getScreenWidth() - DPUtils.convertDpToPx(context, 32);
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the footer. Otherwise the footer adds one row, so
        // 5 beans give 6 items.
        return list.size() == 0 ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() is the footer. onCreateViewHolder tests 1000 before any size
        // constant, so no LeicaCfg size may equal 1000.
        return position == list.size() ? 1000 : list.get(position).size;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type other than 1000, SIZE_L or SIZE_M falls back to the small card.
        if (viewType == 1000)
            return new BaseViewHolder(onCreateFootView(parent));
        if (viewType == LeicaCfg.SIZE_L)
            return new BaseViewHolder(ItemCardLeicaLBinding.inflate(LayoutInflater.from(context), parent, false));
        if (viewType == LeicaCfg.SIZE_M)
            return new BaseViewHolder(ItemCardLeicaMBinding.inflate(LayoutInflater.from(context), parent, false));
        else
            return new BaseViewHolder(ItemCardLeicaSBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    /**
     * Sets the shared logoWidth so the logo is 24, 18 or 12dp tall for SIZE_L, SIZE_M and other,
     * keeping its aspect ratio. Example: a 200x50 drawable at 24dp = 72px gives scale 1.44 and
     * width 288px. On a 1080px screen that is capped to 108px.
     */
    public void updateLogoSize(Drawable drawable, int layout) {
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        float targetHeight = 0;
        if (layout == LeicaCfg.SIZE_L) {
            targetHeight = DPUtils.convertDpToPx(context, 24);
        } else if (layout == LeicaCfg.SIZE_M) {
            targetHeight = DPUtils.convertDpToPx(context, 18);
        } else {
            targetHeight = DPUtils.convertDpToPx(context, 12);
        }
        float scale = targetHeight / drawableHeight;
        logoWidth = (int) (drawableWidth * scale);

        int screenWidth = DPUtils.getScreenWidth();
        float ratio = (float) drawableWidth / drawableHeight;
        // Very wide logos, with a ratio above 10:1, may use up to 30% of the screen width, and all
        // others up to 10%. Example: a 1000x50 drawable at 72px tall would be 1440px wide, and on
        // a 1080px screen it is capped to 324px.
        if (ratio > 10) {
            logoWidth = (int) Math.min(logoWidth, screenWidth * 0.3);
        } else {
            logoWidth = (int) Math.min(logoWidth, screenWidth * 0.1);
        }
    }

    @androidx.annotation.Nullable
    @Override
    public ViewBinding onCreateItemView(ViewGroup parent) {
        return ItemCardLeicaLBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        // The listener reads getAdapterPosition at click time instead of capturing position, so it
        // stays correct after rows move. It is also set on the footer row.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(null, v, holder.getAdapterPosition(), 0);
                }
            });
        if (position == list.size()) {
            handleFootViewHolder(holder, position);
            return;
        }
        handleViewHolder(holder, position);
    }

    @androidx.annotation.Nullable
    @Override
    public ViewBinding onCreateFootView(ViewGroup parent) {
        return ItemSponsorshipBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    /**
     * Set once in the constructor and read by every bind when it derives the photo height.
     */
    int itemWidth;

    @Override
    public void handleViewHolder(BaseViewHolder holder, int position) {
        LeicaBean bean = list.get(position);
        int layout = bean.size;
        ImageView icLogo = null;
        TextView device = null;
        TextView config = null;
        TextView time = null;
        TextView location = null;
        ImageView ivPhoto = null;
        float bigTextSize = 12;
        float smallTextSize = 10;
        MaterialCardView card = null;
        FrameLayout flMask = null;
        View divider = null;
        int normal;
        // The three branches differ only in binding class and scale. L uses 12/10sp text with a
        // 24dp divider, M uses 9/7.5sp with 18dp, and S uses 6/5sp with 12dp.
        if (layout == LeicaCfg.SIZE_L) {
            bigTextSize = 12;
            smallTextSize = 10;
            ItemCardLeicaLBinding binding = ((ItemCardLeicaLBinding) holder.binding);
            normal = DPUtils.convertDpToPx(context, 24);
            device = binding.mask.device;
            config = binding.mask.config;
            time = binding.mask.time;
            location = binding.mask.location;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            card = binding.card;
            divider = binding.mask.divider;
            flMask = binding.mask.flMask;
        } else if (bean.size == LeicaCfg.SIZE_M) {
            normal = DPUtils.convertDpToPx(context, 18);
            bigTextSize = 9;
            smallTextSize = 7.5f;
            ItemCardLeicaMBinding binding = ((ItemCardLeicaMBinding) holder.binding);
            device = binding.mask.device;
            config = binding.mask.config;
            time = binding.mask.time;
            location = binding.mask.location;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            card = binding.card;
            divider = binding.mask.divider;
            flMask = binding.mask.flMask;
        } else {
            normal = DPUtils.convertDpToPx(context, 12);
            bigTextSize = 6;
            smallTextSize = 5;
            ItemCardLeicaSBinding binding = ((ItemCardLeicaSBinding) holder.binding);
            device = binding.mask.device;
            config = binding.mask.config;
            time = binding.mask.time;
            location = binding.mask.location;
            ivPhoto = binding.ivPhoto;
            icLogo = binding.mask.icLogo;
            card = binding.card;
            divider = binding.mask.divider;
            flMask = binding.mask.flMask;
        }
        // The divider shrinks to 90% of normal when the bottom row is empty. Example: 72px gives
        // (int) 64.8 = 64px.
        int small = (int) (normal * 0.9f);
        // logoWidth is computed only while it is zero, from the logo and size of the bean being
        // bound, and then every card reuses it. The SVG branch returns immediately, so cards bound
        // before the decode finishes get width 0 until the callback rebinds them.
        if (logoWidth == 0) {
            if (!TextUtils.isEmpty(bean.logo.logoPath)) {
                if (FileUtils.isSVGFile(bean.logo.logoPath)) {
                    loadSVGLogoAsync(bean.logo.logoPath, bean.size, icLogo);
                } else {
                    updateLogoSize(new BitmapDrawable(context.getResources(), BitmapFactory.decodeFile(bean.logo.logoPath)), bean.size);
                }
            } else {
                updateLogoSize(ContextCompat.getDrawable(context, bean.logo.logoResId), bean.size);
            }
        }
        // The mask background matches the card colour. Text is black on white cards and white on
        // every other colour.
        card.setCardBackgroundColor(bean.cardColor);
        flMask.setBackgroundColor(bean.cardColor);
        if (bean.cardColor == Color.WHITE) {
            device.setTextColor(Color.BLACK);
            config.setTextColor(Color.BLACK);
        } else {
            device.setTextColor(Color.WHITE);
            config.setTextColor(Color.WHITE);
        }
        ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
        if (bean.imgHeight > 0) {
            LogUtils.d("exif", "orientation=" + bean.orientation);
            LogUtils.d("exif", "imgWidth=" + bean.imgWidth + ",imgHeight=" + bean.imgHeight);
            // When EXIF reports a rotation of 90 or 270 degrees, the stored width and height swap
            // roles. Example: itemWidth 984 and a stored 4000x3000 image at 90 degrees give 984 /
            // 3000 * 4000 = 1312px.
            int degree = BitmapUtils.getBitmapDegree(bean.exif);
            int itemHeight;
            if (degree == 90 || degree == 270) {
                itemHeight = (int) ((float) itemWidth / bean.imgHeight * bean.imgWidth);
            } else {
                itemHeight = (int) ((float) itemWidth / bean.imgWidth * bean.imgHeight);
            }
            layoutParams.height = itemHeight;
            LogUtils.d("exif", "itemWidth=" + itemWidth + ",itemHeight=" + itemHeight);
            LogUtils.d("exif", "-------------");
        } else {
            // With no stored height, the size is read from the uri. If either side is not
            // positive, the recycled view keeps the height from its previous binding.
            int[] size = BitmapUtils.getSizeByUri(context, bean.uri);
            int w = size[0];
            int h = size[1];
            if (w > 0 && h > 0) {
                layoutParams.height = (int) ((float) itemWidth / w * h);
            }
        }
        ivPhoto.setLayoutParams(layoutParams);

        Glide.with(context).load(bean.uri).into(ivPhoto);

        device.setText(bean.getDeviceDisplay());
        config.setText(bean.getLeicaConfigDisplay());
        String timeStr = bean.getDateTimeDisplay();
        String locationStr = bean.getLeicaLocationDisplay();
        location.setVisibility(bean.isLocationHide ? View.GONE : View.VISIBLE);
        // With no location text, the time moves into the location view and the time view is
        // hidden, so the location view's visibility then follows isDateHide and overrides the line
        // above. With location text, the time view follows isDateHide.
        if (TextUtils.isEmpty(locationStr)) {
            time.setText("");
            time.setVisibility(View.GONE);
            location.setText(timeStr);
            device.setTextSize(bigTextSize);
            location.setVisibility(bean.isDateHide ? View.GONE : View.VISIBLE);
        } else {
            time.setText(timeStr);
            time.setVisibility(View.VISIBLE);
            location.setText(locationStr);
            device.setTextSize(smallTextSize);
            time.setVisibility(bean.isDateHide ? View.GONE : View.VISIBLE);
        }

        // When the bottom row shows nothing, the config text uses the larger size and the divider
        // shortens to small.
        if (TextUtils.isEmpty(locationStr) && bean.isDateHide) {
            config.setTextSize(bigTextSize);
            divider.getLayoutParams().height = small;
        } else {
            config.setTextSize(smallTextSize);
            divider.getLayoutParams().height = normal;
        }
        // Every card gets the same shared width, whatever its own logo's shape.
        ViewGroup.LayoutParams p = icLogo.getLayoutParams();
        p.width = logoWidth;
        icLogo.setLayoutParams(p);
        if (!TextUtils.isEmpty(bean.logo.logoPath)) {
            // A recycled view may still carry the white tint of a built-in logo.
            icLogo.clearColorFilter();
            if (FileUtils.isSVGFile(bean.logo.logoPath)) {
                VectorLoader.init().with(context).load(bean.logo.logoPath, icLogo);
            } else {
                Glide.with(context).load(bean.logo.logoPath).into(icLogo);
            }
        } else {
            // On black cards, a built-in logo that BitmapUtils.isBlackLogo reports as black is
            // tinted white. In every other case, any tint left on a recycled view is cleared.
            if (bean.cardColor == LeicaBean.BLACK && BitmapUtils.isBlackLogo(bean.logo.logoResId)) {
                icLogo.setColorFilter(Color.WHITE);
            } else {
                icLogo.clearColorFilter();
            }
            icLogo.setImageResource(bean.logo.logoResId);
        }

        // On black cards the divider drops to 30% opacity.
        if (bean.cardColor == LeicaBean.BLACK) {
            divider.setAlpha(0.3f);
        } else {
            divider.setAlpha(1f);
        }
        // Each italic flag controls one text corner. The text is always bold, and italic is added
        // only when the flag is set.
        if (bean.isLeftTopItalic) {
            device.setTypeface(bean.typeface, Typeface.BOLD_ITALIC);
        } else {
            device.setTypeface(bean.typeface, Typeface.BOLD);
        }
        if (bean.isRightTopItalic) {
            config.setTypeface(bean.typeface, Typeface.BOLD_ITALIC);
        } else {
            config.setTypeface(bean.typeface, Typeface.BOLD);
        }
        if (bean.isLeftBottomItalic) {
            time.setTypeface(bean.typeface, Typeface.BOLD_ITALIC);
        } else {
            time.setTypeface(bean.typeface, Typeface.BOLD);
        }
        if (bean.isRightBottomItalic) {
            location.setTypeface(bean.typeface, Typeface.BOLD_ITALIC);
        } else {
            location.setTypeface(bean.typeface, Typeface.BOLD);
        }
        icLogo.setVisibility(bean.isLogoHide ? View.GONE : View.VISIBLE);
        // The divider is hidden when nothing shows beside it on the right, meaning the date is
        // hidden, the location is hidden or empty, and the config is hidden. Otherwise it follows
        // the logo's visibility.
        if ((bean.isDateHide && (bean.isLocationHide || TextUtils.isEmpty(locationStr))) && bean.isConfigHide) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(bean.isLogoHide ? View.GONE : View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.getDeviceDisplay())) {
            device.setVisibility(View.GONE);
        } else {
            device.setVisibility(View.VISIBLE);
        }
        config.setVisibility(bean.isConfigHide ? View.GONE : View.VISIBLE);
        // This is the device size that takes effect, replacing the sizes set earlier in the
        // method. It is small only when both the location text and the date show, which is when
        // the bottom row uses two views.
        if (!TextUtils.isEmpty(locationStr) && !bean.isDateHide) {
            device.setTextSize(smallTextSize);
        } else {
            device.setTextSize(bigTextSize);
        }
    }

    /**
     * Decodes the SVG on the single worker thread, then on the main thread computes logoWidth and
     * rebinds every item, including the footer, so all cards pick up the width. Each bind that
     * runs while logoWidth is still zero queues another decode, and every result recomputes the
     * width and rebinds again.
     */
    private void loadSVGLogoAsync(String logoPath, int layout, ImageView icLogo) {
        service.execute(() -> {
            Drawable drawable = VectorLoader.init().with(context).loadSync(logoPath);
            handler.post(
                () -> {
                    updateLogoSize(drawable, layout);
                    notifyItemRangeChanged(0, getItemCount());
                }
            );
        });
    }

    /**
     * Both are created in the constructor: the single-thread pool for SVG decoding and a handler
     * on the main looper for results.
     */
    ExecutorService service;
    Handler handler;

    /**
     * Zero means the width is not yet computed. Setting it back to zero makes the next bind
     * compute it again.
     */
    public int logoWidth;

    /**
     * The code point is above U+FFFF, so Character.toChars returns a surrogate pair of two chars.
     */
    int unicode = 0x1F917;
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    @Override
    public void handleFootViewHolder(BaseViewHolder holder, int position) {
        ItemSponsorshipBinding binding = (ItemSponsorshipBinding) holder.binding;
        // The footer text is the sponsorship string followed by the emoji, and tapping it calls
        // buyPro.
        binding.tv.setText(context.getString(R.string.sponsorship) + " " + getEmojiByUnicode(unicode));
        binding.tv.setOnClickListener(view -> {
            buyPro();
        });
    }
}
