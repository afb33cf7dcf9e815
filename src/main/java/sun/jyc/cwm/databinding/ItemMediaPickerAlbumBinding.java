/*
 * Gives typed access to the views of item_media_picker_album: a ShapeableImageView and two
 * MaterialTextViews. inflate creates the layout and delegates to bind. bind resolves iv, tvCount
 * and tvName in that order. Finding all three yields a binding; the first one absent makes bind
 * throw with its resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class ItemMediaPickerAlbumBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as ShapeableImageView, so the view under R.id.iv has to be one for the typed lookup
     * to succeed.
     */
    @NonNull
    public final ShapeableImageView iv;

    @NonNull
    public final MaterialTextView tvCount;

    @NonNull
    public final MaterialTextView tvName;

    private ItemMediaPickerAlbumBinding(@NonNull FrameLayout rootView,
                                        @NonNull ShapeableImageView iv, @NonNull MaterialTextView tvCount,
                                        @NonNull MaterialTextView tvName) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemMediaPickerAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the full form with a null parent and false, leaving placement to the
        // caller.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static ItemMediaPickerAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater only uses parent for layout params; the root is added afterwards, and only
        // when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_media_picker_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static ItemMediaPickerAlbumBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the failing lookup. For example, with iv present and tvCount absent
        // the message is built from R.id.tvCount, and tvName is never looked up.
        missingId:
        {
            id = R.id.iv;
            ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tvCount;
            // tvCount and tvName share the MaterialTextView type, so only their ids tell them
            // apart.
            MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvName;
            MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when every lookup succeeds; the root has to be a FrameLayout or this
            // cast throws.
            return new ItemMediaPickerAlbumBinding((FrameLayout) rootView, iv, tvCount, tvName);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
