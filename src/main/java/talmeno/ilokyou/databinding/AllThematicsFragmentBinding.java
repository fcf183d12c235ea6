/*
 * Binds the all_thematics_fragment layout, exposing an app bar, a loading view and a RecyclerView
 * under a LinearLayout root. Either inflate overload ends in bind. bind checks the three IDs in
 * order and throws on the first one absent, so a returned binding never has a null field.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class AllThematicsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView rvThematic;

  private AllThematicsFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarView appBar,
      @NonNull LoadingViewFull loadingView, @NonNull RecyclerView rvThematic) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingView = loadingView;
    this.rvThematic = rvThematic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllThematicsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllThematicsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root rather than the parent, so the cast in
    // bind applies to the right view.
    View root = inflater.inflate(R.layout.all_thematics_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllThematicsFragmentBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so the error path can name it.
    int id;
    // A missing view jumps from here to the throw, skipping the lookups after it.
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

      id = R.id.rv_thematic;
      RecyclerView rvThematic = ViewBindings.findChildViewById(rootView, id);
      if (rvThematic == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new AllThematicsFragmentBinding((LinearLayout) rootView, appBar, loadingView,
          rvThematic);
    }
    // Names the failed ID, such as one ending in id/rv_thematic, so the message shows which view
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
