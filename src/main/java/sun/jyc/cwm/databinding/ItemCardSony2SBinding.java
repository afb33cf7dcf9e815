/*
 * Builds and holds typed references into the item_card_sony2_s layout: the card, the photo image
 * and a nested binding for the mask view. inflate creates the view tree and delegates to bind.
 * bind either collects all three views or throws with the resource name of the first one absent.
 * bind can also be called on a view tree inflated elsewhere, as long as it carries the same ids.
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

public final class ItemCardSony2SBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * The mask's own binding, created from the mask view once card and photo have already been
     * found.
     */
    @NonNull
    public final MaskSony2SBinding mask;

    private ItemCardSony2SBinding(@NonNull FrameLayout rootView,
                                  @NonNull MaterialCardView card, @NonNull ImageView ivPhoto,
                                  @NonNull MaskSony2SBinding mask) {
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
    public static ItemCardSony2SBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not turned into layout params until
        // something else adds it.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemCardSony2SBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps a single place where
        // attachment happens.
        View root = inflater.inflate(R.layout.item_card_sony2_s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemCardSony2SBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block stands in for repeated throws: every lookup failure breaks out with id
        // still set. For example, if iv_photo is absent the message is built from R.id.iv_photo.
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
            // Only reached when the mask view exists, so the nested bind receives a non-null view.
            MaskSony2SBinding bindingMask = MaskSony2SBinding.bind(mask);

            return new ItemCardSony2SBinding((FrameLayout) rootView, card, ivPhoto, bindingMask);
        }
        // getResourceName supplies a readable name for the missing id in the exception message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
