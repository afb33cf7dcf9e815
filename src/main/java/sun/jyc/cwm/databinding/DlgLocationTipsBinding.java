/*
 * Ties the dlg_location_tips layout to typed view references. inflate builds the view tree and
 * always hands its root to bind. bind looks up each required child by id and either returns a
 * binding that holds all nine views or throws naming the first id it could not find. The binding
 * holds only the root and these final references, so after one inflate or bind call callers read
 * views straight off its public fields, and getRoot gives the FrameLayout to show.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class DlgLocationTipsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, which satisfies the ViewBinding
   * contract with the concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCheckBox cb;

  @NonNull
  public final ImageView ivTepOne;

  @NonNull
  public final ImageView ivTepTwo;

  @NonNull
  public final MaterialTextView tvMsg;

  @NonNull
  public final MaterialTextView tvStep1;

  @NonNull
  public final MaterialTextView tvStep2;

  @NonNull
  public final MaterialTextView tvTitle;

  private DlgLocationTipsBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull MaterialCardView card, @NonNull MaterialCheckBox cb, @NonNull ImageView ivTepOne,
      @NonNull ImageView ivTepTwo, @NonNull MaterialTextView tvMsg,
      @NonNull MaterialTextView tvStep1, @NonNull MaterialTextView tvStep2,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.card = card;
    this.cb = cb;
    this.ivTepOne = ivTepOne;
    this.ivTepTwo = ivTepTwo;
    this.tvMsg = tvMsg;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgLocationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater has no parent layout params to apply to the root, and the view
    // stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgLocationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so the inflater still uses parent for layout
    // params without adding the view; adding happens on the next lines only when asked, and that
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.dlg_location_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss. For example, if tv_msg is absent after
   * the first five views are found, id still equals R.id.tv_msg at the break, and the exception
   * names that resource. A root that is not a FrameLayout gets past every lookup and then fails at
   * the cast with ClassCastException.
   */
  @NonNull
  public static DlgLocationTipsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cb;
      MaterialCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.iv_tep_one;
      ImageView ivTepOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTepOne == null) {
        break missingId;
      }

      id = R.id.iv_tep_two;
      ImageView ivTepTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTepTwo == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      MaterialTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      MaterialTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      MaterialTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DlgLocationTipsBinding((FrameLayout) rootView, btnOk, card, cb, ivTepOne,
          ivTepTwo, tvMsg, tvStep1, tvStep2, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
