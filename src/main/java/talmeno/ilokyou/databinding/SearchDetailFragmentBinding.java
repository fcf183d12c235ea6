/*
 * Gives typed access to the views of the search_detail_fragment layout, so screen code can use
 * fields rather than repeated ID lookups. Both inflate overloads inflate the layout and end in
 * bind, and bind can also be called directly on a root inflated elsewhere. bind resolves every
 * required child by ID beneath the root. It throws a NullPointerException naming the first absent
 * one before the private constructor runs, so a binding that is returned never has a null field.
 * Apart from these final view references the class keeps no state, and getRoot returns the
 * ConstraintLayout at the top of the layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.EllipsizeTextView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.avatar_view.AvatarXmlView;
import talmeno.ilokyou.view.social_bar.SocialBarView;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * and always reflect the view tree they were built from.
 */
public final class SearchDetailFragmentBinding implements ViewBinding {
  /**
   * The top of the bound tree and the value getRoot returns; bind stores this same object in
   * layoutBackground as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnDispublishSearch;

  @NonNull
  public final AVButton btnRespond;

  @NonNull
  public final AVButton btnSearchUpgrade;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerSearchUpgrade;

  @NonNull
  public final ImageView imgMomentPicture;

  @NonNull
  public final AvatarXmlView imgProfile;

  @NonNull
  public final ImageView imgReviewStar;

  /**
   * Not found by ID like the other fields: bind takes it straight from the root view, so this is
   * the root itself, and changing its properties changes the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutHearderSearch;

  @NonNull
  public final LinearLayout layoutMdv;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final LinearLayout layoutSearchUpgrade;

  @NonNull
  public final LoadingViewFull loader;

  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final RecyclerView rvUsersRecommendation;

  @NonNull
  public final RecyclerView rvUsersRespond;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Held only as a reference; MapView expects its owner to forward lifecycle calls to it, and
   * nothing in this class does so.
   */
  @NonNull
  public final MapView searchDetailMap;

  @NonNull
  public final View shadow;

  @NonNull
  public final SocialBarView socialBarView;

  @NonNull
  public final ImageView stickerOnlyPro;

  @NonNull
  public final TextView tvAdditionnalInfo;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvDispublishSearch;

  @NonNull
  public final EllipsizeTextView tvLocalisation;

  @NonNull
  public final TextView tvMdvTitle;

  @NonNull
  public final TextView tvPrestationDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReviews;

  @NonNull
  public final EmojiTextView tvSearchDescription;

  @NonNull
  public final TextView tvSearchUpgradeContent;

  @NonNull
  public final TextView tvSearchUpgradeTitle;

  @NonNull
  public final TextView tvTitleUserRespond;

  @NonNull
  public final AVTextView tvTitleUsersRecommendation;

  /**
   * Private, so bind is the only way in; it relies on bind having already rejected every missing
   * view and simply copies each reference into the matching field.
   */
  private SearchDetailFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton btnDispublishSearch, @NonNull AVButton btnRespond,
      @NonNull AVButton btnSearchUpgrade, @NonNull LinearLayout contentLayout,
      @NonNull View dividerEnd, @NonNull View dividerMiddle, @NonNull View dividerSearchUpgrade,
      @NonNull ImageView imgMomentPicture, @NonNull AvatarXmlView imgProfile,
      @NonNull ImageView imgReviewStar, @NonNull ConstraintLayout layoutBackground,
      @NonNull LinearLayout layoutContact, @NonNull ConstraintLayout layoutContent,
      @NonNull ConstraintLayout layoutHearderSearch, @NonNull LinearLayout layoutMdv,
      @NonNull LinearLayout layoutRating, @NonNull LinearLayout layoutSearchUpgrade,
      @NonNull LoadingViewFull loader, @NonNull RecyclerView photosRecyclerView,
      @NonNull RecyclerView rvUsersRecommendation, @NonNull RecyclerView rvUsersRespond,
      @NonNull NestedScrollView scrollView, @NonNull MapView searchDetailMap,
      @NonNull View shadow, @NonNull SocialBarView socialBarView,
      @NonNull ImageView stickerOnlyPro, @NonNull TextView tvAdditionnalInfo,
      @NonNull TextView tvAverage, @NonNull TextView tvCategory, @NonNull TextView tvDate,
      @NonNull TextView tvDisplayName, @NonNull TextView tvDispublishSearch,
      @NonNull EllipsizeTextView tvLocalisation, @NonNull TextView tvMdvTitle,
      @NonNull TextView tvPrestationDate, @NonNull TextView tvPrice, @NonNull TextView tvReviews,
      @NonNull EmojiTextView tvSearchDescription, @NonNull TextView tvSearchUpgradeContent,
      @NonNull TextView tvSearchUpgradeTitle, @NonNull TextView tvTitleUserRespond,
      @NonNull AVTextView tvTitleUsersRecommendation) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDispublishSearch = btnDispublishSearch;
    this.btnRespond = btnRespond;
    this.btnSearchUpgrade = btnSearchUpgrade;
    this.contentLayout = contentLayout;
    this.dividerEnd = dividerEnd;
    this.dividerMiddle = dividerMiddle;
    this.dividerSearchUpgrade = dividerSearchUpgrade;
    this.imgMomentPicture = imgMomentPicture;
    this.imgProfile = imgProfile;
    this.imgReviewStar = imgReviewStar;
    this.layoutBackground = layoutBackground;
    this.layoutContact = layoutContact;
    this.layoutContent = layoutContent;
    this.layoutHearderSearch = layoutHearderSearch;
    this.layoutMdv = layoutMdv;
    this.layoutRating = layoutRating;
    this.layoutSearchUpgrade = layoutSearchUpgrade;
    this.loader = loader;
    this.photosRecyclerView = photosRecyclerView;
    this.rvUsersRecommendation = rvUsersRecommendation;
    this.rvUsersRespond = rvUsersRespond;
    this.scrollView = scrollView;
    this.searchDetailMap = searchDetailMap;
    this.shadow = shadow;
    this.socialBarView = socialBarView;
    this.stickerOnlyPro = stickerOnlyPro;
    this.tvAdditionnalInfo = tvAdditionnalInfo;
    this.tvAverage = tvAverage;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvDisplayName = tvDisplayName;
    this.tvDispublishSearch = tvDispublishSearch;
    this.tvLocalisation = tvLocalisation;
    this.tvMdvTitle = tvMdvTitle;
    this.tvPrestationDate = tvPrestationDate;
    this.tvPrice = tvPrice;
    this.tvReviews = tvReviews;
    this.tvSearchDescription = tvSearchDescription;
    this.tvSearchUpgradeContent = tvSearchUpgradeContent;
    this.tvSearchUpgradeTitle = tvSearchUpgradeTitle;
    this.tvTitleUserRespond = tvTitleUserRespond;
    this.tvTitleUsersRecommendation = tvTitleUsersRecommendation;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrower than the View the ViewBinding
   * interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached tree: with no parent, the inflater has no container to build
   * LayoutParams from, and the caller must add the root somewhere itself.
   */
  @NonNull
  public static SearchDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * it is dereferenced to add the view, and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static SearchDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams for the root
    // from parent's type without adding it here; adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.search_detail_fragment, parent, false);
    // Adding by hand rather than through the inflater keeps root equal to the layout's own root,
    // which bind needs; had the inflater attached it, inflate would have returned parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree; rootView must be the layout's ConstraintLayout root,
   * since it is cast to that type and searched for each child ID.
   */
  @NonNull
  public static SearchDetailFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Labeled block used as a jump target: a failed lookup breaks out with id still holding the ID
    // that was not found, skipping the return so control reaches the exception code after the
    // block.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches only the descendants of rootView and is generic, so its result
      // is cast to the declared type on assignment; a view with the right ID but a different class
      // fails here with a ClassCastException rather than yielding null.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_dispublish_search;
      AVButton btnDispublishSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnDispublishSearch == null) {
        break missingId;
      }

      id = R.id.btn_respond;
      AVButton btnRespond = ViewBindings.findChildViewById(rootView, id);
      if (btnRespond == null) {
        break missingId;
      }

      id = R.id.btn_search_upgrade;
      AVButton btnSearchUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchUpgrade == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider_end;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.divider_search_upgrade;
      View dividerSearchUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (dividerSearchUpgrade == null) {
        break missingId;
      }

      id = R.id.img_moment_picture;
      ImageView imgMomentPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgMomentPicture == null) {
        break missingId;
      }

      id = R.id.img_profile;
      AvatarXmlView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_review_star;
      ImageView imgReviewStar = ViewBindings.findChildViewById(rootView, id);
      if (imgReviewStar == null) {
        break missingId;
      }

      // The root cannot be reached through findChildViewById, which looks only among descendants,
      // so it is taken by casting; a root of another class throws ClassCastException here, even
      // though the earlier lookups already passed.
      ConstraintLayout layoutBackground = (ConstraintLayout) rootView;

      id = R.id.layout_contact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_hearder_search;
      ConstraintLayout layoutHearderSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHearderSearch == null) {
        break missingId;
      }

      id = R.id.layout_mdv;
      LinearLayout layoutMdv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMdv == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layout_search_upgrade;
      LinearLayout layoutSearchUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchUpgrade == null) {
        break missingId;
      }

      id = R.id.loader;
      LoadingViewFull loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.photos_recycler_view;
      RecyclerView photosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photosRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_users_recommendation;
      RecyclerView rvUsersRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rvUsersRecommendation == null) {
        break missingId;
      }

      id = R.id.rv_users_respond;
      RecyclerView rvUsersRespond = ViewBindings.findChildViewById(rootView, id);
      if (rvUsersRespond == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_detail_map;
      MapView searchDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailMap == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.social_bar_view;
      SocialBarView socialBarView = ViewBindings.findChildViewById(rootView, id);
      if (socialBarView == null) {
        break missingId;
      }

      id = R.id.stickerOnlyPro;
      ImageView stickerOnlyPro = ViewBindings.findChildViewById(rootView, id);
      if (stickerOnlyPro == null) {
        break missingId;
      }

      id = R.id.tv_additionnal_info;
      TextView tvAdditionnalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionnalInfo == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_dispublish_search;
      TextView tvDispublishSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvDispublishSearch == null) {
        break missingId;
      }

      id = R.id.tv_localisation;
      EllipsizeTextView tvLocalisation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalisation == null) {
        break missingId;
      }

      id = R.id.tv_mdv_title;
      TextView tvMdvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMdvTitle == null) {
        break missingId;
      }

      id = R.id.tv_prestation_date;
      TextView tvPrestationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestationDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tv_search_description;
      EmojiTextView tvSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDescription == null) {
        break missingId;
      }

      id = R.id.tv_search_upgrade_content;
      TextView tvSearchUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tv_search_upgrade_title;
      TextView tvSearchUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_user_respond;
      TextView tvTitleUserRespond = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUserRespond == null) {
        break missingId;
      }

      id = R.id.tv_title_users_recommendation;
      AVTextView tvTitleUsersRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUsersRecommendation == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root ends up referenced twice, once as
      // rootView and once as layoutBackground.
      return new SearchDetailFragmentBinding((ConstraintLayout) rootView, appBar,
          btnDispublishSearch, btnRespond, btnSearchUpgrade, contentLayout, dividerEnd,
          dividerMiddle, dividerSearchUpgrade, imgMomentPicture, imgProfile, imgReviewStar,
          layoutBackground, layoutContact, layoutContent, layoutHearderSearch, layoutMdv,
          layoutRating, layoutSearchUpgrade, loader, photosRecyclerView, rvUsersRecommendation,
          rvUsersRespond, scrollView, searchDetailMap, shadow, socialBarView, stickerOnlyPro,
          tvAdditionnalInfo, tvAverage, tvCategory, tvDate, tvDisplayName, tvDispublishSearch,
          tvLocalisation, tvMdvTitle, tvPrestationDate, tvPrice, tvReviews, tvSearchDescription,
          tvSearchUpgradeContent, tvSearchUpgradeTitle, tvTitleUserRespond,
          tvTitleUsersRecommendation);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, for the
    // message; for example, if both btn_respond and tv_price are absent, the checks stop at
    // btn_respond because it comes first, and the message ends in id/btn_respond.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a plain NullPointerException, so callers that catch by type must expect that class
    // when the layout and this binding disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
