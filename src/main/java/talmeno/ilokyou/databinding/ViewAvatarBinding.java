/*
 * Gives typed access to the avatar layout's three image views. inflate inflates the layout into a
 * required parent and binds from that parent. bind looks up the three ids in order and throws a
 * NullPointerException that names the first absent one.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ViewAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icProfileStatus;

  @NonNull
  public final ImageView imgViewAvatar;

  @NonNull
  public final AppCompatImageView imgViewNew;

  private ViewAvatarBinding(@NonNull View rootView, @NonNull ImageView icProfileStatus,
      @NonNull ImageView imgViewAvatar, @NonNull AppCompatImageView imgViewNew) {
    this.rootView = rootView;
    this.icProfileStatus = icProfileStatus;
    this.imgViewAvatar = imgViewAvatar;
    this.imgViewNew = imgViewNew;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed to inflate, or the view given to bind, since no separate root is
    // created.
    return rootView;
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation because the layout is added straight into it and
    // the parent then serves as the lookup root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_profile_status;
      ImageView icProfileStatus = ViewBindings.findChildViewById(rootView, id);
      if (icProfileStatus == null) {
        break missingId;
      }

      id = R.id.img_view_avatar;
      ImageView imgViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAvatar == null) {
        break missingId;
      }

      id = R.id.img_view_new;
      // img_view_new must resolve to an AppCompatImageView or a subclass; any other view class
      // under that id makes the assignment fail with a ClassCastException.
      AppCompatImageView imgViewNew = ViewBindings.findChildViewById(rootView, id);
      if (imgViewNew == null) {
        break missingId;
      }

      return new ViewAvatarBinding(rootView, icProfileStatus, imgViewAvatar, imgViewNew);
    }
    // Reached only through a break, with id still holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
