/*
 * Binds the fragment_booster_know_more layout to typed fields for its app bar, inner LinearLayout
 * and NestedScrollView. inflate builds the view tree and passes its root to bind. bind looks up
 * the three children and builds the binding only when all of them are present, so every field of a
 * returned instance is non-null.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentBoosterKnowMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final NestedScrollView nsvGlobal;

  private FragmentBoosterKnowMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull LinearLayout layoutGlobal,
      @NonNull NestedScrollView nsvGlobal) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutGlobal = layoutGlobal;
    this.nsvGlobal = nsvGlobal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoosterKnowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoosterKnowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because an attaching inflate would return parent rather than the
    // new root, and bind must search and cast the root itself. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booster_know_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoosterKnowMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the first absent view. For example,
    // with app_bar found but layout_global missing, the message names layout_global and nsv_global
    // is never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      return new FragmentBoosterKnowMoreBinding((ConstraintLayout) rootView, appBar, layoutGlobal,
          nsvGlobal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
