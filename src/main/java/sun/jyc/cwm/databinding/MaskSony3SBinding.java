/*
 * Holds typed references to the views of the mask_sony3_s layout, with the same shape as the other
 * mask binding. inflate creates the tree from the layout and hands its root to bind, which
 * resolves the four child ids in turn and fails at the first one absent. The root view doubles as
 * flMask, so it has to be a LinearLayoutCompat.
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

public final class MaskSony3SBinding implements ViewBinding {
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

  private MaskSony3SBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider,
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
  public static MaskSony3SBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params apply and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaskSony3SBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mask_sony3_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaskSony3SBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is divider, ic_logo, tvLine1, tvLine2; id always holds the one last tried, so
    // falling out of the block reports exactly that view.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails with ClassCastException at this cast, before
      // the remaining lookups run.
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

      return new MaskSony3SBinding((LinearLayoutCompat) rootView, divider, flMask, icLogo, tvLine1,
          tvLine2);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
