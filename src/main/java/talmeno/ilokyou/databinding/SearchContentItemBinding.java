/*
 * Holds typed references to the views of the search_content_item layout, whose root is a
 * ConstraintLayout. A layout is inflated by inflate and handed to bind, or an existing view is
 * passed to bind directly. bind finds each required child by id and stops at the first absent one
 * with a NullPointerException naming it; otherwise it builds the binding through the private
 * constructor. Unlike every other view, layoutContent is not searched for: it is the root view
 * itself, so rootView and layoutContent refer to the same object.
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
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.EllipsizeTextView;
import talmeno.ilokyou.view.avatar_view.AvatarXmlView;

public final class SearchContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarXmlView imgProfile;

  @NonNull
  public final ImageView imgSearchPicture;

  /**
   * Same object as the private rootView, so changes made through this field apply to the view
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutNbrPictures;

  @NonNull
  public final LinearLayout layoutTitleContainer;

  @NonNull
  public final ImageView stickerOnlyPro;

  @NonNull
  public final TextView tvAdditionnalInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final EllipsizeTextView tvLocalisation;

  @NonNull
  public final TextView tvNbrPictures;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final EmojiTextView tvSearchDescription;

  /**
   * Receives the root twice, as rootView and as layoutContent, both coming from casts of the same
   * view in bind.
   */
  private SearchContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarXmlView imgProfile, @NonNull ImageView imgSearchPicture,
      @NonNull ConstraintLayout layoutContent, @NonNull LinearLayout layoutNbrPictures,
      @NonNull LinearLayout layoutTitleContainer, @NonNull ImageView stickerOnlyPro,
      @NonNull TextView tvAdditionnalInfo, @NonNull TextView tvDate,
      @NonNull TextView tvDisplayName, @NonNull EllipsizeTextView tvLocalisation,
      @NonNull TextView tvNbrPictures, @NonNull TextView tvPrice,
      @NonNull EmojiTextView tvSearchDescription) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.imgSearchPicture = imgSearchPicture;
    this.layoutContent = layoutContent;
    this.layoutNbrPictures = layoutNbrPictures;
    this.layoutTitleContainer = layoutTitleContainer;
    this.stickerOnlyPro = stickerOnlyPro;
    this.tvAdditionnalInfo = tvAdditionnalInfo;
    this.tvDate = tvDate;
    this.tvDisplayName = tvDisplayName;
    this.tvLocalisation = tvLocalisation;
    this.tvNbrPictures = tvNbrPictures;
    this.tvPrice = tvPrice;
    this.tvSearchDescription = tvSearchDescription;
  }

  /**
   * Returns the ConstraintLayout root, the very object also exposed as layoutContent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is false so the layout root comes back, which bind then casts to
    // ConstraintLayout; attaching to parent happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.search_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: given a ConstraintLayout root whose tv_price child is missing, the lookups from
   * img_profile through tv_nbr_pictures succeed, id is set to R.id.tv_price, the break skips the
   * return, and the exception names id/tv_price. tv_search_description is then never looked up.
   */
  @NonNull
  public static SearchContentItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_profile;
      AvatarXmlView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.img_search_picture;
      ImageView imgSearchPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchPicture == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup, since it is the root itself. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout, after img_profile and
      // img_search_picture were checked but before any later child is.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.layout_nbr_pictures;
      LinearLayout layoutNbrPictures = ViewBindings.findChildViewById(rootView, id);
      if (layoutNbrPictures == null) {
        break missingId;
      }

      id = R.id.layout_title_container;
      LinearLayout layoutTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContainer == null) {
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

      id = R.id.tv_localisation;
      EllipsizeTextView tvLocalisation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalisation == null) {
        break missingId;
      }

      id = R.id.tv_nbr_pictures;
      TextView tvNbrPictures = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrPictures == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_search_description;
      // Each found view is assigned to a variable of a specific type, so a view with this id that
      // is not an EmojiTextView fails here with ClassCastException instead of being treated as
      // missing.
      EmojiTextView tvSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDescription == null) {
        break missingId;
      }

      return new SearchContentItemBinding((ConstraintLayout) rootView, imgProfile,
          imgSearchPicture, layoutContent, layoutNbrPictures, layoutTitleContainer,
          stickerOnlyPro, tvAdditionnalInfo, tvDate, tvDisplayName, tvLocalisation,
          tvNbrPictures, tvPrice, tvSearchDescription);
    }
    // id still holds the last id tried, which is the one whose view could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
