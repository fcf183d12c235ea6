/*
 * Binds the fragment_category_referencing_score layout, keeping its root ConstraintLayout plus
 * four descendants: an AppBarView, a LoadingViewFull, a NestedScrollView and a RecyclerView.
 * inflate builds the tree and passes it to bind, which finds the four ids in order and only then
 * calls the private constructor, so every field of a built instance is non-null.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentCategoryReferencingScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nsvCategory;

  @NonNull
  public final RecyclerView rvListCategory;

  private FragmentCategoryReferencingScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull LoadingViewFull loadingView,
      @NonNull NestedScrollView nsvCategory, @NonNull RecyclerView rvListCategory) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingView = loadingView;
    this.nsvCategory = nsvCategory;
    this.rvListCategory = rvListCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryReferencingScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryReferencingScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned view the layout root while still using parent
    // to produce its layout params; adding it to parent is left to the next lines, which need
    // parent non-null.
    View root = inflater.inflate(R.layout.fragment_category_referencing_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryReferencingScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its id.
    int id;
    // A break leaves the block with id set to the failed lookup; if app_bar exists but
    // loading_view does not, the error names loading_view, and nsv_category and rv_list_category
    // are not looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nsv_category;
      NestedScrollView nsvCategory = ViewBindings.findChildViewById(rootView, id);
      if (nsvCategory == null) {
        break missingId;
      }

      id = R.id.rv_list_category;
      RecyclerView rvListCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvListCategory == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though all four children were found.
      return new FragmentCategoryReferencingScoreBinding((ConstraintLayout) rootView, appBar,
          loadingView, nsvCategory, rvListCategory);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
