/*
 * Binds a blog comment row laid out in a ConstraintLayout: avatar, username, date and comment text
 * views, plus a more button and its wrapping layout. Both inflate overloads create the view
 * without attaching it through the inflater, add it to parent themselves when asked, and then call
 * bind on the new root. bind requires the root to be a ConstraintLayout. It looks up seven ids in
 * a fixed order, stops at the first one that is missing and reports it by resource name.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ViewBlogCommentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can return the concrete layout type; bind casts the
   * given view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LinearLayout layoutBtnMore;

  @NonNull
  public final ConstraintLayout layoutComment;

  @NonNull
  public final TextView usernameTextView;

  private ViewBlogCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull ImageButton btnMore,
      @NonNull TextView commentTextView, @NonNull TextView dateTextView,
      @NonNull LinearLayout layoutBtnMore, @NonNull ConstraintLayout layoutComment,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.btnMore = btnMore;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.layoutBtnMore = layoutBtnMore;
    this.layoutComment = layoutComment;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a non-null parent only supplies layout params. Attaching is
    // done by the explicit addView below, so the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.view_blog_comment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlogCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.comment_text_view;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.layout_btn_more;
      LinearLayout layoutBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnMore == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      ConstraintLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.username_text_view;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all seven lookups have already succeeded.
      return new ViewBlogCommentBinding((ConstraintLayout) rootView, avatarImageView, btnMore,
          commentTextView, dateTextView, layoutBtnMore, layoutComment, usernameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
