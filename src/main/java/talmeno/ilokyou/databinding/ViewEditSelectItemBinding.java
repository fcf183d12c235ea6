/*
 * Binds a layout whose root is a LinearLayout holding two AVButton controls and an inner
 * ConstraintLayout. inflate builds it unattached, optionally adds it to a parent, and then calls
 * bind. bind fetches btn_edit_subs, btn_filter_sub and layout_root in that order. The binding is
 * built only when all three are found; otherwise the first missing id is reported by resource
 * name.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class ViewEditSelectItemBinding implements ViewBinding {
  /**
   * Unlike the inner layoutRoot field, this is the top-level view and is a LinearLayout; bind
   * casts the given view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnEditSubs;

  @NonNull
  public final AVButton btnFilterSub;

  @NonNull
  public final ConstraintLayout layoutRoot;

  private ViewEditSelectItemBinding(@NonNull LinearLayout rootView, @NonNull AVButton btnEditSubs,
      @NonNull AVButton btnFilterSub, @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.btnEditSubs = btnEditSubs;
    this.btnFilterSub = btnFilterSub;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated LinearLayout, not parent, is returned and bound; when
    // attaching is requested, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_edit_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditSelectItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_edit_subs;
      // btn_edit_subs must resolve to an AVButton or a subclass; another view class under that id
      // ends in a ClassCastException instead of the missing-view error.
      AVButton btnEditSubs = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSubs == null) {
        break missingId;
      }

      id = R.id.btn_filter_sub;
      AVButton btnFilterSub = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterSub == null) {
        break missingId;
      }

      // layout_root is looked up under rootView and is a different view from the binding's root
      // returned by getRoot.
      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      return new ViewEditSelectItemBinding((LinearLayout) rootView, btnEditSubs, btnFilterSub,
          layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
