/*
 * Binds the category-picking layout rooted at a CoordinatorLayout: an AppBarLayout, an AppBarView,
 * a TabLayout, a SearchView, a RecyclerView, a LoadingViewFull, a RelativeLayout, a TextView and a
 * plain divider View. Each child is looked up once by id, in a fixed order, and stored in a public
 * final field; bind returns a binding only if all nine are found. Both inflate overloads inflate
 * the layout and pass the root to bind.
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
import talmeno.ilokyou.view.LoadingViewFull;

public final class ActivityPickCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View divider4;

  @NonNull
  public final LoadingViewFull progressContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * This is the AppCompat SearchView, not the framework one, so code that uses the field must work
   * with the androidx class.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout switcher;

  @NonNull
  public final AppBarView toolbar;

  @NonNull
  public final TextView tvSelectFromSearch;

  /**
   * Private: bind is the only caller, so every field is non-null by construction.
   */
  private ActivityPickCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View divider4,
      @NonNull LoadingViewFull progressContainer, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout relativeLayout, @NonNull SearchView searchView,
      @NonNull TabLayout switcher, @NonNull AppBarView toolbar,
      @NonNull TextView tvSelectFromSearch) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.divider4 = divider4;
    this.progressContainer = progressContainer;
    this.recycler = recycler;
    this.relativeLayout = relativeLayout;
    this.searchView = searchView;
    this.switcher = switcher;
    this.toolbar = toolbar;
    this.tvSelectFromSearch = tvSelectFromSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach; the root's layout_ attributes have
    // no parent to take effect against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the flag is honoured by the addView below instead; a
    // true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_pick_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // For example, with app_bar_layout present and divider4 missing, id is left at divider4 and
      // the seven later lookups never run.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LoadingViewFull progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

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

      id = R.id.switcher;
      TabLayout switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // AppBarView is matched by class at the toolbar id; a view of another class there fails the
      // implicit cast with ClassCastException instead of reaching the null check.
      AppBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_select_from_search;
      TextView tvSelectFromSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFromSearch == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException if the layout's top
      // element is another class, even after all nine lookups succeed.
      return new ActivityPickCategoryBinding((CoordinatorLayout) rootView, appBarLayout, divider4,
          progressContainer, recycler, relativeLayout, searchView, switcher, toolbar,
          tvSelectFromSearch);
    }
    // The resource name is the fully qualified form, so the message identifies the exact layout id
    // that has to exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
