/*
 * Connects the newsfeed_fragment layout to typed view references. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by ID. If all are found, it
 * returns an immutable holder of those views; otherwise it throws an error naming the first ID it
 * could not find. Callers can inflate a fresh tree or bind one that already exists, and both paths
 * end in bind, so the same checks apply either way.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.google.android.material.tabs.TabLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class NewsfeedFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot, which returns it typed as the
   * layout's top-level CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Resolved from R.id.app_bar. The appbar field below comes from R.id.appbar, so these two names
   * differ only in letter case yet hold different views.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final ImageView imgGoUp;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout layoutAdvert;

  @NonNull
  public final RecyclerView newsfeedRecyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshWelcome;

  @NonNull
  public final TabLayout tabsFeeds;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCityDistrict;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found. Each field is
   * final and assigned exactly once here.
   */
  private NewsfeedFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarView appBar,
      @NonNull AppBarLayout appbar, @NonNull ImageButton btnClose, @NonNull AVButton btnValid,
      @NonNull CollapsingToolbarLayout collapsingToolBar, @NonNull ImageView imgGoUp,
      @NonNull ImageView imgIcon, @NonNull ConstraintLayout layoutAdvert,
      @NonNull RecyclerView newsfeedRecyclerView, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeRefreshWelcome, @NonNull TabLayout tabsFeeds,
      @NonNull Toolbar toolbar, @NonNull TextView tvCityDistrict, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnValid = btnValid;
    this.collapsingToolBar = collapsingToolBar;
    this.imgGoUp = imgGoUp;
    this.imgIcon = imgIcon;
    this.layoutAdvert = layoutAdvert;
    this.newsfeedRecyclerView = newsfeedRecyclerView;
    this.separator = separator;
    this.swipeRefreshWelcome = swipeRefreshWelcome;
    this.tabsFeeds = tabsFeeds;
    this.toolbar = toolbar;
    this.tvCityDistrict = tvCityDistrict;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached case: with no parent, the root receives no parent-derived layout params and is not
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params for the root
    // while leaving the add to the step below.
    View root = inflater.inflate(R.layout.newsfeed_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. It is set before each lookup, so after a break it still names
    // the view that was not found.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, landing on the
    // throw. Lookups run in field order, so only the first missing ID is reported; for example, if
    // tabs_feeds and toolbar are both absent, the message names tabs_feeds.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.collapsingToolBar;
      CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.id.imgGoUp;
      ImageView imgGoUp = ViewBindings.findChildViewById(rootView, id);
      if (imgGoUp == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layout_advert;
      ConstraintLayout layoutAdvert = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvert == null) {
        break missingId;
      }

      id = R.id.newsfeed_recycler_view;
      RecyclerView newsfeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsfeedRecyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipeRefreshWelcome;
      SwipeRefreshLayout swipeRefreshWelcome = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWelcome == null) {
        break missingId;
      }

      id = R.id.tabs_feeds;
      TabLayout tabsFeeds = ViewBindings.findChildViewById(rootView, id);
      if (tabsFeeds == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_city_district;
      TextView tvCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvCityDistrict == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast requires the layout root to be a
      // CoordinatorLayout and throws ClassCastException if it is not.
      return new NewsfeedFragmentBinding((CoordinatorLayout) rootView, appBar, appbar, btnClose,
          btnValid, collapsingToolBar, imgGoUp, imgIcon, layoutAdvert, newsfeedRecyclerView,
          separator, swipeRefreshWelcome, tabsFeeds, toolbar, tvCityDistrict, tvContent, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind either throws here or returns a fully populated binding, callers never receive
    // a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
