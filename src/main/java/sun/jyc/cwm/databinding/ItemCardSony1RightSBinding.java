/*
 * Binds the views of the item_card_sony1_right_s layout to typed fields. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up the card, photo and mask views by
 * id and wraps the mask view in its own nested binding. The finished object only keeps references
 * to the views, so the fields stay usable for as long as those views are.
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
 * A view binding class for the layout file {@code item_card_sony1_right_s.xml}.
 * <p>
 * This class provides a type-safe way to access and interact with the UI components
 * defined in the corresponding layout XML.
 * <p>
 * Usage:
 * <pre>
 * ItemCardSony1RightSBinding binding = ItemCardSony1RightSBinding.inflate(layoutInflater);
 * View rootView = binding.getRoot();
 * // Access views, e.g., binding.card, binding.ivPhoto
 * </pre>
 */
public final class ItemCardSony1RightSBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts whatever view it is given to FrameLayout, so the layout's
     * top element has to be one.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final MaskSony1RightSBinding mask;

    /**
     * Private, so an instance only ever comes out of bind after every required view has been
     * found.
     */
    private ItemCardSony1RightSBinding(@NonNull FrameLayout rootView,
                                       @NonNull MaterialCardView card, @NonNull ImageView ivPhoto,
                                       @NonNull MaskSony1RightSBinding mask) {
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
    public static ItemCardSony1RightSBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemCardSony1RightSBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing parent lets the inflater turn the root's layout attributes into layout params,
        // while false stops the inflater from attaching the root itself.
        View root = inflater.inflate(R.layout.item_card_sony1_right_s, parent, false);
        // Attachment is done by hand here; a true flag with a null parent makes addView fail with
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemCardSony1RightSBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for missing views: each failed lookup breaks to the
        // throw below. Because id was set just before the lookup, the message names the first view
        // not found. For example, if card is present but iv_photo is absent, id equals
        // R.id.iv_photo when the block is left.
        missingId:
        {
            id = R.id.card;
            // findChildViewById casts its result to the declared type, so a view with this id but
            // of another class fails with ClassCastException rather than returning null.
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
            // The nested MaskSony1RightSBinding, not the raw view, is what the mask field keeps.
            MaskSony1RightSBinding bindingMask = MaskSony1RightSBinding.bind(mask);

            // The FrameLayout cast runs only after all three lookups succeed.
            return new ItemCardSony1RightSBinding((FrameLayout) rootView, card, ivPhoto, bindingMask);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
