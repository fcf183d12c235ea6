/*
 * Binds the inventory_observation_item_small layout, whose root must be a ConstraintLayout with a
 * descendant of ID imageView41 that is an ImageView. inflate creates the tree, optionally attaches
 * it, then delegates to bind, which can also be called directly on a view inflated elsewhere.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class InventoryObservationItemSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView41;

  /**
   * An alias of rootView under a second name; both refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private InventoryObservationItemSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView41, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.imageView41 = imageView41;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryObservationItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryObservationItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root instead of parent, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.inventory_observation_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryObservationItemSmallBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageView41;
      // Returns null when no descendant has this ID, which sends control out of the labeled block
      // to the exception below.
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new InventoryObservationItemSmallBinding((ConstraintLayout) rootView, imageView41,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
