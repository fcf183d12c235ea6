/*
 * Gives the pick-model screen typed, final references to its root ConstraintLayout and twenty
 * child views, including a loading overlay and an error text view. Control runs from the
 * one-argument inflate to the three-argument inflate, then into bind. bind looks up each id in
 * field order and builds the binding only when every lookup succeeds. Otherwise it throws with the
 * name of the first id it could not find. The instance is immutable after construction, so it can
 * be held for the life of the view tree it wraps.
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

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Implements ViewBinding; callers use getRoot() to hand the inflated tree to the framework and the
 * public fields to reach individual views.
 */
public final class FragmentPickModelBinding implements ViewBinding {
  /**
   * Reached only through getRoot(), which returns it as a ConstraintLayout instead of the
   * interface's plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnContinue;

  /**
   * The image and layout fields come in numbered sets, the first member of each image set
   * unnumbered. Each field is bound to its own id, so the numbering exists only in names and ids,
   * and adding a fifth entry means a new field, parameter, lookup and constructor argument.
   */
  @NonNull
  public final ImageView ivCorpsModel;

  @NonNull
  public final ImageView ivCorpsModel2;

  @NonNull
  public final ImageView ivCorpsModel3;

  @NonNull
  public final ImageView ivCorpsModel4;

  @NonNull
  public final ImageView ivCorpsModelTransparant;

  @NonNull
  public final ImageView ivCorpsModelTransparant2;

  @NonNull
  public final ImageView ivCorpsModelTransparant3;

  @NonNull
  public final ImageView ivCorpsModelTransparant4;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final ConstraintLayout layoutModel1;

  @NonNull
  public final ConstraintLayout layoutModel2;

  @NonNull
  public final ConstraintLayout layoutModel3;

  @NonNull
  public final ConstraintLayout layoutModel4;

  /**
   * Declared as LoadingViewFull, so bind fails with a ClassCastException rather than the
   * missing-view error if loading_view is some other widget type.
   */
  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final View shadow;

  @NonNull
  public final AVTextView tvErrorNoSelected;

  /**
   * Private so the only route to an instance is bind, which guarantees every argument is non-null
   * before this runs.
   */
  private FragmentPickModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnContinue,
      @NonNull ImageView ivCorpsModel, @NonNull ImageView ivCorpsModel2,
      @NonNull ImageView ivCorpsModel3, @NonNull ImageView ivCorpsModel4,
      @NonNull ImageView ivCorpsModelTransparant, @NonNull ImageView ivCorpsModelTransparant2,
      @NonNull ImageView ivCorpsModelTransparant3, @NonNull ImageView ivCorpsModelTransparant4,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutGlobal,
      @NonNull ConstraintLayout layoutModel1, @NonNull ConstraintLayout layoutModel2,
      @NonNull ConstraintLayout layoutModel3, @NonNull ConstraintLayout layoutModel4,
      @NonNull LoadingViewFull loadingView, @NonNull NestedScrollView nsvGlobal,
      @NonNull View shadow, @NonNull AVTextView tvErrorNoSelected) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnContinue = btnContinue;
    this.ivCorpsModel = ivCorpsModel;
    this.ivCorpsModel2 = ivCorpsModel2;
    this.ivCorpsModel3 = ivCorpsModel3;
    this.ivCorpsModel4 = ivCorpsModel4;
    this.ivCorpsModelTransparant = ivCorpsModelTransparant;
    this.ivCorpsModelTransparant2 = ivCorpsModelTransparant2;
    this.ivCorpsModelTransparant3 = ivCorpsModelTransparant3;
    this.ivCorpsModelTransparant4 = ivCorpsModelTransparant4;
    this.layoutBottom = layoutBottom;
    this.layoutGlobal = layoutGlobal;
    this.layoutModel1 = layoutModel1;
    this.layoutModel2 = layoutModel2;
    this.layoutModel3 = layoutModel3;
    this.layoutModel4 = layoutModel4;
    this.loadingView = loadingView;
    this.nsvGlobal = nsvGlobal;
    this.shadow = shadow;
    this.tvErrorNoSelected = tvErrorNoSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the returned root has no parent LayoutParams and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPickModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // requires; attaching to parent happens manually below.
    View root = inflater.inflate(R.layout.fragment_pick_model, parent, false);
    // With attachToParent true the parent argument must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing an id is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentPickModelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return and leaves id holding the lookup that failed,
    // which the code after the block reports.
    missingId: {
      // Order matters only for the error message: if several ids are absent, the first in this
      // sequence, app_bar, is the one named.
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

      id = R.id.iv_corps_model;
      ImageView ivCorpsModel = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpsModel == null) {
        break missingId;
      }

      id = R.id.iv_corps_model_2;
      ImageView ivCorpsModel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpsModel2 == null) {
        break missingId;
      }

      id = R.id.iv_corps_model_3;
      ImageView ivCorpsModel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpsModel3 == null) {
        break missingId;
      }

      id = R.id.iv_corps_model_4;
      ImageView ivCorpsModel4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpsModel4 == null) {
        break missingId;
      }

      id = R.id.iv_corps_model_transparant;
      ImageView ivCorpsModelTransparant = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpsModelTransparant == null) {
        break missingId;
      }

      id = R.id.iv_corps_model_transparant_2;
      ImageView ivCorpsModelTransparant2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpsModelTransparant2 == null) {
        break missingId;
      }

      id = R.id.iv_corps_model_transparant_3;
      ImageView ivCorpsModelTransparant3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpsModelTransparant3 == null) {
        break missingId;
      }

      id = R.id.iv_corps_model_transparant_4;
      ImageView ivCorpsModelTransparant4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpsModelTransparant4 == null) {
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

      id = R.id.layout_model_2;
      ConstraintLayout layoutModel2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutModel2 == null) {
        break missingId;
      }

      id = R.id.layout_model_3;
      ConstraintLayout layoutModel3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutModel3 == null) {
        break missingId;
      }

      id = R.id.layout_model_4;
      ConstraintLayout layoutModel4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutModel4 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      // Plain View, so any widget with this id is accepted.
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Last lookup; a layout that has everything except tv_error_no_selected still fails here
      // after nineteen successful lookups.
      id = R.id.tv_error_no_selected;
      AVTextView tvErrorNoSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNoSelected == null) {
        break missingId;
      }

      // Runs only when no break occurred, that is, when all twenty views were found.
      return new FragmentPickModelBinding((ConstraintLayout) rootView, appBar, btnContinue,
          ivCorpsModel, ivCorpsModel2, ivCorpsModel3, ivCorpsModel4, ivCorpsModelTransparant,
          ivCorpsModelTransparant2, ivCorpsModelTransparant3, ivCorpsModelTransparant4, layoutBottom,
          layoutGlobal, layoutModel1, layoutModel2, layoutModel3, layoutModel4, loadingView,
          nsvGlobal, shadow, tvErrorNoSelected);
    }
    // The resource name is the full package:type/entry form, so a missing loading_view produces a
    // message ending in ":id/loading_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it propagates through both inflate overloads
    // to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
