/*
 * Binds the dlg_copyright_edit layout: a FrameLayout root holding a card with a title, a text
 * input, a RecyclerView and four buttons. A binding comes from inflate or bind. bind looks up the
 * eight child IDs in a fixed order and throws a NullPointerException naming the first one not
 * found. Only a full set of views reaches the private constructor, so callers can use each public
 * field without null checks.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class DlgCopyrightEditBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCopyA;

  @NonNull
  public final MaterialButton btnCopyC;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextInputEditText copyright;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Stores views that bind has already null-checked; only bind calls this constructor.
   */
  private DlgCopyrightEditBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnCopyA, @NonNull MaterialButton btnCopyC,
      @NonNull MaterialButton btnSave, @NonNull MaterialCardView card,
      @NonNull TextInputEditText copyright, @NonNull RecyclerView rv,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCopyA = btnCopyA;
    this.btnCopyC = btnCopyC;
    this.btnSave = btnSave;
    this.card = card;
    this.copyright = copyright;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgCopyrightEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgCopyrightEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off so inflate returns the layout root rather than the parent. It is added
    // by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_copyright_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgCopyrightEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming exactly the view that was not found.
    // If btn_copy_c were absent, the message would name that ID, and the later lookups would not
    // run.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_copy_a;
      MaterialButton btnCopyA = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyA == null) {
        break missingId;
      }

      id = R.id.btn_copy_c;
      MaterialButton btnCopyC = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyC == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextInputEditText copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new DlgCopyrightEditBinding((FrameLayout) rootView, btnCancel, btnCopyA, btnCopyC, btnSave, card, copyright,
          rv, tvTitle);
    }
    // Turns the missing numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
