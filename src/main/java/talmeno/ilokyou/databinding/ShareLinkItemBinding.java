/*
 * Keeps typed references to the views of the share_link_item layout: a checkbox, two images and a
 * text view under a LinearLayout root. Both inflate methods finish in bind, which can also wrap a
 * view inflated elsewhere. Bind looks up each child by id, throws on the first one missing, and
 * alone calls the private constructor, so no field is ever null.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;

public final class ShareLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxSelectShareLink;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final AVTextView tvName;

  /**
   * Private; bind passes the views in field order once all were found.
   */
  private ShareLinkItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxSelectShareLink, @NonNull ImageView imgAvatar,
      @NonNull ImageView ivCheck, @NonNull AVTextView tvName) {
    this.rootView = rootView;
    this.checkboxSelectShareLink = checkboxSelectShareLink;
    this.imgAvatar = imgAvatar;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the row is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the new view, not the parent, is returned for bind. A
    // true attachToParent then requires a non-null parent for the add.
    View root = inflater.inflate(R.layout.share_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLinkItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    // Four lookups in field order, each setting id first. If img_avatar and tv_name are both
    // missing, the error names img_avatar.
    missingId: {
      id = R.id.checkbox_select_share_link;
      CheckBox checkboxSelectShareLink = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectShareLink == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AVTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException here, after all
      // four children were found.
      return new ShareLinkItemBinding((LinearLayout) rootView, checkboxSelectShareLink, imgAvatar,
          ivCheck, tvName);
    }
    // Reached through a break only; getResourceName turns the failed id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
