/*
 * Binds the fragment_hb layout, a CoordinatorLayout holding an export button, an empty-state view,
 * a RecyclerView, a LinearLayout and an included settings block. inflate creates the tree and
 * calls bind. bind finds each child by id, and for the included block it passes the found view to
 * SheetSettingsHbBinding.bind so that its inner views are bound too. The resulting nested binding
 * is exposed as set, next to the direct views.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sun.jyc.cwm.R;

public final class FragmentHbBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnExport;

  @NonNull
  public final LinearLayoutCompat empty;

  @NonNull
  public final RecyclerView rv;

  /**
   * A nested binding rather than a view: it wraps the view found under R.id.set.
   */
  @NonNull
  public final SheetSettingsHbBinding set;

  @NonNull
  public final LinearLayout sheet;

  /**
   * Private; bind passes the nested set binding here, not the raw view.
   */
  private FragmentHbBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialButton btnExport,
      @NonNull LinearLayoutCompat empty, @NonNull RecyclerView rv, @NonNull SheetSettingsHbBinding set,
      @NonNull LinearLayout sheet) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.empty = empty;
    this.rv = rv;
    this.set = set;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the parent only provides layout params. The view is added manually
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_hb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first, so a break always carries the failing id into the message below.
   */
  @NonNull
  public static FragmentHbBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.btn_export;
      MaterialButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayoutCompat empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.set;
      // The included layout is looked up as a plain View, because its inner structure is bound by
      // the nested binding class on the next step.
      View set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }
      // Bound before sheet is checked, so an exception thrown inside SheetSettingsHbBinding.bind
      // propagates from here, and sheet is never looked up in that case.
      SheetSettingsHbBinding binding_set = SheetSettingsHbBinding.bind(set);

      id = R.id.sheet;
      LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      return new FragmentHbBinding((CoordinatorLayout) rootView, btnExport, empty, rv, binding_set,
          sheet);
    }
    // If sheet is missing after set was bound, id is R.id.sheet here and the exception names it;
    // the nested binding already created is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
