/*
 * Binds the gallery_picture_details_more_actions_my_pic layout: a LinearLayout root with a title,
 * a close image, a divider, a LinearLayout row whose id mentions deleting a photo, and a
 * ProgressBar with id pgb_delete. inflate builds the tree and passes its root to bind, which needs
 * all five ids present and otherwise throws a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class GalleryPictureDetailsMoreActionsMyPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final LinearLayout menuPhotoDelete;

  /**
   * The binding sets no visibility or listeners on this bar or on menuPhotoDelete; that is left to
   * the code holding the binding.
   */
  @NonNull
  public final ProgressBar pgbDelete;

  @NonNull
  public final TextView title;

  private GalleryPictureDetailsMoreActionsMyPicBinding(@NonNull LinearLayout rootView,
      @NonNull View divider4, @NonNull ImageView menuBtnClose,
      @NonNull LinearLayout menuPhotoDelete, @NonNull ProgressBar pgbDelete,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.menuPhotoDelete = menuPhotoDelete;
    this.pgbDelete = pgbDelete;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPictureDetailsMoreActionsMyPicBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attachment, so the root's layout_ attributes are dropped, because no
    // parent exists to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPictureDetailsMoreActionsMyPicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view this layout's LinearLayout root, which bind casts.
    // Attaching by hand with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.gallery_picture_details_more_actions_my_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPictureDetailsMoreActionsMyPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only pgb_delete is missing: divider4, menu_btn_close and menu_photo_delete are found
    // first, then id becomes R.id.pgb_delete and the break skips the title lookup.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.menu_photo_delete;
      LinearLayout menuPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoDelete == null) {
        break missingId;
      }

      id = R.id.pgb_delete;
      ProgressBar pgbDelete = ViewBindings.findChildViewById(rootView, id);
      if (pgbDelete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GalleryPictureDetailsMoreActionsMyPicBinding((LinearLayout) rootView, divider4,
          menuBtnClose, menuPhotoDelete, pgbDelete, title);
    }
    // Lookups run in field order, so when several ids are missing the message names the earliest
    // one, such as talmeno.ilokyou:id/divider4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
