/*
 * Gives the pick-color screen typed, final references to its root ConstraintLayout and nineteen
 * child views, so callers need no repeated id lookups. Both inflate overloads lead into the
 * three-argument inflate and then to bind, which finds every view by id and only then calls the
 * private constructor. A built instance therefore holds every reference. A layout lacking any
 * required id fails in bind with that id's name instead of producing a partly filled binding. No
 * field changes after construction, so the binding shares no mutable state.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot(); every public field is non-null once an instance exists.
 */
public final class FragmentPickColorBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), which narrows the interface's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnContinue;

  /**
   * The eight imgColor views are bound to eight separate ids, so each is its own view and none is
   * derived from another.
   */
  @NonNull
  public final ImageView imgColorBlue;

  @NonNull
  public final ImageView imgColorForest;

  @NonNull
  public final ImageView imgColorFul;

  @NonNull
  public final ImageView imgColorGrape;

  @NonNull
  public final ImageView imgColorGreen;

  @NonNull
  public final ImageView imgColorNeutral;

  @NonNull
  public final ImageView imgColorOrange;

  @NonNull
  public final ImageView imgColorPink;

  @NonNull
  public final ImageView ivCorpsModel;

  @NonNull
  public final ImageView ivCorpsModelTransparant;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final ConstraintLayout layoutModel1;

  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final View shadow;

  @NonNull
  public final SwitchMaterial switchPhone;

  @NonNull
  public final View vBackgroundColor;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor stores them without further checks.
   */
  private FragmentPickColorBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVProgressButton btnContinue, @NonNull ImageView imgColorBlue,
      @NonNull ImageView imgColorForest, @NonNull ImageView imgColorFul,
      @NonNull ImageView imgColorGrape, @NonNull ImageView imgColorGreen,
      @NonNull ImageView imgColorNeutral, @NonNull ImageView imgColorOrange,
      @NonNull ImageView imgColorPink, @NonNull ImageView ivCorpsModel,
      @NonNull ImageView ivCorpsModelTransparant, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutGlobal, @NonNull ConstraintLayout layoutModel1,
      @NonNull NestedScrollView nsvGlobal, @NonNull View shadow, @NonNull SwitchMaterial switchPhone,
      @NonNull View vBackgroundColor) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinue = btnContinue;
    this.imgColorBlue = imgColorBlue;
    this.imgColorForest = imgColorForest;
    this.imgColorFul = imgColorFul;
    this.imgColorGrape = imgColorGrape;
    this.imgColorGreen = imgColorGreen;
    this.imgColorNeutral = imgColorNeutral;
    this.imgColorOrange = imgColorOrange;
    this.imgColorPink = imgColorPink;
    this.ivCorpsModel = ivCorpsModel;
    this.ivCorpsModelTransparant = ivCorpsModelTransparant;
    this.layoutBottom = layoutBottom;
    this.layoutGlobal = layoutGlobal;
    this.layoutModel1 = layoutModel1;
    this.nsvGlobal = nsvGlobal;
    this.shadow = shadow;
    this.switchPhone = switchPhone;
    this.vBackgroundColor = vBackgroundColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and gets no LayoutParams from a parent; the
   * caller places getRoot() where needed.
   */
  @NonNull
  public static FragmentPickColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below: with true the inflater would return the
    // parent, not the layout's own root, and bind needs that root. A non-null parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_pick_color, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPickColorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so the code after it can read which lookup failed;
    // the block ends either in the return or in a break.
    missingId: {
      // Lookups run in the same order as the fields, so if both app_bar and btn_continue are
      // absent the error names app_bar.
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AVProgressButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.img_color_blue;
      ImageView imgColorBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgColorBlue == null) {
        break missingId;
      }

      id = R.id.img_color_forest;
      ImageView imgColorForest = ViewBindings.findChildViewById(rootView, id);
      if (imgColorForest == null) {
        break missingId;
      }

      id = R.id.img_color_ful;
      ImageView imgColorFul = ViewBindings.findChildViewById(rootView, id);
      if (imgColorFul == null) {
        break missingId;
      }

      id = R.id.img_color_grape;
      ImageView imgColorGrape = ViewBindings.findChildViewById(rootView, id);
      if (imgColorGrape == null) {
        break missingId;
      }

      id = R.id.img_color_green;
      ImageView imgColorGreen = ViewBindings.findChildViewById(rootView, id);
      if (imgColorGreen == null) {
        break missingId;
      }

      id = R.id.img_color_neutral;
      ImageView imgColorNeutral = ViewBindings.findChildViewById(rootView, id);
      if (imgColorNeutral == null) {
        break missingId;
      }

      id = R.id.img_color_orange;
      ImageView imgColorOrange = ViewBindings.findChildViewById(rootView, id);
      if (imgColorOrange == null) {
        break missingId;
      }

      id = R.id.img_color_pink;
      ImageView imgColorPink = ViewBindings.findChildViewById(rootView, id);
      if (imgColorPink == null) {
        break missingId;
      }

      id = R.id.iv_corps_model;
      ImageView ivCorpsModel = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpsModel == null) {
        break missingId;
      }

      id = R.id.iv_corps_model_transparant;
      ImageView ivCorpsModelTransparant = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpsModelTransparant == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      id = R.id.layout_model_1;
      ConstraintLayout layoutModel1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutModel1 == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      // Typed as plain View, so any widget carrying this id satisfies the lookup without a type
      // check.
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.switch_phone;
      SwitchMaterial switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.v_background_color;
      View vBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundColor == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; arguments follow the
      // constructor's parameter order exactly.
      return new FragmentPickColorBinding((ConstraintLayout) rootView, appBar, btnContinue,
          imgColorBlue, imgColorForest, imgColorFul, imgColorGrape, imgColorGreen, imgColorNeutral,
          imgColorOrange, imgColorPink, ivCorpsModel, ivCorpsModelTransparant, layoutBottom,
          layoutGlobal, layoutModel1, nsvGlobal, shadow, switchPhone, vBackgroundColor);
    }
    // getResourceName returns the full package:type/entry form, so a missing app_bar yields a
    // message ending in ":id/app_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also escapes from both inflate overloads, since each ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
