/*
 * Binds the fragment_show_url layout, rooted in a ConstraintLayout, to three typed views. The
 * inflate overloads build the layout and call bind, which finds each view by ID and builds the
 * binding only when all three exist; otherwise it throws, naming the first missing ID.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentShowUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LoadingViewFull loadingView;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager, so the caller
   * must supply both before items can show.
   */
  @NonNull
  public final RecyclerView rvLiensSeo;

  private FragmentShowUrlBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull LoadingViewFull loadingView, @NonNull RecyclerView rvLiensSeo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingView = loadingView;
    this.rvLiensSeo = rvLiensSeo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_url, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent makes this line
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowUrlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order app_bar, loading_view, rv_liens_seo, and id keeps the ID being
    // searched, so a break reports exactly the first one not found.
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

      id = R.id.rv_liens_seo;
      RecyclerView rvLiensSeo = ViewBindings.findChildViewById(rootView, id);
      if (rvLiensSeo == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentShowUrlBinding((ConstraintLayout) rootView, appBar, loadingView,
          rvLiensSeo);
    }
    // Turns the numeric ID into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
