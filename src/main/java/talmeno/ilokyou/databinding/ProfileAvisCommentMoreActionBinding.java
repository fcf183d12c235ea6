/*
 * Binds the profile_avis_comment_more_action layout, whose top view is a LinearLayout, to four
 * typed child views. Both inflate overloads end in bind. bind checks each id in turn and returns a
 * complete binding or throws with the name of the first missing id.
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

public final class ProfileAvisCommentMoreActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final LinearLayout menuCommentDelete;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, and each of the four views passed here is known to
   * be non-null.
   */
  private ProfileAvisCommentMoreActionBinding(@NonNull LinearLayout rootView,
      @NonNull View divider4, @NonNull ImageView menuBtnClose,
      @NonNull LinearLayout menuCommentDelete, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.menuCommentDelete = menuCommentDelete;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAvisCommentMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAvisCommentMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the layout root; any
    // attaching happens through addView on the next lines.
    View root = inflater.inflate(R.layout.profile_avis_comment_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAvisCommentMoreActionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the exact view
      // that was missing.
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

      id = R.id.menu_comment_delete;
      LinearLayout menuCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuCommentDelete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The top view must be a LinearLayout for this cast to succeed.
      return new ProfileAvisCommentMoreActionBinding((LinearLayout) rootView, divider4, menuBtnClose,
          menuCommentDelete, title);
    }
    // Example: if menu_comment_delete is absent, divider4 and menu_btn_close are found, id ends as
    // R.id.menu_comment_delete, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
