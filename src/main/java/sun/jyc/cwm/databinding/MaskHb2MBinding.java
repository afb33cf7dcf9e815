/*
 * Inflates the mask_hb2_m layout, or wraps a view already inflated from it, and exposes its
 * ConstraintLayout root, icLogo, llText, the Placeholder ph and the texts tvLine1 and tvLine2. It
 * follows MaskHb2LBinding with ph added between llText and tvLine1, both in the lookup order and
 * in the constructor arguments. bind is the only path to the private constructor, so every field
 * is non-null and fixed once set.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class MaskHb2MBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flMask;

  @NonNull
  public final AppCompatImageView icLogo;

  @NonNull
  public final LinearLayoutCompat llText;

  @NonNull
  public final Placeholder ph;

  @NonNull
  public final MaterialTextView tvLine1;

  @NonNull
  public final MaterialTextView tvLine2;

  private MaskHb2MBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout flMask,
      @NonNull AppCompatImageView icLogo, @NonNull LinearLayoutCompat llText, @NonNull Placeholder ph,
      @NonNull MaterialTextView tvLine1, @NonNull MaterialTextView tvLine2) {
    this.rootView = rootView;
    this.flMask = flMask;
    this.icLogo = icLogo;
    this.llText = llText;
    this.ph = ph;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskHb2MBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskHb2MBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent when it attaches, so attachment is done by addView below
    // to keep the layout root for bind.
    View root = inflater.inflate(R.layout.mask_hb2_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskHb2MBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // flMask and the value getRoot returns are one object; the cast throws ClassCastException
      // for a non-ConstraintLayout root before any lookup.
      ConstraintLayout flMask = (ConstraintLayout) rootView;

      id = R.id.ic_logo;
      AppCompatImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayoutCompat llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      // A missing ph stops the lookups here, so a layout lacking both ph and tvLine1 reports only
      // ph.
      id = R.id.ph;
      Placeholder ph = ViewBindings.findChildViewById(rootView, id);
      if (ph == null) {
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

      return new MaskHb2MBinding((ConstraintLayout) rootView, flMask, icLogo, llText, ph, tvLine1,
          tvLine2);
    }
    // id still holds the view that failed, and its resource name goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
