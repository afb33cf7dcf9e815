/*
 * Gives typed access to the views of the mask_sony1_right_m layout: the LinearLayoutCompat root, a
 * logo image and two text lines. inflate creates the views from the layout and calls bind. bind
 * finds each child by id and creates the binding only when all three exist. Because flMask is the
 * root itself, it and getRoot return the same view.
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

public final class MaskSony1RightMBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat flMask;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final MaterialTextView tvLine1;

  @NonNull
  public final MaterialTextView tvLine2;

  private MaskSony1RightMBinding(@NonNull LinearLayoutCompat rootView,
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
  public static MaskSony1RightMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskSony1RightMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done separately below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mask_sony1_right_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskSony1RightMBinding bind(@NonNull View rootView) {
    // The root is the flMask view, so the root must be a LinearLayoutCompat. Any other class
    // throws ClassCastException here.
    LinearLayoutCompat flMask = (LinearLayoutCompat) rootView;

    int id;
    // The lookups run in a fixed order: ic_logo, tvLine1, tvLine2. id holds the current one, so if
    // ic_logo is missing the exception names ic_logo and the other two are never searched.
    missingId: {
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

      return new MaskSony1RightMBinding((LinearLayoutCompat) rootView, flMask, icLogo, tvLine1,
          tvLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
