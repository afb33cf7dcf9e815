/*
 * Connects the fragment_leica layout, a CoordinatorLayout root, to typed fields for an export
 * button, an empty-state view, a RecyclerView, a LinearLayout, an ImageView and an included
 * settings block. inflate builds the tree and hands it to bind. bind resolves the children in a
 * fixed order. The included block found under R.id.set is wrapped by
 * SheetSettingsLeicaBinding.bind, so callers reach its inner views through the set field. bind
 * returns only when all six lookups succeed and otherwise throws naming the first missing id.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentLeicaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnExport;

  @NonNull
  public final LinearLayoutCompat empty;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the nested binding built from the view found under R.id.set, not that view itself.
   */
  @NonNull
  public final SheetSettingsLeicaBinding set;

  @NonNull
  public final LinearLayout sheet;

  @NonNull
  public final ImageView test;

  /**
   * Only bind calls this, with every view checked and the included layout already wrapped in its
   * own binding.
   */
  private FragmentLeicaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnExport, @NonNull LinearLayoutCompat empty,
      @NonNull RecyclerView rv, @NonNull SheetSettingsLeicaBinding set,
      @NonNull LinearLayout sheet, @NonNull ImageView test) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.empty = empty;
    this.rv = rv;
    this.set = set;
    this.sheet = sheet;
    this.test = test;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeicaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A non-null parent still supplies layout params, and
    // addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_leica, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_export, empty, rv, set, sheet, test. For example, a layout without test
   * passes the first five steps, including building the nested set binding, then breaks with id
   * equal to R.id.test.
   */
  @NonNull
  public static FragmentLeicaBinding bind(@NonNull View rootView) {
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
      // Fetched as a generic View so the nested binding class can resolve the included layout's
      // own children.
      View set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }
      // This call runs before sheet and test are checked, so it must not depend on them. Any
      // exception it throws leaves this method before those lookups.
      SheetSettingsLeicaBinding binding_set = SheetSettingsLeicaBinding.bind(set);

      id = R.id.sheet;
      LinearLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.test;
      ImageView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      return new FragmentLeicaBinding((CoordinatorLayout) rootView, btnExport, empty, rv,
          binding_set, sheet, test);
    }
    // Reached only by a break, so id is the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
