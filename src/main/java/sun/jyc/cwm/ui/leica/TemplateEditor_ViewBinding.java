/*
 * Attaches debounced click listeners to the save and cancel buttons under a caller-supplied root,
 * forwarding to a TemplateEditor, and undoes both in unbind. The root must contain both ids.
 * unbind works once and then throws, because target is null.
 */
package sun.jyc.cwm.ui.leica;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sun.jyc.cwm.R;

/**
 * Save and cancel each call their own method with the clicked view, as the editor declares them.
 */
public class TemplateEditor_ViewBinding implements Unbinder {
  private TemplateEditor target;

  private View btnSave;

  private View btnCancel;

  @UiThread
  public TemplateEditor_ViewBinding(final TemplateEditor target, View source) {
    this.target = target;

    View view;
    // If btn_save is missing, the constructor throws before btn_cancel is looked up, and no binder
    // exists to unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnSave.setOnClickListener(null);
    btnSave = null;
    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
