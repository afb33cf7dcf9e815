/*
 * Holds typed references to the views of a settings sheet whose root is a MaterialCardView, so
 * callers can reach each text field, button, chip group, chip and image without repeated lookups.
 * Callers either go through one of the inflate overloads, both of which end in bind, or hand an
 * already inflated tree straight to bind. bind resolves every child by id, wraps the included tips
 * layout in its own TipsBottomBinding, and only then calls the private constructor. Any instance
 * it returns therefore has every reference set, and a tree lacking one of the ids makes bind throw
 * rather than return a partial binding.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

/**
 * Final and holding only final fields that are set once, so an instance is a fixed snapshot of the
 * views found at bind time. Re-inflating or replacing a view later does not update it; a new
 * binding must be made from the new tree.
 */
public final class SheetSettingsLeicaBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind passes the same cast root for this field and for settings, so
   * both always refer to one object.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as a bare EditText, so its text is read directly, unlike the TextInputLayout fields such
   * as config.
   */
  @NonNull
  public final EditText aperture;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnAddTemplate;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnBrandHide;

  @NonNull
  public final MaterialButton btnConfigHide;

  @NonNull
  public final MaterialButton btnDateHide;

  @NonNull
  public final MaterialButton btnLeftBottomItalic;

  @NonNull
  public final MaterialButton btnLeftTopItalic;

  @NonNull
  public final MaterialButton btnLocationHide;

  @NonNull
  public final MaterialButton btnLogoHide;

  @NonNull
  public final MaterialButton btnModelHide;

  @NonNull
  public final MaterialButton btnRightBottomItalic;

  @NonNull
  public final MaterialButton btnRightTopItalic;

  /**
   * Declared as ImageView, so compound-button methods such as checked state are not available
   * through these four references.
   */
  @NonNull
  public final ImageView cbLeftBottomItalic;

  @NonNull
  public final ImageView cbLeftTopItalic;

  @NonNull
  public final ImageView cbRightBottomItalic;

  @NonNull
  public final ImageView cbRightTopItalic;

  /**
   * The chip group and the separate cp chip fields are resolved independently by id; this class
   * records no link between a group and its chips.
   */
  @NonNull
  public final ChipGroup cgCardSize;

  @NonNull
  public final ChipGroup cgFont;

  @NonNull
  public final ChipGroup cgTemplate;

  /**
   * A nested binding rather than a view: bind finds the included view by id and wraps it, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final TipsBottomBinding changeLogoTips;

  /**
   * A TextInputLayout is a wrapper; its text field comes from getEditText, which the Material
   * library may return as null if the layout has no child field.
   */
  @NonNull
  public final TextInputLayout config;

  @NonNull
  public final Chip cpBlack;

  @NonNull
  public final Chip cpDef;

  @NonNull
  public final Chip cpLarge;

  @NonNull
  public final Chip cpMiSan;

  @NonNull
  public final Chip cpMiddle;

  @NonNull
  public final Chip cpRoboto;

  @NonNull
  public final Chip cpSmall;

  @NonNull
  public final Chip cpWhite;

  @NonNull
  public final TextInputLayout deviceBrand;

  @NonNull
  public final TextInputLayout deviceModel;

  @NonNull
  public final EditText exposureTime;

  /**
   * Resolved like any other child, so a layout change that swaps these to another container type
   * must change the declared type too.
   */
  @NonNull
  public final LinearLayoutCompat flLine1;

  @NonNull
  public final LinearLayoutCompat flLine2;

  @NonNull
  public final EditText focalLength;

  @NonNull
  public final HorizontalScrollView hsvTemplate;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final EditText iso;

  @NonNull
  public final TextInputLayout location;

  /**
   * A ConstraintLayout Placeholder, kept here so callers can set or swap the content it shows at
   * runtime.
   */
  @NonNull
  public final Placeholder ph;

  /**
   * Not looked up by id; bind fills it with the root view itself, so it is never a child of the
   * root.
   */
  @NonNull
  public final MaterialCardView settings;

  @NonNull
  public final ConstraintLayout sheetHeader;

  @NonNull
  public final TextInputLayout time;

  @NonNull
  public final MaterialTextView tvSettings;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, thirteen
   * MaterialButtons and eight Chips among them, so a swapped argument in bind would still compile
   * but bind the wrong view to a field; keep both lists in the same order.
   */
  private SheetSettingsLeicaBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText aperture, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnAddTemplate, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnBrandHide, @NonNull MaterialButton btnConfigHide,
      @NonNull MaterialButton btnDateHide, @NonNull MaterialButton btnLeftBottomItalic,
      @NonNull MaterialButton btnLeftTopItalic, @NonNull MaterialButton btnLocationHide,
      @NonNull MaterialButton btnLogoHide, @NonNull MaterialButton btnModelHide,
      @NonNull MaterialButton btnRightBottomItalic, @NonNull MaterialButton btnRightTopItalic,
      @NonNull ImageView cbLeftBottomItalic, @NonNull ImageView cbLeftTopItalic,
      @NonNull ImageView cbRightBottomItalic, @NonNull ImageView cbRightTopItalic,
      @NonNull ChipGroup cgCardSize, @NonNull ChipGroup cgFont, @NonNull ChipGroup cgTemplate,
      @NonNull TipsBottomBinding changeLogoTips, @NonNull TextInputLayout config,
      @NonNull Chip cpBlack, @NonNull Chip cpDef, @NonNull Chip cpLarge, @NonNull Chip cpMiSan,
      @NonNull Chip cpMiddle, @NonNull Chip cpRoboto, @NonNull Chip cpSmall, @NonNull Chip cpWhite,
      @NonNull TextInputLayout deviceBrand, @NonNull TextInputLayout deviceModel,
      @NonNull EditText exposureTime, @NonNull LinearLayoutCompat flLine1,
      @NonNull LinearLayoutCompat flLine2, @NonNull EditText focalLength,
      @NonNull HorizontalScrollView hsvTemplate, @NonNull ImageView icLogo, @NonNull EditText iso,
      @NonNull TextInputLayout location, @NonNull Placeholder ph,
      @NonNull MaterialCardView settings, @NonNull ConstraintLayout sheetHeader,
      @NonNull TextInputLayout time, @NonNull MaterialTextView tvSettings) {
    // No null checks here; the constructor relies on bind having stopped before reaching it if any
    // view was missing.
    this.rootView = rootView;
    this.aperture = aperture;
    this.btnAdd = btnAdd;
    this.btnAddTemplate = btnAddTemplate;
    this.btnApply = btnApply;
    this.btnBrandHide = btnBrandHide;
    this.btnConfigHide = btnConfigHide;
    this.btnDateHide = btnDateHide;
    this.btnLeftBottomItalic = btnLeftBottomItalic;
    this.btnLeftTopItalic = btnLeftTopItalic;
    this.btnLocationHide = btnLocationHide;
    this.btnLogoHide = btnLogoHide;
    this.btnModelHide = btnModelHide;
    this.btnRightBottomItalic = btnRightBottomItalic;
    this.btnRightTopItalic = btnRightTopItalic;
    this.cbLeftBottomItalic = cbLeftBottomItalic;
    this.cbLeftTopItalic = cbLeftTopItalic;
    this.cbRightBottomItalic = cbRightBottomItalic;
    this.cbRightTopItalic = cbRightTopItalic;
    this.cgCardSize = cgCardSize;
    this.cgFont = cgFont;
    this.cgTemplate = cgTemplate;
    this.changeLogoTips = changeLogoTips;
    this.config = config;
    this.cpBlack = cpBlack;
    this.cpDef = cpDef;
    this.cpLarge = cpLarge;
    this.cpMiSan = cpMiSan;
    this.cpMiddle = cpMiddle;
    this.cpRoboto = cpRoboto;
    this.cpSmall = cpSmall;
    this.cpWhite = cpWhite;
    this.deviceBrand = deviceBrand;
    this.deviceModel = deviceModel;
    this.exposureTime = exposureTime;
    this.flLine1 = flLine1;
    this.flLine2 = flLine2;
    this.focalLength = focalLength;
    this.hsvTemplate = hsvTemplate;
    this.icLogo = icLogo;
    this.iso = iso;
    this.location = location;
    this.ph = ph;
    this.settings = settings;
    this.sheetHeader = sheetHeader;
    this.time = time;
    this.tvSettings = tvSettings;
  }

  /**
   * Satisfies ViewBinding, letting generic code such as a fragment or dialog set the card as its
   * content view.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the result detached; with no parent, LayoutInflater does
   * not apply the root's layout attributes, so the caller must set layout params when adding the
   * card somewhere.
   */
  @NonNull
  public static SheetSettingsLeicaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, which keeps the parent-based overload from
    // calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSettingsLeicaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout's own root card, not
    // the parent; bind needs that card and casts it. The parent, when given, still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.sheet_settings_leica, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a layout lacking a required id will already
    // have been attached to the parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a MaterialCardView or the cast to it throws
   * ClassCastException. Each lookup goes through ViewBindings.findChildViewById, which searches
   * below rootView rather than rootView itself; this is why settings is taken from the root
   * instead of looked up.
   */
  @NonNull
  public static SheetSettingsLeicaBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labelled block gives one exit for every miss: a break skips the return and falls to the
    // throw, with id still holding the id that failed. For example, if btn_apply is absent,
    // aperture, btn_add and btn_add_template are found, id is set to R.id.btn_apply, the lookup
    // yields null, and the message names that id.
    missingId: {
      // Lookups run in the sorted order of the id names, which decides which missing view is
      // reported when several are absent; only the first is named.
      id = R.id.aperture;
      EditText aperture = ViewBindings.findChildViewById(rootView, id);
      if (aperture == null) {
        break missingId;
      }

      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_template;
      MaterialButton btnAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTemplate == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_brand_hide;
      MaterialButton btnBrandHide = ViewBindings.findChildViewById(rootView, id);
      if (btnBrandHide == null) {
        break missingId;
      }

      id = R.id.btn_config_hide;
      MaterialButton btnConfigHide = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigHide == null) {
        break missingId;
      }

      id = R.id.btn_date_hide;
      MaterialButton btnDateHide = ViewBindings.findChildViewById(rootView, id);
      if (btnDateHide == null) {
        break missingId;
      }

      id = R.id.btn_left_bottom_italic;
      MaterialButton btnLeftBottomItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftBottomItalic == null) {
        break missingId;
      }

      id = R.id.btn_left_top_italic;
      MaterialButton btnLeftTopItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftTopItalic == null) {
        break missingId;
      }

      id = R.id.btn_location_hide;
      MaterialButton btnLocationHide = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationHide == null) {
        break missingId;
      }

      id = R.id.btn_logo_hide;
      MaterialButton btnLogoHide = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoHide == null) {
        break missingId;
      }

      id = R.id.btn_model_hide;
      MaterialButton btnModelHide = ViewBindings.findChildViewById(rootView, id);
      if (btnModelHide == null) {
        break missingId;
      }

      id = R.id.btn_right_bottom_italic;
      MaterialButton btnRightBottomItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnRightBottomItalic == null) {
        break missingId;
      }

      id = R.id.btn_right_top_italic;
      MaterialButton btnRightTopItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnRightTopItalic == null) {
        break missingId;
      }

      id = R.id.cb_left_bottom_italic;
      ImageView cbLeftBottomItalic = ViewBindings.findChildViewById(rootView, id);
      if (cbLeftBottomItalic == null) {
        break missingId;
      }

      id = R.id.cb_left_top_italic;
      ImageView cbLeftTopItalic = ViewBindings.findChildViewById(rootView, id);
      if (cbLeftTopItalic == null) {
        break missingId;
      }

      id = R.id.cb_right_bottom_italic;
      ImageView cbRightBottomItalic = ViewBindings.findChildViewById(rootView, id);
      if (cbRightBottomItalic == null) {
        break missingId;
      }

      id = R.id.cb_right_top_italic;
      ImageView cbRightTopItalic = ViewBindings.findChildViewById(rootView, id);
      if (cbRightTopItalic == null) {
        break missingId;
      }

      id = R.id.cg_card_size;
      ChipGroup cgCardSize = ViewBindings.findChildViewById(rootView, id);
      if (cgCardSize == null) {
        break missingId;
      }

      id = R.id.cg_font;
      ChipGroup cgFont = ViewBindings.findChildViewById(rootView, id);
      if (cgFont == null) {
        break missingId;
      }

      id = R.id.cg_template;
      ChipGroup cgTemplate = ViewBindings.findChildViewById(rootView, id);
      if (cgTemplate == null) {
        break missingId;
      }

      id = R.id.change_logo_tips;
      // An included layout is found as a plain View, since its concrete type is decided by the
      // included file rather than this one.
      View changeLogoTips = ViewBindings.findChildViewById(rootView, id);
      if (changeLogoTips == null) {
        break missingId;
      }
      // The inner views of the tips layout are resolved by TipsBottomBinding.bind, not by the
      // lookups here.
      TipsBottomBinding binding_changeLogoTips = TipsBottomBinding.bind(changeLogoTips);

      id = R.id.config;
      TextInputLayout config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      id = R.id.cp_black;
      Chip cpBlack = ViewBindings.findChildViewById(rootView, id);
      if (cpBlack == null) {
        break missingId;
      }

      id = R.id.cp_def;
      Chip cpDef = ViewBindings.findChildViewById(rootView, id);
      if (cpDef == null) {
        break missingId;
      }

      id = R.id.cp_large;
      Chip cpLarge = ViewBindings.findChildViewById(rootView, id);
      if (cpLarge == null) {
        break missingId;
      }

      id = R.id.cp_mi_san;
      Chip cpMiSan = ViewBindings.findChildViewById(rootView, id);
      if (cpMiSan == null) {
        break missingId;
      }

      id = R.id.cp_middle;
      Chip cpMiddle = ViewBindings.findChildViewById(rootView, id);
      if (cpMiddle == null) {
        break missingId;
      }

      id = R.id.cp_roboto;
      Chip cpRoboto = ViewBindings.findChildViewById(rootView, id);
      if (cpRoboto == null) {
        break missingId;
      }

      id = R.id.cp_small;
      Chip cpSmall = ViewBindings.findChildViewById(rootView, id);
      if (cpSmall == null) {
        break missingId;
      }

      id = R.id.cp_white;
      Chip cpWhite = ViewBindings.findChildViewById(rootView, id);
      if (cpWhite == null) {
        break missingId;
      }

      id = R.id.device_brand;
      TextInputLayout deviceBrand = ViewBindings.findChildViewById(rootView, id);
      if (deviceBrand == null) {
        break missingId;
      }

      id = R.id.device_model;
      TextInputLayout deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.exposure_time;
      EditText exposureTime = ViewBindings.findChildViewById(rootView, id);
      if (exposureTime == null) {
        break missingId;
      }

      id = R.id.fl_line1;
      LinearLayoutCompat flLine1 = ViewBindings.findChildViewById(rootView, id);
      if (flLine1 == null) {
        break missingId;
      }

      id = R.id.fl_line2;
      LinearLayoutCompat flLine2 = ViewBindings.findChildViewById(rootView, id);
      if (flLine2 == null) {
        break missingId;
      }

      id = R.id.focal_length;
      EditText focalLength = ViewBindings.findChildViewById(rootView, id);
      if (focalLength == null) {
        break missingId;
      }

      id = R.id.hsv_template;
      HorizontalScrollView hsvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (hsvTemplate == null) {
        break missingId;
      }

      id = R.id.ic_logo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.iso;
      EditText iso = ViewBindings.findChildViewById(rootView, id);
      if (iso == null) {
        break missingId;
      }

      id = R.id.location;
      TextInputLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.ph;
      Placeholder ph = ViewBindings.findChildViewById(rootView, id);
      if (ph == null) {
        break missingId;
      }

      // No lookup and no null check, and id is left unchanged; the only failure here is the cast.
      // It happens before the sheet_header lookup, so a root of the wrong type fails with
      // ClassCastException even if later ids are also missing.
      MaterialCardView settings = (MaterialCardView) rootView;

      id = R.id.sheet_header;
      ConstraintLayout sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.time;
      TextInputLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      MaterialTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again and passed as both
      // the root view and settings.
      return new SheetSettingsLeicaBinding((MaterialCardView) rootView, aperture, btnAdd,
          btnAddTemplate, btnApply, btnBrandHide, btnConfigHide, btnDateHide, btnLeftBottomItalic,
          btnLeftTopItalic, btnLocationHide, btnLogoHide, btnModelHide, btnRightBottomItalic,
          btnRightTopItalic, cbLeftBottomItalic, cbLeftTopItalic, cbRightBottomItalic,
          cbRightTopItalic, cgCardSize, cgFont, cgTemplate, binding_changeLogoTips, config, cpBlack,
          cpDef, cpLarge, cpMiSan, cpMiddle, cpRoboto, cpSmall, cpWhite, deviceBrand, deviceModel,
          exposureTime, flLine1, flLine2, focalLength, hsvTemplate, icLogo, iso, location, ph,
          settings, sheetHeader, time, tvSettings);
    }
    // Converts the numeric id held at the break into its full resource name, so the message reads
    // as the id name from the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle a missing view
    // must catch that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
