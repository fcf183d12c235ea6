/*
 * Gives typed access to the view_review layout: a ConstraintLayout root and 28 descendant views,
 * each held in a public final field. Both inflate overloads end in bind, which looks up every view
 * by its resource ID. The object is built only once all 28 are found, so a caller never gets a
 * half-filled binding. A caller either inflates the layout here or passes an already inflated root
 * to bind, then reads the fields or getRoot. The object keeps no state beyond these references and
 * offers no way to change them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

/**
 * Instances come only from bind, because the constructor is private, and every field is non-null
 * once built because bind rejects any missing view first.
 */
public final class ViewReviewBinding implements ViewBinding {
  /**
   * The root of the inflated layout is kept private and handed out through getRoot, the one method
   * the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVButton btnManageReview;

  /**
   * A ComposeView hosts Compose UI inside this View-based layout; nothing here sets its content,
   * so that is left to whoever uses the binding.
   */
  @NonNull
  public final ComposeView composeCompliment;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgAvatarAnswerRead;

  @NonNull
  public final ImageView imgPictureAfter;

  @NonNull
  public final ImageView imgPictureBefore;

  /**
   * The five star images are separate fields rather than an array, so code that shows a rating has
   * to address ivStar1 through ivStar5 one by one.
   */
  @NonNull
  public final ImageView ivStar1;

  @NonNull
  public final ImageView ivStar2;

  @NonNull
  public final ImageView ivStar3;

  @NonNull
  public final ImageView ivStar4;

  @NonNull
  public final ImageView ivStar5;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayout layoutManageReview;

  @NonNull
  public final TableLayout layoutPic;

  @NonNull
  public final TableRow layoutPicInfo;

  @NonNull
  public final TableRow layoutPictures;

  @NonNull
  public final ConstraintLayout layoutReadAnswer;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPicAfter;

  @NonNull
  public final TextView tvPicBefore;

  @NonNull
  public final TextView tvSearchJob;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameAnswer;

  /**
   * Only stores the references and does no lookup or checking, which is why it is reached only
   * through bind, after every view has been found.
   */
  private ViewReviewBinding(@NonNull ConstraintLayout rootView, @NonNull AVButton btnManageReview,
      @NonNull ComposeView composeCompliment, @NonNull View divider, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgAvatarAnswerRead, @NonNull ImageView imgPictureAfter,
      @NonNull ImageView imgPictureBefore, @NonNull ImageView ivStar1, @NonNull ImageView ivStar2,
      @NonNull ImageView ivStar3, @NonNull ImageView ivStar4, @NonNull ImageView ivStar5,
      @NonNull LinearLayout layoutAnswer, @NonNull LinearLayout layoutManageReview,
      @NonNull TableLayout layoutPic, @NonNull TableRow layoutPicInfo,
      @NonNull TableRow layoutPictures, @NonNull ConstraintLayout layoutReadAnswer,
      @NonNull LinearLayout linearLayout13, @NonNull LinearLayout linearLayout14,
      @NonNull TextView tvAnswer, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView tvPicAfter, @NonNull TextView tvPicBefore, @NonNull TextView tvSearchJob,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNameAnswer) {
    this.rootView = rootView;
    this.btnManageReview = btnManageReview;
    this.composeCompliment = composeCompliment;
    this.divider = divider;
    this.imgAvatar = imgAvatar;
    this.imgAvatarAnswerRead = imgAvatarAnswerRead;
    this.imgPictureAfter = imgPictureAfter;
    this.imgPictureBefore = imgPictureBefore;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.layoutAnswer = layoutAnswer;
    this.layoutManageReview = layoutManageReview;
    this.layoutPic = layoutPic;
    this.layoutPicInfo = layoutPicInfo;
    this.layoutPictures = layoutPictures;
    this.layoutReadAnswer = layoutReadAnswer;
    this.linearLayout13 = linearLayout13;
    this.linearLayout14 = linearLayout14;
    this.tvAnswer = tvAnswer;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvPicAfter = tvPicAfter;
    this.tvPicBefore = tvPicBefore;
    this.tvSearchJob = tvSearchJob;
    this.tvUserName = tvUserName;
    this.tvUserNameAnswer = tvUserNameAnswer;
  }

  /**
   * Returns the same object bind received, already cast to ConstraintLayout, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ViewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called on it
   * directly when the flag is true.
   */
  @NonNull
  public static ViewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, the inflater still uses it to
    // build layout params for the root. Attaching is left to the explicit addView below, so bind
    // always receives the layout's own root rather than the parent, which the inflater would
    // return if it attached the view itself.
    View root = inflater.inflate(R.layout.view_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from view_review. The root must be a ConstraintLayout, or
   * the cast in the return throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ViewReviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, and the code after the block turns it into the error. A full pass returns from
    // inside the block and never reaches that code.
    missingId: {
      // The lookups run in this fixed order, and the order decides what gets reported when several
      // views are missing. If both tv_answer and tv_date are absent, tv_answer is named because it
      // is checked first.
      id = R.id.btn_manage_review;
      AVButton btnManageReview = ViewBindings.findChildViewById(rootView, id);
      if (btnManageReview == null) {
        break missingId;
      }

      id = R.id.compose_compliment;
      ComposeView composeCompliment = ViewBindings.findChildViewById(rootView, id);
      if (composeCompliment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_answer_read;
      ImageView imgAvatarAnswerRead = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarAnswerRead == null) {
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

      id = R.id.iv_star_1;
      ImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      ImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      ImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      ImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      ImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      LinearLayout layoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.layout_manage_review;
      LinearLayout layoutManageReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageReview == null) {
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

      id = R.id.layout_read_answer;
      ConstraintLayout layoutReadAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadAnswer == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      id = R.id.tv_search_job;
      TextView tvSearchJob = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchJob == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_name_answer;
      TextView tvUserNameAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameAnswer == null) {
        break missingId;
      }

      // The cast of rootView is only checked here, after every child lookup has already succeeded.
      return new ViewReviewBinding((ConstraintLayout) rootView, btnManageReview, composeCompliment,
          divider, imgAvatar, imgAvatarAnswerRead, imgPictureAfter, imgPictureBefore, ivStar1,
          ivStar2, ivStar3, ivStar4, ivStar5, layoutAnswer, layoutManageReview, layoutPic,
          layoutPicInfo, layoutPictures, layoutReadAnswer, linearLayout13, linearLayout14, tvAnswer,
          tvDate, tvDescription, tvPicAfter, tvPicBefore, tvSearchJob, tvUserName,
          tvUserNameAnswer);
    }
    // getResourceName turns the integer into the full resource name, with package, type and entry.
    // This makes the message traceable, though it throws Resources.NotFoundException if rootView's
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
