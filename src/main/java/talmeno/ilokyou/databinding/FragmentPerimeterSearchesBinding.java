/*
 * Gives typed access to the four id'd views of the fragment_perimeter_searches layout: an app bar,
 * a loading view, a RecyclerView and a SwipeRefreshLayout. The inflate methods build the tree and
 * hand the root to bind. bind checks each id in turn, builds the object only when all four are
 * present, and otherwise throws with the name of the first missing one.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentPerimeterSearchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView fpsAppBar;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView rvPerimeters;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshWelcome;

  private FragmentPerimeterSearchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView fpsAppBar, @NonNull LoadingViewFull loadingView,
      @NonNull RecyclerView rvPerimeters, @NonNull SwipeRefreshLayout swipeRefreshWelcome) {
    this.rootView = rootView;
    this.fpsAppBar = fpsAppBar;
    this.loadingView = loadingView;
    this.rvPerimeters = rvPerimeters;
    this.swipeRefreshWelcome = swipeRefreshWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerimeterSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerimeterSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is this layout's top view; a non-null parent only
    // lends it layout params.
    View root = inflater.inflate(R.layout.fragment_perimeter_searches, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerimeterSearchesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break carries the id of the first missing view; if
    // fps_app_bar is present but rv_perimeters is not, the third check breaks with
    // R.id.rv_perimeters.
    missingId: {
      id = R.id.fps_app_bar;
      AppBarView fpsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fpsAppBar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_perimeters;
      RecyclerView rvPerimeters = ViewBindings.findChildViewById(rootView, id);
      if (rvPerimeters == null) {
        break missingId;
      }

      id = R.id.swipeRefreshWelcome;
      SwipeRefreshLayout swipeRefreshWelcome = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshWelcome == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new FragmentPerimeterSearchesBinding((ConstraintLayout) rootView, fpsAppBar,
          loadingView, rvPerimeters, swipeRefreshWelcome);
    }
    // The name comes from the id set by the check that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
