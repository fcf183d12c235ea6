/*
 * Wraps the views of the view_holder_messaging_message layout in typed final fields, so callers
 * reach each child without repeating ID lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each required child by ID, checks it for null, and hands all
 * of them to the private constructor in a single call. The binding never changes after it is
 * built. If a child is missing, binding stops with an exception that names that ID.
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

import com.airbnb.lottie.LottieAnimationView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;

public final class ViewHolderMessagingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backViewMessage;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout layoutMessageStatus;

  /**
   * This is the same object as rootView, not a separate child: bind fills it by casting the root
   * instead of searching for an ID.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LottieAnimationView pgbSend;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvSentDate;

  /**
   * Typed AVTextView, so a plain TextView under tv_status would not satisfy bind.
   */
  @NonNull
  public final AVTextView tvStatus;

  private ViewHolderMessagingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backViewMessage, @NonNull LinearLayout containerMessage,
      @NonNull ImageView imgAvatar, @NonNull LinearLayout layoutMessageStatus,
      @NonNull ConstraintLayout layoutRoot, @NonNull LottieAnimationView pgbSend,
      @NonNull TextView tvMsgContent, @NonNull TextView tvSentDate, @NonNull AVTextView tvStatus) {
    this.rootView = rootView;
    this.backViewMessage = backViewMessage;
    this.containerMessage = containerMessage;
    this.imgAvatar = imgAvatar;
    this.layoutMessageStatus = layoutMessageStatus;
    this.layoutRoot = layoutRoot;
    this.pgbSend = pgbSend;
    this.tvMsgContent = tvMsgContent;
    this.tvSentDate = tvSentDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMessagingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated with no parent
    // ViewGroup to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMessagingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the inflated root rather than the
    // parent. The parent is still passed so LayoutInflater can generate layout params for the
    // root, and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_holder_messaging_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMessagingMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first and breaks out of the block on null, so control reaches the throw
    // below with id naming the first missing view. Lookups run in field order: if both
    // container_message and img_avatar are missing, only container_message is reported.
    missingId: {
      id = R.id.back_view_message;
      LinearLayout backViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (backViewMessage == null) {
        break missingId;
      }

      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layout_message_status;
      LinearLayout layoutMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageStatus == null) {
        break missingId;
      }

      // layout_root is the root itself, so there is no lookup or null check here. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.pgb_send;
      LottieAnimationView pgbSend = ViewBindings.findChildViewById(rootView, id);
      if (pgbSend == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_sent_date;
      TextView tvSentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSentDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AVTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ViewHolderMessagingMessageBinding((ConstraintLayout) rootView, backViewMessage,
          containerMessage, imgAvatar, layoutMessageStatus, layoutRoot, pgbSend, tvMsgContent,
          tvSentDate, tvStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
