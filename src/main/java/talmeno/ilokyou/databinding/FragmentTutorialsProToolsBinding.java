/*
 * Inflates the fragment_tutorials_pro_tools layout and binds its three required views, an app bar,
 * a loading view and a RecyclerView, under a ConstraintLayout root. inflate always ends in bind.
 * bind checks the three ids in order and constructs the binding only when all are present, so none
 * of its fields can be null.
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

public final class FragmentTutorialsProToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView rvTuto;

  /**
   * Reachable only from bind, after each of the three lookups has returned a view.
   */
  private FragmentTutorialsProToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull LoadingViewFull loadingView,
      @NonNull RecyclerView rvTuto) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadingView = loadingView;
    this.rvTuto = rvTuto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, leaving the returned root unattached.
   */
  @NonNull
  public static FragmentTutorialsProToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialsProToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the result is this layout's root and not the
    // parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_tutorials_pro_tools, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialsProToolsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // On a break, id holds the failed lookup. For example, a missing rv_tuto is reported only
    // after app_bar and loading_view were found.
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

      id = R.id.rv_tuto;
      RecyclerView rvTuto = ViewBindings.findChildViewById(rootView, id);
      if (rvTuto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTutorialsProToolsBinding((ConstraintLayout) rootView, appBar, loadingView,
          rvTuto);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
