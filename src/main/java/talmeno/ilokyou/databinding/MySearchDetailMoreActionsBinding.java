/*
 * Maps the views of the my_search_detail_more_actions layout, whose root is a LinearLayout, to
 * typed fields. inflate builds the hierarchy and passes its root to bind. bind finds five children
 * by id in a fixed order and either returns a binding holding all of them or throws naming the
 * first id not found.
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

public final class MySearchDetailMoreActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final LinearLayout menuSignalSearch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSignalSearch;

  private MySearchDetailMoreActionsBinding(@NonNull LinearLayout rootView, @NonNull View divider4,
      @NonNull ImageView menuBtnClose, @NonNull LinearLayout menuSignalSearch,
      @NonNull TextView title, @NonNull TextView tvSignalSearch) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.menuSignalSearch = menuSignalSearch;
    this.title = title;
    this.tvSignalSearch = tvSignalSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout the constructor received.
    return rootView;
  }

  @NonNull
  public static MySearchDetailMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySearchDetailMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, so the inflater always
    // returns the new view and bind searches inside it.
    View root = inflater.inflate(R.layout.my_search_detail_more_actions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySearchDetailMoreActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first failed lookup leaves the block, so later views such as title are not searched
      // once divider4 is missing.
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.menu_signal_search;
      LinearLayout menuSignalSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSignalSearch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_signal_search;
      TextView tvSignalSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalSearch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child was
      // found.
      return new MySearchDetailMoreActionsBinding((LinearLayout) rootView, divider4, menuBtnClose,
          menuSignalSearch, title, tvSignalSearch);
    }
    // The message uses the missing id's full resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
