/*
 * Keeps typed references to the views of the selection_fragment_parents_cat_item layout so callers
 * reach them without their own id lookups. Both inflate methods end in bind, and bind also accepts
 * a view inflated elsewhere. Bind is the only code that calls the private constructor, so every
 * instance holds a full set of non-null views. The root must be a ConstraintLayout, and it is
 * exposed twice: by getRoot and by the rootLayout field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.EllipsizeTextView;

public final class SelectionFragmentParentsCatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final ImageView btnCollapse;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout layoutSubCat;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EllipsizeTextView tvParent;

  @NonNull
  public final TextView tvParentSub;

  /**
   * Private, so instances come only from bind, after every required view was found.
   */
  private SelectionFragmentParentsCatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChange, @NonNull ImageView btnCollapse, @NonNull LinearLayout layoutBtn,
      @NonNull LinearLayout layoutSubCat, @NonNull ConstraintLayout rootLayout,
      @NonNull EllipsizeTextView tvParent, @NonNull TextView tvParentSub) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnCollapse = btnCollapse;
    this.layoutBtn = layoutBtn;
    this.layoutSubCat = layoutSubCat;
    this.rootLayout = rootLayout;
    this.tvParent = tvParent;
    this.tvParentSub = tvParentSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionFragmentParentsCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout params from, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionFragmentParentsCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because true would make inflate return the parent
    // instead of the new view, and bind needs the new view. Passing the parent still lets the
    // inflater build matching layout params.
    View root = inflater.inflate(R.layout.selection_fragment_parents_cat_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionFragmentParentsCatItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found. Lookups run in field order and the first miss wins; for example, with both
    // btn_collapse and tv_parent absent, the error names btn_collapse.
    missingId: {
      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_collapse;
      ImageView btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.layout_sub_cat;
      LinearLayout layoutSubCat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubCat == null) {
        break missingId;
      }

      // Not a lookup: the root itself becomes rootLayout. A root of any other type throws
      // ClassCastException here, but only after the four earlier views were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_parent;
      EllipsizeTextView tvParent = ViewBindings.findChildViewById(rootView, id);
      if (tvParent == null) {
        break missingId;
      }

      id = R.id.tv_parent_sub;
      TextView tvParentSub = ViewBindings.findChildViewById(rootView, id);
      if (tvParentSub == null) {
        break missingId;
      }

      return new SelectionFragmentParentsCatItemBinding((ConstraintLayout) rootView, btnChange,
          btnCollapse, layoutBtn, layoutSubCat, rootLayout, tvParent, tvParentSub);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
