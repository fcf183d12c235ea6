/*
 * Wraps the inflated pick_category_fragment layout and exposes its root CoordinatorLayout and
 * eleven child views. One of them, the view with id progress_container, is held as a nested
 * ViewAllomojiLoaderBinding. Both inflate overloads end in bind, which looks up the children in a
 * fixed order and throws a NullPointerException naming the first absent id. The nested binding is
 * created partway through that sequence, between divider4 and recycler.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

public final class PickCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnReInit;

  @NonNull
  public final View divider4;

  /**
   * Holds the result of ViewAllomojiLoaderBinding.bind on the view with id progress_container, not
   * that view itself.
   */
  @NonNull
  public final ViewAllomojiLoaderBinding progressContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TabLayout switcher;

  @NonNull
  public final TextView tvSelectFromSearch;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private PickCategoryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarView appBar, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView btnReInit, @NonNull View divider4,
      @NonNull ViewAllomojiLoaderBinding progressContainer, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout relativeLayout, @NonNull SearchView searchView,
      @NonNull TextView subTitle, @NonNull TabLayout switcher, @NonNull TextView tvSelectFromSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.btnReInit = btnReInit;
    this.divider4 = divider4;
    this.progressContainer = progressContainer;
    this.recycler = recycler;
    this.relativeLayout = relativeLayout;
    this.searchView = searchView;
    this.subTitle = subTitle;
    this.switcher = switcher;
    this.tvSelectFromSearch = tvSelectFromSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately below so the inflater returns the layout root.
    View root = inflater.inflate(R.layout.pick_category_fragment, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickCategoryFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labeled block, leaving id set to the failing constant for
    // the message built after it.
    missingId: {
      // The R.id names mix styles, such as appBar and relativeLayout beside app_bar_layout, and
      // each must match the id entry in the layout. Renaming an id there means changing the lookup
      // here.
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_re_init;
      TextView btnReInit = ViewBindings.findChildViewById(rootView, id);
      if (btnReInit == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.progress_container;
      // Fetched as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call that follows.
      View progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      // Runs before recycler and the later views are looked up, so anything this call throws
      // surfaces first, outside the missingId break.
      ViewAllomojiLoaderBinding binding_progressContainer = ViewAllomojiLoaderBinding.bind(progressContainer);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.switcher;
      TabLayout switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_select_from_search;
      TextView tvSelectFromSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFromSearch == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws a
      // ClassCastException after all lookups have passed.
      return new PickCategoryFragmentBinding((CoordinatorLayout) rootView, appBar, appBarLayout,
          btnReInit, divider4, binding_progressContainer, recycler, relativeLayout, searchView,
          subTitle, switcher, tvSelectFromSearch);
    }
    // Reached only through a break. For example, if search_view is absent, id still holds
    // R.id.search_view and the message names it in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
