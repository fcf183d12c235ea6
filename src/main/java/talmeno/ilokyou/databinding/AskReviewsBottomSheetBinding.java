/*
 * Binds the views of the ask_reviews_bottom_sheet layout to typed fields, so callers can reach
 * them without doing their own lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up each of fifteen required child views by id, and builds the binding
 * only when every one is found. The first id that resolves to no view stops the lookups, and a
 * NullPointerException reports it by resource name. After construction the binding holds fixed
 * references and changes no further.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Exposes each required view as a public final field, all set once by the private constructor.
 */
public final class AskReviewsBottomSheetBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout because bind casts the view it receives to that
   * type. Callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgEmptyState;

  @NonNull
  public final LinearLayout layoutAskReview;

  @NonNull
  public final ConstraintLayout layoutEmptyState;

  @NonNull
  public final LinearLayout layoutFid;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final RecyclerView rvChannelUsers;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvNoResultSearch;

  /**
   * Private, so instances come only from bind, which has already checked each child argument for
   * null.
   */
  private AskReviewsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSearch, @NonNull AVProgressButton btnValid,
      @NonNull EditText edtSearch, @NonNull ImageView imgEmptyState,
      @NonNull LinearLayout layoutAskReview, @NonNull ConstraintLayout layoutEmptyState,
      @NonNull LinearLayout layoutFid, @NonNull LinearLayout linearLayout7,
      @NonNull LoadingViewFull loadingView, @NonNull ImageView menuBtnClose,
      @NonNull RecyclerView rvChannelUsers, @NonNull LinearLayout searchView,
      @NonNull TextView title, @NonNull TextView tvEmptyState, @NonNull TextView tvNoResultSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnValid = btnValid;
    this.edtSearch = edtSearch;
    this.imgEmptyState = imgEmptyState;
    this.layoutAskReview = layoutAskReview;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutFid = layoutFid;
    this.linearLayout7 = linearLayout7;
    this.loadingView = loadingView;
    this.menuBtnClose = menuBtnClose;
    this.rvChannelUsers = rvChannelUsers;
    this.searchView = searchView;
    this.title = title;
    this.tvEmptyState = tvEmptyState;
    this.tvNoResultSearch = tvNoResultSearch;
  }

  /**
   * Returns the same view that bind was given, the top of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and is returned
   * unattached.
   */
  @NonNull
  public static AskReviewsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskReviewsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so any parent only supplies layout parameters for the root. With
    // attaching, inflate would return the parent instead of the layout's own view, so attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.ask_reviews_bottom_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * None of the views is optional, and they are looked up in a fixed order. A layout lacking any
   * one of these ids cannot produce a binding.
   */
  @NonNull
  public static AskReviewsBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor call and
    // falls through to the exception below.
    missingId: {
      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_empty_state;
      ImageView imgEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_ask_review;
      LinearLayout layoutAskReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskReview == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      ConstraintLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_fid;
      LinearLayout layoutFid = ViewBindings.findChildViewById(rootView, id);
      if (layoutFid == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.rv_channel_users;
      RecyclerView rvChannelUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelUsers == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_no_result_search;
      TextView tvNoResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new AskReviewsBottomSheetBinding((ConstraintLayout) rootView, btnSearch, btnValid,
          edtSearch, imgEmptyState, layoutAskReview, layoutEmptyState, layoutFid, linearLayout7,
          loadingView, menuBtnClose, rvChannelUsers, searchView, title, tvEmptyState,
          tvNoResultSearch);
    }
    // getResourceName turns the numeric id into its full type/entry name, so for a missing title
    // view the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
