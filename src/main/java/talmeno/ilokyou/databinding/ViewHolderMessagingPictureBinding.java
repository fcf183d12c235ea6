/*
 * Wraps the views of the view_holder_messaging_picture layout in typed final fields for use as a
 * picture message row. Either inflate overload builds the tree and passes its root to bind. bind
 * resolves every child by ID, with the first missing one aborting the whole binding, and calls the
 * private constructor only once all of them are found. layoutRoot is the root itself, while
 * layoutPicture is a real child found by lookup.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import talmeno.ilokyou.R;

public final class ViewHolderMessagingPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backViewMessage;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final LinearLayout layoutMessageStatus;

  @NonNull
  public final ConstraintLayout layoutPicture;

  /**
   * bind fills this from the root cast rather than an ID search, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ProgressBar loadingPicture;

  @NonNull
  public final LottieAnimationView pgbSend;

  /**
   * Typed as plain View, so any view class carrying the tmp_view ID satisfies bind.
   */
  @NonNull
  public final View tmpView;

  @NonNull
  public final TextView tvSentDate;

  /**
   * A plain TextView here, unlike the AVTextView used for tv_status in the message row binding.
   */
  @NonNull
  public final TextView tvStatus;

  private ViewHolderMessagingPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backViewMessage, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgPicture, @NonNull LinearLayout layoutMessageStatus,
      @NonNull ConstraintLayout layoutPicture, @NonNull ConstraintLayout layoutRoot,
      @NonNull ProgressBar loadingPicture, @NonNull LottieAnimationView pgbSend,
      @NonNull View tmpView, @NonNull TextView tvSentDate, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.backViewMessage = backViewMessage;
    this.imgAvatar = imgAvatar;
    this.imgPicture = imgPicture;
    this.layoutMessageStatus = layoutMessageStatus;
    this.layoutPicture = layoutPicture;
    this.layoutRoot = layoutRoot;
    this.loadingPicture = loadingPicture;
    this.pgbSend = pgbSend;
    this.tmpView = tmpView;
    this.tvSentDate = tvSentDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMessagingPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent at inflate
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMessagingPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root view, not the parent, is returned, while the parent
    // still supplies layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_holder_messaging_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMessagingPictureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup assigns id before searching and breaks on null, so the code after the block
    // always sees the ID of the first missing view. Lookups follow field order, from
    // back_view_message through tv_status.
    missingId: {
      id = R.id.back_view_message;
      LinearLayout backViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (backViewMessage == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.layout_message_status;
      LinearLayout layoutMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageStatus == null) {
        break missingId;
      }

      id = R.id.layout_picture;
      // The result type of findChildViewById is inferred from the variable. A view of another
      // class under layout_picture fails with ClassCastException here rather than returning null.
      ConstraintLayout layoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      // The root is taken as-is with no null check. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.loading_picture;
      ProgressBar loadingPicture = ViewBindings.findChildViewById(rootView, id);
      if (loadingPicture == null) {
        break missingId;
      }

      id = R.id.pgb_send;
      LottieAnimationView pgbSend = ViewBindings.findChildViewById(rootView, id);
      if (pgbSend == null) {
        break missingId;
      }

      id = R.id.tmp_view;
      View tmpView = ViewBindings.findChildViewById(rootView, id);
      if (tmpView == null) {
        break missingId;
      }

      id = R.id.tv_sent_date;
      TextView tvSentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSentDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eleven children are known non-null at this point, which makes every @NonNull field
      // hold.
      return new ViewHolderMessagingPictureBinding((ConstraintLayout) rootView, backViewMessage,
          imgAvatar, imgPicture, layoutMessageStatus, layoutPicture, layoutRoot, loadingPicture,
          pgbSend, tmpView, tvSentDate, tvStatus);
    }
    // Converts the numeric id into its full resource name, so the exception message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
