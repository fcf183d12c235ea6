/*
 * Holds typed references to the views of the review_item layout, so callers can reach them without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated view straight to bind. bind finds every
 * required child by id in a fixed order. Only when all are present does it call the private
 * constructor, which stores them in public final fields. The first absent view instead ends the
 * call with a NullPointerException naming its id, and the root must be a LinearLayout because bind
 * casts it to one.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.avatar_view.AvatarXmlView;

/**
 * Instances come only from bind, because the constructor is private, so every field of an instance
 * refers to a view that was actually found and none of them is null.
 */
public final class ReviewItemBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; getRoot is the only way to reach it from
   * outside the class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarXmlView avatarViewCommenter;

  @NonNull
  public final AvatarXmlView avatarViewMyFace;

  @NonNull
  public final AVButton btnReviewBack;

  @NonNull
  public final ComposeView composeBooster;

  @NonNull
  public final ComposeView composeCompliment;

  @NonNull
  public final AVNewTextField edtAnswerReview;

  @NonNull
  public final ImageView imgPictureAfter;

  @NonNull
  public final ImageView imgPictureBefore;

  /**
   * ivEtoile1 to ivEtoile5 are five separate required views. bind checks them one by one in
   * numeric order, so a layout lacking several of them reports the lowest-numbered one.
   */
  @NonNull
  public final ImageView ivEtoile1;

  @NonNull
  public final ImageView ivEtoile2;

  @NonNull
  public final ImageView ivEtoile3;

  @NonNull
  public final ImageView ivEtoile4;

  @NonNull
  public final ImageView ivEtoile5;

  @NonNull
  public final ImageView ivMenuEllipsis;

  @NonNull
  public final TableLayout layoutPic;

  @NonNull
  public final TableRow layoutPicInfo;

  @NonNull
  public final TableRow layoutPictures;

  @NonNull
  public final LinearLayout layoutProfilReviewer;

  @NonNull
  public final LinearLayout layoutRatingBack;

  @NonNull
  public final LinearLayout layoutReponseCommentaire;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final TextView tvCommentatorName;

  @NonNull
  public final TextView tvCommentatorPublishedDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMyDescription;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvPicAfter;

  @NonNull
  public final TextView tvPicBefore;

  @NonNull
  public final TextView tvServiceRendu;

  /**
   * Only stores the references and checks nothing itself, so the non-null guarantee of the fields
   * rests on bind, its only caller.
   */
  private ReviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarXmlView avatarViewCommenter, @NonNull AvatarXmlView avatarViewMyFace,
      @NonNull AVButton btnReviewBack, @NonNull ComposeView composeBooster,
      @NonNull ComposeView composeCompliment, @NonNull AVNewTextField edtAnswerReview,
      @NonNull ImageView imgPictureAfter, @NonNull ImageView imgPictureBefore,
      @NonNull ImageView ivEtoile1, @NonNull ImageView ivEtoile2, @NonNull ImageView ivEtoile3,
      @NonNull ImageView ivEtoile4, @NonNull ImageView ivEtoile5, @NonNull ImageView ivMenuEllipsis,
      @NonNull TableLayout layoutPic, @NonNull TableRow layoutPicInfo,
      @NonNull TableRow layoutPictures, @NonNull LinearLayout layoutProfilReviewer,
      @NonNull LinearLayout layoutRatingBack, @NonNull LinearLayout layoutReponseCommentaire,
      @NonNull LinearLayout layoutReview, @NonNull TextView tvCommentatorName,
      @NonNull TextView tvCommentatorPublishedDate, @NonNull TextView tvDescription,
      @NonNull TextView tvMyDescription, @NonNull TextView tvMyName, @NonNull TextView tvPicAfter,
      @NonNull TextView tvPicBefore, @NonNull TextView tvServiceRendu) {
    this.rootView = rootView;
    this.avatarViewCommenter = avatarViewCommenter;
    this.avatarViewMyFace = avatarViewMyFace;
    this.btnReviewBack = btnReviewBack;
    this.composeBooster = composeBooster;
    this.composeCompliment = composeCompliment;
    this.edtAnswerReview = edtAnswerReview;
    this.imgPictureAfter = imgPictureAfter;
    this.imgPictureBefore = imgPictureBefore;
    this.ivEtoile1 = ivEtoile1;
    this.ivEtoile2 = ivEtoile2;
    this.ivEtoile3 = ivEtoile3;
    this.ivEtoile4 = ivEtoile4;
    this.ivEtoile5 = ivEtoile5;
    this.ivMenuEllipsis = ivMenuEllipsis;
    this.layoutPic = layoutPic;
    this.layoutPicInfo = layoutPicInfo;
    this.layoutPictures = layoutPictures;
    this.layoutProfilReviewer = layoutProfilReviewer;
    this.layoutRatingBack = layoutRatingBack;
    this.layoutReponseCommentaire = layoutReponseCommentaire;
    this.layoutReview = layoutReview;
    this.tvCommentatorName = tvCommentatorName;
    this.tvCommentatorPublishedDate = tvCommentatorPublishedDate;
    this.tvDescription = tvDescription;
    this.tvMyDescription = tvMyDescription;
    this.tvMyName = tvMyName;
    this.tvPicAfter = tvPicAfter;
    this.tvPicBefore = tvPicBefore;
    this.tvServiceRendu = tvServiceRendu;
  }

  /**
   * Returns the same LinearLayout on every call. For a binding made by inflate it is the layout's
   * top view, which sits in a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes get no parent to be resolved
   * against and the view is attached nowhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout attributes can be resolved against it,
   * and attaches the view itself when asked; bind then runs on the new root. If attachToParent is
   * true and parent is null, the call fails with a NullPointerException at addView.
   */
  @NonNull
  public static ReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false the inflater returns the layout's own root rather than parent,
    // which is the view bind needs to cast to LinearLayout and search.
    View root = inflater.inflate(R.layout.review_item, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so it is already in the parent even if bind then
      // throws for a missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches review_item, not only on one from inflate. Example:
   * if tv_description is absent but every earlier lookup succeeds, id holds R.id.tv_description at
   * the break, the exception message ends in id/tv_description, and the views after it are never
   * looked up.
   */
  @NonNull
  public static ReviewItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw below,
    // with id still holding the id searched last.
    missingId: {
      id = R.id.avatarViewCommenter;
      AvatarXmlView avatarViewCommenter = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewCommenter == null) {
        break missingId;
      }

      id = R.id.avatarViewMyFace;
      AvatarXmlView avatarViewMyFace = ViewBindings.findChildViewById(rootView, id);
      if (avatarViewMyFace == null) {
        break missingId;
      }

      id = R.id.btn_review_back;
      AVButton btnReviewBack = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewBack == null) {
        break missingId;
      }

      id = R.id.compose_booster;
      ComposeView composeBooster = ViewBindings.findChildViewById(rootView, id);
      if (composeBooster == null) {
        break missingId;
      }

      id = R.id.compose_compliment;
      ComposeView composeCompliment = ViewBindings.findChildViewById(rootView, id);
      if (composeCompliment == null) {
        break missingId;
      }

      id = R.id.edt_answer_review;
      AVNewTextField edtAnswerReview = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswerReview == null) {
        break missingId;
      }

      id = R.id.img_picture_after;
      ImageView imgPictureAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureAfter == null) {
        break missingId;
      }

      id = R.id.img_picture_before;
      ImageView imgPictureBefore = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureBefore == null) {
        break missingId;
      }

      id = R.id.iv_etoile1;
      ImageView ivEtoile1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEtoile1 == null) {
        break missingId;
      }

      id = R.id.iv_etoile2;
      ImageView ivEtoile2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEtoile2 == null) {
        break missingId;
      }

      id = R.id.iv_etoile3;
      ImageView ivEtoile3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEtoile3 == null) {
        break missingId;
      }

      id = R.id.iv_etoile4;
      ImageView ivEtoile4 = ViewBindings.findChildViewById(rootView, id);
      if (ivEtoile4 == null) {
        break missingId;
      }

      id = R.id.iv_etoile5;
      ImageView ivEtoile5 = ViewBindings.findChildViewById(rootView, id);
      if (ivEtoile5 == null) {
        break missingId;
      }

      id = R.id.iv_menu_ellipsis;
      ImageView ivMenuEllipsis = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuEllipsis == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      TableLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.layout_pic_info;
      TableRow layoutPicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicInfo == null) {
        break missingId;
      }

      id = R.id.layout_pictures;
      TableRow layoutPictures = ViewBindings.findChildViewById(rootView, id);
      if (layoutPictures == null) {
        break missingId;
      }

      id = R.id.layout_profil_reviewer;
      LinearLayout layoutProfilReviewer = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilReviewer == null) {
        break missingId;
      }

      id = R.id.layout_rating_back;
      LinearLayout layoutRatingBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingBack == null) {
        break missingId;
      }

      id = R.id.layout_reponse_commentaire;
      LinearLayout layoutReponseCommentaire = ViewBindings.findChildViewById(rootView, id);
      if (layoutReponseCommentaire == null) {
        break missingId;
      }

      id = R.id.layout_review;
      LinearLayout layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.tv_commentator_name;
      TextView tvCommentatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentatorName == null) {
        break missingId;
      }

      id = R.id.tv_commentator_published_date;
      TextView tvCommentatorPublishedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentatorPublishedDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_my_description;
      TextView tvMyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDescription == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_pic_after;
      TextView tvPicAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvPicAfter == null) {
        break missingId;
      }

      id = R.id.tv_pic_before;
      TextView tvPicBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvPicBefore == null) {
        break missingId;
      }

      id = R.id.tv_service_rendu;
      TextView tvServiceRendu = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRendu == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout, and that check comes only after all children were found.
      return new ReviewItemBinding((LinearLayout) rootView, avatarViewCommenter, avatarViewMyFace,
          btnReviewBack, composeBooster, composeCompliment, edtAnswerReview, imgPictureAfter,
          imgPictureBefore, ivEtoile1, ivEtoile2, ivEtoile3, ivEtoile4, ivEtoile5, ivMenuEllipsis,
          layoutPic, layoutPicInfo, layoutPictures, layoutProfilReviewer, layoutRatingBack,
          layoutReponseCommentaire, layoutReview, tvCommentatorName, tvCommentatorPublishedDate,
          tvDescription, tvMyDescription, tvMyName, tvPicAfter, tvPicBefore, tvServiceRendu);
    }
    // Turns the numeric id into its full resource name of the form package:type/entry, so the
    // message is readable. getResourceName throws Resources.NotFoundException instead if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller never receives a half-filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
