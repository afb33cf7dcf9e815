/*
 * Binds btn_close in the thanks activity's layout to ThanksActivity.close with a debounced
 * listener, and unbind, allowed once, removes it. The one-argument constructor searches the
 * activity's decor view, so the content must already be set.
 */
package sun.jyc.cwm.ui.leica;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sun.jyc.cwm.R;

public class ThanksActivity_ViewBinding implements Unbinder {
  private ThanksActivity target;

  private View btnClose;

  @UiThread
  public ThanksActivity_ViewBinding(ThanksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThanksActivity_ViewBinding(final ThanksActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'close'");
    btnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is checked and nulled before the view is touched, so a repeated call fails without
    // touching btnClose.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnClose.setOnClickListener(null);
    btnClose = null;
  }
}
