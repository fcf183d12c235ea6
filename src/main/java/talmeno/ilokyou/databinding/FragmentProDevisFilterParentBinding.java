/*
 * Binds the four views of the fragment_pro_devis_filter_parent layout, a CheckBox, a divider View,
 * an ImageView and a TextView, to typed fields. Both inflate overloads end in bind. bind checks
 * the IDs in a fixed order and throws a NullPointerException naming the first one it cannot find
 * below the root. A returned instance therefore always has all four fields non-null.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentProDevisFilterParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbParent;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerParent;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final TextView tvParent;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private FragmentProDevisFilterParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbParent, @NonNull View dividerParent, @NonNull ImageView imgChevron,
      @NonNull TextView tvParent) {
    this.rootView = rootView;
    this.cbParent = cbParent;
    this.dividerParent = dividerParent;
    this.imgChevron = imgChevron;
    this.tvParent = tvParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDevisFilterParentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisFilterParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_pro_devis_filter_parent, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisFilterParentBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the failed lookup's ID and skips to the throw. For example, a missing
    // img_chevron stops the block at the third lookup.
    missingId: {
      id = R.id.cb_parent;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup. A match of another type throws a ClassCastException here.
      CheckBox cbParent = ViewBindings.findChildViewById(rootView, id);
      if (cbParent == null) {
        break missingId;
      }

      id = R.id.divider_parent;
      View dividerParent = ViewBindings.findChildViewById(rootView, id);
      if (dividerParent == null) {
        break missingId;
      }

      id = R.id.img_chevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView tvParent = ViewBindings.findChildViewById(rootView, id);
      if (tvParent == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new FragmentProDevisFilterParentBinding((ConstraintLayout) rootView, cbParent,
          dividerParent, imgChevron, tvParent);
    }
    // Turns the numeric ID into its resource name for the message; an unknown ID makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
