/*
 * Holds typed references to the views of the fragment_create_search layout, so callers read fields
 * instead of repeating id lookups. The inflate overloads build the view tree from that layout and
 * pass its top view to bind. bind finds each required child by id, wraps the three picture slots
 * in their own FragmentCreateSearchPictureItemBinding, and only then calls the private
 * constructor. If any required child is absent, bind throws instead of returning a partly filled
 * object, so every field of a returned instance is set. The instance keeps no other state, and
 * getRoot hands back the top view for the caller to use.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.ViewMultipleAvatar;

/**
 * Every public field is final and assigned once in the constructor, so a binding keeps pointing at
 * the views it was built from. Binding a fresh view tree needs a new call to bind or inflate, not
 * a reuse of this object.
 */
public final class FragmentCreateSearchBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the view it receives to that type;
   * getRoot is the only way to reach it. A top view of any other type makes that cast fail with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ViewMultipleAvatar avatarRecipient;

  @NonNull
  public final AVProgressButton btnValidAndPostSearch;

  @NonNull
  public final AppCompatCheckBox checkBoxConvertToPublic;

  /**
   * divierBudget, divierConvertToPublic and diviserOnlyPro are held as plain View, as is
   * shadowLayoutRecipient, so without a cast only View members such as setVisibility are available
   * on them.
   */
  @NonNull
  public final View divierBudget;

  @NonNull
  public final View divierConvertToPublic;

  @NonNull
  public final View diviserOnlyPro;

  @NonNull
  public final AVNewTextField edtDescriptionTxt;

  /**
   * img1, img2 and img3 hold bindings, not views: each wraps the child found under img_1, img_2 or
   * img_3. The three slots share one nested binding type, so code that fills one slot can serve
   * the others by passing a different field.
   */
  @NonNull
  public final FragmentCreateSearchPictureItemBinding img1;

  @NonNull
  public final FragmentCreateSearchPictureItemBinding img2;

  @NonNull
  public final FragmentCreateSearchPictureItemBinding img3;

  @NonNull
  public final ImageView imgSelectBudget;

  @NonNull
  public final ImageView imgSelectCategory;

  @NonNull
  public final ImageView imgSelectPlace;

  @NonNull
  public final LinearLayout layoutAddPicture;

  @NonNull
  public final ConstraintLayout layoutConvertToPublic;

  @NonNull
  public final ConstraintLayout layoutOnlyPro;

  /**
   * layoutOnlyPro and layoutOnlyProAbTest are separate containers, each with its own switch and
   * label field. Both are bound unconditionally, so both ids must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final ConstraintLayout layoutOnlyProAbTest;

  @NonNull
  public final ConstraintLayout layoutPostSearch;

  @NonNull
  public final LinearLayout layoutRecipient;

  /**
   * Each of the budget, category and place selectors has four bound views: a container
   * (layoutSelectX), an image (imgSelectX), a label (tvSelectX) and a selected-value text
   * (tvSelectedX).
   */
  @NonNull
  public final ConstraintLayout layoutSelectBudget;

  @NonNull
  public final ConstraintLayout layoutSelectCategory;

  @NonNull
  public final ConstraintLayout layoutSelectPlace;

  @NonNull
  public final LinearLayout layoutSelectors;

  @NonNull
  public final ScrollView mainLayout;

  @NonNull
  public final LoadingViewFull popLoading;

  @NonNull
  public final LottieAnimationView progressData;

  @NonNull
  public final View shadowLayoutRecipient;

  @NonNull
  public final SwitchMaterial switchOnlyPro;

  @NonNull
  public final SwitchMaterial switchOnlyProAbTest;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView23;

  /**
   * textView3 is typed AVTextView while textView21 and textView23 are plain TextView, so only
   * textView3 and tvMoreCriteria offer AVTextView members without a cast.
   */
  @NonNull
  public final AVTextView textView3;

  @NonNull
  public final TextView tvConvertToPublic;

  @NonNull
  public final AVTextView tvMoreCriteria;

  @NonNull
  public final TextView tvOnlyPro;

  @NonNull
  public final TextView tvOnlyProAbTest;

  @NonNull
  public final TextView tvPhotoDescription;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvRecipient;

  @NonNull
  public final TextView tvSearchTime;

  @NonNull
  public final TextView tvSelectBudget;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvSelectPlace;

  @NonNull
  public final TextView tvSelectedBudget;

  @NonNull
  public final TextView tvSelectedCategory;

  @NonNull
  public final TextView tvSelectedPlace;

  private FragmentCreateSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull ViewMultipleAvatar avatarRecipient,
      @NonNull AVProgressButton btnValidAndPostSearch,
      @NonNull AppCompatCheckBox checkBoxConvertToPublic, @NonNull View divierBudget,
      @NonNull View divierConvertToPublic, @NonNull View diviserOnlyPro,
      @NonNull AVNewTextField edtDescriptionTxt, @NonNull FragmentCreateSearchPictureItemBinding img1,
      @NonNull FragmentCreateSearchPictureItemBinding img2,
      @NonNull FragmentCreateSearchPictureItemBinding img3, @NonNull ImageView imgSelectBudget,
      @NonNull ImageView imgSelectCategory, @NonNull ImageView imgSelectPlace,
      @NonNull LinearLayout layoutAddPicture, @NonNull ConstraintLayout layoutConvertToPublic,
      @NonNull ConstraintLayout layoutOnlyPro, @NonNull ConstraintLayout layoutOnlyProAbTest,
      @NonNull ConstraintLayout layoutPostSearch, @NonNull LinearLayout layoutRecipient,
      @NonNull ConstraintLayout layoutSelectBudget, @NonNull ConstraintLayout layoutSelectCategory,
      @NonNull ConstraintLayout layoutSelectPlace, @NonNull LinearLayout layoutSelectors,
      @NonNull ScrollView mainLayout, @NonNull LoadingViewFull popLoading,
      @NonNull LottieAnimationView progressData, @NonNull View shadowLayoutRecipient,
      @NonNull SwitchMaterial switchOnlyPro, @NonNull SwitchMaterial switchOnlyProAbTest,
      @NonNull TextView textView21, @NonNull TextView textView23, @NonNull AVTextView textView3,
      @NonNull TextView tvConvertToPublic, @NonNull AVTextView tvMoreCriteria,
      @NonNull TextView tvOnlyPro, @NonNull TextView tvOnlyProAbTest,
      @NonNull TextView tvPhotoDescription, @NonNull TextView tvPhotoTitle,
      @NonNull TextView tvRecipient, @NonNull TextView tvSearchTime, @NonNull TextView tvSelectBudget,
      @NonNull TextView tvSelectCategory, @NonNull TextView tvSelectPlace,
      @NonNull TextView tvSelectedBudget, @NonNull TextView tvSelectedCategory,
      @NonNull TextView tvSelectedPlace) {
    // Plain assignment only: no view is configured here, so any listener, text or initial state
    // must be set by the caller after the binding is built.
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarRecipient = avatarRecipient;
    this.btnValidAndPostSearch = btnValidAndPostSearch;
    this.checkBoxConvertToPublic = checkBoxConvertToPublic;
    this.divierBudget = divierBudget;
    this.divierConvertToPublic = divierConvertToPublic;
    this.diviserOnlyPro = diviserOnlyPro;
    this.edtDescriptionTxt = edtDescriptionTxt;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgSelectBudget = imgSelectBudget;
    this.imgSelectCategory = imgSelectCategory;
    this.imgSelectPlace = imgSelectPlace;
    this.layoutAddPicture = layoutAddPicture;
    this.layoutConvertToPublic = layoutConvertToPublic;
    this.layoutOnlyPro = layoutOnlyPro;
    this.layoutOnlyProAbTest = layoutOnlyProAbTest;
    this.layoutPostSearch = layoutPostSearch;
    this.layoutRecipient = layoutRecipient;
    this.layoutSelectBudget = layoutSelectBudget;
    this.layoutSelectCategory = layoutSelectCategory;
    this.layoutSelectPlace = layoutSelectPlace;
    this.layoutSelectors = layoutSelectors;
    this.mainLayout = mainLayout;
    this.popLoading = popLoading;
    this.progressData = progressData;
    this.shadowLayoutRecipient = shadowLayoutRecipient;
    this.switchOnlyPro = switchOnlyPro;
    this.switchOnlyProAbTest = switchOnlyProAbTest;
    this.textView21 = textView21;
    this.textView23 = textView23;
    this.textView3 = textView3;
    this.tvConvertToPublic = tvConvertToPublic;
    this.tvMoreCriteria = tvMoreCriteria;
    this.tvOnlyPro = tvOnlyPro;
    this.tvOnlyProAbTest = tvOnlyProAbTest;
    this.tvPhotoDescription = tvPhotoDescription;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvRecipient = tvRecipient;
    this.tvSearchTime = tvSearchTime;
    this.tvSelectBudget = tvSelectBudget;
    this.tvSelectCategory = tvSelectCategory;
    this.tvSelectPlace = tvSelectPlace;
    this.tvSelectedBudget = tvSelectedBudget;
    this.tvSelectedCategory = tvSelectedCategory;
    this.tvSelectedPlace = tvSelectedPlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, now typed as ConstraintLayout. For a binding built by
    // inflate this is the top view of fragment_create_search, not the parent it may have been
    // added to.
    return rootView;
  }

  @NonNull
  public static FragmentCreateSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. With a null parent, LayoutInflater does not turn
    // the layout_ attributes of the top element into layout params, and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater returns
    // the parent rather than the inflated view, and bind would then search and cast the wrong
    // view. A non-null parent still supplies layout params for the top element.
    View root = inflater.inflate(R.layout.fragment_create_search, parent, false);
    if (attachToParent) {
      // Attachment is done by hand instead. With attachToParent true the parent must be non-null,
      // or this call throws NullPointerException before any binding is made.
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the inflated tree is therefore
    // already in parent when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its resource name is reported.
    int id;
    // missingId labels a block, not a loop. Each break jumps straight past the return to the code
    // after the block, carrying in id the last value assigned. Example: if appBar is found but
    // avatar_recipient is not, id equals R.id.avatar_recipient at the break, and the message names
    // that resource. The label and the String declared after the block share a name, but Java
    // keeps labels and variables apart.
    missingId: {
      // id is assigned before each lookup, so at a break it holds the id being searched for, never
      // one that was already found.
      id = R.id.appBar;
      // The generic result is cast to the declared variable type by this assignment. A view that
      // has this id but a different type raises ClassCastException here rather than taking the
      // null path and the missing-view message.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar_recipient;
      ViewMultipleAvatar avatarRecipient = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecipient == null) {
        break missingId;
      }

      id = R.id.btn_valid_and_post_search;
      AVProgressButton btnValidAndPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnValidAndPostSearch == null) {
        break missingId;
      }

      id = R.id.check_box_convert_to_public;
      AppCompatCheckBox checkBoxConvertToPublic = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConvertToPublic == null) {
        break missingId;
      }

      id = R.id.divier_budget;
      View divierBudget = ViewBindings.findChildViewById(rootView, id);
      if (divierBudget == null) {
        break missingId;
      }

      id = R.id.divier_convert_to_public;
      View divierConvertToPublic = ViewBindings.findChildViewById(rootView, id);
      if (divierConvertToPublic == null) {
        break missingId;
      }

      id = R.id.diviser_only_pro;
      View diviserOnlyPro = ViewBindings.findChildViewById(rootView, id);
      if (diviserOnlyPro == null) {
        break missingId;
      }

      id = R.id.edt_description_txt;
      AVNewTextField edtDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.img_1;
      View img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }
      // The nested bind receives the child view found under img_1, not rootView. The resulting
      // binding, not the raw View, is what reaches the constructor.
      FragmentCreateSearchPictureItemBinding binding_img1 = FragmentCreateSearchPictureItemBinding.bind(img1);

      id = R.id.img_2;
      View img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }
      // Same pattern for the second slot; this lookup runs only after img_1 was found and wrapped.
      FragmentCreateSearchPictureItemBinding binding_img2 = FragmentCreateSearchPictureItemBinding.bind(img2);

      id = R.id.img_3;
      View img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }
      // Third slot; a missing img_3 is reported by name even when img_1 and img_2 were bound.
      FragmentCreateSearchPictureItemBinding binding_img3 = FragmentCreateSearchPictureItemBinding.bind(img3);

      id = R.id.img_select_budget;
      ImageView imgSelectBudget = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectBudget == null) {
        break missingId;
      }

      id = R.id.img_select_category;
      ImageView imgSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectCategory == null) {
        break missingId;
      }

      id = R.id.img_select_place;
      ImageView imgSelectPlace = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPlace == null) {
        break missingId;
      }

      id = R.id.layout_add_picture;
      LinearLayout layoutAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPicture == null) {
        break missingId;
      }

      id = R.id.layout_convert_to_public;
      ConstraintLayout layoutConvertToPublic = ViewBindings.findChildViewById(rootView, id);
      if (layoutConvertToPublic == null) {
        break missingId;
      }

      id = R.id.layout_only_pro;
      ConstraintLayout layoutOnlyPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlyPro == null) {
        break missingId;
      }

      id = R.id.layout_only_pro_ab_test;
      ConstraintLayout layoutOnlyProAbTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlyProAbTest == null) {
        break missingId;
      }

      id = R.id.layout_post_search;
      ConstraintLayout layoutPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostSearch == null) {
        break missingId;
      }

      id = R.id.layout_recipient;
      LinearLayout layoutRecipient = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecipient == null) {
        break missingId;
      }

      id = R.id.layout_select_budget;
      ConstraintLayout layoutSelectBudget = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectBudget == null) {
        break missingId;
      }

      id = R.id.layout_select_category;
      ConstraintLayout layoutSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCategory == null) {
        break missingId;
      }

      id = R.id.layout_select_place;
      ConstraintLayout layoutSelectPlace = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectPlace == null) {
        break missingId;
      }

      id = R.id.layout_selectors;
      LinearLayout layoutSelectors = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectors == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ScrollView mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pop_loading;
      LoadingViewFull popLoading = ViewBindings.findChildViewById(rootView, id);
      if (popLoading == null) {
        break missingId;
      }

      id = R.id.progress_data;
      // LottieAnimationView from the Lottie library; it is only looked up here, and nothing starts
      // or stops an animation.
      LottieAnimationView progressData = ViewBindings.findChildViewById(rootView, id);
      if (progressData == null) {
        break missingId;
      }

      id = R.id.shadow_layout_recipient;
      View shadowLayoutRecipient = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayoutRecipient == null) {
        break missingId;
      }

      id = R.id.switch_only_pro;
      SwitchMaterial switchOnlyPro = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyPro == null) {
        break missingId;
      }

      id = R.id.switch_only_pro_ab_test;
      SwitchMaterial switchOnlyProAbTest = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyProAbTest == null) {
        break missingId;
      }

      id = R.id.textView21;
      // Looked up by the id names textView21, textView23 and textView3 exactly as they appear in
      // R.id.
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AVTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_convert_to_public;
      TextView tvConvertToPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertToPublic == null) {
        break missingId;
      }

      id = R.id.tv_more_criteria;
      AVTextView tvMoreCriteria = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCriteria == null) {
        break missingId;
      }

      id = R.id.tv_only_pro;
      TextView tvOnlyPro = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyPro == null) {
        break missingId;
      }

      id = R.id.tv_only_pro_ab_test;
      TextView tvOnlyProAbTest = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyProAbTest == null) {
        break missingId;
      }

      id = R.id.tv_photo_description;
      TextView tvPhotoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDescription == null) {
        break missingId;
      }

      id = R.id.tv_photo_title;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_recipient;
      TextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.id.tv_search_time;
      TextView tvSearchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTime == null) {
        break missingId;
      }

      id = R.id.tv_select_budget;
      TextView tvSelectBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBudget == null) {
        break missingId;
      }

      id = R.id.tv_select_category;
      TextView tvSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tv_select_place;
      TextView tvSelectPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPlace == null) {
        break missingId;
      }

      id = R.id.tv_selected_budget;
      TextView tvSelectedBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBudget == null) {
        break missingId;
      }

      id = R.id.tv_selected_category;
      TextView tvSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      id = R.id.tv_selected_place;
      TextView tvSelectedPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPlace == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The ConstraintLayout cast on rootView happens
      // here, last, so a wrongly typed top view is reported only after every child was found, and
      // as ClassCastException rather than the missing-view message.
      return new FragmentCreateSearchBinding((ConstraintLayout) rootView, appBar, avatarRecipient,
          btnValidAndPostSearch, checkBoxConvertToPublic, divierBudget, divierConvertToPublic,
          diviserOnlyPro, edtDescriptionTxt, binding_img1, binding_img2, binding_img3,
          imgSelectBudget, imgSelectCategory, imgSelectPlace, layoutAddPicture,
          layoutConvertToPublic, layoutOnlyPro, layoutOnlyProAbTest, layoutPostSearch,
          layoutRecipient, layoutSelectBudget, layoutSelectCategory, layoutSelectPlace,
          layoutSelectors, mainLayout, popLoading, progressData, shadowLayoutRecipient,
          switchOnlyPro, switchOnlyProAbTest, textView21, textView23, textView3, tvConvertToPublic,
          tvMoreCriteria, tvOnlyPro, tvOnlyProAbTest, tvPhotoDescription, tvPhotoTitle,
          tvRecipient, tvSearchTime, tvSelectBudget, tvSelectCategory, tvSelectPlace,
          tvSelectedBudget, tvSelectedCategory, tvSelectedPlace);
    }
    // getResourceName returns the full name in package:type/entry form. In the case traced above,
    // it ends in id/avatar_recipient.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no nullable result path. A caller that must cope with a layout lacking these views
    // has to catch NullPointerException around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
