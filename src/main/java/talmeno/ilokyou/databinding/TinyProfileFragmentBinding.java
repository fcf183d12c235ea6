/*
 * Binds the tiny_profile_fragment layout, whose ConstraintLayout root contains an AppBarView, an
 * AvatarXmlView, divider Views, ImageViews, nested LinearLayout and ConstraintLayout groups, and
 * several TextView and AVTextView entries. Inflating builds the tree and passes it to bind. bind
 * resolves every child by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The root is held both as rootView and as rootLayout because it
 * is taken from the argument rather than found by a search, so getRoot() and rootLayout return the
 * same object.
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

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.avatar_view.AvatarXmlView;

/**
 * Only bind can construct an instance, so every public field is non-null and fixed once the
 * binding exists.
 */
public final class TinyProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView;

  @NonNull
  public final AvatarXmlView avatarView;

  @NonNull
  public final View dividerArchive;

  @NonNull
  public final View dividerFav;

  @NonNull
  public final View dividerProfile;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgReviewStar;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final LinearLayout layoutProblemAction;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final ConstraintLayout layoutVisitProfile;

  /**
   * This is the same object as rootView: two names point at one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AVTextView tvAddToFav;

  @NonNull
  public final AVTextView tvArchive;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvBlockUnblockUser;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final AVTextView tvPin;

  @NonNull
  public final TextView tvReportAbuse;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final AVTextView tvShareProfile;

  /**
   * Stores the arguments without checks; bind is the only caller and passes only views it has
   * already null-checked.
   */
  private TinyProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView, @NonNull AvatarXmlView avatarView,
      @NonNull View dividerArchive, @NonNull View dividerFav, @NonNull View dividerProfile,
      @NonNull ImageView imageView, @NonNull ImageView imgReviewStar,
      @NonNull LinearLayout layoutAction, @NonNull LinearLayout layoutProblemAction,
      @NonNull LinearLayout layoutRating, @NonNull ConstraintLayout layoutVisitProfile,
      @NonNull ConstraintLayout rootLayout, @NonNull AVTextView tvAddToFav,
      @NonNull AVTextView tvArchive, @NonNull TextView tvAverage,
      @NonNull TextView tvBlockUnblockUser, @NonNull TextView tvDisplayName,
      @NonNull AVTextView tvPin, @NonNull TextView tvReportAbuse, @NonNull TextView tvReviews,
      @NonNull AVTextView tvShareProfile) {
    this.rootView = rootView;
    this.appBarView = appBarView;
    this.avatarView = avatarView;
    this.dividerArchive = dividerArchive;
    this.dividerFav = dividerFav;
    this.dividerProfile = dividerProfile;
    this.imageView = imageView;
    this.imgReviewStar = imgReviewStar;
    this.layoutAction = layoutAction;
    this.layoutProblemAction = layoutProblemAction;
    this.layoutRating = layoutRating;
    this.layoutVisitProfile = layoutVisitProfile;
    this.rootLayout = rootLayout;
    this.tvAddToFav = tvAddToFav;
    this.tvArchive = tvArchive;
    this.tvAverage = tvAverage;
    this.tvBlockUnblockUser = tvBlockUnblockUser;
    this.tvDisplayName = tvDisplayName;
    this.tvPin = tvPin;
    this.tvReportAbuse = tvReportAbuse;
    this.tvReviews = tvReviews;
    this.tvShareProfile = tvShareProfile;
  }

  /**
   * Returns the ConstraintLayout passed to bind, which is the same instance as rootLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TinyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TinyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only lends its layout params; the
    // addView below does the attaching and throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.tiny_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TinyProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id on the missing view; the
    // order below decides which view is reported when several are absent.
    missingId: {
      id = R.id.appBarView;
      // findChildViewById is generic, so a view with this id whose type is not AppBarView fails
      // here with a ClassCastException instead of taking the break.
      AppBarView appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarXmlView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.divider_archive;
      View dividerArchive = ViewBindings.findChildViewById(rootView, id);
      if (dividerArchive == null) {
        break missingId;
      }

      id = R.id.divider_fav;
      View dividerFav = ViewBindings.findChildViewById(rootView, id);
      if (dividerFav == null) {
        break missingId;
      }

      id = R.id.divider_profile;
      View dividerProfile = ViewBindings.findChildViewById(rootView, id);
      if (dividerProfile == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_review_star;
      ImageView imgReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (imgReviewStar == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_problem_action;
      LinearLayout layoutProblemAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutProblemAction == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layout_visit_profile;
      // layout_visit_profile is a nested ConstraintLayout found by search, unlike rootLayout
      // below, which is the root itself.
      ConstraintLayout layoutVisitProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitProfile == null) {
        break missingId;
      }

      // findChildViewById searches only under the root and cannot find the root itself, so the
      // root is cast directly; a root of any other type throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_add_to_fav;
      AVTextView tvAddToFav = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToFav == null) {
        break missingId;
      }

      id = R.id.tv_archive;
      AVTextView tvArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_block_unblock_user;
      TextView tvBlockUnblockUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockUnblockUser == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      AVTextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_report_abuse;
      TextView tvReportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAbuse == null) {
        break missingId;
      }

      id = R.id.tv_reviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      // tv_share_profile is checked last, so its absence is reported only when every earlier view
      // is present.
      id = R.id.tv_share_profile;
      AVTextView tvShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvShareProfile == null) {
        break missingId;
      }

      // All lookups have succeeded at this point, and the root is passed both as rootView and as
      // rootLayout.
      return new TinyProfileFragmentBinding((ConstraintLayout) rootView, appBarView, avatarView,
          dividerArchive, dividerFav, dividerProfile, imageView, imgReviewStar, layoutAction,
          layoutProblemAction, layoutRating, layoutVisitProfile, rootLayout, tvAddToFav, tvArchive,
          tvAverage, tvBlockUnblockUser, tvDisplayName, tvPin, tvReportAbuse, tvReviews,
          tvShareProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with appBarView present but avatar_view absent, the second check breaks, id
    // equals R.id.avatar_view, and the message names talmeno.ilokyou:id/avatar_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
