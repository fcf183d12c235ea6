/*
 * Binds the selection_fragment_cat_item_selectable layout, whose ConstraintLayout root holds a
 * CheckBox, an ImageView and two TextViews. Callers get a holder either by inflating the layout
 * here or by passing an existing root to bind. bind fills the fields only if all four child ids
 * are found, otherwise it throws naming the first one absent. The rootLayout field and getRoot
 * both return the root view itself.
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

public final class SelectionFragmentCatItemSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView imgCat;

  /**
   * Refers to the same view as rootView, not a nested child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvCatSub;

  private SelectionFragmentCatItemSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ImageView imgCat, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvCat, @NonNull TextView tvCatSub) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.imgCat = imgCat;
    this.rootLayout = rootLayout;
    this.tvCat = tvCat;
    this.tvCatSub = tvCatSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionFragmentCatItemSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionFragmentCatItemSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, which calls addView and so needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.selection_fragment_cat_item_selectable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionFragmentCatItemSelectableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cb_select, img_cat, tv_cat, tv_cat_sub, and each failed check breaks out with id
    // naming the view that was missing.
    missingId: {
      id = R.id.cb_select;
      // The CheckBox type is inferred from this assignment, so a view with this id of another type
      // throws ClassCastException instead of the missing-view error.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.img_cat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      // Taken from the root by cast, since the child search covers only the root's descendants and
      // never the root itself.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_cat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_cat_sub;
      TextView tvCatSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCatSub == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as rootLayout.
      return new SelectionFragmentCatItemSelectableBinding((ConstraintLayout) rootView, cbSelect,
          imgCat, rootLayout, tvCat, tvCatSub);
    }
    // If tv_cat_sub alone is absent, the three earlier lookups pass, and the message reports the
    // resource name of tv_cat_sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
