/*
 * Inflates the fragment_pick_prospectus_color layout, or takes a view tree that was already
 * inflated, then finds nineteen required child views by id and keeps them as public final fields
 * next to the root. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor, so every instance has all of its fields set. If any required id is absent, bind
 * throws instead of returning a partly filled object. The class only holds references: it adds no
 * listeners and changes no view state.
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
 * No field is reassigned after construction, so one binding stays tied to the single view tree
 * that bind received.
 */
public final class FragmentPickProspectusColorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * root to that type before it builds the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnContinue;

  /**
   * The eight imgColor fields below come from eight separate ids. Each field keeps its position in
   * the constructor and in the order that bind looks the views up.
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
   * Private, so instances can only come from bind, which passes a value only after checking that
   * it is non-null.
   */
  private FragmentPickProspectusColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnContinue,
      @NonNull ImageView imgColorBlue, @NonNull ImageView imgColorForest,
      @NonNull ImageView imgColorFul, @NonNull ImageView imgColorGrape,
      @NonNull ImageView imgColorGreen, @NonNull ImageView imgColorNeutral,
      @NonNull ImageView imgColorOrange, @NonNull ImageView imgColorPink,
      @NonNull ImageView ivCorpsModel, @NonNull ImageView ivCorpsModelTransparant,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutGlobal,
      @NonNull ConstraintLayout layoutModel1, @NonNull NestedScrollView nsvGlobal,
      @NonNull View shadow, @NonNull SwitchMaterial switchPhone,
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

  @NonNull
  public static FragmentPickProspectusColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater does not turn the XML root's layout_ attributes into
    // LayoutParams. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickProspectusColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. When parent is non-null, the inflater uses it only to
    // build LayoutParams. If attachToRoot were true, inflate would return the parent rather than
    // the inflated root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_pick_prospectus_color, parent, false);
    // When attachToParent is true, parent must be non-null. Otherwise addView runs on null and
    // throws a NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If a required view is missing, the root has already been
    // added to parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPickProspectusColorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The lookups run in a fixed order, so when several ids are missing the message names the
    // earliest one. For example, if both btn_continue and shadow are absent, the block breaks at
    // btn_continue and id still holds R.id.btn_continue.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById returns null when the id is not found. It returns the view typed to the
      // variable, so a view of an incompatible class under this id fails with a ClassCastException
      // at this assignment.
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

      id = R.id.shadow;
      // Declared as a plain View, so a view of any class with this id is accepted.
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

      // Reached only when every lookup above returned a non-null view.
      return new FragmentPickProspectusColorBinding((ConstraintLayout) rootView, appBar, btnContinue,
          imgColorBlue, imgColorForest, imgColorFul, imgColorGrape, imgColorGreen, imgColorNeutral,
          imgColorOrange, imgColorPink, ivCorpsModel, ivCorpsModelTransparant, layoutBottom,
          layoutGlobal, layoutModel1, nsvGlobal, shadow, switchPhone, vBackgroundColor);
    }
    // getResourceName returns the full package:type/entry form of the id, so a missing
    // switch_phone produces a message ending in id/switch_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract: bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
