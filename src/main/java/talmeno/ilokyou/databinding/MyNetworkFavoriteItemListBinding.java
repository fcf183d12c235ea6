/*
 * Inflates the my_network_favorite_item_list layout and binds its two image buttons, avatar, name
 * text and the view9 view to final fields. Inflation always goes through bind, which checks the
 * five child IDs in a fixed order and stops at the first one that is missing. The root is cast to
 * ConstraintLayout only after every lookup succeeds, so a missing child is reported before a wrong
 * root type.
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
import talmeno.ilokyou.view.AvatarView;

public final class MyNetworkFavoriteItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnContact;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final AvatarView imgAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so the lookup accepts any widget that carries this ID.
   */
  @NonNull
  public final View view9;

  private MyNetworkFavoriteItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnContact, @NonNull ImageView btnShare, @NonNull AvatarView imgAvatar,
      @NonNull TextView tvName, @NonNull View view9) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnShare = btnShare;
    this.imgAvatar = imgAvatar;
    this.tvName = tvName;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkFavoriteItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNetworkFavoriteItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is added to the parent only through addView,
    // and never twice; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.my_network_favorite_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkFavoriteItemListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is btn_contact, btn_share, img_avatar, tv_name, view9. If both btn_share and
    // view9 are absent, only btn_share is named, because the break happens at the first null.
    missingId: {
      id = R.id.btn_contact;
      // findChildViewById is generic, so the cast happens at this assignment; a view with this ID
      // that is not an ImageView makes it throw ClassCastException rather than return null.
      ImageView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AvatarView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // This is the only cast of the root. It throws ClassCastException if the layout's root is
      // not a ConstraintLayout.
      return new MyNetworkFavoriteItemListBinding((ConstraintLayout) rootView, btnContact, btnShare,
          imgAvatar, tvName, view9);
    }
    // id holds the last ID that was tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
