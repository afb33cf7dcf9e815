/*
 * Gives typed access to the views of the sheet_settings_sony layout, whose root is a
 * MaterialCardView. Both inflate overloads inflate the layout and then pass the root to bind,
 * which can also be called directly on a view that has already been inflated. bind looks up each
 * required child by id in a fixed order, wraps the included change_logo_tips view in a nested
 * TipsBottomBinding, and stops at the first view it cannot find. Only when every lookup succeeds
 * does it call the private constructor, so a binding is never built partially filled. getRoot
 * hands back the card so the caller can attach or show it.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

/**
 * The constructor sets each public field once, and only bind calls the constructor after all its
 * null checks pass, so no field of a returned binding is null.
 */
public final class SheetSettingsSonyBinding implements ViewBinding {
  /**
   * This is the card that bind received, and it is the same object as the settings field below.
   */
  @NonNull
  private final MaterialCardView rootView;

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

  @NonNull
  public final ImageView cbDateItalic;

  @NonNull
  public final ImageView cbDeviceItalic;

  @NonNull
  public final ImageView cbLocationItalic;

  @NonNull
  public final ImageView cbParamsItalic;

  @NonNull
  public final ChipGroup cgAlign;

  @NonNull
  public final ChipGroup cgCardSize;

  @NonNull
  public final ChipGroup cgCardStyle;

  @NonNull
  public final ChipGroup cgFont;

  @NonNull
  public final ChipGroup cgTemplate;

  /**
   * This holds a nested binding rather than a View; the included view itself is
   * changeLogoTips.getRoot().
   */
  @NonNull
  public final TipsBottomBinding changeLogoTips;

  @NonNull
  public final TextInputLayout config;

  @NonNull
  public final Chip cpBlack;

  @NonNull
  public final Chip cpCenter;

  @NonNull
  public final Chip cpDef;

  @NonNull
  public final Chip cpLarge;

  @NonNull
  public final Chip cpLeft;

  @NonNull
  public final Chip cpMiSan;

  @NonNull
  public final Chip cpMiddle;

  @NonNull
  public final Chip cpRight;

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

  /**
   * The root card is cast and stored here instead of being looked up by id, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final MaterialCardView settings;

  @NonNull
  public final ConstraintLayout sheetHeader;

  @NonNull
  public final Slider sldLogo;

  @NonNull
  public final MaterialSwitch swShadow;

  @NonNull
  public final MaterialAutoCompleteTextView textLine1;

  @NonNull
  public final MaterialAutoCompleteTextView textLine2;

  @NonNull
  public final TextInputLayout time;

  @NonNull
  public final MaterialTextView tvAlignLabel;

  @NonNull
  public final MaterialTextView tvSettings;

  /**
   * Many parameters share a type, so swapping two arguments in the call at the end of bind would
   * still compile but would wire the wrong widget to a field. Keep this order and that call in
   * step.
   */
  private SheetSettingsSonyBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText aperture, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnAddTemplate, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnBrandHide, @NonNull MaterialButton btnDateItalic,
      @NonNull MaterialButton btnDeviceItalic, @NonNull MaterialButton btnLocationItalic,
      @NonNull MaterialButton btnLogoHide, @NonNull MaterialButton btnModelHide,
      @NonNull MaterialButton btnParamsItalic, @NonNull ImageView cbDateItalic,
      @NonNull ImageView cbDeviceItalic, @NonNull ImageView cbLocationItalic,
      @NonNull ImageView cbParamsItalic, @NonNull ChipGroup cgAlign, @NonNull ChipGroup cgCardSize,
      @NonNull ChipGroup cgCardStyle, @NonNull ChipGroup cgFont, @NonNull ChipGroup cgTemplate,
      @NonNull TipsBottomBinding changeLogoTips, @NonNull TextInputLayout config,
      @NonNull Chip cpBlack, @NonNull Chip cpCenter, @NonNull Chip cpDef, @NonNull Chip cpLarge,
      @NonNull Chip cpLeft, @NonNull Chip cpMiSan, @NonNull Chip cpMiddle, @NonNull Chip cpRight,
      @NonNull Chip cpRoboto, @NonNull Chip cpSmall, @NonNull Chip cpStyle1,
      @NonNull Chip cpStyle2, @NonNull Chip cpStyle3, @NonNull Chip cpWhite,
      @NonNull TextInputLayout deviceBrand, @NonNull TextInputLayout deviceModel,
      @NonNull EditText exposureTime, @NonNull LinearLayoutCompat flLine1,
      @NonNull LinearLayoutCompat flLine2, @NonNull EditText focalLength,
      @NonNull HorizontalScrollView hsvTemplate, @NonNull ImageView icLogo, @NonNull EditText iso,
      @NonNull TextInputLayout location, @NonNull Placeholder ph,
      @NonNull MaterialCardView settings, @NonNull ConstraintLayout sheetHeader,
      @NonNull Slider sldLogo, @NonNull MaterialSwitch swShadow,
      @NonNull MaterialAutoCompleteTextView textLine1,
      @NonNull MaterialAutoCompleteTextView textLine2, @NonNull TextInputLayout time,
      @NonNull MaterialTextView tvAlignLabel, @NonNull MaterialTextView tvSettings) {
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
    this.cgAlign = cgAlign;
    this.cgCardSize = cgCardSize;
    this.cgCardStyle = cgCardStyle;
    this.cgFont = cgFont;
    this.cgTemplate = cgTemplate;
    this.changeLogoTips = changeLogoTips;
    this.config = config;
    this.cpBlack = cpBlack;
    this.cpCenter = cpCenter;
    this.cpDef = cpDef;
    this.cpLarge = cpLarge;
    this.cpLeft = cpLeft;
    this.cpMiSan = cpMiSan;
    this.cpMiddle = cpMiddle;
    this.cpRight = cpRight;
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
    this.sldLogo = sldLogo;
    this.swShadow = swShadow;
    this.textLine1 = textLine1;
    this.textLine2 = textLine2;
    this.time = time;
    this.tvAlignLabel = tvAlignLabel;
    this.tvSettings = tvSettings;
  }

  /**
   * This returns the card that was given to bind, with no copy and no lookup.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent from which to build layout params for the root.
   * The card is then detached and carries only what the layout itself sets.
   */
  @NonNull
  public static SheetSettingsSonyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static SheetSettingsSonyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. bind relies on this because it casts that root to MaterialCardView. The parent is
    // still passed so the inflater can create fitting layout params.
    View root = inflater.inflate(R.layout.sheet_settings_sony, parent, false);
    // The view is added here only after inflating, so the root that goes to bind is still the card
    // even when the caller asked for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they check for missing views in the same way as a direct
    // bind call.
    return bind(root);
  }

  /**
   * findChildViewById searches only the descendants of rootView, never rootView itself. For this
   * reason the root card is taken by a cast further down instead of by an id lookup.
   */
  @NonNull
  public static SheetSettingsSonyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id always holds the id of the last lookup attempted, so a break leaves it set to the view
    // that was missing. Because the lookups run in a fixed order, only the first absent view is
    // reported. For example, if aperture is found but btn_add is not, the loop exits with id equal
    // to R.id.btn_add.
    missingId: {
      id = R.id.aperture;
      // The generic result takes its type from this local variable. A view that has this id but a
      // different class throws ClassCastException at the assignment instead of reaching the
      // missing-view error.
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

      id = R.id.cg_align;
      ChipGroup cgAlign = ViewBindings.findChildViewById(rootView, id);
      if (cgAlign == null) {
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

      // This lookup asks only for a View, because the typed checks for the included layout are
      // left to TipsBottomBinding.bind.
      id = R.id.change_logo_tips;
      View changeLogoTips = ViewBindings.findChildViewById(rootView, id);
      if (changeLogoTips == null) {
        break missingId;
      }
      // The nested bind throws its own error if the included root has no arrow, and that message
      // names arrow rather than change_logo_tips. It also casts the included root to
      // ConstraintLayout.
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

      id = R.id.cp_center;
      Chip cpCenter = ViewBindings.findChildViewById(rootView, id);
      if (cpCenter == null) {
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

      id = R.id.cp_left;
      Chip cpLeft = ViewBindings.findChildViewById(rootView, id);
      if (cpLeft == null) {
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

      id = R.id.cp_right;
      Chip cpRight = ViewBindings.findChildViewById(rootView, id);
      if (cpRight == null) {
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

      // No lookup happens here, so this step cannot break out. A root that is not a
      // MaterialCardView fails with ClassCastException at this point, before the remaining lookups
      // run.
      MaterialCardView settings = (MaterialCardView) rootView;

      id = R.id.sheet_header;
      ConstraintLayout sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.sld_logo;
      Slider sldLogo = ViewBindings.findChildViewById(rootView, id);
      if (sldLogo == null) {
        break missingId;
      }

      id = R.id.swShadow;
      MaterialSwitch swShadow = ViewBindings.findChildViewById(rootView, id);
      if (swShadow == null) {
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

      id = R.id.tvAlignLabel;
      MaterialTextView tvAlignLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlignLabel == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      MaterialTextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // At this point every local is non-null. The root is passed twice, once as rootView and once
      // as settings, and both refer to the same card.
      return new SheetSettingsSonyBinding((MaterialCardView) rootView, aperture, btnAdd,
          btnAddTemplate, btnApply, btnBrandHide, btnDateItalic, btnDeviceItalic, btnLocationItalic,
          btnLogoHide, btnModelHide, btnParamsItalic, cbDateItalic, cbDeviceItalic,
          cbLocationItalic, cbParamsItalic, cgAlign, cgCardSize, cgCardStyle, cgFont, cgTemplate,
          binding_changeLogoTips, config, cpBlack, cpCenter, cpDef, cpLarge, cpLeft, cpMiSan,
          cpMiddle, cpRight, cpRoboto, cpSmall, cpStyle1, cpStyle2, cpStyle3, cpWhite, deviceBrand,
          deviceModel, exposureTime, flLine1, flLine2, focalLength, hsvTemplate, icLogo, iso,
          location, ph, settings, sheetHeader, sldLogo, swShadow, textLine1, textLine2, time,
          tvAlignLabel, tvSettings);
    }
    // getResourceName returns the full package:type/entry form of the id, such as
    // "sun.jyc.cwm:id/btn_add". That makes the failing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException whose message carries the full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
