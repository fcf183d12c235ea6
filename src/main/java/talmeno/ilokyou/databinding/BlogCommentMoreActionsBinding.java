/*
 * Binds the blog_comment_more_actions layout to final fields: a LinearLayout root holding a
 * divider, a close image, a title, a report-abuse text and two LinearLayout menu entries. The
 * inflate methods create the layout and pass its root to bind. bind checks the six child ids in
 * turn and throws a NullPointerException naming the first one it can't find.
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

public final class BlogCommentMoreActionsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout menuBlogCommentReportAbuse;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final LinearLayout menuDeleteComment;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMenuReportAbuse;

  private BlogCommentMoreActionsBinding(@NonNull LinearLayout rootView, @NonNull View divider4,
      @NonNull LinearLayout menuBlogCommentReportAbuse, @NonNull ImageView menuBtnClose,
      @NonNull LinearLayout menuDeleteComment, @NonNull TextView title,
      @NonNull TextView tvMenuReportAbuse) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.menuBlogCommentReportAbuse = menuBlogCommentReportAbuse;
    this.menuBtnClose = menuBtnClose;
    this.menuDeleteComment = menuDeleteComment;
    this.title = title;
    this.tvMenuReportAbuse = tvMenuReportAbuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlogCommentMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogCommentMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.blog_comment_more_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogCommentMoreActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order. If both menu entries were missing, the error would name
    // menu_blog_comment_report_abuse, the earlier of the two.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.menu_blog_comment_report_abuse;
      LinearLayout menuBlogCommentReportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (menuBlogCommentReportAbuse == null) {
        break missingId;
      }

      // menuBtnClose must be an ImageView or a subclass of it, since the generic lookup casts on
      // assignment.
      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.menu_delete_comment;
      LinearLayout menuDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (menuDeleteComment == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_menu_report_abuse;
      TextView tvMenuReportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuReportAbuse == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The LinearLayout cast on the root is the
      // final check.
      return new BlogCommentMoreActionsBinding((LinearLayout) rootView, divider4,
          menuBlogCommentReportAbuse, menuBtnClose, menuDeleteComment, title, tvMenuReportAbuse);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
