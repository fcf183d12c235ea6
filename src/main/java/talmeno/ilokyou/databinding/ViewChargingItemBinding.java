/*
 * Wraps a ConstraintLayout row whose only bound child is an included loading view, which gets its
 * own nested LoadingAllomojiBinding. inflate creates the row and adds it to parent only on
 * request. bind finds loading_view under the root and hands it to that nested binding's bind.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ViewChargingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingAllomojiBinding loadingView;

  private ViewChargingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingAllomojiBinding loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChargingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChargingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the row itself, which bind
    // needs as its root; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.view_charging_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChargingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loading_view;
      // Found as a plain View because the nested binding, not this one, types its children.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Anything LoadingAllomojiBinding.bind throws propagates out of this method unchanged, since
      // nothing here catches it.
      LoadingAllomojiBinding binding_loadingView = LoadingAllomojiBinding.bind(loadingView);

      // The cast makes bind reject any root that is not a ConstraintLayout with a
      // ClassCastException.
      return new ViewChargingItemBinding((ConstraintLayout) rootView, binding_loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
