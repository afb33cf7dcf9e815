/*
 * Binds the dlg_template_edit layout to a FrameLayout root and five typed children: two buttons, a
 * card, a text input and a title. inflate creates the views and calls bind, which finds each child
 * by id in a fixed order. bind returns a fully populated binding only when all five are present
 * and otherwise throws with the name of the first missing id. After that the binding is read-only,
 * and its fields point at the same views that are attached under getRoot.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class DlgTemplateEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextInputEditText templateName;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Only bind reaches this constructor, and only with views it has already null-checked.
   */
  private DlgTemplateEditBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave, @NonNull MaterialCardView card,
      @NonNull TextInputEditText templateName, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.card = card;
    this.templateName = templateName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgTemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment, leaving the root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgTemplateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, but a non-null parent still supplies layout params for the
    // root. When attachToParent is true the view is added explicitly, so parent must not be null
    // in that case.
    View root = inflater.inflate(R.layout.dlg_template_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each assignment to id comes before its lookup, so a break leaves id naming the view that
   * failed. If btn_save is missing, the btn_cancel lookup has already succeeded, id is
   * R.id.btn_save, and the thrown message names it. No binding is ever returned with a null field.
   */
  @NonNull
  public static DlgTemplateEditBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.template_name;
      TextInputEditText templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DlgTemplateEditBinding((FrameLayout) rootView, btnCancel, btnSave, card,
          templateName, tvTitle);
    }
    // The name is resolved from rootView's resources only on this failure path, which the
    // successful return never reaches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
