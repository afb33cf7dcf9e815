/*
 * Holds typed references to the views of the mask_sony1_center_l layout: a logo image, two text
 * lines and the LinearLayoutCompat root, which is exposed again as flMask. Both inflate overloads
 * inflate the layout unattached and pass its root to bind. bind checks ic_logo, tvLine1 and
 * tvLine2 in that order and throws naming the first one it cannot find; otherwise it calls the
 * private constructor.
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

public final class MaskSony1CenterLBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the root, not to a child; bind supplies the root view for both fields.
   */
  @NonNull
  public final LinearLayoutCompat flMask;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final MaterialTextView tvLine1;

  @NonNull
  public final MaterialTextView tvLine2;

  /**
   * Private, so any instance has passed all three lookups in bind.
   */
  private MaskSony1CenterLBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat flMask, @NonNull AppCompatImageView icLogo,
      @NonNull MaterialTextView tvLine1, @NonNull MaterialTextView tvLine2) {
    this.rootView = rootView;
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
  public static MaskSony1CenterLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskSony1CenterLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off the call returns the layout root, not parent, which is what bind casts; a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.mask_sony1_center_l, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskSony1CenterLBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast happens before any lookup; a root that is not a LinearLayoutCompat throws
      // ClassCastException.
      LinearLayoutCompat flMask = (LinearLayoutCompat) rootView;

      id = R.id.ic_logo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      // Checked only after ic_logo was found, so a failure here means the logo lookup succeeded.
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

      return new MaskSony1CenterLBinding((LinearLayoutCompat) rootView, flMask, icLogo, tvLine1,
          tvLine2);
    }
    // Only the break reaches here; id still holds the failed lookup, e.g. tvLine2 if the first two
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
