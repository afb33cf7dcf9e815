/*
 * Wraps the item_card_sony2_m layout in an object exposing its card, photo and mask views.
 * Inflation always passes through bind, which checks the views in the order card, iv_photo, mask.
 * Any view it cannot find makes bind throw before an object is built, so a returned binding never
 * has a null field.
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

public final class ItemCardSony2MBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * Built by MaskSony2MBinding.bind from the view found under R.id.mask.
     */
    @NonNull
    public final MaskSony2MBinding mask;

    private ItemCardSony2MBinding(@NonNull FrameLayout rootView,
                                  @NonNull MaterialCardView card, @NonNull ImageView ivPhoto,
                                  @NonNull MaskSony2MBinding mask) {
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
    public static ItemCardSony2MBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment, so the caller
        // decides where the root goes.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemCardSony2MBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater never attaches the root itself; the following check adds it to parent only
        // on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_card_sony2_m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemCardSony2MBinding bind(@NonNull View rootView) {
        int id;
        // A break skips straight to the throw with id left at the failed lookup. For example, a
        // missing card stops the search at once, so iv_photo and mask are never looked up.
        missingId:
        {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            // A view found under this id that is not an ImageView makes the generic cast fail
            // here.
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }
            MaskSony2MBinding bindingMask = MaskSony2MBinding.bind(mask);

            // The cast assumes the layout's top element is a FrameLayout, matching the type of
            // rootView.
            return new ItemCardSony2MBinding((FrameLayout) rootView, card, ivPhoto, bindingMask);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
