/*
 * Holds typed references to the views of the mask_sony1_center_s layout: two text lines, a logo
 * image and the LinearLayoutCompat root, which doubles as flMask. inflate builds the tree without
 * attaching, optionally adds it to a parent, then passes the root to bind. bind requires ic_logo,
 * tvLine1 and tvLine2 in that order and either returns a holder whose fields are all non-null or
 * throws naming the first missing id.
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

public final class MaskSony1CenterSBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Taken from the root by a cast in bind, so it is the same view that getRoot returns.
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
   * Private; instances come only from bind.
   */
  private MaskSony1CenterSBinding(@NonNull LinearLayoutCompat rootView,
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
  public static MaskSony1CenterSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskSony1CenterSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result the layout root, not parent; parent, if present, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.mask_sony1_center_s, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskSony1CenterSBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id first so the code after the block knows which view was missing.
    missingId: {
      // The root is the mask; if it is not a LinearLayoutCompat this cast fails with
      // ClassCastException.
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

      // All three required children were found under the root.
      return new MaskSony1CenterSBinding((LinearLayoutCompat) rootView, flMask, icLogo, tvLine1,
          tvLine2);
    }
    // Example: with ic_logo absent, neither text line is looked up, and only the ic_logo name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
