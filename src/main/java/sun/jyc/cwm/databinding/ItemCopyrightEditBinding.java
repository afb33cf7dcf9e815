/*
 * Binds the item_copyright_edit layout, exposing a remove button, a card and a text view as typed
 * fields. inflate creates the views and passes the root to bind. bind looks up btnRemove, then
 * card, then tv. bind returns a binding only when all three exist and otherwise throws with the
 * name of the first one missing. Unlike the card-item bindings, there is no nested binding here.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class ItemCopyrightEditBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as MaterialButton, so the view found under R.id.btnRemove has to be one, or the
     * lookup's cast throws.
     */
    @NonNull
    public final MaterialButton btnRemove;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialTextView tv;

    private ItemCopyrightEditBinding(@NonNull FrameLayout rootView,
                                     @NonNull MaterialButton btnRemove, @NonNull MaterialCardView card,
                                     @NonNull MaterialTextView tv) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.card = card;
        this.tv = tv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemCopyrightEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so attaching the root and giving it layout params are left to
        // the caller.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemCopyrightEditBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent only informs layout params here; actual attachment happens on the next lines
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_copyright_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemCopyrightEditBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so the throw reports the first view absent. For
        // example, a layout with btnRemove but no card reports R.id.card, and tv is not searched.
        missingId:
        {
            id = R.id.btnRemove;
            MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.tv;
            MaterialTextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // Reached only after all three views are found; the root must be a FrameLayout for
            // this cast.
            return new ItemCopyrightEditBinding((FrameLayout) rootView, btnRemove, card, tv);
        }
        // The message names the missing id's full resource name, obtained from the root's
        // Resources.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
