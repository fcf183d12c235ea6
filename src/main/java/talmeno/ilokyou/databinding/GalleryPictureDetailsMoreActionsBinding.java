/*
 * Binds the gallery_picture_details_more_actions layout: a LinearLayout root with a title, a close
 * image and two divider views. It also holds three LinearLayout rows whose ids mention seeing a
 * profile, reporting abuse and blocking, plus two text views whose ids mirror the report-abuse and
 * see-profile rows. inflate produces the tree, and bind checks all nine ids in declaration order,
 * building the binding only when each is found and throwing otherwise. The binding sets no
 * listeners or text; it only holds references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class GalleryPictureDetailsMoreActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider3 and divider4 are typed as plain View, so any View subclass carrying those ids
   * satisfies bind.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final LinearLayout menuPhotoBlockNeighbor;

  @NonNull
  public final LinearLayout menuPhotoReportAbuse;

  @NonNull
  public final LinearLayout menuPhotoSeeProfile;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMenuPhotoReportAbuse;

  @NonNull
  public final TextView tvMenuSeeProfile;

  private GalleryPictureDetailsMoreActionsBinding(@NonNull LinearLayout rootView,
      @NonNull View divider3, @NonNull View divider4, @NonNull ImageView menuBtnClose,
      @NonNull LinearLayout menuPhotoBlockNeighbor, @NonNull LinearLayout menuPhotoReportAbuse,
      @NonNull LinearLayout menuPhotoSeeProfile, @NonNull TextView title,
      @NonNull TextView tvMenuPhotoReportAbuse, @NonNull TextView tvMenuSeeProfile) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.menuPhotoBlockNeighbor = menuPhotoBlockNeighbor;
    this.menuPhotoReportAbuse = menuPhotoReportAbuse;
    this.menuPhotoSeeProfile = menuPhotoSeeProfile;
    this.title = title;
    this.tvMenuPhotoReportAbuse = tvMenuPhotoReportAbuse;
    this.tvMenuSeeProfile = tvMenuSeeProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPictureDetailsMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root's layout_ attributes are dropped,
    // since there is no parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPictureDetailsMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this LinearLayout and not the parent. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.gallery_picture_details_more_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPictureDetailsMoreActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if menu_photo_block_neighbor is absent: the first three lookups succeed, id
    // becomes R.id.menu_photo_block_neighbor, and its null check breaks out. The five later ids
    // are never queried.
    missingId: {
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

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

      id = R.id.menu_photo_block_neighbor;
      LinearLayout menuPhotoBlockNeighbor = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoBlockNeighbor == null) {
        break missingId;
      }

      id = R.id.menu_photo_report_abuse;
      LinearLayout menuPhotoReportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoReportAbuse == null) {
        break missingId;
      }

      id = R.id.menu_photo_see_profile;
      LinearLayout menuPhotoSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoSeeProfile == null) {
        break missingId;
      }

      // The id title is also looked up by the my_pic menu binding; each binding searches only
      // inside its own root, so the shared id does not clash.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_menu_photo_report_abuse;
      TextView tvMenuPhotoReportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuPhotoReportAbuse == null) {
        break missingId;
      }

      id = R.id.tv_menu_see_profile;
      TextView tvMenuSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSeeProfile == null) {
        break missingId;
      }

      // All nine children were found by this point. The LinearLayout cast throws
      // ClassCastException if bind was given a root of another type.
      return new GalleryPictureDetailsMoreActionsBinding((LinearLayout) rootView, divider3,
          divider4, menuBtnClose, menuPhotoBlockNeighbor, menuPhotoReportAbuse, menuPhotoSeeProfile,
          title, tvMenuPhotoReportAbuse, tvMenuSeeProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
