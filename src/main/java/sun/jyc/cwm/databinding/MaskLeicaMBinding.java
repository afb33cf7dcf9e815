/*
 * Holds typed references to the views of the mask_leica_m layout: text views for config, device,
 * location and time, a divider, a logo image, and the FrameLayout root, which also appears as
 * flMask. Both inflate overloads end in bind, which is the only caller of the private constructor.
 * bind searches under the root for each child in a fixed order; the first one missing ends the
 * search, and its id goes into a NullPointerException message.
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

public final class MaskLeicaMBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView config;

  @NonNull
  public final MaterialTextView device;

  @NonNull
  public final View divider;

  /**
   * Not a separate child: bind assigns the root view to this field.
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
   * Only bind calls this, once all six lookups have returned views.
   */
  private MaskLeicaMBinding(@NonNull FrameLayout rootView, @NonNull MaterialTextView config,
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
  public static MaskLeicaMBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskLeicaMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, inflate returns the mask_leica_m root itself, so bind receives the
    // FrameLayout it casts; a non-null parent only provides layout params.
    View root = inflater.inflate(R.layout.mask_leica_m, parent, false);
    // Attaching here requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskLeicaMBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup so the code after the block can report which one failed.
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
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Cast from the root rather than looked up; a root of another type throws ClassCastException
      // at this point.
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
      // Last lookup; time is checked only if the five lookups before it succeeded.
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new MaskLeicaMBinding((FrameLayout) rootView, config, device, divider, flMask, icLogo,
          location, time);
    }
    // Resource name of the form package:id/entry, e.g. the entry is location if config, device,
    // divider and ic_logo were found but location was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
