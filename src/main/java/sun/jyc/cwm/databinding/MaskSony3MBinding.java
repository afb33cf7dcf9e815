/*
 * Gives typed access to the views of the mask_sony3_m layout. The inflate methods build the view
 * tree from that layout and pass its root to bind, which finds each required child by id and
 * returns a holder of final fields. The root must be a LinearLayoutCompat, because it is also the
 * flMask field.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class MaskSony3MBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat flMask;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final MaterialTextView tvLine1;

  @NonNull
  public final MaterialTextView tvLine2;

  private MaskSony3MBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
      @NonNull LinearLayoutCompat flMask, @NonNull AppCompatImageView icLogo,
      @NonNull MaterialTextView tvLine1, @NonNull MaterialTextView tvLine2) {
    this.rootView = rootView;
    this.divider = divider;
    this.flMask = flMask;
    this.icLogo = icLogo;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskSony3MBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskSony3MBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it supplies layout params here, but the root is attached only by the
    // addView below.
    View root = inflater.inflate(R.layout.mask_sony3_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskSony3MBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view: if divider
    // is found but ic_logo is not, the exception reports ic_logo and tvLine1 is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The child lookups search beneath the root, so the root is cast directly; a root of any
      // other type throws ClassCastException here.
      LinearLayoutCompat flMask = (LinearLayoutCompat) rootView;

      id = R.id.ic_logo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.tvLine1;
      MaterialTextView tvLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1 == null) {
        break missingId;
      }

      id = R.id.tvLine2;
      MaterialTextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine2 == null) {
        break missingId;
      }

      return new MaskSony3MBinding((LinearLayoutCompat) rootView, divider, flMask, icLogo, tvLine1,
          tvLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
