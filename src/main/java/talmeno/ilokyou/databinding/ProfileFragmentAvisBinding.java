/*
 * Wraps one inflated profile_fragment_avis layout in an object with a typed, final reference to
 * each view that code elsewhere reads or changes. A caller either inflates the layout through one
 * of the inflate overloads, which hand the new root to bind, or passes a root it already has
 * straight to bind. bind looks up each required id under the root in a fixed order, and only when
 * all of them are found does it call the private constructor. If any id is absent, no binding is
 * built and bind throws a NullPointerException naming that id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Instances come only from bind, so every public field is set once, is non-null and stays tied to
 * the view tree it was bound from.
 */
public final class ProfileFragmentAvisBinding implements ViewBinding {
  /**
   * The same view given to bind, cast to ConstraintLayout, and the value getRoot hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView btnFilterReview;

  /**
   * btnGetAdvice and btnGetAdviceSup4 are separate AVButton instances looked up under two distinct
   * ids, so each can be set up on its own.
   */
  @NonNull
  public final AVButton btnGetAdvice;

  @NonNull
  public final AVButton btnGetAdviceSup4;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view-based layout.
   */
  @NonNull
  public final ComposeView composeCompliments;

  @NonNull
  public final View dividerBot;

  @NonNull
  public final LinearLayout layoutCompliment;

  /**
   * layoutEmptyState, layoutNotEnough, layoutNote and layoutReview are separate containers, each
   * bound to its own id.
   */
  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final LinearLayout layoutNotEnough;

  @NonNull
  public final LinearLayout layoutNote;

  @NonNull
  public final ConstraintLayout layoutReview;

  @NonNull
  public final LoadingViewFull loadingView;

  /**
   * lpiReview1 to lpiReview5 line up by number with tvReviewTitle1 to tvReviewTitle5 and
   * tvReviewValue1 to tvReviewValue5, giving five indicator, title and value rows.
   */
  @NonNull
  public final LinearProgressIndicator lpiReview1;

  @NonNull
  public final LinearProgressIndicator lpiReview2;

  @NonNull
  public final LinearProgressIndicator lpiReview3;

  @NonNull
  public final LinearProgressIndicator lpiReview4;

  @NonNull
  public final LinearProgressIndicator lpiReview5;

  /**
   * The name is kept exactly as the layout id nested_scrool_view produces it, so renaming the
   * field alone would break bind.
   */
  @NonNull
  public final NestedScrollView nestedScroolView;

  /**
   * Not looked up by id: bind sets it by casting the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A RecyclerView draws its items through an adapter and layout manager, and neither is set in
   * this class.
   */
  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final TextView tvExplicationReview;

  @NonNull
  public final TextView tvNumberRatings;

  @NonNull
  public final TextView tvRatingNote;

  @NonNull
  public final TextView tvReviewTitle1;

  @NonNull
  public final TextView tvReviewTitle2;

  @NonNull
  public final TextView tvReviewTitle3;

  @NonNull
  public final TextView tvReviewTitle4;

  @NonNull
  public final TextView tvReviewTitle5;

  @NonNull
  public final TextView tvReviewValue1;

  @NonNull
  public final TextView tvReviewValue2;

  @NonNull
  public final TextView tvReviewValue3;

  @NonNull
  public final TextView tvReviewValue4;

  @NonNull
  public final TextView tvReviewValue5;

  /**
   * Each argument is a view bind has already checked for null, and the parameter order must match
   * the argument order of the call in bind exactly, since several neighbouring parameters share a
   * type and would compile even if swapped.
   */
  private ProfileFragmentAvisBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull ImageView btnFilterReview, @NonNull AVButton btnGetAdvice,
      @NonNull AVButton btnGetAdviceSup4, @NonNull ComposeView composeCompliments,
      @NonNull View dividerBot, @NonNull LinearLayout layoutCompliment,
      @NonNull LinearLayout layoutEmptyState, @NonNull LinearLayout layoutNotEnough,
      @NonNull LinearLayout layoutNote, @NonNull ConstraintLayout layoutReview,
      @NonNull LoadingViewFull loadingView, @NonNull LinearProgressIndicator lpiReview1,
      @NonNull LinearProgressIndicator lpiReview2, @NonNull LinearProgressIndicator lpiReview3,
      @NonNull LinearProgressIndicator lpiReview4, @NonNull LinearProgressIndicator lpiReview5,
      @NonNull NestedScrollView nestedScroolView, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvReviews, @NonNull TextView tvExplicationReview,
      @NonNull TextView tvNumberRatings, @NonNull TextView tvRatingNote,
      @NonNull TextView tvReviewTitle1, @NonNull TextView tvReviewTitle2,
      @NonNull TextView tvReviewTitle3, @NonNull TextView tvReviewTitle4,
      @NonNull TextView tvReviewTitle5, @NonNull TextView tvReviewValue1,
      @NonNull TextView tvReviewValue2, @NonNull TextView tvReviewValue3,
      @NonNull TextView tvReviewValue4, @NonNull TextView tvReviewValue5) {
    // Plain stores with no checks, because bind guarantees that every value is non-null.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFilterReview = btnFilterReview;
    this.btnGetAdvice = btnGetAdvice;
    this.btnGetAdviceSup4 = btnGetAdviceSup4;
    this.composeCompliments = composeCompliments;
    this.dividerBot = dividerBot;
    this.layoutCompliment = layoutCompliment;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutNotEnough = layoutNotEnough;
    this.layoutNote = layoutNote;
    this.layoutReview = layoutReview;
    this.loadingView = loadingView;
    this.lpiReview1 = lpiReview1;
    this.lpiReview2 = lpiReview2;
    this.lpiReview3 = lpiReview3;
    this.lpiReview4 = lpiReview4;
    this.lpiReview5 = lpiReview5;
    this.nestedScroolView = nestedScroolView;
    this.rootLayout = rootLayout;
    this.rvReviews = rvReviews;
    this.tvExplicationReview = tvExplicationReview;
    this.tvNumberRatings = tvNumberRatings;
    this.tvRatingNote = tvRatingNote;
    this.tvReviewTitle1 = tvReviewTitle1;
    this.tvReviewTitle2 = tvReviewTitle2;
    this.tvReviewTitle3 = tvReviewTitle3;
    this.tvReviewTitle4 = tvReviewTitle4;
    this.tvReviewTitle5 = tvReviewTitle5;
    this.tvReviewValue1 = tvReviewValue1;
    this.tvReviewValue2 = tvReviewValue2;
    this.tvReviewValue3 = tvReviewValue3;
    this.tvReviewValue4 = tvReviewValue4;
    this.tvReviewValue5 = tvReviewValue5;
  }

  /**
   * Returns the root of the whole layout, which is what a fragment or activity shows or adds to
   * its hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, the new root has no layout params from a parent until something
   * adds it to one.
   */
  @NonNull
  public static ProfileFragmentAvisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentAvisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so a non-null parent only supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.profile_fragment_avis, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id is reported only once the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentAvisBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with that view's id left in `id`.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves the
    // last id tried, the missing one, ready for the error message after it.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this sequence is named.
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_filter_review;
      ImageView btnFilterReview = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterReview == null) {
        break missingId;
      }

      id = R.id.btn_get_advice;
      AVButton btnGetAdvice = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAdvice == null) {
        break missingId;
      }

      id = R.id.btn_get_advice_sup_4;
      AVButton btnGetAdviceSup4 = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAdviceSup4 == null) {
        break missingId;
      }

      id = R.id.compose_compliments;
      ComposeView composeCompliments = ViewBindings.findChildViewById(rootView, id);
      if (composeCompliments == null) {
        break missingId;
      }

      id = R.id.divider_bot;
      View dividerBot = ViewBindings.findChildViewById(rootView, id);
      if (dividerBot == null) {
        break missingId;
      }

      id = R.id.layout_compliment;
      LinearLayout layoutCompliment = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompliment == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_not_enough;
      LinearLayout layoutNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotEnough == null) {
        break missingId;
      }

      id = R.id.layout_note;
      LinearLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_review;
      ConstraintLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lpi_review_1;
      LinearProgressIndicator lpiReview1 = ViewBindings.findChildViewById(rootView, id);
      if (lpiReview1 == null) {
        break missingId;
      }

      id = R.id.lpi_review_2;
      LinearProgressIndicator lpiReview2 = ViewBindings.findChildViewById(rootView, id);
      if (lpiReview2 == null) {
        break missingId;
      }

      id = R.id.lpi_review_3;
      LinearProgressIndicator lpiReview3 = ViewBindings.findChildViewById(rootView, id);
      if (lpiReview3 == null) {
        break missingId;
      }

      id = R.id.lpi_review_4;
      LinearProgressIndicator lpiReview4 = ViewBindings.findChildViewById(rootView, id);
      if (lpiReview4 == null) {
        break missingId;
      }

      id = R.id.lpi_review_5;
      LinearProgressIndicator lpiReview5 = ViewBindings.findChildViewById(rootView, id);
      if (lpiReview5 == null) {
        break missingId;
      }

      id = R.id.nested_scrool_view;
      NestedScrollView nestedScroolView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroolView == null) {
        break missingId;
      }

      // The cast happens here, after the lookups above, so a root that is missing one of those ids
      // fails with the NullPointerException below, while one that has them but is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.tv_explication_review;
      TextView tvExplicationReview = ViewBindings.findChildViewById(rootView, id);
      if (tvExplicationReview == null) {
        break missingId;
      }

      id = R.id.tv_number_ratings;
      TextView tvNumberRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRatings == null) {
        break missingId;
      }

      id = R.id.tv_rating_note;
      TextView tvRatingNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingNote == null) {
        break missingId;
      }

      id = R.id.tv_review_title_1;
      TextView tvReviewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_review_title_2;
      TextView tvReviewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_review_title_3;
      TextView tvReviewTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_review_title_4;
      TextView tvReviewTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_review_title_5;
      TextView tvReviewTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_review_value_1;
      TextView tvReviewValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewValue1 == null) {
        break missingId;
      }

      id = R.id.tv_review_value_2;
      TextView tvReviewValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewValue2 == null) {
        break missingId;
      }

      id = R.id.tv_review_value_3;
      TextView tvReviewValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewValue3 == null) {
        break missingId;
      }

      id = R.id.tv_review_value_4;
      TextView tvReviewValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewValue4 == null) {
        break missingId;
      }

      id = R.id.tv_review_value_5;
      TextView tvReviewValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewValue5 == null) {
        break missingId;
      }

      // Passes the root a second time as rootView, next to rootLayout, so the two fields hold the
      // same object.
      return new ProfileFragmentAvisBinding((ConstraintLayout) rootView, appBar, btnFilterReview,
          btnGetAdvice, btnGetAdviceSup4, composeCompliments, dividerBot, layoutCompliment,
          layoutEmptyState, layoutNotEnough, layoutNote, layoutReview, loadingView, lpiReview1,
          lpiReview2, lpiReview3, lpiReview4, lpiReview5, nestedScroolView, rootLayout, rvReviews,
          tvExplicationReview, tvNumberRatings, tvRatingNote, tvReviewTitle1, tvReviewTitle2,
          tvReviewTitle3, tvReviewTitle4, tvReviewTitle5, tvReviewValue1, tvReviewValue2,
          tvReviewValue3, tvReviewValue4, tvReviewValue5);
    }
    // Reached only through a break above, with id holding the R.id value that was not found.
    // getResourceName gives the full name, for example "talmeno.ilokyou:id/app_bar" when the app
    // bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only an id that appears in the app's resources can get this far, so getResourceName can
    // always give the full name here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
