/*
 * Inflates or wraps the bts_delete_review layout and holds its root LinearLayout plus four child
 * views as typed final fields. Both inflate overloads hand the root to bind. bind checks the ids
 * in order and either returns a fully populated binding or throws a NullPointerException naming
 * the first absent id.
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
import talmeno.ilokyou.view.AVTextView;

public final class BtsDeleteReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAppBar;

  @NonNull
  public final AVTextView layoutDeleteReview;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private BtsDeleteReviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAppBar, @NonNull AVTextView layoutDeleteReview,
      @NonNull ImageView menuBtnClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.layoutDeleteReview = layoutDeleteReview;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsDeleteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsDeleteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is returned; attaching happens
    // below when requested.
    View root = inflater.inflate(R.layout.bts_delete_review, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsDeleteReviewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A miss exits the block early; for example, without layoutDeleteReview, id remains
    // R.id.layout_delete_review and menuBtnClose and title are skipped.
    missingId: {
      id = R.id.layout_app_bar;
      LinearLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_delete_review;
      AVTextView layoutDeleteReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteReview == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, else ClassCastException.
      return new BtsDeleteReviewBinding((LinearLayout) rootView, layoutAppBar, layoutDeleteReview,
          menuBtnClose, title);
    }
    // id is the one whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
