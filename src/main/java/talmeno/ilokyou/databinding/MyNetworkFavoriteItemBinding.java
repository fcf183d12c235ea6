/*
 * Inflates the my_network_favorite_item layout and keeps typed references to its avatar view, two
 * text views and its root ConstraintLayout. Both inflate overloads lead into bind, which finds
 * every child once so that callers read final fields instead of repeating lookups. bind throws a
 * NullPointerException naming the first absent ID, so an instance exists only when all of its
 * views were found.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.avatar_view.AvatarXmlView;

public final class MyNetworkFavoriteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarXmlView imgAvatar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  private MyNetworkFavoriteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarXmlView imgAvatar, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvJob, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.rootLayout = rootLayout;
    this.tvJob = tvJob;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkFavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and false, so that view gets no layout
   * params from any container.
   */
  @NonNull
  public static MyNetworkFavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to addView below; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.my_network_favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkFavoriteItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If tv_job is absent, id still holds R.id.tv_job when the break leaves the block, so the
    // message ends with that ID's full name in package:type/entry form.
    missingId: {
      id = R.id.img_avatar;
      AvatarXmlView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The root itself serves as rootLayout. The cast throws ClassCastException if the root is
      // not a ConstraintLayout, and it only runs after img_avatar is found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MyNetworkFavoriteItemBinding((ConstraintLayout) rootView, imgAvatar, rootLayout,
          tvJob, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
