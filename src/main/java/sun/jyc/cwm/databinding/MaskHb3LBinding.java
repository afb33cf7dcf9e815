/*
 * Inflates the mask_hb3_l layout, or wraps a view already inflated from it, and exposes its
 * ConstraintLayout root and the image icLogo. Unlike the other mask bindings it checks only
 * icLogo, so bind fails with NullPointerException only when that view is absent.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.jyc.cwm.R;

public final class MaskHb3LBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flMask;

  @NonNull
  public final AppCompatImageView icLogo;

  private MaskHb3LBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flMask,
      @NonNull AppCompatImageView icLogo) {
    this.rootView = rootView;
    this.flMask = flMask;
    this.icLogo = icLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskHb3LBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskHb3LBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; addView attaches it, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mask_hb3_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskHb3LBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // flMask is the root itself, taken by cast since findChildViewById does not match the view
      // it searches from.
      ConstraintLayout flMask = (ConstraintLayout) rootView;

      id = R.id.ic_logo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      return new MaskHb3LBinding((ConstraintLayout) rootView, flMask, icLogo);
    }
    // id is ic_logo on this path, the only view checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
