/*
 * Wires 22 clickable views of the Leica fragment's layout to LeicaFragment handlers and detaches
 * them again in unbind. The constructor takes the root to search as an argument, looks up each id
 * in a fixed order, stores the view in a field and installs a debounced listener. Some handlers
 * take no arguments, while hideClick, italicClick, onColorChecked and onCardSizeChecked receive
 * the clicked view because several views share each of them. unbind may run only once; it clears
 * every listener and field so the views no longer reference the fragment.
 */
package sun.jyc.cwm.ui.leica;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sun.jyc.cwm.R;

public class LeicaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it is the flag unbind checks.
   */
  private LeicaFragment target;

  /**
   * Each view field exists so unbind can reach the view again to remove its listener.
   */
  private View btnAdd;

  private View empty;

  private View btnApply;

  private View btnAddTemplate;

  private View btnBrandHide;

  private View btnModelHide;

  private View btnLocationHide;

  private View btnLogoHide;

  private View btnDateHide;

  private View btnConfigHide;

  private View btnLeftTopItalic;

  private View btnRightTopItalic;

  private View btnLeftBottomItalic;

  private View btnRightBottomItalic;

  private View cpWhite;

  private View cpBlack;

  private View cpLarge;

  private View cpSmall;

  private View cpMiddle;

  private View sheetHeader;

  private View icLogo;

  private View btnExport;

  @UiThread
  public LeicaFragment_ViewBinding(final LeicaFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in declaration order, and findRequiredView throws on the first absent id, naming
    // the handler from its description string; views bound before that point keep their listeners.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'addImage'");
    btnAdd = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables it
    // with a posted task. That state is shared by all such listeners, so two fast taps on
    // different buttons deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    // The empty view and btn_add both lead to addImage, so tapping either starts the same action.
    view = Utils.findRequiredView(source, R.id.empty, "method 'addImage'");
    empty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'apply'");
    btnApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_template, "method 'addTemplateClick'");
    btnAddTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTemplateClick();
      }
    });
    // The six hide buttons share hideClick, and the tapped view passed in is the only thing that
    // distinguishes them in the call.
    view = Utils.findRequiredView(source, R.id.btn_brand_hide, "method 'hideClick'");
    btnBrandHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_model_hide, "method 'hideClick'");
    btnModelHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_location_hide, "method 'hideClick'");
    btnLocationHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logo_hide, "method 'hideClick'");
    btnLogoHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_date_hide, "method 'hideClick'");
    btnDateHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_config_hide, "method 'hideClick'");
    btnConfigHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideClick(p0);
      }
    });
    // The four corner italic toggles likewise share italicClick and are told apart only by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.btn_left_top_italic, "method 'italicClick'");
    btnLeftTopItalic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.italicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_top_italic, "method 'italicClick'");
    btnRightTopItalic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.italicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left_bottom_italic, "method 'italicClick'");
    btnLeftBottomItalic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.italicClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_bottom_italic, "method 'italicClick'");
    btnRightBottomItalic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.italicClick(p0);
      }
    });
    // The two colour views are wired as click listeners, so onColorChecked fires on every tap with
    // that view as argument.
    view = Utils.findRequiredView(source, R.id.cp_white, "method 'onColorChecked'");
    cpWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorChecked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_black, "method 'onColorChecked'");
    cpBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorChecked(p0);
      }
    });
    // Large, small and middle share onCardSizeChecked in the same way; their order here is the
    // lookup order and not any size order.
    view = Utils.findRequiredView(source, R.id.cp_large, "method 'onCardSizeChecked'");
    cpLarge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardSizeChecked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_small, "method 'onCardSizeChecked'");
    cpSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardSizeChecked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cp_middle, "method 'onCardSizeChecked'");
    cpMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardSizeChecked(p0);
      }
    });
    // The id is spelled sheet_hearder in the resources and the handler expanedSheet in the
    // fragment, and both must keep those exact names for this to compile.
    view = Utils.findRequiredView(source, R.id.sheet_hearder, "method 'expanedSheet'");
    sheetHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expanedSheet();
      }
    });
    // onLogoClick and export take no view, so the listener drops p0.
    view = Utils.findRequiredView(source, R.id.ic_logo, "method 'onLogoClick'");
    icLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_export, "method 'export'");
    btnExport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.export();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second call throws rather than returning quietly, because target is the only record of
    // whether bindings are live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before each field is nulled, since the field is the only reference to
    // that view held here; removing them drops the anonymous listeners, which capture the target.
    btnAdd.setOnClickListener(null);
    btnAdd = null;
    empty.setOnClickListener(null);
    empty = null;
    btnApply.setOnClickListener(null);
    btnApply = null;
    btnAddTemplate.setOnClickListener(null);
    btnAddTemplate = null;
    btnBrandHide.setOnClickListener(null);
    btnBrandHide = null;
    btnModelHide.setOnClickListener(null);
    btnModelHide = null;
    btnLocationHide.setOnClickListener(null);
    btnLocationHide = null;
    btnLogoHide.setOnClickListener(null);
    btnLogoHide = null;
    btnDateHide.setOnClickListener(null);
    btnDateHide = null;
    btnConfigHide.setOnClickListener(null);
    btnConfigHide = null;
    btnLeftTopItalic.setOnClickListener(null);
    btnLeftTopItalic = null;
    btnRightTopItalic.setOnClickListener(null);
    btnRightTopItalic = null;
    btnLeftBottomItalic.setOnClickListener(null);
    btnLeftBottomItalic = null;
    btnRightBottomItalic.setOnClickListener(null);
    btnRightBottomItalic = null;
    cpWhite.setOnClickListener(null);
    cpWhite = null;
    cpBlack.setOnClickListener(null);
    cpBlack = null;
    cpLarge.setOnClickListener(null);
    cpLarge = null;
    cpSmall.setOnClickListener(null);
    cpSmall = null;
    cpMiddle.setOnClickListener(null);
    cpMiddle = null;
    sheetHeader.setOnClickListener(null);
    sheetHeader = null;
    icLogo.setOnClickListener(null);
    icLogo = null;
    btnExport.setOnClickListener(null);
    btnExport = null;
  }
}
