/*
 * Inflates the item_watermark_picker layout, or wraps a view already inflated from it, and holds
 * its FrameLayout root plus four descendant views in final fields. inflate leads to bind, which
 * resolves btnRemove, svgLabel, tvDonation and watermark in that order and hands them to the
 * private constructor; instances exist only through bind, so each field is non-null and fixed once
 * set.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class ItemWatermarkPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final MaterialTextView svgLabel;

  @NonNull
  public final MaterialTextView tvDonation;

  @NonNull
  public final ImageView watermark;

  private ItemWatermarkPickerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnRemove, @NonNull MaterialTextView svgLabel,
      @NonNull MaterialTextView tvDonation, @NonNull ImageView watermark) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.svgLabel = svgLabel;
    this.tvDonation = tvDonation;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the inflated root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_watermark_picker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns a generically typed result, so a view with a matching id but
    // another type fails with ClassCastException on assignment rather than taking the null path.
    missingId: {
      id = R.id.btn_remove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.svg_label;
      MaterialTextView svgLabel = ViewBindings.findChildViewById(rootView, id);
      if (svgLabel == null) {
        break missingId;
      }

      id = R.id.tv_donation;
      MaterialTextView tvDonation = ViewBindings.findChildViewById(rootView, id);
      if (tvDonation == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      return new ItemWatermarkPickerBinding((FrameLayout) rootView, btnRemove, svgLabel, tvDonation,
          watermark);
    }
    // id holds whichever lookup failed, so only the first missing view appears in the message, as
    // its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
