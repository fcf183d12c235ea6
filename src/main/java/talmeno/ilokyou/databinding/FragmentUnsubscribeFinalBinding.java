/*
 * Gives typed access to four required children of the fragment_unsubscribe_final layout: an
 * AppBarView, an AVButton, a NestedScrollView and a TextView. Inflation goes through inflate,
 * which creates the tree and defers to bind. bind resolves each ID in order and stops at the first
 * one it cannot find, throwing with that view's resource name. The constructor is private, so
 * inflate and bind are the only ways to obtain an instance.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentUnsubscribeFinalBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a fragment would hand back as its content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView6;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final NestedScrollView nestedScrollView10;

  @NonNull
  public final TextView tvFinish;

  private FragmentUnsubscribeFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView6, @NonNull AVButton btnValid,
      @NonNull NestedScrollView nestedScrollView10, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.appBarView6 = appBarView6;
    this.btnValid = btnValid;
    this.nestedScrollView10 = nestedScrollView10;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribeFinalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribeFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_final, parent, false);
    if (attachToParent) {
      // Adds the root to the parent itself; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribeFinalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appBarView6;
      AppBarView appBarView6 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView6 == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.nestedScrollView10;
      // findChildViewById is generic, so a view with this ID but of another class fails here with
      // ClassCastException instead of returning null.
      NestedScrollView nestedScrollView10 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView10 == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // All four views exist, so the constructor receives no nulls.
      return new FragmentUnsubscribeFinalBinding((ConstraintLayout) rootView, appBarView6, btnValid,
          nestedScrollView10, tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_finish is the only view absent, the first three lookups pass and the
    // message ends with the resource name of tv_finish.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
