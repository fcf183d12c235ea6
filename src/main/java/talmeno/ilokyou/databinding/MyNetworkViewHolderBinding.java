/*
 * Gives typed fields for the views of the my_network_view_holder layout. Callers either inflate
 * the layout, which hands the new root to bind, or call bind on a view already inflated. bind
 * finds each child by id in a fixed order and builds the object only when all of them are found.
 * The root ConstraintLayout is kept twice: as the private value getRoot returns and as the public
 * rootLayout.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class MyNetworkViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVButton btnWatchAll;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutHolder;

  /**
   * Same object as the root: bind assigns the root view here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvHolder;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private MyNetworkViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull AVButton btnWatchAll,
      @NonNull View divider, @NonNull LinearLayout layoutHolder,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvHolder,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWatchAll = btnWatchAll;
    this.divider = divider;
    this.layoutHolder = layoutHolder;
    this.rootLayout = rootLayout;
    this.rvHolder = rvHolder;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetworkViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params. With true the
    // inflater would return the parent instead of the new root, so attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.my_network_view_holder, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break reports the view that failed. If divider and
      // tv_title are both missing, divider is named because it is checked earlier.
      id = R.id.btn_watch_all;
      AVButton btnWatchAll = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAll == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_holder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      // This is an unchecked cast: a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_holder;
      RecyclerView rvHolder = ViewBindings.findChildViewById(rootView, id);
      if (rvHolder == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MyNetworkViewHolderBinding((ConstraintLayout) rootView, btnWatchAll, divider,
          layoutHolder, rootLayout, rvHolder, tvDescription, tvTitle);
    }
    // Turns the int id into a resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
