/*
 * Shows each image album as a square grid cell with its first image as the cover, its name and its
 * image count. The cell size is worked out once in the constructor so that three cells plus 48dp
 * of padding fill the screen width, and each bind applies that size to the image view before
 * loading the cover.
 */
package sun.jyc.cwm.ui.picker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import java.util.List;

import sun.jyc.cwm.databinding.ItemMediaPickerAlbumBinding;
import sun.jyc.cwm.list.BaseRcvAdapter;
import sun.jyc.cwm.list.BaseViewHolder;
import sun.jyc.cwm.ui.picker.bean.ImageFolder;
import sun.jyc.cwm.util.DPUtils;

public class MediaPickerAlbumsAdapter extends BaseRcvAdapter<ImageFolder> {

    int imageSize;

    public MediaPickerAlbumsAdapter(List<ImageFolder> list, Context context) {
        super(list, context);

        int screenWidth = DPUtils.getScreenWidth();
        int padding = DPUtils.convertDpToPx(context, 48);
        int count = 3;
        // This is integer division. On a 1080px screen at density 3, 48dp is 144px, so each cell
        // is (1080 - 144) / 3 = 312px.
        imageSize = (screenWidth - padding) / count;
    }

    @Override
    public ViewBinding onCreateItemView(ViewGroup parent) {
        return ItemMediaPickerAlbumBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void handleViewHolder(BaseViewHolder helper, int position) {
        ItemMediaPickerAlbumBinding b = (ItemMediaPickerAlbumBinding) helper.binding;
        ImageFolder imageFolder = list.get(position);
        ViewGroup.LayoutParams params = b.iv.getLayoutParams();
        params.height = imageSize;
        params.width = imageSize;
        // An empty album gets a transparent image, so a recycled view does not keep another
        // album's cover.
        if (imageFolder.getImages().size() > 0) {
            Glide.with(context)
                    .load(imageFolder.getImages().get(0).getUri())
                    .centerCrop()
                    .into(b.iv);
        } else {
            b.iv.setImageResource(android.R.color.transparent);
        }
        b.tvName.setText(imageFolder.getName());
        b.tvCount.setText(String.valueOf(imageFolder.getImages().size()));
    }

    @Override
    public void handleFootViewHolder(BaseViewHolder helper, int position) {

    }

    @Override
    public ViewBinding onCreateFootView(ViewGroup parent) {
        return null;
    }

}
