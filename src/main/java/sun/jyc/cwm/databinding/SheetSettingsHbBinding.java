/*
 * Holds typed references to the views of the sheet_settings_hb layout, so callers avoid repeated
 * id lookups. A caller gets an instance through inflate, which inflates the layout and passes its
 * root to bind, or calls bind directly on a view already inflated from that layout. bind resolves
 * each child by id and wraps one child in a nested TipsBottomBinding. Only then does it call the
 * private constructor, so an instance exists only when every lookup succeeded. The fields are
 * final and set once, and the binding keeps no other state, so it does not follow later changes to
 * the view tree.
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
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

/**
 * Instances come only from bind, through the private constructor. Every public field is final and
 * fixed for the binding's life, so if a view is later replaced in the hierarchy, its field still
 * points at the old one.
 */
public final class SheetSettingsHbBinding implements ViewBinding {
  /**
   * This is the same object as the public settings field, because bind passes the cast root for
   * both, so getRoot() and settings are interchangeable.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * aperture, exposureTime, focalLength and iso are bound straight to EditText, so their text is
   * read without going through a wrapper layout.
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
  public final MaterialButton btnDateItalic;

  @NonNull
  public final MaterialButton btnDeviceItalic;

  @NonNull
  public final MaterialButton btnLocationItalic;

  @NonNull
  public final MaterialButton btnLogoHide;

  @NonNull
  public final MaterialButton btnModelHide;

  @NonNull
  public final MaterialButton btnParamsItalic;

  /**
   * The four cb-prefixed fields are typed ImageView, not a checkable widget, so they hold no
   * checked state of their own; whatever state they show must be set by the caller's code.
   */
  @NonNull
  public final ImageView cbDateItalic;

  @NonNull
  public final ImageView cbDeviceItalic;

  @NonNull
  public final ImageView cbLocationItalic;

  @NonNull
  public final ImageView cbParamsItalic;

  /**
   * Each chip group and each chip below is looked up separately by its own id. The binding records
   * no link between a chip and the group holding it, so group membership comes only from the view
   * hierarchy.
   */
  @NonNull
  public final ChipGroup cgCardSize;

  @NonNull
  public final ChipGroup cgCardStyle;

  @NonNull
  public final ChipGroup cgFont;

  @NonNull
  public final ChipGroup cgTemplate;

  /**
   * Holds the nested TipsBottomBinding built from the child found by R.id.change_logo_tips, not
   * that View itself.
   */
  @NonNull
  public final TipsBottomBinding changeLogoTips;

  /**
   * config, deviceBrand, deviceModel, location and time are TextInputLayout wrappers. The editable
   * field inside each is not bound here, so callers reach it through the layout, for example with
   * getEditText().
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
  public final Chip cpStyle1;

  @NonNull
  public final Chip cpStyle2;

  @NonNull
  public final Chip cpStyle3;

  @NonNull
  public final Chip cpWhite;

  @NonNull
  public final TextInputLayout deviceBrand;

  @NonNull
  public final TextInputLayout deviceModel;

  @NonNull
  public final EditText exposureTime;

  /**
   * flLine1 and flLine2 are bound as containers only; the binding holds no references to any
   * children placed in them.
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

  @NonNull
  public final Placeholder ph;

  @NonNull
  public final MaterialCardView settings;

  @NonNull
  public final ConstraintLayout sheetHeader;

  @NonNull
  public final Slider sldFrame;

  @NonNull
  public final Slider sldLogo;

  @NonNull
  public final MaterialAutoCompleteTextView textLine1;

  @NonNull
  public final MaterialAutoCompleteTextView textLine2;

  @NonNull
  public final TextInputLayout time;

  @NonNull
  public final MaterialTextView tvSettings;

  private SheetSettingsHbBinding(@NonNull MaterialCardView rootView, @NonNull EditText aperture,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnAddTemplate,
      @NonNull MaterialButton btnApply, @NonNull MaterialButton btnBrandHide,
      @NonNull MaterialButton btnDateItalic, @NonNull MaterialButton btnDeviceItalic,
      @NonNull MaterialButton btnLocationItalic, @NonNull MaterialButton btnLogoHide,
      @NonNull MaterialButton btnModelHide, @NonNull MaterialButton btnParamsItalic,
      @NonNull ImageView cbDateItalic, @NonNull ImageView cbDeviceItalic,
      @NonNull ImageView cbLocationItalic, @NonNull ImageView cbParamsItalic,
      @NonNull ChipGroup cgCardSize, @NonNull ChipGroup cgCardStyle, @NonNull ChipGroup cgFont,
      @NonNull ChipGroup cgTemplate, @NonNull TipsBottomBinding changeLogoTips,
      @NonNull TextInputLayout config, @NonNull Chip cpBlack, @NonNull Chip cpDef,
      @NonNull Chip cpLarge, @NonNull Chip cpMiSan, @NonNull Chip cpMiddle,
      @NonNull Chip cpRoboto, @NonNull Chip cpSmall, @NonNull Chip cpStyle1,
      @NonNull Chip cpStyle2, @NonNull Chip cpStyle3, @NonNull Chip cpWhite,
      @NonNull TextInputLayout deviceBrand, @NonNull TextInputLayout deviceModel,
      @NonNull EditText exposureTime, @NonNull LinearLayoutCompat flLine1,
      @NonNull LinearLayoutCompat flLine2, @NonNull EditText focalLength,
      @NonNull HorizontalScrollView hsvTemplate, @NonNull ImageView icLogo, @NonNull EditText iso,
      @NonNull TextInputLayout location, @NonNull Placeholder ph,
      @NonNull MaterialCardView settings, @NonNull ConstraintLayout sheetHeader,
      @NonNull Slider sldFrame, @NonNull Slider sldLogo,
      @NonNull MaterialAutoCompleteTextView textLine1,
      @NonNull MaterialAutoCompleteTextView textLine2, @NonNull TextInputLayout time,
      @NonNull MaterialTextView tvSettings) {
    this.rootView = rootView;
    this.aperture = aperture;
    this.btnAdd = btnAdd;
    this.btnAddTemplate = btnAddTemplate;
    this.btnApply = btnApply;
    this.btnBrandHide = btnBrandHide;
    this.btnDateItalic = btnDateItalic;
    this.btnDeviceItalic = btnDeviceItalic;
    this.btnLocationItalic = btnLocationItalic;
    this.btnLogoHide = btnLogoHide;
    this.btnModelHide = btnModelHide;
    this.btnParamsItalic = btnParamsItalic;
    this.cbDateItalic = cbDateItalic;
    this.cbDeviceItalic = cbDeviceItalic;
    this.cbLocationItalic = cbLocationItalic;
    this.cbParamsItalic = cbParamsItalic;
    this.cgCardSize = cgCardSize;
    this.cgCardStyle = cgCardStyle;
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
    this.cpStyle1 = cpStyle1;
    this.cpStyle2 = cpStyle2;
    this.cpStyle3 = cpStyle3;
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
    this.sldFrame = sldFrame;
    this.sldLogo = sldLogo;
    this.textLine1 = textLine1;
    this.textLine2 = textLine2;
    this.time = time;
    this.tvSettings = tvSettings;
  }

  /**
   * Returns the view bind was given, not a copy. When inflate is used with attachToParent false,
   * this is the view the caller must still add to a parent.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached;
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static SheetSettingsHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSettingsHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attach is
    // always false. Attaching is left to the explicit addView below, so the returned view is this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.sheet_settings_hb, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups search the same subtree either way and never see
    // the parent's other children.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, including one inflated elsewhere. The
   * root must be a MaterialCardView, or the cast at the settings step throws.
   */
  @NonNull
  public static SheetSettingsHbBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, not after, so on a break id names the view that
      // failed rather than the one before it.
      id = R.id.aperture;
      // findChildViewById searches below rootView, and its result is assigned to the declared
      // type. A view with the right id but the wrong class therefore fails here with
      // ClassCastException instead of producing the missing-view error.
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

      id = R.id.btn_date_italic;
      MaterialButton btnDateItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnDateItalic == null) {
        break missingId;
      }

      id = R.id.btn_device_italic;
      MaterialButton btnDeviceItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceItalic == null) {
        break missingId;
      }

      id = R.id.btn_location_italic;
      MaterialButton btnLocationItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationItalic == null) {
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

      id = R.id.btn_params_italic;
      MaterialButton btnParamsItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnParamsItalic == null) {
        break missingId;
      }

      id = R.id.cb_date_italic;
      ImageView cbDateItalic = ViewBindings.findChildViewById(rootView, id);
      if (cbDateItalic == null) {
        break missingId;
      }

      id = R.id.cb_device_italic;
      ImageView cbDeviceItalic = ViewBindings.findChildViewById(rootView, id);
      if (cbDeviceItalic == null) {
        break missingId;
      }

      id = R.id.cb_location_italic;
      ImageView cbLocationItalic = ViewBindings.findChildViewById(rootView, id);
      if (cbLocationItalic == null) {
        break missingId;
      }

      id = R.id.cb_params_italic;
      ImageView cbParamsItalic = ViewBindings.findChildViewById(rootView, id);
      if (cbParamsItalic == null) {
        break missingId;
      }

      id = R.id.cg_card_size;
      ChipGroup cgCardSize = ViewBindings.findChildViewById(rootView, id);
      if (cgCardSize == null) {
        break missingId;
      }

      id = R.id.cg_card_style;
      ChipGroup cgCardStyle = ViewBindings.findChildViewById(rootView, id);
      if (cgCardStyle == null) {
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
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by TipsBottomBinding.bind.
      View changeLogoTips = ViewBindings.findChildViewById(rootView, id);
      if (changeLogoTips == null) {
        break missingId;
      }
      // This nested bind runs midway through the sequence. Anything it throws leaves bind directly
      // instead of reaching the missingId handling at the end.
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

      id = R.id.cp_style1;
      Chip cpStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (cpStyle1 == null) {
        break missingId;
      }

      id = R.id.cp_style2;
      Chip cpStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (cpStyle2 == null) {
        break missingId;
      }

      id = R.id.cp_style3;
      Chip cpStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (cpStyle3 == null) {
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

      // settings is the root itself, taken by cast rather than by a child lookup, so it needs no
      // null check. A root that is not a MaterialCardView throws ClassCastException here, once
      // every earlier lookup has passed.
      MaterialCardView settings = (MaterialCardView) rootView;

      id = R.id.sheet_header;
      ConstraintLayout sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.sld_frame;
      Slider sldFrame = ViewBindings.findChildViewById(rootView, id);
      if (sldFrame == null) {
        break missingId;
      }

      id = R.id.sld_logo;
      Slider sldLogo = ViewBindings.findChildViewById(rootView, id);
      if (sldLogo == null) {
        break missingId;
      }

      id = R.id.textLine1;
      MaterialAutoCompleteTextView textLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textLine1 == null) {
        break missingId;
      }

      id = R.id.textLine2;
      MaterialAutoCompleteTextView textLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textLine2 == null) {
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

      // Reached only when no break was taken. The root is cast again for the first argument, and
      // the same card is passed a second time as settings.
      return new SheetSettingsHbBinding((MaterialCardView) rootView, aperture, btnAdd,
          btnAddTemplate, btnApply, btnBrandHide, btnDateItalic, btnDeviceItalic, btnLocationItalic,
          btnLogoHide, btnModelHide, btnParamsItalic, cbDateItalic, cbDeviceItalic,
          cbLocationItalic, cbParamsItalic, cgCardSize, cgCardStyle, cgFont, cgTemplate,
          binding_changeLogoTips, config, cpBlack, cpDef, cpLarge, cpMiSan, cpMiddle, cpRoboto,
          cpSmall, cpStyle1, cpStyle2, cpStyle3, cpWhite, deviceBrand, deviceModel, exposureTime,
          flLine1, flLine2, focalLength, hsvTemplate, icLogo, iso, location, ph, settings,
          sheetHeader, sldFrame, sldLogo, textLine1, textLine2, time, tvSettings);
    }
    // Reached only through a break, with id still holding the id of the failed lookup;
    // getResourceName turns it into the package:type/entry form. For example, if btn_apply is
    // absent while aperture, btn_add and btn_add_template are present, id is R.id.btn_apply and
    // the message ends in :id/btn_apply.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. If
    // several views are missing, only the first one in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
