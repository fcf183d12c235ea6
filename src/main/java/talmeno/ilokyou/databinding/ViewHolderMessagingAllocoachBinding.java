/*
 * Wraps the view_holder_messaging_allocoach layout in a typed object. inflate builds the view
 * tree, then bind finds six descendant views by resource ID and keeps them, with the root, in
 * final fields. Both inflate overloads end in bind, so every instance returned has every field
 * set. A layout lacking one of those IDs fails as soon as it is bound, with a NullPointerException
 * naming that ID.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class ViewHolderMessagingAllocoachBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; it is the same object as layoutRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backViewMessage;

  @NonNull
  public final AVButton btnAction;

  @NonNull
  public final ImageView imgAllocoachLogo;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvMessageContentDescription;

  @NonNull
  public final TextView tvMessageContentTime;

  @NonNull
  public final TextView tvMessageContentTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ViewHolderMessagingAllocoachBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backViewMessage, @NonNull AVButton btnAction,
      @NonNull ImageView imgAllocoachLogo, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvMessageContentDescription, @NonNull TextView tvMessageContentTime,
      @NonNull TextView tvMessageContentTitle) {
    this.rootView = rootView;
    this.backViewMessage = backViewMessage;
    this.btnAction = btnAction;
    this.imgAllocoachLogo = imgAllocoachLogo;
    this.layoutRoot = layoutRoot;
    this.tvMessageContentDescription = tvMessageContentDescription;
    this.tvMessageContentTime = tvMessageContentTime;
    this.tvMessageContentTitle = tvMessageContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMessagingAllocoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view; with false, parent may be null.
   */
  @NonNull
  public static ViewHolderMessagingAllocoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent; attaching, when asked for, is done by hand on the next line.
    View root = inflater.inflate(R.layout.view_holder_messaging_allocoach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMessagingAllocoachBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // The label lets any failed lookup jump past the return to the error path, with id still
    // holding the ID it was looking for.
    missingId: {
      id = R.id.back_view_message;
      ConstraintLayout backViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (backViewMessage == null) {
        break missingId;
      }

      id = R.id.btn_action;
      AVButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.img_allocoach_logo;
      ImageView imgAllocoachLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAllocoachLogo == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is cast. A root that is not a ConstraintLayout
      // throws ClassCastException here, but only if the three lookups above succeeded; a
      // FrameLayout root lacking back_view_message reports the NullPointerException instead.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.tv_message_content_description;
      TextView tvMessageContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContentDescription == null) {
        break missingId;
      }

      id = R.id.tv_message_content_time;
      TextView tvMessageContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContentTime == null) {
        break missingId;
      }

      id = R.id.tv_message_content_title;
      TextView tvMessageContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContentTitle == null) {
        break missingId;
      }

      return new ViewHolderMessagingAllocoachBinding((ConstraintLayout) rootView,
          backViewMessage, btnAction, imgAllocoachLogo, layoutRoot, tvMessageContentDescription,
          tvMessageContentTime, tvMessageContentTitle);
    }
    // Each step sets id before its lookup, so id names the absent view, and getResourceName turns
    // it into a readable name such as package:id/btn_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
