/*
 * Exposes the card, photo and mask views of the item_card_sony3_l layout as final fields. A call
 * to either inflate overload inflates the layout and hands the root to bind. bind finds each view
 * by id in a fixed order and binds the mask through MaskSony3LBinding. Bind fails with a
 * NullPointerException naming the first absent view.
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

public final class ItemCardSony3LBinding implements ViewBinding {
    /**
     * Kept privately and handed out only through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final MaskSony3LBinding mask;

    private ItemCardSony3LBinding(@NonNull FrameLayout rootView,
                                  @NonNull MaterialCardView card, @NonNull ImageView ivPhoto,
                                  @NonNull MaskSony3LBinding mask) {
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
    public static ItemCardSony3LBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment; layout params for the root must then come
        // from whoever adds it.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemCardSony3LBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Giving parent to the inflater only affects the layout params; adding the root still
        // depends on the flag below, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_card_sony3_l, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemCardSony3LBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block by break means some view is missing; id then names that view. For
        // example, with card present and iv_photo absent the message ends in iv_photo's resource
        // name.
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
            // The raw mask view is not stored; only its nested binding is.
            MaskSony3LBinding bindingMask = MaskSony3LBinding.bind(mask);

            // All three lookups have succeeded here; a root that is not a FrameLayout fails on
            // this cast.
            return new ItemCardSony3LBinding((FrameLayout) rootView, card, ivPhoto, bindingMask);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
