/*
 * Collects the views of the item_card_sony3_m layout into one object: the card, the photo
 * ImageView and a MaskSony3MBinding for the mask view. inflate creates the tree and always
 * finishes in bind. bind searches for the views in the order card, iv_photo, mask. The first
 * absent view ends the search with an exception that names it.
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

import com.google.android.material.card.MaterialCardView;

import sun.jyc.cwm.R;

public final class ItemCardSony3MBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Nested binding made from the mask view, so the mask's children are reached through its
     * fields.
     */
    @NonNull
    public final MaskSony3MBinding mask;

    private ItemCardSony3MBinding(@NonNull FrameLayout rootView,
                                  @NonNull MaterialCardView card, @NonNull ImageView ivPhoto,
                                  @NonNull MaskSony3MBinding mask) {
        this.rootView = rootView;
        this.card = card;
        this.ivPhoto = ivPhoto;
        this.mask = mask;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemCardSony3MBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attachment, so the caller decides where the root is
        // placed.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemCardSony3MBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card_sony3_m, parent, false);
        // True here with a null parent fails in addView with a NullPointerException, so callers
        // asking for attachment must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemCardSony3MBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break carries the failing id to the throw. For
        // example, a layout missing only mask reports R.id.mask.
        missingId:
        {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }
            // Runs only after the mask view is found, so the nested bind receives a non-null view.
            MaskSony3MBinding bindingMask = MaskSony3MBinding.bind(mask);

            // Built only once every view has been found, which is why the fields can be marked
            // NonNull.
            return new ItemCardSony3MBinding((FrameLayout) rootView, card, ivPhoto, bindingMask);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
