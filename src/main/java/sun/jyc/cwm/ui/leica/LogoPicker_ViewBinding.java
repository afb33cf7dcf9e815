/*
 * Binds the btn_add_custom view found under a caller-supplied root to LogoPicker.addCustomLogo
 * through a debounced click listener; unbind, callable once, removes that listener and drops the
 * references.
 */
package sun.jyc.cwm.ui.leica;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sun.jyc.cwm.R;

public class LogoPicker_ViewBinding implements Unbinder {
  private LogoPicker target;

  private View btnAddCustom;

  @UiThread
  public LogoPicker_ViewBinding(final LogoPicker target, View source) {
    this.target = target;

    View view;
    // Throws if btn_add_custom is missing from source, and the clicked view is not forwarded
    // because addCustomLogo takes none.
    view = Utils.findRequiredView(source, R.id.btn_add_custom, "method 'addCustomLogo'");
    btnAddCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCustomLogo();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnAddCustom.setOnClickListener(null);
    btnAddCustom = null;
  }
}
