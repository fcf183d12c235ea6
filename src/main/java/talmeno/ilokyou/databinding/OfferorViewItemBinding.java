/*
 * Holds typed references to the views of the offeror_view_item layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated tree straight to bind. bind
 * resolves every required child by resource id and throws at the first one it cannot find.
 * Otherwise it casts the root to LinearLayout and passes all the views to the private constructor.
 * The fields are final and set once, so a binding stays tied to the one view tree it was built
 * from.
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
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.EllipsizeTextView;
import talmeno.ilokyou.view.StickerView;
import talmeno.ilokyou.view.avatar_view.AvatarXmlView;

/**
 * Instances come only from bind, because the constructor is private; each public field refers to a
 * view inside the tree returned by getRoot.
 */
public final class OfferorViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView boosterSticker;

  @NonNull
  public final AVProgressButton btnAction;

  @NonNull
  public final View dividerImg;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final AvatarXmlView imgAvatarWelcome;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutImg;

  @NonNull
  public final LinearLayout layoutRating;

  /**
   * Found by id below the root, so it is a separate view from rootView despite its name.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View layoutStrokeBackground;

  @NonNull
  public final LinearLayout layoutTv;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final ConstraintLayout layoutUserDetails;

  @NonNull
  public final StickerView stickerPro;

  @NonNull
  public final AVTextView tvBoosterTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvNumberRatings;

  @NonNull
  public final TextView tvRatingNote;

  @NonNull
  public final EllipsizeTextView tvUserCity;

  @NonNull
  public final TextView tvUserDescription;

  @NonNull
  public final TextView tvUserLastOnline;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores the references; all lookups and null checks happen in bind before this runs, so
   * every argument is already non-null.
   */
  private OfferorViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView boosterSticker, @NonNull AVProgressButton btnAction,
      @NonNull View dividerImg, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull AvatarXmlView imgAvatarWelcome, @NonNull ImageView imgFav,
      @NonNull ImageView imgStar, @NonNull LinearLayout layoutButton,
      @NonNull LinearLayout layoutImg, @NonNull LinearLayout layoutRating,
      @NonNull ConstraintLayout layoutRoot, @NonNull View layoutStrokeBackground,
      @NonNull LinearLayout layoutTv, @NonNull ConstraintLayout layoutUser,
      @NonNull ConstraintLayout layoutUserDetails, @NonNull StickerView stickerPro,
      @NonNull AVTextView tvBoosterTitle, @NonNull TextView tvDescription, @NonNull TextView tvFav,
      @NonNull TextView tvNumberRatings, @NonNull TextView tvRatingNote,
      @NonNull EllipsizeTextView tvUserCity, @NonNull TextView tvUserDescription,
      @NonNull TextView tvUserLastOnline, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.boosterSticker = boosterSticker;
    this.btnAction = btnAction;
    this.dividerImg = dividerImg;
    this.img1 = img1;
    this.img2 = img2;
    this.imgAvatarWelcome = imgAvatarWelcome;
    this.imgFav = imgFav;
    this.imgStar = imgStar;
    this.layoutButton = layoutButton;
    this.layoutImg = layoutImg;
    this.layoutRating = layoutRating;
    this.layoutRoot = layoutRoot;
    this.layoutStrokeBackground = layoutStrokeBackground;
    this.layoutTv = layoutTv;
    this.layoutUser = layoutUser;
    this.layoutUserDetails = layoutUserDetails;
    this.stickerPro = stickerPro;
    this.tvBoosterTitle = tvBoosterTitle;
    this.tvDescription = tvDescription;
    this.tvFav = tvFav;
    this.tvNumberRatings = tvNumberRatings;
    this.tvRatingNote = tvRatingNote;
    this.tvUserCity = tvUserCity;
    this.tvUserDescription = tvUserDescription;
    this.tvUserLastOnline = tvUserLastOnline;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call, which is the view a caller attaches itself when
    // inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static OfferorViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferorViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but
    // attachToRoot is false here. The attachment is done by hand below because inflate with
    // attachToRoot true would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.offeror_view_item, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferorViewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the
    // failing resource. Normal completion returns from inside the block, so the code after it runs
    // only when a view is missing.
    missingId: {
      // Lookups run in the fixed order below, so when several views are absent only the earliest
      // is reported. For example, if btn_action and img1 are both missing, id is R.id.btn_action
      // at the break and the message names that one alone.
      id = R.id.booster_sticker;
      ImageView boosterSticker = ViewBindings.findChildViewById(rootView, id);
      if (boosterSticker == null) {
        break missingId;
      }

      id = R.id.btn_action;
      AVProgressButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.divider_img;
      View dividerImg = ViewBindings.findChildViewById(rootView, id);
      if (dividerImg == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.imgAvatarWelcome;
      AvatarXmlView imgAvatarWelcome = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarWelcome == null) {
        break missingId;
      }

      id = R.id.img_fav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layout_img;
      LinearLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_stroke_background;
      View layoutStrokeBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutStrokeBackground == null) {
        break missingId;
      }

      id = R.id.layout_tv;
      LinearLayout layoutTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutTv == null) {
        break missingId;
      }

      id = R.id.layout_user;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.layout_user_details;
      ConstraintLayout layoutUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserDetails == null) {
        break missingId;
      }

      id = R.id.stickerPro;
      StickerView stickerPro = ViewBindings.findChildViewById(rootView, id);
      if (stickerPro == null) {
        break missingId;
      }

      id = R.id.tv_booster_title;
      AVTextView tvBoosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoosterTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_number_ratings;
      TextView tvNumberRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRatings == null) {
        break missingId;
      }

      id = R.id.tv_rating_note;
      TextView tvRatingNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingNote == null) {
        break missingId;
      }

      id = R.id.tv_user_city;
      EllipsizeTextView tvUserCity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCity == null) {
        break missingId;
      }

      id = R.id.tv_user_description;
      TextView tvUserDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDescription == null) {
        break missingId;
      }

      id = R.id.tv_user_last_online;
      TextView tvUserLastOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLastOnline == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 26 child lookups succeeded; the cast of the root is the last check
      // that can fail.
      return new OfferorViewItemBinding((LinearLayout) rootView, boosterSticker, btnAction,
          dividerImg, img1, img2, imgAvatarWelcome, imgFav, imgStar, layoutButton, layoutImg,
          layoutRating, layoutRoot, layoutStrokeBackground, layoutTv, layoutUser, layoutUserDetails,
          stickerPro, tvBoosterTitle, tvDescription, tvFav, tvNumberRatings, tvRatingNote,
          tvUserCity, tvUserDescription, tvUserLastOnline, tvUserName);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry,
    // such as one ending in id/btn_action, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind never yields a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
