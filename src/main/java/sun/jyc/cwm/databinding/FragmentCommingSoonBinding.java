/*
 * Provides typed references into the fragment_comming_soon layout, whose root is a
 * ConstraintLayout holding two buttons, a text view and an image view. inflate builds the tree and
 * delegates to bind. bind resolves the four children by id in a fixed order and fails fast on the
 * first one that is absent. Because bind checks every view before construction, a returned binding
 * never holds a null field.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class FragmentCommingSoonBinding implements ViewBinding {
  /**
   * Root kept private and handed out through getRoot with its ConstraintLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPlayStore;

  @NonNull
  public final MaterialButton btnZeissSuggestion;

  @NonNull
  public final MaterialTextView comingSoon;

  @NonNull
  public final AppCompatImageView loading;

  /**
   * Private constructor; bind supplies the four views only after checking each.
   */
  private FragmentCommingSoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPlayStore, @NonNull MaterialButton btnZeissSuggestion,
      @NonNull MaterialTextView comingSoon, @NonNull AppCompatImageView loading) {
    this.rootView = rootView;
    this.btnPlayStore = btnPlayStore;
    this.btnZeissSuggestion = btnZeissSuggestion;
    this.comingSoon = comingSoon;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params reach the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. A non-null parent still shapes the root's layout
    // params, and attaching is done by hand next, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of lookup is btnPlayStore, btnZeissSuggestion, coming_soon, then loading. If only
   * loading is missing, the first three succeed, id ends as R.id.loading, and the message names
   * it. A root of any type other than ConstraintLayout passes the lookups and then fails at the
   * cast.
   */
  @NonNull
  public static FragmentCommingSoonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.btnPlayStore;
      MaterialButton btnPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayStore == null) {
        break missingId;
      }

      id = R.id.btnZeissSuggestion;
      MaterialButton btnZeissSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (btnZeissSuggestion == null) {
        break missingId;
      }

      id = R.id.coming_soon;
      MaterialTextView comingSoon = ViewBindings.findChildViewById(rootView, id);
      if (comingSoon == null) {
        break missingId;
      }

      id = R.id.loading;
      AppCompatImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new FragmentCommingSoonBinding((ConstraintLayout) rootView, btnPlayStore,
          btnZeissSuggestion, comingSoon, loading);
    }
    // Reached only through a break, so id always refers to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
