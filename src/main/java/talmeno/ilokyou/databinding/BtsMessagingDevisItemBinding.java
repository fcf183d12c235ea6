/*
 * Binds the bts_messaging_devis_item layout. Its root LinearLayout holds an avatar view, a custom
 * button, a sticker view, three ConstraintLayouts, an inner LinearLayout and four text views. Both
 * inflate methods build the tree and call bind. bind looks up and checks every ID except the
 * root's, and the first missing one ends the method with a NullPointerException naming its
 * resource. The root is exposed twice, through getRoot() and through topContainer, and both refer
 * to the same object.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AvatarView;
import talmeno.ilokyou.view.StickerView;

/**
 * There are twelve public view fields plus the private root. topContainer is not a child view but
 * the root itself.
 */
public final class BtsMessagingDevisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AVButton button;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final StickerView stickerView2;

  /**
   * This is always the same object as rootView. It is set from the cast in bind rather than from
   * an ID lookup, so it can never cause a missing-view error.
   */
  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  private BtsMessagingDevisItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatar,
      @NonNull AVButton button, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout layoutAvatar, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout linearLayout8, @NonNull StickerView stickerView2,
      @NonNull LinearLayout topContainer, @NonNull TextView tvCategory, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.button = button;
    this.constraintLayout2 = constraintLayout2;
    this.layoutAvatar = layoutAvatar;
    this.layoutTop = layoutTop;
    this.linearLayout8 = linearLayout8;
    this.stickerView2 = stickerView2;
    this.topContainer = topContainer;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsMessagingDevisItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): no parent layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsMessagingDevisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent is used only for layout params. When attachToParent is
    // true, the root is added by hand, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.bts_messaging_devis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsMessagingDevisItemBinding bind(@NonNull View rootView) {
    // id holds whichever ID was tried last. If avatar and tv_note are both absent, the break comes
    // at avatar and the message names avatar.
    int id;
    missingId: {
      id = R.id.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button;
      AVButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.stickerView2;
      StickerView stickerView2 = ViewBindings.findChildViewById(rootView, id);
      if (stickerView2 == null) {
        break missingId;
      }

      // topContainer is taken by cast, without a lookup, between the stickerView2 and tv_category
      // checks. A root that is not a LinearLayout throws ClassCastException here, before the four
      // text view IDs are checked.
      LinearLayout topContainer = (LinearLayout) rootView;

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Both casts yield the reference already held
      // in topContainer, so rootView and topContainer are identical.
      return new BtsMessagingDevisItemBinding((LinearLayout) rootView, avatar, button,
          constraintLayout2, layoutAvatar, layoutTop, linearLayout8, stickerView2, topContainer,
          tvCategory, tvDate, tvName, tvNote);
    }
    // Resource names have the form "package:id/entry", for example "talmeno.ilokyou:id/tv_note".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
