package sun.jyc.cwm.ui.leica.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

import sun.jyc.cwm.R;
import sun.jyc.cwm.databinding.ItemAdsBinding;
import sun.jyc.cwm.list.BaseRcvAdapter;
import sun.jyc.cwm.list.BaseViewHolder;

/**
 * Each row loads its own native ad into a template view. The row shows only its position; the
 * Integer values in the list are not read here.
 */
public class AdsAdapter extends BaseRcvAdapter<Integer> {
    String[] key={"AD_UNIT_ID_1","AD_UNIT_ID_2","AD_UNIT_ID_3","AD_UNIT_ID_4"};
    public AdsAdapter(List<Integer> list, Context context) {
        super(list, context);
    }

    @Override
    public ViewBinding onCreateItemView(ViewGroup parent) {
        return ItemAdsBinding.inflate(LayoutInflater.from(context),parent,false);
    }

    @Override
    public ViewBinding onCreateFootView(ViewGroup parent) {
        // This adapter has no footer, so handleFootViewHolder has nothing to bind.
        return null;
    }

    @Override
    public void handleViewHolder(BaseViewHolder holder, int position) {
       ItemAdsBinding binding=(ItemAdsBinding) holder.binding;
       binding.tv.setText(position+".");
       // The template stays hidden until this row's own ad arrives, and is tagged with the row it
       // now shows.
       binding.ads.setVisibility(View.GONE);
       binding.ads.setTag(position);
       // A new ad request is sent on every bind, so a row that scrolls back into view loads a
       // fresh ad.
       loadTempAds(binding.ads,"AD_UNIT_ID_1",binding.tv,position);
    }

    /**
     * The callbacks write to the views and position captured by this call. A load that finishes
     * after the holder is rebound to another position is dropped, and its ad destroyed. An ad
     * that replaces another in the template destroys the one before it.
     */
    private void loadTempAds(TemplateView adView,String key,TextView tv,int position){
        AdLoader adloader = new AdLoader.Builder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/"+key).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (!Integer.valueOf(position).equals(adView.getTag())) {
                    if (nativeAd != null) nativeAd.destroy();
                    return;
                }
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.WHITE)).build();
                adView.setStyles(styles);
                if (nativeAd !=null){
                    NativeAd shown = (NativeAd) adView.getTag(R.id.ads);
                    if (shown != null) shown.destroy();
                    adView.setTag(R.id.ads, nativeAd);
                    adView.setNativeAd(nativeAd);
                    // The template is shown only once an ad has arrived. On failure it stays
                    // hidden, and the label gets the error message.
                    adView.setVisibility(View.VISIBLE);
                }
            }
        }).withAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (!Integer.valueOf(position).equals(adView.getTag())) return;
                if (loadAdError!=null)
                    tv.setText(position+"."+loadAdError.getMessage());
            }
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Toast.makeText(context, R.string.thanks, Toast.LENGTH_SHORT).show();
            }
        }).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adloader.loadAd(adRequest);
    }


    @Override
    public void handleFootViewHolder(BaseViewHolder holder, int position) {

    }
}
