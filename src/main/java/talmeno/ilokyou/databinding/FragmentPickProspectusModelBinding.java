/*
 * Builds a holder for the fragment_pick_prospectus_model layout. It either inflates the layout or
 * binds an existing tree, then resolves twenty required child views by id into public final
 * fields. The flow is the same one-way chain: inflate calls bind, and bind alone calls the private
 * constructor. A missing view stops the chain with a NullPointerException that names the resource.
 * Four parallel groups follow a numbered naming scheme: layout_model_1 to layout_model_4,
 * iv_corps_model to iv_corps_model_4, and iv_corps_model_transparant to
 * iv_corps_model_transparant_4. The field for the first member of each image group has no suffix.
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
 * Holds only references to the views, set once in the constructor and never reassigned.
 */
public final class FragmentPickProspectusModelBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnContinue;

  /**
   * ivCorpsModel is bound to R.id.iv_corps_model, which has no numeric suffix. The fields ending
   * in 2 to 4 are bound to the ids ending in _2 to _4.
   */
  @NonNull
  public final ImageView ivCorpsModel;

  @NonNull
  public final ImageView ivCorpsModel2;

  @NonNull
  public final ImageView ivCorpsModel3;

  @NonNull
  public final ImageView ivCorpsModel4;

  /**
   * The same mapping applies here: the field without a suffix is bound to
   * iv_corps_model_transparant, and the others to the ids ending in _2, _3 and _4.
   */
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

  /**
   * layoutModel1 to layoutModel4 are bound to layout_model_1 to layout_model_4. Here the first id
   * does carry a suffix, unlike in the image groups.
   */
  @NonNull
  public final ConstraintLayout layoutModel1;

  @NonNull
  public final ConstraintLayout layoutModel2;

  @NonNull
  public final ConstraintLayout layoutModel3;

  @NonNull
  public final ConstraintLayout layoutModel4;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final View shadow;

  @NonNull
  public final AVTextView tvErrorNoSelected;

  /**
   * Private: bind is the only caller, and it passes only views it has already checked for null.
   */
  private FragmentPickProspectusModelBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static FragmentPickProspectusModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from the XML layout_ attributes until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickProspectusModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as the inflated root, not the parent. This matters
    // because bind casts that root to ConstraintLayout. Attaching, when requested, is done by hand
    // just below.
    View root = inflater.inflate(R.layout.fragment_pick_prospectus_model, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent at this point. A missing-view exception from bind leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentPickProspectusModelBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The check order decides which id the exception reports. For example, with both
    // layout_model_3 and loading_view absent, the break happens at layout_model_3, and that id is
    // what gets reported.
    missingId: {
      id = R.id.app_bar;
      // A null result means no view with this id was found. A view of an incompatible class under
      // the id throws a ClassCastException at the assignment instead.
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
      // LoadingViewFull, AVTextView and the other project view classes are matched by exact type
      // here, so changing a view's class in the layout requires the same change to this
      // declaration.
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Typed as plain View, so whatever class carries the shadow id passes this check.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_error_no_selected;
      AVTextView tvErrorNoSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNoSelected == null) {
        break missingId;
      }

      // Only reached after all twenty checks passed, so none of the constructor arguments is null.
      return new FragmentPickProspectusModelBinding((ConstraintLayout) rootView, appBar, btnContinue,
          ivCorpsModel, ivCorpsModel2, ivCorpsModel3, ivCorpsModel4, ivCorpsModelTransparant,
          ivCorpsModelTransparant2, ivCorpsModelTransparant3, ivCorpsModelTransparant4, layoutBottom,
          layoutGlobal, layoutModel1, layoutModel2, layoutModel3, layoutModel4, loadingView,
          nsvGlobal, shadow, tvErrorNoSelected);
    }
    // The message uses the resource name rather than the numeric id, in package:id/entry form, for
    // example ending in id/tv_error_no_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
