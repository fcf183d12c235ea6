/*
 * Binds generic_bts_item, whose LinearLayout root holds an image and a text label. bind exposes
 * the root twice, through getRoot and through basicBtsItem. It requires img_item and tv_item,
 * checked in that order, before constructing an instance, and otherwise throws
 * NullPointerException naming the first one missing.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class GenericBtsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basicBtsItem;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView tvItem;

  private GenericBtsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout basicBtsItem, @NonNull ImageView imgItem, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.basicBtsItem = basicBtsItem;
    this.imgItem = imgItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericBtsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericBtsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generic_bts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericBtsItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view error.
      LinearLayout basicBtsItem = (LinearLayout) rootView;

      // img_item is checked first, so if both children are absent, the message names img_item.
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // basicBtsItem and rootView hold the same object, so layout changes made through one are
      // visible through the other.
      return new GenericBtsItemBinding((LinearLayout) rootView, basicBtsItem, imgItem, tvItem);
    }
    // id holds whichever of img_item or tv_item failed, and getResourceName gives its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
