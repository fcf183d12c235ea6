/*
 * Holds typed references to every view with an id in the my_network_neighbor_trend_fragment
 * layout, so a screen reaches them as fields instead of looking each one up. Control runs from
 * inflate to bind: inflate builds the view tree from the layout resource and may add it to a
 * parent, and bind walks that tree once, resolving 43 ids in a fixed order and failing on the
 * first one not found. Only bind calls the private constructor, so every instance has all fields
 * set to non-null views. The layout_no_results child is exposed through its own nested binding
 * object rather than as a bare view.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.ViewMultipleAvatar;

/**
 * Instances never change: every field is final and assigned once in the private constructor, so
 * the references stay tied to the one view tree that bind received, and a new tree needs a new
 * inflate or bind call.
 */
public final class MyNetworkNeighborTrendFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionShare;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final TextView btnChangeAddress;

  @NonNull
  public final ImageView btnDeleteTxt;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final AVButton btnUnableAvailableNow;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView edtParentSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imgArrowDown;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivAmpoule;

  @NonNull
  public final ConstraintLayout layout3Offerer;

  @NonNull
  public final LinearLayout layoutAvailableNowDescription;

  @NonNull
  public final LinearLayout layoutEmptyStateNoOfferor;

  @NonNull
  public final LinearLayout layoutNoResultAvailableNow;

  /**
   * Unlike the other fields this holds a binding, built by passing the view found under
   * layout_no_results to MyNetworkEmptyStateFilterBinding.bind, so callers go through its fields
   * to reach the views of that nested layout.
   */
  @NonNull
  public final MyNetworkEmptyStateFilterBinding layoutNoResults;

  @NonNull
  public final LinearLayout layoutSearchAutocompletion;

  @NonNull
  public final ConstraintLayout layoutSearchBar;

  @NonNull
  public final ConstraintLayout layoutTooltipAvailableNow;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final RecyclerView rvSearchAutocompletion;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvAvailableNowContent;

  @NonNull
  public final TextView tvEmptyStateSearch;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final AVTextView tvInfo3Offerer;

  @NonNull
  public final TextView tvLastSearch;

  @NonNull
  public final TextView tvNbrAsker;

  @NonNull
  public final TextView tvNoResultAvailableNow;

  @NonNull
  public final TextView tvNoResultAvailableNowTitle;

  @NonNull
  public final TextView tvNumberOfferor;

  @NonNull
  public final TextView tvSearchAddress;

  @NonNull
  public final AVTextView tvSearchByCategory;

  @NonNull
  public final TextView tvSortOfferorBy;

  @NonNull
  public final TextView tvTitleNbrAsker;

  @NonNull
  public final TextView tvTooltip;

  @NonNull
  public final ViewMultipleAvatar viewMultipleAvatar;

  /**
   * Takes one argument per field in the same order bind lists them; being private, it is reached
   * only through bind, which has already checked every argument for null before calling it.
   */
  private MyNetworkNeighborTrendFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionShare, @NonNull LinearLayout appBar, @NonNull TextView btnChangeAddress,
      @NonNull ImageView btnDeleteTxt, @NonNull ImageView btnFilter,
      @NonNull AVButton btnUnableAvailableNow, @NonNull AVButton btnValid,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View divider, @NonNull TextView edtParentSearch, @NonNull EditText edtSearch,
      @NonNull ImageView imageView11, @NonNull ImageView imgArrowDown, @NonNull ImageView imgBack,
      @NonNull ImageView ivAmpoule, @NonNull ConstraintLayout layout3Offerer,
      @NonNull LinearLayout layoutAvailableNowDescription,
      @NonNull LinearLayout layoutEmptyStateNoOfferor,
      @NonNull LinearLayout layoutNoResultAvailableNow,
      @NonNull MyNetworkEmptyStateFilterBinding layoutNoResults,
      @NonNull LinearLayout layoutSearchAutocompletion,
      @NonNull ConstraintLayout layoutSearchBar,
      @NonNull ConstraintLayout layoutTooltipAvailableNow, @NonNull LoadingViewFull loadingView,
      @NonNull RecyclerView rvFavorite, @NonNull RecyclerView rvSearchAutocompletion,
      @NonNull View shadow, @NonNull TextView tvAvailableNowContent,
      @NonNull TextView tvEmptyStateSearch, @NonNull TextView tvError,
      @NonNull AVTextView tvInfo3Offerer, @NonNull TextView tvLastSearch,
      @NonNull TextView tvNbrAsker, @NonNull TextView tvNoResultAvailableNow,
      @NonNull TextView tvNoResultAvailableNowTitle, @NonNull TextView tvNumberOfferor,
      @NonNull TextView tvSearchAddress, @NonNull AVTextView tvSearchByCategory,
      @NonNull TextView tvSortOfferorBy, @NonNull TextView tvTitleNbrAsker,
      @NonNull TextView tvTooltip, @NonNull ViewMultipleAvatar viewMultipleAvatar) {
    this.rootView = rootView;
    this.actionShare = actionShare;
    this.appBar = appBar;
    this.btnChangeAddress = btnChangeAddress;
    this.btnDeleteTxt = btnDeleteTxt;
    this.btnFilter = btnFilter;
    this.btnUnableAvailableNow = btnUnableAvailableNow;
    this.btnValid = btnValid;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.edtParentSearch = edtParentSearch;
    this.edtSearch = edtSearch;
    this.imageView11 = imageView11;
    this.imgArrowDown = imgArrowDown;
    this.imgBack = imgBack;
    this.ivAmpoule = ivAmpoule;
    this.layout3Offerer = layout3Offerer;
    this.layoutAvailableNowDescription = layoutAvailableNowDescription;
    this.layoutEmptyStateNoOfferor = layoutEmptyStateNoOfferor;
    this.layoutNoResultAvailableNow = layoutNoResultAvailableNow;
    this.layoutNoResults = layoutNoResults;
    this.layoutSearchAutocompletion = layoutSearchAutocompletion;
    this.layoutSearchBar = layoutSearchBar;
    this.layoutTooltipAvailableNow = layoutTooltipAvailableNow;
    this.loadingView = loadingView;
    this.rvFavorite = rvFavorite;
    this.rvSearchAutocompletion = rvSearchAutocompletion;
    this.shadow = shadow;
    this.tvAvailableNowContent = tvAvailableNowContent;
    this.tvEmptyStateSearch = tvEmptyStateSearch;
    this.tvError = tvError;
    this.tvInfo3Offerer = tvInfo3Offerer;
    this.tvLastSearch = tvLastSearch;
    this.tvNbrAsker = tvNbrAsker;
    this.tvNoResultAvailableNow = tvNoResultAvailableNow;
    this.tvNoResultAvailableNowTitle = tvNoResultAvailableNowTitle;
    this.tvNumberOfferor = tvNumberOfferor;
    this.tvSearchAddress = tvSearchAddress;
    this.tvSearchByCategory = tvSearchByCategory;
    this.tvSortOfferorBy = tvSortOfferorBy;
    this.tvTitleNbrAsker = tvTitleNbrAsker;
    this.tvTooltip = tvTooltip;
    this.viewMultipleAvatar = viewMultipleAvatar;
  }

  /**
   * Returns the exact view that was given to bind, not a copy, so changes made through it show in
   * the live view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the inflater has no container from which to build
   * the root's layout parameters, and nothing is attached.
   */
  @NonNull
  public static MyNetworkNeighborTrendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and, when attachToParent is true, adds the root
   * itself; passing true with a null parent ends in a NullPointerException at addView, so callers
   * must pair true with a real parent.
   */
  @NonNull
  public static MyNetworkNeighborTrendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to the inflater even though attaching is off, so the root gets
    // layout parameters suited to that container type.
    View root = inflater.inflate(R.layout.my_network_neighbor_trend_fragment, parent, false);
    // The view is added before bind runs, so if a required id is absent the exception is thrown
    // after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child by id, in the order listed below, then hands them all to the
   * constructor. If any lookup yields null, control leaves the labeled block with id still holding
   * that lookup's resource id, and the method throws instead of returning a partial binding. The
   * view passed in must be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static MyNetworkNeighborTrendFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives a break; it is reassigned before each
    // lookup and is not read on the success path.
    int id;
    // Each null check breaks out of this block, skipping the return and falling through to the
    // error code that follows it.
    missingId: {
      id = R.id.action_share;
      // findChildViewById is generic, so the result is cast to ImageView on assignment; a view
      // that has the id but another class throws ClassCastException here rather than yielding
      // null.
      ImageView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // Lookups run one by one, so only the first absent id is reported: if action_share is
      // present but app_bar is not, id equals R.id.app_bar at the break, the message names
      // app_bar, and the later ids are never checked.
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_change_address;
      TextView btnChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAddress == null) {
        break missingId;
      }

      id = R.id.btn_delete_txt;
      ImageView btnDeleteTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTxt == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_unable_available_now;
      AVButton btnUnableAvailableNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUnableAvailableNow == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edt_parent_search;
      TextView edtParentSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtParentSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.img_arrow_down;
      ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDown == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_ampoule;
      ImageView ivAmpoule = ViewBindings.findChildViewById(rootView, id);
      if (ivAmpoule == null) {
        break missingId;
      }

      id = R.id.layout_3_offerer;
      ConstraintLayout layout3Offerer = ViewBindings.findChildViewById(rootView, id);
      if (layout3Offerer == null) {
        break missingId;
      }

      id = R.id.layout_available_now_description;
      LinearLayout layoutAvailableNowDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableNowDescription == null) {
        break missingId;
      }

      id = R.id.layout_empty_state_no_offeror;
      LinearLayout layoutEmptyStateNoOfferor = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyStateNoOfferor == null) {
        break missingId;
      }

      id = R.id.layout_no_result_available_now;
      LinearLayout layoutNoResultAvailableNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResultAvailableNow == null) {
        break missingId;
      }

      id = R.id.layout_no_results;
      // Looked up as a plain View because the field it feeds holds a binding, not a widget; the
      // null check still guards the nested bind call below.
      View layoutNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResults == null) {
        break missingId;
      }
      // Runs only after the null check above, so an absent layout_no_results is reported by this
      // method with its own id rather than surfacing inside the nested binding.
      MyNetworkEmptyStateFilterBinding binding_layoutNoResults = MyNetworkEmptyStateFilterBinding.bind(layoutNoResults);

      id = R.id.layout_search_autocompletion;
      LinearLayout layoutSearchAutocompletion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchAutocompletion == null) {
        break missingId;
      }

      id = R.id.layout_search_bar;
      ConstraintLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.layout_tooltip_available_now;
      ConstraintLayout layoutTooltipAvailableNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltipAvailableNow == null) {
        break missingId;
      }

      // Custom widgets such as LoadingViewFull and ViewMultipleAvatar are matched the same way:
      // the view with this id must be of that class or a subclass, or the assignment cast throws.
      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_favorite;
      RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.rv_search_autocompletion;
      RecyclerView rvSearchAutocompletion = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAutocompletion == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_available_now_content;
      TextView tvAvailableNowContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableNowContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_search;
      TextView tvEmptyStateSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateSearch == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_info_3_offerer;
      AVTextView tvInfo3Offerer = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo3Offerer == null) {
        break missingId;
      }

      id = R.id.tv_last_search;
      TextView tvLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSearch == null) {
        break missingId;
      }

      id = R.id.tv_nbr_asker;
      TextView tvNbrAsker = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrAsker == null) {
        break missingId;
      }

      id = R.id.tv_no_result_available_now;
      TextView tvNoResultAvailableNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultAvailableNow == null) {
        break missingId;
      }

      id = R.id.tv_no_result_available_now_title;
      TextView tvNoResultAvailableNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultAvailableNowTitle == null) {
        break missingId;
      }

      id = R.id.tv_number_offeror;
      TextView tvNumberOfferor = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfferor == null) {
        break missingId;
      }

      id = R.id.tv_search_address;
      TextView tvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddress == null) {
        break missingId;
      }

      id = R.id.tv_search_by_category;
      AVTextView tvSearchByCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByCategory == null) {
        break missingId;
      }

      id = R.id.tv_sort_offeror_by;
      TextView tvSortOfferorBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOfferorBy == null) {
        break missingId;
      }

      id = R.id.tv_title_nbr_asker;
      TextView tvTitleNbrAsker = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNbrAsker == null) {
        break missingId;
      }

      id = R.id.tv_tooltip;
      TextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) {
        break missingId;
      }

      // Last of the lookups; reaching the return below means every id was found with a view of the
      // expected type.
      id = R.id.viewMultipleAvatar;
      ViewMultipleAvatar viewMultipleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewMultipleAvatar == null) {
        break missingId;
      }

      // The cast of rootView is the only check on its type, and the nested binding, not the raw
      // layout_no_results view, fills that field's slot.
      return new MyNetworkNeighborTrendFragmentBinding((ConstraintLayout) rootView, actionShare,
          appBar, btnChangeAddress, btnDeleteTxt, btnFilter, btnUnableAvailableNow, btnValid,
          constraintLayout, coordinatorLayout, divider, edtParentSearch, edtSearch, imageView11,
          imgArrowDown, imgBack, ivAmpoule, layout3Offerer, layoutAvailableNowDescription,
          layoutEmptyStateNoOfferor, layoutNoResultAvailableNow, binding_layoutNoResults,
          layoutSearchAutocompletion, layoutSearchBar, layoutTooltipAvailableNow, loadingView,
          rvFavorite, rvSearchAutocompletion, shadow, tvAvailableNowContent, tvEmptyStateSearch,
          tvError, tvInfo3Offerer, tvLastSearch, tvNbrAsker, tvNoResultAvailableNow,
          tvNoResultAvailableNowTitle, tvNumberOfferor, tvSearchAddress, tvSearchByCategory,
          tvSortOfferorBy, tvTitleNbrAsker, tvTooltip, viewMultipleAvatar);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in
    // package:type/entry form, so the message names the absent view; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Because every view is required, no null field is ever stored: a layout without one of these
    // ids fails here at bind time rather than at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
