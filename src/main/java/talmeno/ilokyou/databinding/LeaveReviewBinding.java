/*
 * Binds the views of the leave_review layout to typed fields so callers can reach them without
 * repeated lookups. Creation goes through inflate, which inflates the layout and may add it to a
 * parent. It then calls bind, which looks up every required child by id under the root and wraps
 * the included star-rating subtree in its own InteractiveStarsBinding. bind passes everything to
 * the private constructor. Each field is final and assigned once, so a binding always refers to
 * one fixed view tree. If any required view is absent, bind throws rather than returning a partly
 * filled binding.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * Meets the ViewBinding contract by returning from getRoot the same ConstraintLayout that bind
 * received and cast.
 */
public final class LeaveReviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the view it
   * is given to this type, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVButton btnCancelReview;

  @NonNull
  public final ImageButton btnDeleteAfter;

  @NonNull
  public final ImageButton btnDeleteBefore;

  @NonNull
  public final AVProgressButton btnSubmit;

  /**
   * Hosts Jetpack Compose content inside this view tree; it is looked up and required by bind in
   * the same way as the classic views.
   */
  @NonNull
  public final ComposeView composeCompliments;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerReview;

  @NonNull
  public final AVNewTextField edtNewDescription;

  @NonNull
  public final AVNewTextField edtPictureDescription;

  @NonNull
  public final AVNewTextField edtSearchPricing;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imgAfter;

  @NonNull
  public final ImageView imgBefore;

  @NonNull
  public final ImageView imgOnError;

  @NonNull
  public final LinearLayout layoutCompliment;

  @NonNull
  public final LinearLayout layoutErrorRadio;

  @NonNull
  public final LinearLayout layoutFid;

  @NonNull
  public final ConstraintLayout layoutPicAfter;

  @NonNull
  public final ConstraintLayout layoutPicBefore;

  @NonNull
  public final LinearLayout leavePictureLayout;

  @NonNull
  public final LinearLayout leaveReviewLayout;

  @NonNull
  public final TextView leaveReviewTitle;

  @NonNull
  public final LinearLayout linearLayout37;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final LinearLayout madeDealLayout;

  @NonNull
  public final RadioButton madeDealNo;

  @NonNull
  public final TextView madeDealQuestion;

  @NonNull
  public final RadioGroup madeDealRadioGroup;

  @NonNull
  public final RadioButton madeDealYes;

  @NonNull
  public final AppBarView navBar;

  @NonNull
  public final NestedScrollView nestedScrollView14;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tvAfterLabel;

  @NonNull
  public final TextView tvBeforeLabel;

  @NonNull
  public final LinearLayout tvErrorStars;

  @NonNull
  public final TextView tvFidTitle;

  @NonNull
  public final TextView tvHelperText;

  @NonNull
  public final TextView tvPicAfter;

  @NonNull
  public final TextView tvPicBefore;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout's root by id and
   * hands it to InteractiveStarsBinding.bind, so the children of that subtree are reached through
   * this object.
   */
  @NonNull
  public final InteractiveStarsBinding userStars;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself copies references without any checks.
   */
  private LeaveReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVButton btnCancelReview, @NonNull ImageButton btnDeleteAfter,
      @NonNull ImageButton btnDeleteBefore, @NonNull AVProgressButton btnSubmit,
      @NonNull ComposeView composeCompliments, @NonNull View dividerBottom,
      @NonNull View dividerReview, @NonNull AVNewTextField edtNewDescription,
      @NonNull AVNewTextField edtPictureDescription, @NonNull AVNewTextField edtSearchPricing,
      @NonNull ImageView imageView30, @NonNull ImageView imageView31, @NonNull ImageView imgAfter,
      @NonNull ImageView imgBefore, @NonNull ImageView imgOnError,
      @NonNull LinearLayout layoutCompliment, @NonNull LinearLayout layoutErrorRadio,
      @NonNull LinearLayout layoutFid, @NonNull ConstraintLayout layoutPicAfter,
      @NonNull ConstraintLayout layoutPicBefore, @NonNull LinearLayout leavePictureLayout,
      @NonNull LinearLayout leaveReviewLayout, @NonNull TextView leaveReviewTitle,
      @NonNull LinearLayout linearLayout37, @NonNull FrameLayout loadingLayout,
      @NonNull LinearLayout madeDealLayout, @NonNull RadioButton madeDealNo,
      @NonNull TextView madeDealQuestion, @NonNull RadioGroup madeDealRadioGroup,
      @NonNull RadioButton madeDealYes, @NonNull AppBarView navBar,
      @NonNull NestedScrollView nestedScrollView14, @NonNull LinearLayout priceLayout,
      @NonNull TextView tvAfterLabel, @NonNull TextView tvBeforeLabel,
      @NonNull LinearLayout tvErrorStars, @NonNull TextView tvFidTitle,
      @NonNull TextView tvHelperText, @NonNull TextView tvPicAfter, @NonNull TextView tvPicBefore,
      @NonNull InteractiveStarsBinding userStars) {
    // Stores each reference as given; the views remain part of the inflated tree, and the binding
    // only points at them.
    this.rootView = rootView;
    this.btnCancelReview = btnCancelReview;
    this.btnDeleteAfter = btnDeleteAfter;
    this.btnDeleteBefore = btnDeleteBefore;
    this.btnSubmit = btnSubmit;
    this.composeCompliments = composeCompliments;
    this.dividerBottom = dividerBottom;
    this.dividerReview = dividerReview;
    this.edtNewDescription = edtNewDescription;
    this.edtPictureDescription = edtPictureDescription;
    this.edtSearchPricing = edtSearchPricing;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imgAfter = imgAfter;
    this.imgBefore = imgBefore;
    this.imgOnError = imgOnError;
    this.layoutCompliment = layoutCompliment;
    this.layoutErrorRadio = layoutErrorRadio;
    this.layoutFid = layoutFid;
    this.layoutPicAfter = layoutPicAfter;
    this.layoutPicBefore = layoutPicBefore;
    this.leavePictureLayout = leavePictureLayout;
    this.leaveReviewLayout = leaveReviewLayout;
    this.leaveReviewTitle = leaveReviewTitle;
    this.linearLayout37 = linearLayout37;
    this.loadingLayout = loadingLayout;
    this.madeDealLayout = madeDealLayout;
    this.madeDealNo = madeDealNo;
    this.madeDealQuestion = madeDealQuestion;
    this.madeDealRadioGroup = madeDealRadioGroup;
    this.madeDealYes = madeDealYes;
    this.navBar = navBar;
    this.nestedScrollView14 = nestedScrollView14;
    this.priceLayout = priceLayout;
    this.tvAfterLabel = tvAfterLabel;
    this.tvBeforeLabel = tvBeforeLabel;
    this.tvErrorStars = tvErrorStars;
    this.tvFidTitle = tvFidTitle;
    this.tvHelperText = tvHelperText;
    this.tvPicAfter = tvPicAfter;
    this.tvPicBefore = tvPicBefore;
    this.userStars = userStars;
  }

  /**
   * Returns the same root instance on every call, with the return type narrowed from View to
   * ConstraintLayout by a covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until some later code adds it to one.
   */
  @NonNull
  public static LeaveReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.leave_review and binds it. When attachToParent is true, parent must be
   * non-null, because the root is added with parent.addView, and a null parent makes that call
   * throw NullPointerException.
   */
  @NonNull
  public static LeaveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent here still lets the root's layout
    // params be generated for that parent, and any requested attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.leave_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a required child is missing, bind throws while the
    // root is already attached to parent.
    return bind(root);
  }

  /**
   * Looks up each required child id in a fixed order under rootView and stops at the first one
   * that is absent. rootView must be the root of a leave_review tree: it is cast to
   * ConstraintLayout only after all lookups succeed, so a root of another type throws
   * ClassCastException at that point.
   */
  @NonNull
  public static LeaveReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then used in the error message.
    int id;
    // The block is left normally only through a break, because its last statement returns. The
    // code after the block therefore runs exactly when a lookup returned null, with id still
    // holding that lookup's id.
    missingId: {
      // Each step stores the id before the lookup, which is what lets the error path after the
      // block name the view that failed.
      id = R.id.btn_cancel_review;
      // findChildViewById searches the views below rootView; a null result means no view with that
      // id exists in the tree.
      AVButton btnCancelReview = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReview == null) {
        break missingId;
      }

      id = R.id.btn_delete_after;
      ImageButton btnDeleteAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAfter == null) {
        break missingId;
      }

      id = R.id.btn_delete_before;
      ImageButton btnDeleteBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBefore == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AVProgressButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.compose_compliments;
      ComposeView composeCompliments = ViewBindings.findChildViewById(rootView, id);
      if (composeCompliments == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_review;
      View dividerReview = ViewBindings.findChildViewById(rootView, id);
      if (dividerReview == null) {
        break missingId;
      }

      id = R.id.edt_new_description;
      AVNewTextField edtNewDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtNewDescription == null) {
        break missingId;
      }

      id = R.id.edt_picture_description;
      AVNewTextField edtPictureDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtPictureDescription == null) {
        break missingId;
      }

      id = R.id.edt_search_pricing;
      AVNewTextField edtSearchPricing = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchPricing == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.img_after;
      ImageView imgAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgAfter == null) {
        break missingId;
      }

      id = R.id.img_before;
      ImageView imgBefore = ViewBindings.findChildViewById(rootView, id);
      if (imgBefore == null) {
        break missingId;
      }

      id = R.id.img_on_error;
      ImageView imgOnError = ViewBindings.findChildViewById(rootView, id);
      if (imgOnError == null) {
        break missingId;
      }

      id = R.id.layout_compliment;
      LinearLayout layoutCompliment = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompliment == null) {
        break missingId;
      }

      id = R.id.layout_error_radio;
      LinearLayout layoutErrorRadio = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorRadio == null) {
        break missingId;
      }

      id = R.id.layout_fid;
      LinearLayout layoutFid = ViewBindings.findChildViewById(rootView, id);
      if (layoutFid == null) {
        break missingId;
      }

      id = R.id.layout_pic_after;
      ConstraintLayout layoutPicAfter = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicAfter == null) {
        break missingId;
      }

      id = R.id.layout_pic_before;
      ConstraintLayout layoutPicBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPicBefore == null) {
        break missingId;
      }

      id = R.id.leave_picture_layout;
      LinearLayout leavePictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (leavePictureLayout == null) {
        break missingId;
      }

      id = R.id.leave_review_layout;
      LinearLayout leaveReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (leaveReviewLayout == null) {
        break missingId;
      }

      id = R.id.leave_review_title;
      TextView leaveReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaveReviewTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout37;
      LinearLayout linearLayout37 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout37 == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.made_deal_layout;
      LinearLayout madeDealLayout = ViewBindings.findChildViewById(rootView, id);
      if (madeDealLayout == null) {
        break missingId;
      }

      id = R.id.made_deal_no;
      RadioButton madeDealNo = ViewBindings.findChildViewById(rootView, id);
      if (madeDealNo == null) {
        break missingId;
      }

      id = R.id.made_deal_question;
      TextView madeDealQuestion = ViewBindings.findChildViewById(rootView, id);
      if (madeDealQuestion == null) {
        break missingId;
      }

      id = R.id.made_deal_radio_group;
      RadioGroup madeDealRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (madeDealRadioGroup == null) {
        break missingId;
      }

      id = R.id.made_deal_yes;
      RadioButton madeDealYes = ViewBindings.findChildViewById(rootView, id);
      if (madeDealYes == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      AppBarView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView14;
      NestedScrollView nestedScrollView14 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView14 == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_after_label;
      TextView tvAfterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterLabel == null) {
        break missingId;
      }

      id = R.id.tv_before_label;
      TextView tvBeforeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeLabel == null) {
        break missingId;
      }

      id = R.id.tv_error_stars;
      LinearLayout tvErrorStars = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorStars == null) {
        break missingId;
      }

      id = R.id.tv_fid_title;
      TextView tvFidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFidTitle == null) {
        break missingId;
      }

      id = R.id.tv_helper_text;
      TextView tvHelperText = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperText == null) {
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

      // user_stars is fetched as a plain View because it is the root of an included layout; its
      // own children are resolved by the nested bind call that follows.
      id = R.id.user_stars;
      View userStars = ViewBindings.findChildViewById(rootView, id);
      if (userStars == null) {
        break missingId;
      }
      // Runs only after user_stars was found, so InteractiveStarsBinding.bind is never handed null
      // from here.
      InteractiveStarsBinding binding_userStars = InteractiveStarsBinding.bind(userStars);

      // Reached only after all 41 lookups returned views. The argument order must match the
      // constructor's parameter list exactly, because neighbouring parameters often share a type,
      // such as the three AVNewTextField or the five ImageView values, and a swap would still
      // compile while binding the wrong views.
      return new LeaveReviewBinding((ConstraintLayout) rootView, btnCancelReview, btnDeleteAfter,
          btnDeleteBefore, btnSubmit, composeCompliments, dividerBottom, dividerReview,
          edtNewDescription, edtPictureDescription, edtSearchPricing, imageView30, imageView31,
          imgAfter, imgBefore, imgOnError, layoutCompliment, layoutErrorRadio, layoutFid,
          layoutPicAfter, layoutPicBefore, leavePictureLayout, leaveReviewLayout, leaveReviewTitle,
          linearLayout37, loadingLayout, madeDealLayout, madeDealNo, madeDealQuestion,
          madeDealRadioGroup, madeDealYes, navBar, nestedScrollView14, priceLayout, tvAfterLabel,
          tvBeforeLabel, tvErrorStars, tvFidTitle, tvHelperText, tvPicAfter, tvPicBefore,
          binding_userStars);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry. For
    // example, if btn_submit was the first absent view, id equals R.id.btn_submit and the message
    // ends in id/btn_submit. This call throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a binding that bind does return never holds a null
    // field; callers see the missing view here as a NullPointerException carrying the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
