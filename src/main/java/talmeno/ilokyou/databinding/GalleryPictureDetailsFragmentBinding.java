/*
 * Holds the views of the gallery_picture_details_fragment layout: a ConstraintLayout root with ten
 * required children. Among them are an app bar, a ViewPager2, a social bar, a sticker view, a user
 * header, and text views for the object name and description. inflate creates the tree and hands
 * its root to bind. bind resolves the ten ids one after another and constructs the binding only
 * when every lookup succeeds; otherwise it throws a NullPointerException naming the first absent
 * id. Callers then use the public final fields directly, and getRoot returns the ConstraintLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.StickerView;
import talmeno.ilokyou.view.social_bar.SocialBarView;
import talmeno.ilokyou.view.user_header.ViewUserLayout;

/**
 * Instances come only from bind, because the constructor is private. Each field stays tied to the
 * views of the one tree it was built from.
 */
public final class GalleryPictureDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnSameThing;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * The binding only holds this pager reference; any adapter or page callbacks must be set by the
   * code that uses the binding.
   */
  @NonNull
  public final ViewPager2 rvPic;

  @NonNull
  public final SocialBarView socialBarView;

  @NonNull
  public final StickerView stickerReview;

  @NonNull
  public final ImageView topGradient;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvObjectName;

  @NonNull
  public final ViewUserLayout userHeaderLayout;

  private GalleryPictureDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnSameThing,
      @NonNull LinearLayout layoutBottom, @NonNull ViewPager2 rvPic,
      @NonNull SocialBarView socialBarView, @NonNull StickerView stickerReview,
      @NonNull ImageView topGradient, @NonNull TextView tvDescription,
      @NonNull TextView tvObjectName, @NonNull ViewUserLayout userHeaderLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSameThing = btnSameThing;
    this.layoutBottom = layoutBottom;
    this.rvPic = rvPic;
    this.socialBarView = socialBarView;
    this.stickerReview = stickerReview;
    this.topGradient = topGradient;
    this.tvDescription = tvDescription;
    this.tvObjectName = tvObjectName;
    this.userHeaderLayout = userHeaderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPictureDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment. The root's layout_ attributes are then
    // dropped, because there is no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPictureDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns this layout's ConstraintLayout, which
    // bind casts, rather than the parent; the parent still shapes the layout params. If
    // attachToParent is true, the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.gallery_picture_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPictureDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if rv_pic is absent: app_bar, btn_same_thing and layout_bottom are found, id is
    // set to R.id.rv_pic, and its null check breaks out. social_bar_view and the later ids are
    // never looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_same_thing;
      AVButton btnSameThing = ViewBindings.findChildViewById(rootView, id);
      if (btnSameThing == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      ViewPager2 rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.social_bar_view;
      SocialBarView socialBarView = ViewBindings.findChildViewById(rootView, id);
      if (socialBarView == null) {
        break missingId;
      }

      id = R.id.sticker_review;
      StickerView stickerReview = ViewBindings.findChildViewById(rootView, id);
      if (stickerReview == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      ImageView topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_object_name;
      TextView tvObjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvObjectName == null) {
        break missingId;
      }

      id = R.id.user_header_layout;
      ViewUserLayout userHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (userHeaderLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views. The cast to ConstraintLayout
      // throws ClassCastException if the given root is some other type.
      return new GalleryPictureDetailsFragmentBinding((ConstraintLayout) rootView, appBar,
          btnSameThing, layoutBottom, rvPic, socialBarView, stickerReview, topGradient,
          tvDescription, tvObjectName, userHeaderLayout);
    }
    // The name has the form package:type/entry, for example talmeno.ilokyou:id/app_bar, which the
    // message below uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
