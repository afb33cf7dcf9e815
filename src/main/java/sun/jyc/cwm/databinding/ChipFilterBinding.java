/*
 * Wraps the chip_filter layout, whose root is itself a Chip with no looked-up children. Binding
 * only checks for null and casts that root, and getRoot hands it back as a Chip.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import sun.jyc.cwm.R;

public final class ChipFilterBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ChipFilterBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.chip_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipFilterBinding bind(@NonNull View rootView) {
    // Explicit guard: with no child IDs to search, this is the only check that rejects a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a Chip throws ClassCastException here.
    return new ChipFilterBinding((Chip) rootView);
  }
}
