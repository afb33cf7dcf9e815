/*
 * Exposes the views of the media_picker layout (buttons, a tab row, a container, a sheet and tip
 * text) as typed fields. inflate creates the tree from the layout and passes its root to bind.
 * bind looks up each child in a fixed order and throws at the first one it cannot find, so only a
 * complete set of views is ever wrapped. The root must be a CoordinatorLayout, because bind casts
 * it.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class MediaPickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat sheet;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tips;

  @NonNull
  public final MaterialTextView tvTips;

  @NonNull
  public final MaterialTextView tvTitle;

  private MediaPickerBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnDone, @NonNull MaterialButton btnGotIt,
      @NonNull FrameLayout container, @NonNull LinearLayoutCompat sheet,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout tips,
      @NonNull MaterialTextView tvTips, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnGotIt = btnGotIt;
    this.container = container;
    this.sheet = sheet;
    this.tabLayout = tabLayout;
    this.tips = tips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params, while the root stays unattached
    // until the addView below, if that is requested.
    View root = inflater.inflate(R.layout.media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from btnClose through tvTitle, and each sets id first. The first absent view
    // ends the block with id naming it; for example, a layout lacking btnGotIt is reported as
    // btnGotIt even if later views are also absent.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnGotIt;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sheet;
      LinearLayoutCompat sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      ConstraintLayout tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvTips;
      MaterialTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every field of the result is non-null. A
      // root of another type throws ClassCastException at this cast.
      return new MediaPickerBinding((CoordinatorLayout) rootView, btnClose, btnDone, btnGotIt,
          container, sheet, tabLayout, tips, tvTips, tvTitle);
    }
    // The numeric id is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
