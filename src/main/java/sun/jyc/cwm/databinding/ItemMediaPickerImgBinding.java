/*
 * Binds the item_media_picker_img layout, giving typed access to a checked-state ImageView and a
 * ShapeableImageView. inflate builds the views and passes the root to bind. bind finds icChecked
 * and then iv, and throws with the name of the first one missing.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.jyc.cwm.R;

public final class ItemMediaPickerImgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Plain ImageView, found under R.id.icChecked before the other view is searched.
     */
    @NonNull
    public final ImageView icChecked;

    @NonNull
    public final ShapeableImageView iv;

    private ItemMediaPickerImgBinding(@NonNull FrameLayout rootView,
                                      @NonNull ImageView icChecked, @NonNull ShapeableImageView iv) {
        this.rootView = rootView;
        this.icChecked = icChecked;
        this.iv = iv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemMediaPickerImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a container.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemMediaPickerImgBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Attachment is left to the following check; asking for it without a parent fails in
        // addView.
        View root = inflater.inflate(R.layout.item_media_picker_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemMediaPickerImgBinding bind(@NonNull View rootView) {
        int id;
        // The block ends in a return when both views exist; a break carries the failing id to the
        // throw. For example, a missing icChecked stops the search before iv is looked up.
        missingId:
        {
            id = R.id.icChecked;
            ImageView icChecked = ViewBindings.findChildViewById(rootView, id);
            if (icChecked == null) {
                break missingId;
            }

            id = R.id.iv;
            ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new ItemMediaPickerImgBinding((FrameLayout) rootView, icChecked, iv);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
