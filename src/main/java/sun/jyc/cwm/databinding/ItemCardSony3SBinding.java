/*
 * Wraps the item_card_sony3_s layout so callers reach its card, photo and mask views through typed
 * fields. The two inflate overloads create the view tree and feed its root to bind. bind finds the
 * three views in a fixed order and turns the mask view into a MaskSony3SBinding. A root missing
 * any of them makes bind throw instead of returning a partly filled binding.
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

public final class ItemCardSony3SBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView ivPhoto;

    /**
     * The mask as a MaskSony3SBinding rather than a plain view.
     */
    @NonNull
    public final MaskSony3SBinding mask;

    private ItemCardSony3SBinding(@NonNull FrameLayout rootView,
                                  @NonNull MaterialCardView card, @NonNull ImageView ivPhoto,
                                  @NonNull MaskSony3SBinding mask) {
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
    public static ItemCardSony3SBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes are not turned into layout params
        // here.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemCardSony3SBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card_sony3_s, parent, false);
        // The root is added by hand after inflation, and only when asked; a null parent with true
        // fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemCardSony3SBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out with id naming it. For example, absent iv_photo gives a
        // message ending in iv_photo's resource name, and the mask lookup never runs.
        missingId:
        {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            // The generic lookup casts to ImageView, so a view of another type under this id
            // throws ClassCastException.
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }
            MaskSony3SBinding bindingMask = MaskSony3SBinding.bind(mask);

            // The root cast assumes a FrameLayout at the top of the layout.
            return new ItemCardSony3SBinding((FrameLayout) rootView, card, ivPhoto, bindingMask);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
