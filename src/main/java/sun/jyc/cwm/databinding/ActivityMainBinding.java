/*
 * Gives typed access to the 26 required child views of the activity_main layout, plus its
 * ConstraintLayout root. A binding is created either by inflating the layout, optionally adding it
 * to a parent, or by binding an already inflated tree. Both paths end in bind. bind looks up every
 * child ID in a fixed order and stops at the first one not found, throwing with that ID's resource
 * name. Only bind calls the private constructor, and only after every lookup succeeded, so every
 * public field of a returned binding is non-null.
 */
package sun.jyc.cwm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import sun.jyc.cwm.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. It is typed ConstraintLayout because bind
   * casts the given root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is filled from one ID lookup in bind and stays fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final MaterialTextView appName;

  @NonNull
  public final MaterialTextView appNameFull;

  @NonNull
  public final MaterialCardView bottomBar;

  @NonNull
  public final ImageView checkHasselblad;

  @NonNull
  public final ImageView checkLeica;

  @NonNull
  public final ImageView checkSony;

  @NonNull
  public final ImageView checkZeiss;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialTextView copyright;

  @NonNull
  public final ImageView icHasselblad;

  @NonNull
  public final AppCompatImageView icHbNew;

  @NonNull
  public final ImageView icLeica;

  @NonNull
  public final ImageView icSony;

  @NonNull
  public final AppCompatImageView icSonyNew;

  @NonNull
  public final ImageView icVip;

  @NonNull
  public final ImageView icZeiss;

  @NonNull
  public final AppCompatImageView logoCloud;

  @NonNull
  public final AppCompatImageView logoDragon;

  @NonNull
  public final ConstraintLayout tabHasselblad;

  @NonNull
  public final FrameLayout tabLeica;

  @NonNull
  public final ConstraintLayout tabSony;

  @NonNull
  public final FrameLayout tabZeiss;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final MaterialTextView tvAdsFail;

  @NonNull
  public final MaterialTextView version;

  /**
   * Receives only views that bind has already checked for null; it has no checks of its own.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull MaterialTextView appName,
      @NonNull MaterialTextView appNameFull, @NonNull MaterialCardView bottomBar,
      @NonNull ImageView checkHasselblad, @NonNull ImageView checkLeica,
      @NonNull ImageView checkSony, @NonNull ImageView checkZeiss, @NonNull FrameLayout container,
      @NonNull MaterialTextView copyright, @NonNull ImageView icHasselblad,
      @NonNull AppCompatImageView icHbNew, @NonNull ImageView icLeica, @NonNull ImageView icSony,
      @NonNull AppCompatImageView icSonyNew, @NonNull ImageView icVip, @NonNull ImageView icZeiss,
      @NonNull AppCompatImageView logoCloud, @NonNull AppCompatImageView logoDragon,
      @NonNull ConstraintLayout tabHasselblad, @NonNull FrameLayout tabLeica,
      @NonNull ConstraintLayout tabSony, @NonNull FrameLayout tabZeiss,
      @NonNull ConstraintLayout toolbar, @NonNull MaterialTextView tvAdsFail,
      @NonNull MaterialTextView version) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appName = appName;
    this.appNameFull = appNameFull;
    this.bottomBar = bottomBar;
    this.checkHasselblad = checkHasselblad;
    this.checkLeica = checkLeica;
    this.checkSony = checkSony;
    this.checkZeiss = checkZeiss;
    this.container = container;
    this.copyright = copyright;
    this.icHasselblad = icHasselblad;
    this.icHbNew = icHbNew;
    this.icLeica = icLeica;
    this.icSony = icSony;
    this.icSonyNew = icSonyNew;
    this.icVip = icVip;
    this.icZeiss = icZeiss;
    this.logoCloud = logoCloud;
    this.logoDragon = logoDragon;
    this.tabHasselblad = tabHasselblad;
    this.tabLeica = tabLeica;
    this.tabSony = tabSony;
    this.tabZeiss = tabZeiss;
    this.toolbar = toolbar;
    this.tvAdsFail = tvAdsFail;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the returned root has no parent. The caller must
   * place it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching off, even when attachToParent is true, then adds the view by
    // hand. With attaching on, LayoutInflater returns the parent instead of the new root, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails, id still names that view, which
    // the error message after the block relies on.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, straight to the
    // throw. The lookups run in declaration order, so only the first missing ID is reported.
    missingId: {
      id = R.id.adContainer;
      // ViewBindings.findChildViewById searches the views below rootView for this ID and returns
      // null when none has it. The result is cast to the declared field type.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.app_name;
      MaterialTextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_name_full;
      MaterialTextView appNameFull = ViewBindings.findChildViewById(rootView, id);
      if (appNameFull == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      MaterialCardView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.check_hasselblad;
      ImageView checkHasselblad = ViewBindings.findChildViewById(rootView, id);
      if (checkHasselblad == null) {
        break missingId;
      }

      id = R.id.check_leica;
      ImageView checkLeica = ViewBindings.findChildViewById(rootView, id);
      if (checkLeica == null) {
        break missingId;
      }

      id = R.id.check_sony;
      ImageView checkSony = ViewBindings.findChildViewById(rootView, id);
      if (checkSony == null) {
        break missingId;
      }

      id = R.id.check_zeiss;
      ImageView checkZeiss = ViewBindings.findChildViewById(rootView, id);
      if (checkZeiss == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copyright;
      MaterialTextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.ic_hasselblad;
      ImageView icHasselblad = ViewBindings.findChildViewById(rootView, id);
      if (icHasselblad == null) {
        break missingId;
      }

      id = R.id.icHbNew;
      AppCompatImageView icHbNew = ViewBindings.findChildViewById(rootView, id);
      if (icHbNew == null) {
        break missingId;
      }

      id = R.id.ic_leica;
      ImageView icLeica = ViewBindings.findChildViewById(rootView, id);
      if (icLeica == null) {
        break missingId;
      }

      id = R.id.ic_sony;
      ImageView icSony = ViewBindings.findChildViewById(rootView, id);
      if (icSony == null) {
        break missingId;
      }

      id = R.id.icSonyNew;
      AppCompatImageView icSonyNew = ViewBindings.findChildViewById(rootView, id);
      if (icSonyNew == null) {
        break missingId;
      }

      id = R.id.ic_vip;
      ImageView icVip = ViewBindings.findChildViewById(rootView, id);
      if (icVip == null) {
        break missingId;
      }

      id = R.id.ic_zeiss;
      ImageView icZeiss = ViewBindings.findChildViewById(rootView, id);
      if (icZeiss == null) {
        break missingId;
      }

      id = R.id.logoCloud;
      AppCompatImageView logoCloud = ViewBindings.findChildViewById(rootView, id);
      if (logoCloud == null) {
        break missingId;
      }

      id = R.id.logoDragon;
      AppCompatImageView logoDragon = ViewBindings.findChildViewById(rootView, id);
      if (logoDragon == null) {
        break missingId;
      }

      id = R.id.tab_hasselblad;
      ConstraintLayout tabHasselblad = ViewBindings.findChildViewById(rootView, id);
      if (tabHasselblad == null) {
        break missingId;
      }

      id = R.id.tab_leica;
      FrameLayout tabLeica = ViewBindings.findChildViewById(rootView, id);
      if (tabLeica == null) {
        break missingId;
      }

      id = R.id.tab_sony;
      ConstraintLayout tabSony = ViewBindings.findChildViewById(rootView, id);
      if (tabSony == null) {
        break missingId;
      }

      id = R.id.tab_zeiss;
      FrameLayout tabZeiss = ViewBindings.findChildViewById(rootView, id);
      if (tabZeiss == null) {
        break missingId;
      }

      // The same R.id.toolbar is typed ConstraintLayout here but FrameLayout in the sponsorship
      // binding. Each bind casts to the type its own layout uses.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdsFail;
      MaterialTextView tvAdsFail = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsFail == null) {
        break missingId;
      }

      id = R.id.version;
      MaterialTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // All 26 lookups succeeded. The root is cast to ConstraintLayout, so passing a root of
      // another view type throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, adContainer, appName, appNameFull,
          bottomBar, checkHasselblad, checkLeica, checkSony, checkZeiss, container, copyright,
          icHasselblad, icHbNew, icLeica, icSony, icSonyNew, icVip, icZeiss, logoCloud, logoDragon,
          tabHasselblad, tabLeica, tabSony, tabZeiss, toolbar, tvAdsFail, version);
    }
    // Turns the numeric ID into its resource name in the form package:type/name. If the version
    // view were absent, the message would end with something like sun.jyc.cwm:id/version.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not a checked error, so callers need no try
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
