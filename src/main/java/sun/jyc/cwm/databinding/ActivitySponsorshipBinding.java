/*
 * Binds the activity_sponsorship layout to typed fields: a ConstraintLayout root and five required
 * children, including a RecyclerView and a close button. Inflating always goes through bind, which
 * checks the five IDs in order and throws on the first missing one, naming it. After a successful
 * bind, none of the fields is null.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class ActivitySponsorshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final MaterialTextView tips;

  /**
   * Typed FrameLayout because that is what this layout uses for R.id.toolbar. activity_main uses a
   * ConstraintLayout for the same ID.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final MaterialTextView tvTitle;

  private ActivitySponsorshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull RecyclerView rvAd, @NonNull MaterialTextView tips,
      @NonNull FrameLayout toolbar, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvAd = rvAd;
    this.tips = tips;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySponsorshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySponsorshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back. When attachToParent is true,
    // it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_sponsorship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySponsorshipBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rv_ad;
      RecyclerView rvAd = ViewBindings.findChildViewById(rootView, id);
      if (rvAd == null) {
        break missingId;
      }

      id = R.id.tips;
      MaterialTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast fails if the root handed to bind
      // is not a ConstraintLayout.
      return new ActivitySponsorshipBinding((ConstraintLayout) rootView, btnClose, rvAd, tips,
          toolbar, tvTitle);
    }
    // Converts the failed numeric ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
