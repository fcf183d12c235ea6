/*
 * Inflates the fragment_leave_review_for_others layout and exposes its ConstraintLayout root with
 * eleven required children, among them a RecyclerView, a NestedScrollView, a LoadingViewFull and
 * empty-state views. The inflate overloads create the view tree and pass it to bind, which finds
 * each child by ID in declaration order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing ID. No data, adapter or
 * visibility is set here.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentLeaveReviewForOthersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the ID app_bar, not appBar, so renaming that ID in this layout must be matched in
   * bind.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnValid;

  /**
   * Lookup by ID ignores visibility, so the empty-state views must exist in the layout even when
   * hidden.
   */
  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final LinearLayout layoutFid;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView12;

  /**
   * Holds the list view only; no adapter or layout manager is attached by this binding.
   */
  @NonNull
  public final RecyclerView rvUnreviewed;

  @NonNull
  public final TextView tvDescriptionEmptyState;

  @NonNull
  public final TextView tvFidTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitleEmptyState;

  private FragmentLeaveReviewForOthersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnValid,
      @NonNull LinearLayout layoutEmptyState, @NonNull LinearLayout layoutFid,
      @NonNull LoadingViewFull loadingView, @NonNull NestedScrollView nestedScrollView12,
      @NonNull RecyclerView rvUnreviewed, @NonNull TextView tvDescriptionEmptyState,
      @NonNull TextView tvFidTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitleEmptyState) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValid = btnValid;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutFid = layoutFid;
    this.loadingView = loadingView;
    this.nestedScrollView12 = nestedScrollView12;
    this.rvUnreviewed = rvUnreviewed;
    this.tvDescriptionEmptyState = tvDescriptionEmptyState;
    this.tvFidTitle = tvFidTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitleEmptyState = tvTitleEmptyState;
  }

  /**
   * Returns the same root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaveReviewForOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaveReviewForOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only supplies layout params, and with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_leave_review_for_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so on a missing child the root stays attached to
    // parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentLeaveReviewForOthersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Order matters for the message: if loading_view and rv_unreviewed are both absent, id still
    // holds R.id.loading_view when the block exits, so only loading_view is named.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_fid;
      LinearLayout layoutFid = ViewBindings.findChildViewById(rootView, id);
      if (layoutFid == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView12;
      NestedScrollView nestedScrollView12 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView12 == null) {
        break missingId;
      }

      id = R.id.rv_unreviewed;
      RecyclerView rvUnreviewed = ViewBindings.findChildViewById(rootView, id);
      if (rvUnreviewed == null) {
        break missingId;
      }

      id = R.id.tv_description_empty_state;
      TextView tvDescriptionEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_fid_title;
      TextView tvFidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFidTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title_empty_state;
      TextView tvTitleEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmptyState == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after all eleven lookups, so a root of
      // another class fails here with ClassCastException.
      return new FragmentLeaveReviewForOthersBinding((ConstraintLayout) rootView, appBar, btnValid,
          layoutEmptyState, layoutFid, loadingView, nestedScrollView12, rvUnreviewed,
          tvDescriptionEmptyState, tvFidTitle, tvSubtitle, tvTitleEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, e.g. one ending in id/tv_subtitle
    // when tv_subtitle is the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
