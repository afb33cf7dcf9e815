/*
 * Holds typed references to the views of the mask_hb3_s layout: its root, which is also exposed as
 * flMask, and a logo image. inflate builds the tree and calls bind, and bind is the only way to
 * reach the private constructor. bind finds the logo under the root and returns the holder, or
 * throws a NullPointerException carrying the resource name of the missing id.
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

public final class MaskHb3SBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout flMask;

  @NonNull
  public final AppCompatImageView icLogo;

  private MaskHb3SBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flMask,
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
  public static MaskHb3SBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskHb3SBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the returned view is the layout root that bind expects; parent,
    // if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.mask_hb3_s, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskHb3SBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast without a lookup because the root is the mask; a non-ConstraintLayout root throws
      // ClassCastException.
      ConstraintLayout flMask = (ConstraintLayout) rootView;

      id = R.id.ic_logo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      return new MaskHb3SBinding((ConstraintLayout) rootView, flMask, icLogo);
    }
    // Only the break reaches this point, with id still set to the lookup that returned null, here
    // ic_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
