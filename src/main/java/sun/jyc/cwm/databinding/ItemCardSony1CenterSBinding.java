/*
 * Gives typed access to the views of the item_card_sony1_center_s layout. The inflate overloads
 * inflate that layout and hand its root to bind, and bind also works on a root inflated elsewhere.
 * bind looks up the card, the photo and the mask in that order and binds the mask view through
 * MaskSony1CenterSBinding.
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

/**
 * Holds the views of item_card_sony1_center_s: the card, its photo and the mask's nested binding.
 * Every field is non-null because only bind creates instances.
 */
public final class ItemCardSony1CenterSBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final MaskSony1CenterSBinding mask;

    private ItemCardSony1CenterSBinding(@NonNull FrameLayout rootView,
                                        @NonNull MaterialCardView card, @NonNull ImageView ivPhoto,
                                        @NonNull MaskSony1CenterSBinding mask) {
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
    public static ItemCardSony1CenterSBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemCardSony1CenterSBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false keeps the return value the layout's own root, as bind expects, while
        // parent still shapes the layout params. Attaching happens by hand and throws
        // NullPointerException if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.item_card_sony1_center_s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemCardSony1CenterSBinding bind(@NonNull View rootView) {
        // id follows the lookups, so a break ends with it on the missing view; with no card at
        // all, the message names R.id.card and the photo and mask lookups never run.
        int id;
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
            MaskSony1CenterSBinding bindingMask = MaskSony1CenterSBinding.bind(mask);

            // The cast expects a FrameLayout root and is reached only when all three lookups
            // succeeded.
            return new ItemCardSony1CenterSBinding((FrameLayout) rootView, card, ivPhoto, bindingMask);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
