/*
 * Holds typed references to the views of the mask_leica_l layout: four text views (config, device,
 * location, time), a divider, a logo image and the FrameLayout root, which is exposed again as
 * flMask. Both inflate overloads inflate the layout without attaching and pass its root to bind.
 * bind looks the children up one at a time in a fixed order and stops at the first one missing, so
 * the exception names only that id. The private constructor is reached only from bind, after every
 * lookup has succeeded.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class MaskLeicaLBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView config;

  @NonNull
  public final MaterialTextView device;

  @NonNull
  public final View divider;

  /**
   * The same FrameLayout as rootView; bind takes it from the root, not from a lookup.
   */
  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final MaterialTextView location;

  @NonNull
  public final MaterialTextView time;

  /**
   * Private; callers obtain instances through inflate or bind, so every field here is non-null.
   */
  private MaskLeicaLBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView config,
      @NonNull MaterialTextView device, @NonNull View divider, @NonNull FrameLayout flMask,
      @NonNull ImageView icLogo, @NonNull MaterialTextView location,
      @NonNull MaterialTextView time) {
    this.rootView = rootView;
    this.config = config;
    this.device = device;
    this.divider = divider;
    this.flMask = flMask;
    this.icLogo = icLogo;
    this.location = location;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaskLeicaLBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskLeicaLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root instead of parent; this root is
    // what bind casts and searches.
    View root = inflater.inflate(R.layout.mask_leica_l, parent, false);
    // A true flag with a null parent fails in addView, so callers attaching must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskLeicaLBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on break id names the failed view; the order is
    // config, device, divider, ic_logo, location, time.
    missingId: {
      id = R.id.config;
      MaterialTextView config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.device;
      MaterialTextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed only as View, so any view class with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is the mask itself; a root that is not a FrameLayout throws ClassCastException
      // here, after the first three lookups.
      FrameLayout flMask = (FrameLayout) rootView;

      id = R.id.ic_logo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.location;
      MaterialTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All six lookups found their views; the root is cast again for the rootView field.
      return new MaskLeicaLBinding((FrameLayout) rootView, config, device, divider, flMask, icLogo,
          location, time);
    }
    // Example: if both device and time are absent, the check stops at device, and only its name,
    // of the form package:id/device, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
