/*
 * Wraps the inventory_observation_item layout, exposing its root, the imageView41 image and the
 * tv_date text view as typed fields. inflate builds the view tree, optionally attaches it, and
 * passes it to bind. bind looks up the two children in a fixed order and either returns a binding
 * holding all of them or throws, so callers never see a null field.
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
import talmeno.ilokyou.view.AVTextView;

public final class InventoryObservationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final AVTextView tvDate;

  private InventoryObservationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView41, @NonNull ConstraintLayout layoutRoot,
      @NonNull AVTextView tvDate) {
    this.rootView = rootView;
    this.imageView41 = imageView41;
    this.layoutRoot = layoutRoot;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryObservationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent to build layout params
    // from, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryObservationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inventory_observation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryObservationItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout; no lookup is
      // needed because the root is the passed view itself.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      // Checked after imageView41, so when both children are missing the message names
      // imageView41; id always holds the ID last tried, which is the one reported below.
      id = R.id.tv_date;
      AVTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new InventoryObservationItemBinding((ConstraintLayout) rootView, imageView41,
          layoutRoot, tvDate);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing tv_date
    // gives a message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
