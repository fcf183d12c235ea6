/*
 * Binds a notification center row whose ConstraintLayout root holds a front layout and a back
 * layout, along with an avatar, a new-notification image and three text views. inflate feeds the
 * new root to bind. bind looks up each child in turn and creates the binding only when all are
 * found; otherwise it throws with the name of the first missing id. The private rootView and the
 * public layoutNotification both refer to the root.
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

import talmeno.ilokyou.R;

public final class ItemNotificationCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatarNotification;

  @NonNull
  public final ImageView imgNewNotification;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final ConstraintLayout layoutFront;

  /**
   * Points at the same object as rootView, since bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutNotification;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAvatarNotification, @NonNull ImageView imgNewNotification,
      @NonNull LinearLayout layoutBack, @NonNull ConstraintLayout layoutFront,
      @NonNull ConstraintLayout layoutNotification, @NonNull TextView tvDescription,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAvatarNotification = imgAvatarNotification;
    this.imgNewNotification = imgNewNotification;
    this.layoutBack = layoutBack;
    this.layoutFront = layoutFront;
    this.layoutNotification = layoutNotification;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which uses parent only for layout params. The
    // addView below attaches when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order listed and stop at the first null. When several ids are missing,
      // only the first is reported; for instance, img_avatar_notification is reported before
      // layout_back.
      id = R.id.img_avatar_notification;
      ImageView imgAvatarNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarNotification == null) {
        break missingId;
      }

      id = R.id.img_new_notification;
      ImageView imgNewNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNewNotification == null) {
        break missingId;
      }

      id = R.id.layout_back;
      LinearLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_front;
      ConstraintLayout layoutFront = ViewBindings.findChildViewById(rootView, id);
      if (layoutFront == null) {
        break missingId;
      }

      // No id is assigned for this step, so it can never be the reported id. A root that is not a
      // ConstraintLayout throws a ClassCastException here instead of the missing-view error.
      ConstraintLayout layoutNotification = (ConstraintLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; it is the same object already stored in
      // layoutNotification.
      return new ItemNotificationCenterBinding((ConstraintLayout) rootView, imgAvatarNotification,
          imgNewNotification, layoutBack, layoutFront, layoutNotification, tvDescription, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
