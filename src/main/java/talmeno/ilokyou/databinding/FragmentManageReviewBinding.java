/*
 * Binds the fragment_manage_review layout to typed, non-null references to views found below its
 * ConstraintLayout root. Callers either use one of the two inflate overloads, which both end in
 * bind, or pass an already inflated view straight to bind. bind searches for each view in a fixed
 * order. It calls the private constructor only after every search has succeeded, so a constructed
 * instance never holds a null field. The first view that is not found stops the process with a
 * NullPointerException naming its resource.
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

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentManageReviewBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot; every other field was
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnGetAdvice;

  @NonNull
  public final AVButton btnGetAdviceSup4;

  @NonNull
  public final ComposeView composeCompliments;

  @NonNull
  public final ImageView ivEtoile;

  @NonNull
  public final LinearLayout layoutCompliment;

  @NonNull
  public final LinearLayout layoutNotEnough;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final TextView tvExplicationReview;

  @NonNull
  public final TextView tvNombreAvis;

  @NonNull
  public final TextView tvNoteMoyenneAvis;

  /**
   * Private, so bind is the only way to get an instance; it stores the references unchecked
   * because bind has already rejected nulls.
   */
  private FragmentManageReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnGetAdvice,
      @NonNull AVButton btnGetAdviceSup4, @NonNull ComposeView composeCompliments,
      @NonNull ImageView ivEtoile, @NonNull LinearLayout layoutCompliment,
      @NonNull LinearLayout layoutNotEnough, @NonNull LoadingViewFull loadingView,
      @NonNull NestedScrollView nestedscrollview, @NonNull RecyclerView rvReviews,
      @NonNull TextView tvExplicationReview, @NonNull TextView tvNombreAvis,
      @NonNull TextView tvNoteMoyenneAvis) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnGetAdvice = btnGetAdvice;
    this.btnGetAdviceSup4 = btnGetAdviceSup4;
    this.composeCompliments = composeCompliments;
    this.ivEtoile = ivEtoile;
    this.layoutCompliment = layoutCompliment;
    this.layoutNotEnough = layoutNotEnough;
    this.loadingView = loadingView;
    this.nestedscrollview = nestedscrollview;
    this.rvReviews = rvReviews;
    this.tvExplicationReview = tvExplicationReview;
    this.tvNombreAvis = tvNombreAvis;
    this.tvNoteMoyenneAvis = tvNoteMoyenneAvis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the same object bind received, already narrowed to ConstraintLayout so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentManageReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no layout params to derive for the root, and the result
    // stays detached from any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater only uses parent to build matching layout
    // params and attaching is done separately below; when attachToParent is true, parent must not
    // be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_manage_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentManageReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The searches run in this fixed order and each sets id first, so when several views are
      // absent only the earliest is reported: with both app_bar and rv_reviews missing, the
      // message names app_bar.
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.iv_etoile;
      ImageView ivEtoile = ViewBindings.findChildViewById(rootView, id);
      if (ivEtoile == null) {
        break missingId;
      }

      id = R.id.layout_compliment;
      LinearLayout layoutCompliment = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompliment == null) {
        break missingId;
      }

      id = R.id.layout_not_enough;
      LinearLayout layoutNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotEnough == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollview == null) {
        break missingId;
      }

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

      id = R.id.tv_nombre_avis;
      TextView tvNombreAvis = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreAvis == null) {
        break missingId;
      }

      id = R.id.tv_note_moyenne_avis;
      TextView tvNoteMoyenneAvis = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteMoyenneAvis == null) {
        break missingId;
      }

      // The cast is outside the labeled block's missing-view path, so a root of another class ends
      // with a ClassCastException instead of the missing-view message.
      return new FragmentManageReviewBinding((ConstraintLayout) rootView, appBar, btnGetAdvice,
          btnGetAdviceSup4, composeCompliments, ivEtoile, layoutCompliment, layoutNotEnough,
          loadingView, nestedscrollview, rvReviews, tvExplicationReview, tvNombreAvis,
          tvNoteMoyenneAvis);
    }
    // id still holds the id of the search that failed; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
