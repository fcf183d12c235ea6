/*
 * Gives typed access to the blog_comments_fragment layout: an app bar, a comment RecyclerView,
 * error text, a loading view and a comment entry area with avatar, text field, divider and send
 * button. inflate creates the layout and hands it to bind. bind resolves ten child ids in a fixed
 * order and builds the binding only when each one exists; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and assigned once in the
 * private constructor.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class BlogCommentsFragmentBinding implements ViewBinding {
  /**
   * The root and the commentLayout and layoutMain fields are all ConstraintLayout. They are told
   * apart only by their ids, not by type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageButton btnSendComment;

  @NonNull
  public final ImageView commentAvatarImageView;

  @NonNull
  public final View commentDivider;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final LoadingViewFull layoutLoading;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvError;

  private BlogCommentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull ImageButton btnSendComment,
      @NonNull ImageView commentAvatarImageView, @NonNull View commentDivider,
      @NonNull ConstraintLayout commentLayout, @NonNull EditText edtComment,
      @NonNull LoadingViewFull layoutLoading, @NonNull ConstraintLayout layoutMain,
      @NonNull RecyclerView rvComments, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSendComment = btnSendComment;
    this.commentAvatarImageView = commentAvatarImageView;
    this.commentDivider = commentDivider;
    this.commentLayout = commentLayout;
    this.edtComment = edtComment;
    this.layoutLoading = layoutLoading;
    this.layoutMain = layoutMain;
    this.rvComments = rvComments;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static BlogCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from the parent.
    // The addView below then does the attaching.
    View root = inflater.inflate(R.layout.blog_comments_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlogCommentsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ten lookups, one for each public field, run in declaration order. id always holds the most
    // recent one tried.
    missingId: {
      // This lookup uses R.id.appBar, which is a separate id from the R.id.app_bar used by the
      // available-now binding, so the two names are not interchangeable.
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_send_comment;
      ImageButton btnSendComment = ViewBindings.findChildViewById(rootView, id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.comment_avatar_image_view;
      ImageView commentAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatarImageView == null) {
        break missingId;
      }

      id = R.id.comment_divider;
      View commentDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.edt_comment;
      // edtComment is typed as EditText. A view of an unrelated class under edt_comment fails the
      // cast at this assignment instead of returning null.
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LoadingViewFull layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_main;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.rv_comments;
      // rvComments is only looked up here. Its adapter and layout manager are left for the caller
      // to set.
      RecyclerView rvComments = ViewBindings.findChildViewById(rootView, id);
      if (rvComments == null) {
        break missingId;
      }

      // Example: if only tv_error is missing, nine lookups pass and the exception names tv_error,
      // the last id checked.
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only with all ten views found. The root must be a ConstraintLayout or this cast
      // throws.
      return new BlogCommentsFragmentBinding((ConstraintLayout) rootView, appBar, btnSendComment,
          commentAvatarImageView, commentDivider, commentLayout, edtComment, layoutLoading,
          layoutMain, rvComments, tvError);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
