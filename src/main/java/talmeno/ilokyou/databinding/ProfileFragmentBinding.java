/*
 * Gives typed, final references to the views of the profile_fragment layout so callers do not
 * repeat id lookups. Both inflate overloads parse the layout without letting the inflater attach
 * it, add it to the parent afterwards only when asked, and then hand the root to bind. bind looks
 * up each required child by id in a fixed order, stops at the first one that is absent and throws
 * a NullPointerException naming that id's resource. When every lookup succeeds, bind passes all
 * views to the private constructor, which only stores them. The root must be a ConstraintLayout,
 * and rootLayout and getRoot refer to that same root object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.StickerView;
import talmeno.ilokyou.view.avatar_view.AvatarXmlView;

/**
 * Instances come only from inflate or bind, since the constructor is private; every field is
 * final, so a binding keeps the views it found at bind time even if the hierarchy changes later.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as the public rootLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the matching resource id and is named after it,
   * for example bottomLayout for bottom_layout; none is null once the binding exists, because bind
   * throws instead of passing a null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarView appBarView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout btnAddFav;

  @NonNull
  public final ImageView btnCloseTooltip;

  @NonNull
  public final AVButton btnEditProfile;

  @NonNull
  public final AVButton btnPostPrivateSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AvatarXmlView imgAvatar;

  @NonNull
  public final ImageView imgHeaderBack;

  @NonNull
  public final ImageView imgReviewStar;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout layoutAverageRating;

  @NonNull
  public final LinearLayout layoutProfilComplete;

  @NonNull
  public final LinearLayout layoutSocial;

  @NonNull
  public final ConstraintLayout layoutTooltipPreview;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LottieAnimationView likeAnimationView;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout linearLayout38;

  @NonNull
  public final LoadingViewFull loadingLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed as plain View, so this field, shadowProfilePicture and view3 accept any view class at
   * their ids, while the narrower fields fail with ClassCastException in bind if the layout uses
   * an unrelated class.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final View shadowProfilePicture;

  @NonNull
  public final ImageView stBooster;

  @NonNull
  public final TextView stPremier;

  @NonNull
  public final StickerView stickerPro;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvPercentComplete;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvRatingNote;

  @NonNull
  public final TextView tvTooltipInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Stores its arguments without checks; bind is its only caller and passes them positionally, so
   * reordering parameters without reordering that argument list would silently swap views of the
   * same type, such as btnEditProfile and btnPostPrivateSearch.
   */
  private ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarView appBarView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout btnAddFav,
      @NonNull ImageView btnCloseTooltip, @NonNull AVButton btnEditProfile,
      @NonNull AVButton btnPostPrivateSearch, @NonNull CollapsingToolbarLayout collapsingToolBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AvatarXmlView imgAvatar,
      @NonNull ImageView imgHeaderBack, @NonNull ImageView imgReviewStar,
      @NonNull ImageView ivError, @NonNull LinearLayout layoutAverageRating,
      @NonNull LinearLayout layoutProfilComplete, @NonNull LinearLayout layoutSocial,
      @NonNull ConstraintLayout layoutTooltipPreview, @NonNull ConstraintLayout layoutTop,
      @NonNull LottieAnimationView likeAnimationView, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout linearLayout38, @NonNull LoadingViewFull loadingLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull View shadow,
      @NonNull View shadowProfilePicture, @NonNull ImageView stBooster,
      @NonNull TextView stPremier, @NonNull StickerView stickerPro, @NonNull TabLayout tabs,
      @NonNull TextView tvJob, @NonNull TextView tvPercentComplete, @NonNull TextView tvPlace,
      @NonNull TextView tvRatingNote, @NonNull TextView tvTooltipInfo, @NonNull TextView tvUserName,
      @NonNull View view3, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarView = appBarView;
    this.bottomLayout = bottomLayout;
    this.btnAddFav = btnAddFav;
    this.btnCloseTooltip = btnCloseTooltip;
    this.btnEditProfile = btnEditProfile;
    this.btnPostPrivateSearch = btnPostPrivateSearch;
    this.collapsingToolBar = collapsingToolBar;
    this.coordinatorLayout = coordinatorLayout;
    this.imgAvatar = imgAvatar;
    this.imgHeaderBack = imgHeaderBack;
    this.imgReviewStar = imgReviewStar;
    this.ivError = ivError;
    this.layoutAverageRating = layoutAverageRating;
    this.layoutProfilComplete = layoutProfilComplete;
    this.layoutSocial = layoutSocial;
    this.layoutTooltipPreview = layoutTooltipPreview;
    this.layoutTop = layoutTop;
    this.likeAnimationView = likeAnimationView;
    this.linearLayout12 = linearLayout12;
    this.linearLayout38 = linearLayout38;
    this.loadingLayout = loadingLayout;
    this.rootLayout = rootLayout;
    this.shadow = shadow;
    this.shadowProfilePicture = shadowProfilePicture;
    this.stBooster = stBooster;
    this.stPremier = stPremier;
    this.stickerPro = stickerPro;
    this.tabs = tabs;
    this.tvJob = tvJob;
    this.tvPercentComplete = tvPercentComplete;
    this.tvPlace = tvPlace;
    this.tvRatingNote = tvRatingNote;
    this.tvTooltipInfo = tvTooltipInfo;
    this.tvUserName = tvUserName;
    this.view3 = view3;
    this.vpContent = vpContent;
  }

  /**
   * Returns the root handed to bind, which is also the view inflate produced and possibly added to
   * its parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to turn the root's layout_
   * attributes into layout parameters; the caller adds the returned root to a container itself.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout
    // parameters for the parent's type, yet return the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // With attachToParent true a null parent fails here with NullPointerException, so callers must
    // supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view throws only after the root has
    // already joined the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds every required id;
   * ViewBindings.findChildViewById searches below the root, and each result is cast to the
   * declared type at the assignment.
   */
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block, skipping the return, and reaches the throw below with id still
    // set to the lookup that failed. For example, if bottom_layout is absent, appBarLayout and
    // appBarView succeed, id becomes R.id.bottom_layout, the third lookup returns null, and the
    // message names bottom_layout.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this order is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarView;
      AppBarView appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_fav;
      LinearLayout btnAddFav = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFav == null) {
        break missingId;
      }

      id = R.id.btn_close_tooltip;
      ImageView btnCloseTooltip = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTooltip == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      AVButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_post_private_search;
      AVButton btnPostPrivateSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnPostPrivateSearch == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      AvatarXmlView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_header_back;
      ImageView imgHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderBack == null) {
        break missingId;
      }

      id = R.id.img_review_star;
      ImageView imgReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (imgReviewStar == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.layout_average_rating;
      LinearLayout layoutAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutAverageRating == null) {
        break missingId;
      }

      id = R.id.layout_profil_complete;
      LinearLayout layoutProfilComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilComplete == null) {
        break missingId;
      }

      id = R.id.layout_social;
      LinearLayout layoutSocial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocial == null) {
        break missingId;
      }

      id = R.id.layout_tooltip_preview;
      ConstraintLayout layoutTooltipPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutTooltipPreview == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.like_animation_view;
      LottieAnimationView likeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimationView == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.linearLayout38;
      LinearLayout linearLayout38 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout38 == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingViewFull loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root is not looked up by id; it is cast directly and becomes rootLayout. A root of
      // another type throws ClassCastException here, which happens only after the 22 lookups above
      // have succeeded, since an earlier missing view throws first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.shadow_profile_picture;
      View shadowProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (shadowProfilePicture == null) {
        break missingId;
      }

      id = R.id.st_booster;
      ImageView stBooster = ViewBindings.findChildViewById(rootView, id);
      if (stBooster == null) {
        break missingId;
      }

      id = R.id.st_premier;
      TextView stPremier = ViewBindings.findChildViewById(rootView, id);
      if (stPremier == null) {
        break missingId;
      }

      id = R.id.stickerPro;
      StickerView stickerPro = ViewBindings.findChildViewById(rootView, id);
      if (stickerPro == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_percent_complete;
      TextView tvPercentComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentComplete == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_rating_note;
      TextView tvRatingNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingNote == null) {
        break missingId;
      }

      id = R.id.tv_tooltip_info;
      TextView tvTooltipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltipInfo == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 36 looked-up views were found.
      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and rootLayout end
      // up as the same object.
      return new ProfileFragmentBinding((ConstraintLayout) rootView, appBarLayout, appBarView,
          bottomLayout, btnAddFav, btnCloseTooltip, btnEditProfile, btnPostPrivateSearch,
          collapsingToolBar, coordinatorLayout, imgAvatar, imgHeaderBack, imgReviewStar, ivError,
          layoutAverageRating, layoutProfilComplete, layoutSocial, layoutTooltipPreview, layoutTop,
          likeAnimationView, linearLayout12, linearLayout38, loadingLayout, rootLayout, shadow,
          shadowProfilePicture, stBooster, stPremier, stickerPro, tabs, tvJob, tvPercentComplete,
          tvPlace, tvRatingNote, tvTooltipInfo, tvUserName, view3, vpContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, not as a resource exception, so code that
    // catches around inflate or bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
