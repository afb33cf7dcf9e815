/*
 * Connects the four tab views found under a given root to MainActivity.onTabClick, and releases
 * them again in unbind. The constructor looks up each tab by id, keeps it in a field and installs
 * a debounced listener. The listener passes the clicked view through, so onTabClick can tell the
 * tabs apart by that view. unbind may run once, after which the target and all four fields are
 * null.
 */
package sun.jyc.cwm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabLeica;

  private View tabZeiss;

  private View tabHasselblad;

  private View tabSony;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the window's decor view covers the whole activity layout, so the tab ids must
    // already be in the activity's content or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names onTabClick in
    // that error.
    view = Utils.findRequiredView(source, R.id.tab_leica, "method 'onTabClick'");
    tabLeica = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_zeiss, "method 'onTabClick'");
    tabZeiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_hasselblad, "method 'onTabClick'");
    tabHasselblad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_sony, "method 'onTabClick'");
    tabSony = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws instead of running, since target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tabLeica.setOnClickListener(null);
    tabLeica = null;
    tabZeiss.setOnClickListener(null);
    tabZeiss = null;
    tabHasselblad.setOnClickListener(null);
    tabHasselblad = null;
    tabSony.setOnClickListener(null);
    tabSony = null;
  }
}
