/*
 * Binds one gallery_pictures_item row, which has a LinearLayout root, to typed fields for its
 * images, two constrained sub-layouts, a loading area with a progress bar, a social bar, and three
 * text labels. Both inflate overloads end in bind, which resolves ten children by id in a fixed
 * order. The private constructor is called only once all ten are present. The first child that
 * cannot be found stops the lookups, and its resource name is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.social_bar.SocialBarView;

/**
 * Fields are assigned once and never change, so an instance keeps pointing at the views of the row
 * it was bound to.
 */
public final class GalleryPicturesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutBackgroud;

  @NonNull
  public final LinearLayout layoutCharging;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final SocialBarView socialBarView;

  @NonNull
  public final TextView stickerCat;

  @NonNull
  public final TextView tvPlaceInfo;

  @NonNull
  public final TextView tvTimeInfo;

  /**
   * Parameter order must follow bind's call. background and imageView2 are both ImageView, and
   * layoutAvatar and layoutBackgroud are both ConstraintLayout, so swapping either pair would
   * still compile.
   */
  private GalleryPicturesItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView background,
      @NonNull ImageView imageView2, @NonNull ConstraintLayout layoutAvatar,
      @NonNull ConstraintLayout layoutBackgroud, @NonNull LinearLayout layoutCharging,
      @NonNull ProgressBar progressBar2, @NonNull SocialBarView socialBarView,
      @NonNull TextView stickerCat, @NonNull TextView tvPlaceInfo, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.background = background;
    this.imageView2 = imageView2;
    this.layoutAvatar = layoutAvatar;
    this.layoutBackgroud = layoutBackgroud;
    this.layoutCharging = layoutCharging;
    this.progressBar2 = progressBar2;
    this.socialBarView = socialBarView;
    this.stickerCat = stickerCat;
    this.tvPlaceInfo = tvPlaceInfo;
    this.tvTimeInfo = tvTimeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPicturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPicturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the row parent-based layout params;
    // attaching waits for the check below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gallery_pictures_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPicturesItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_backgroud;
      ConstraintLayout layoutBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroud == null) {
        break missingId;
      }

      id = R.id.layoutCharging;
      LinearLayout layoutCharging = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharging == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.social_bar_view;
      SocialBarView socialBarView = ViewBindings.findChildViewById(rootView, id);
      if (socialBarView == null) {
        break missingId;
      }

      id = R.id.sticker_cat;
      TextView stickerCat = ViewBindings.findChildViewById(rootView, id);
      if (stickerCat == null) {
        break missingId;
      }

      id = R.id.tv_place_info;
      TextView tvPlaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceInfo == null) {
        break missingId;
      }

      id = R.id.tv_time_info;
      TextView tvTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups returned views. rootView must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new GalleryPicturesItemBinding((LinearLayout) rootView, background, imageView2,
          layoutAvatar, layoutBackgroud, layoutCharging, progressBar2, socialBarView, stickerCat,
          tvPlaceInfo, tvTimeInfo);
    }
    // id was last set to the child that failed, so the name in the message matches that child, for
    // instance package:id/social_bar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
