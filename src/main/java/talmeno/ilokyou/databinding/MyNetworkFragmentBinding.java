/*
 * Inflates the my_network_fragment layout under a CoordinatorLayout root and binds twenty-five
 * child views, among them the app bar pieces, search controls, two RecyclerViews, a
 * SwipeRefreshLayout and a loading view. inflate always hands the new root to bind, which looks up
 * each ID in turn and either returns a complete binding or throws for the first ID it cannot find.
 * Callers reach every view through a final field that is set once in the private constructor.
 * getRoot returns the CoordinatorLayout for use as the content view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class MyNetworkFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnChangeAddress;

  @NonNull
  public final ImageView btnDeleteTxt;

  @NonNull
  public final CollapsingToolbarLayout collapsedToolAppBar;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutEmptyStateNoOfferor;

  @NonNull
  public final LinearLayout layoutMyNetwork;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchAutocompletion;

  @NonNull
  public final ConstraintLayout layoutSearchBar;

  @NonNull
  public final ConstraintLayout layoutSearchBarRoot;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView recyclerMyNetwork;

  @NonNull
  public final RecyclerView rvSearchAutocompletion;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNetwork;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptyStateSearch;

  @NonNull
  public final TextView tvLastSearch;

  @NonNull
  public final TextView tvSearchAddress;

  @NonNull
  public final AVTextView tvSearchByCategory;

  /**
   * Several parameters share a type: five TextViews, four ImageViews, four LinearLayouts, three
   * ConstraintLayouts and two RecyclerViews. The order here must therefore match the argument
   * order in bind, because swapping two views of the same type would still compile but wire the
   * wrong views.
   */
  private MyNetworkFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarView appBar, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView btnChangeAddress, @NonNull ImageView btnDeleteTxt,
      @NonNull CollapsingToolbarLayout collapsedToolAppBar, @NonNull View divider,
      @NonNull EditText edtSearch, @NonNull ImageView imageView11, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutEmptyStateNoOfferor,
      @NonNull LinearLayout layoutMyNetwork, @NonNull ConstraintLayout layoutSearch,
      @NonNull LinearLayout layoutSearchAutocompletion, @NonNull ConstraintLayout layoutSearchBar,
      @NonNull ConstraintLayout layoutSearchBarRoot, @NonNull LoadingViewFull loadingView,
      @NonNull RecyclerView recyclerMyNetwork, @NonNull RecyclerView rvSearchAutocompletion,
      @NonNull SwipeRefreshLayout swipeRefreshNetwork, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmptyStateSearch, @NonNull TextView tvLastSearch,
      @NonNull TextView tvSearchAddress, @NonNull AVTextView tvSearchByCategory) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.btnChangeAddress = btnChangeAddress;
    this.btnDeleteTxt = btnDeleteTxt;
    this.collapsedToolAppBar = collapsedToolAppBar;
    this.divider = divider;
    this.edtSearch = edtSearch;
    this.imageView11 = imageView11;
    this.imgBack = imgBack;
    this.layoutAddress = layoutAddress;
    this.layoutEmptyStateNoOfferor = layoutEmptyStateNoOfferor;
    this.layoutMyNetwork = layoutMyNetwork;
    this.layoutSearch = layoutSearch;
    this.layoutSearchAutocompletion = layoutSearchAutocompletion;
    this.layoutSearchBar = layoutSearchBar;
    this.layoutSearchBarRoot = layoutSearchBarRoot;
    this.loadingView = loadingView;
    this.recyclerMyNetwork = recyclerMyNetwork;
    this.rvSearchAutocompletion = rvSearchAutocompletion;
    this.swipeRefreshNetwork = swipeRefreshNetwork;
    this.toolbar = toolbar;
    this.tvEmptyStateSearch = tvEmptyStateSearch;
    this.tvLastSearch = tvLastSearch;
    this.tvSearchAddress = tvSearchAddress;
    this.tvSearchByCategory = tvSearchByCategory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static MyNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetworkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the root is added to the parent
    // once, by addView below. A null parent with true throws there.
    View root = inflater.inflate(R.layout.my_network_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores the ID before searching, so the break always leaves id at the view that
    // failed. For example, if everything before loading_view is found but loading_view is missing,
    // the message names loading_view, and the later IDs are never checked.
    missingId: {
      id = R.id.app_bar;
      // The generic lookup is cast at this assignment, so a view with this ID of another class
      // throws ClassCastException instead of breaking to the missing-ID message.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.collapsed_tool_app_bar;
      CollapsingToolbarLayout collapsedToolAppBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedToolAppBar == null) {
        break missingId;
      }

      // Lookups search only below rootView, so another layout using a divider ID does not affect
      // this search.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // Bound under the name imageView11 exactly as it appears in the layout.
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_empty_state_no_offeror;
      LinearLayout layoutEmptyStateNoOfferor = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyStateNoOfferor == null) {
        break missingId;
      }

      id = R.id.layout_my_network;
      LinearLayout layoutMyNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyNetwork == null) {
        break missingId;
      }

      // layout_search, layout_search_bar and layout_search_bar_root are three separate IDs. Each
      // must belong to a ConstraintLayout, and each is checked separately.
      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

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

      id = R.id.layout_search_bar_root;
      ConstraintLayout layoutSearchBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBarRoot == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // recycler_my_network and rv_search_autocompletion are separate RecyclerViews that are found
      // one after the other. If the first one is missing, the second is never looked up.
      id = R.id.recycler_my_network;
      RecyclerView recyclerMyNetwork = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMyNetwork == null) {
        break missingId;
      }

      id = R.id.rv_search_autocompletion;
      RecyclerView rvSearchAutocompletion = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchAutocompletion == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_network;
      SwipeRefreshLayout swipeRefreshNetwork = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshNetwork == null) {
        break missingId;
      }

      // The field type is the appcompat Toolbar, so the view with this ID must be that class or a
      // subclass of it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_search;
      TextView tvEmptyStateSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateSearch == null) {
        break missingId;
      }

      id = R.id.tv_last_search;
      TextView tvLastSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_address;
      TextView tvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddress == null) {
        break missingId;
      }

      // Held as AVTextView rather than TextView, so a plain TextView with this ID fails the cast.
      id = R.id.tv_search_by_category;
      AVTextView tvSearchByCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchByCategory == null) {
        break missingId;
      }

      // The root is cast only after all twenty-five lookups succeed. A root that is not a
      // CoordinatorLayout then throws ClassCastException, not the missing-view error.
      return new MyNetworkFragmentBinding((CoordinatorLayout) rootView, appBar, appBarLayout,
          btnChangeAddress, btnDeleteTxt, collapsedToolAppBar, divider, edtSearch, imageView11,
          imgBack, layoutAddress, layoutEmptyStateNoOfferor, layoutMyNetwork, layoutSearch,
          layoutSearchAutocompletion, layoutSearchBar, layoutSearchBarRoot, loadingView,
          recyclerMyNetwork, rvSearchAutocompletion, swipeRefreshNetwork, toolbar,
          tvEmptyStateSearch, tvLastSearch, tvSearchAddress, tvSearchByCategory);
    }
    // getResourceName turns the stored int into its full resource name, so the message names the
    // view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
