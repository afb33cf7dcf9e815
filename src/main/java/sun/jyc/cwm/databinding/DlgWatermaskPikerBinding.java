/*
 * Gives typed access to the dlg_watermask_piker layout: a FrameLayout root holding an add button,
 * a card and a RecyclerView. inflate creates the tree and passes it to bind. bind finds the three
 * children in order and either builds the binding or throws naming the first missing id. Callers
 * attach an adapter or listeners to the public fields after one of these calls.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import sun.jyc.cwm.R;

public final class DlgWatermaskPikerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddCustom;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView rv;

  /**
   * Reached only from bind, after all three views were found.
   */
  private DlgWatermaskPikerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddCustom, @NonNull MaterialCardView card,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnAddCustom = btnAddCustom;
    this.card = card;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgWatermaskPikerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgWatermaskPikerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; it is added to explicitly below, and
    // only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.dlg_watermask_piker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rootView argument must be the root of this layout. The lookups below search its children
   * for each id, and the final cast needs a FrameLayout. If rv is absent, id holds R.id.rv at the
   * break and the exception names it.
   */
  @NonNull
  public static DlgWatermaskPikerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.btn_add_custom;
      MaterialButton btnAddCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustom == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DlgWatermaskPikerBinding((FrameLayout) rootView, btnAddCustom, card, rv);
    }
    // Turns the id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
