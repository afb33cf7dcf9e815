/*
 * Holds typed references to the views of the mask_hb3_m layout: its root and one logo image.
 * Either inflate overload builds the view tree and passes its root to bind, and bind is the only
 * path to the private constructor. bind looks up the logo under the root and returns a holder, or
 * throws naming the missing id. The root is exposed twice, as getRoot() and as flMask.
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

public final class MaskHb3MBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the root cast once for each field.
   */
  @NonNull
  public final ConstraintLayout flMask;

  @NonNull
  public final AppCompatImageView icLogo;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private MaskHb3MBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flMask,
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
  public static MaskHb3MBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskHb3MBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies its layout params; attaching, when asked, is done by hand
    // below.
    View root = inflater.inflate(R.layout.mask_hb3_m, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskHb3MBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as flMask; a root of another type fails here with
      // ClassCastException before any lookup.
      ConstraintLayout flMask = (ConstraintLayout) rootView;

      id = R.id.ic_logo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      return new MaskHb3MBinding((ConstraintLayout) rootView, flMask, icLogo);
    }
    // Reached only by the break, so id holds the failed lookup; getResourceName gives a name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
