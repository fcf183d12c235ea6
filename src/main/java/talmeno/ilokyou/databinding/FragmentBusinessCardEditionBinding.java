/*
 * Binds the fragment_business_card_edition layout, rooted at a ConstraintLayout, to public fields
 * for its child views and two included layouts. inflate turns the layout into a view tree and
 * hands the root to bind. bind looks up thirty-three children in a fixed order and stops at the
 * first one it cannot find. The two includes are not stored as views but wrapped by their own
 * binding classes' bind methods. A returned binding therefore has every field non-null, and its
 * fields never change after construction.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentBusinessCardEditionBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarN;

  @NonNull
  public final AVButton btnCompleteProfile;

  @NonNull
  public final AVButton btnPrint;

  @NonNull
  public final AVButton btnReactivePauseSp;

  @NonNull
  public final AVButton btnSubscribePremierPro;

  @NonNull
  public final CheckBox cbShowRating;

  @NonNull
  public final TextView getMoreClientsLabel;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imgPicture1;

  @NonNull
  public final ImageView imgPicture2;

  @NonNull
  public final ImageView imgPicture3;

  @NonNull
  public final ImageView imgSpecimenCard;

  @NonNull
  public final ImageView imgSpecimenProspect;

  @NonNull
  public final ConstraintLayout layImg1;

  @NonNull
  public final ConstraintLayout layImg2;

  @NonNull
  public final ConstraintLayout layImg3;

  @NonNull
  public final LinearLayout layoutBecomePremierPro;

  @NonNull
  public final LinearLayout layoutCompleteInfo;

  @NonNull
  public final LoadingViewFull layoutLoading;

  @NonNull
  public final ConstraintLayout layoutPictures;

  @NonNull
  public final LinearLayout layoutPremierPaused;

  /**
   * A binding object, not a View: bind finds the view at layout_view_business_card and stores what
   * FragmentBusinessCardViewBinding.bind returns for it.
   */
  @NonNull
  public final FragmentBusinessCardViewBinding layoutViewBusinessCard;

  /**
   * Built the same way from the view at layout_view_prospect, through
   * FragmentProspectViewBinding.bind.
   */
  @NonNull
  public final FragmentProspectViewBinding layoutViewProspect;

  @NonNull
  public final ProgressBar pgbLoad;

  /**
   * Typed as plain View, so whatever view class carries the shadow id satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final AVTextView tvAddressAv;

  @NonNull
  public final AVTextView tvAvatarAv;

  @NonNull
  public final AVTextView tvBioAv;

  @NonNull
  public final AVTextView tvCommercialNameAv;

  @NonNull
  public final AVTextView tvFirstnameAv;

  @NonNull
  public final AVTextView tvLastnameAv;

  @NonNull
  public final AVTextView tvMobilePhoneAv;

  @NonNull
  public final AVTextView tvProfessionAv;

  /**
   * Private; bind is its only caller and passes the found views in the same order as the
   * parameters.
   */
  private FragmentBusinessCardEditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarN, @NonNull AVButton btnCompleteProfile, @NonNull AVButton btnPrint,
      @NonNull AVButton btnReactivePauseSp, @NonNull AVButton btnSubscribePremierPro,
      @NonNull CheckBox cbShowRating, @NonNull TextView getMoreClientsLabel,
      @NonNull ImageView imageView22, @NonNull ImageView imgPicture1, @NonNull ImageView imgPicture2,
      @NonNull ImageView imgPicture3, @NonNull ImageView imgSpecimenCard,
      @NonNull ImageView imgSpecimenProspect, @NonNull ConstraintLayout layImg1,
      @NonNull ConstraintLayout layImg2, @NonNull ConstraintLayout layImg3,
      @NonNull LinearLayout layoutBecomePremierPro, @NonNull LinearLayout layoutCompleteInfo,
      @NonNull LoadingViewFull layoutLoading, @NonNull ConstraintLayout layoutPictures,
      @NonNull LinearLayout layoutPremierPaused,
      @NonNull FragmentBusinessCardViewBinding layoutViewBusinessCard,
      @NonNull FragmentProspectViewBinding layoutViewProspect, @NonNull ProgressBar pgbLoad,
      @NonNull View shadow, @NonNull AVTextView tvAddressAv, @NonNull AVTextView tvAvatarAv,
      @NonNull AVTextView tvBioAv, @NonNull AVTextView tvCommercialNameAv,
      @NonNull AVTextView tvFirstnameAv, @NonNull AVTextView tvLastnameAv,
      @NonNull AVTextView tvMobilePhoneAv, @NonNull AVTextView tvProfessionAv) {
    this.rootView = rootView;
    this.appBarN = appBarN;
    this.btnCompleteProfile = btnCompleteProfile;
    this.btnPrint = btnPrint;
    this.btnReactivePauseSp = btnReactivePauseSp;
    this.btnSubscribePremierPro = btnSubscribePremierPro;
    this.cbShowRating = cbShowRating;
    this.getMoreClientsLabel = getMoreClientsLabel;
    this.imageView22 = imageView22;
    this.imgPicture1 = imgPicture1;
    this.imgPicture2 = imgPicture2;
    this.imgPicture3 = imgPicture3;
    this.imgSpecimenCard = imgSpecimenCard;
    this.imgSpecimenProspect = imgSpecimenProspect;
    this.layImg1 = layImg1;
    this.layImg2 = layImg2;
    this.layImg3 = layImg3;
    this.layoutBecomePremierPro = layoutBecomePremierPro;
    this.layoutCompleteInfo = layoutCompleteInfo;
    this.layoutLoading = layoutLoading;
    this.layoutPictures = layoutPictures;
    this.layoutPremierPaused = layoutPremierPaused;
    this.layoutViewBusinessCard = layoutViewBusinessCard;
    this.layoutViewProspect = layoutViewProspect;
    this.pgbLoad = pgbLoad;
    this.shadow = shadow;
    this.tvAddressAv = tvAddressAv;
    this.tvAvatarAv = tvAvatarAv;
    this.tvBioAv = tvBioAv;
    this.tvCommercialNameAv = tvCommercialNameAv;
    this.tvFirstnameAv = tvFirstnameAv;
    this.tvLastnameAv = tvLastnameAv;
    this.tvMobilePhoneAv = tvMobilePhoneAv;
    this.tvProfessionAv = tvProfessionAv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root tag are not turned into layout params, and
   * the root is not attached anywhere.
   */
  @NonNull
  public static FragmentBusinessCardEditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessCardEditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because an attaching inflate returns parent instead of the new
    // root, and bind would then search and cast the wrong view. Attaching is done by addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_business_card_edition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessCardEditionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before each lookup, so after a break it names the first view not found. For
    // example, if btn_print is missing, the exception names btn_print, and nothing after it is
    // looked up or bound, including the two included layouts.
    missingId: {
      id = R.id.app_bar_n;
      AppBarView appBarN = ViewBindings.findChildViewById(rootView, id);
      if (appBarN == null) {
        break missingId;
      }

      id = R.id.btn_complete_profile;
      AVButton btnCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.btn_print;
      AVButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_reactive_pause_sp;
      AVButton btnReactivePauseSp = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivePauseSp == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_premier_pro;
      AVButton btnSubscribePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribePremierPro == null) {
        break missingId;
      }

      id = R.id.cb_show_rating;
      CheckBox cbShowRating = ViewBindings.findChildViewById(rootView, id);
      if (cbShowRating == null) {
        break missingId;
      }

      id = R.id.get_more_clients_label;
      TextView getMoreClientsLabel = ViewBindings.findChildViewById(rootView, id);
      if (getMoreClientsLabel == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.img_picture_1;
      ImageView imgPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture1 == null) {
        break missingId;
      }

      id = R.id.img_picture_2;
      ImageView imgPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture2 == null) {
        break missingId;
      }

      id = R.id.img_picture_3;
      ImageView imgPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture3 == null) {
        break missingId;
      }

      id = R.id.img_specimen_card;
      ImageView imgSpecimenCard = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecimenCard == null) {
        break missingId;
      }

      id = R.id.img_specimen_prospect;
      ImageView imgSpecimenProspect = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecimenProspect == null) {
        break missingId;
      }

      id = R.id.lay_img1;
      ConstraintLayout layImg1 = ViewBindings.findChildViewById(rootView, id);
      if (layImg1 == null) {
        break missingId;
      }

      id = R.id.lay_img2;
      ConstraintLayout layImg2 = ViewBindings.findChildViewById(rootView, id);
      if (layImg2 == null) {
        break missingId;
      }

      id = R.id.lay_img3;
      ConstraintLayout layImg3 = ViewBindings.findChildViewById(rootView, id);
      if (layImg3 == null) {
        break missingId;
      }

      id = R.id.layout_become_premier_pro;
      LinearLayout layoutBecomePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomePremierPro == null) {
        break missingId;
      }

      id = R.id.layout_complete_info;
      LinearLayout layoutCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompleteInfo == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to LoadingViewFull at this assignment.
      // A view of another class under this id would throw ClassCastException here rather than
      // reach the null check.
      id = R.id.layout_loading;
      LoadingViewFull layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_pictures;
      ConstraintLayout layoutPictures = ViewBindings.findChildViewById(rootView, id);
      if (layoutPictures == null) {
        break missingId;
      }

      id = R.id.layout_premier_paused;
      LinearLayout layoutPremierPaused = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremierPaused == null) {
        break missingId;
      }

      id = R.id.layout_view_business_card;
      // Looked up as a plain View because it only has to exist here; the typed wrapper comes from
      // the nested bind two lines down.
      View layoutViewBusinessCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewBusinessCard == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always gets a non-null view. Anything
      // it throws leaves this method unchanged, before later ids here are checked.
      FragmentBusinessCardViewBinding binding_layoutViewBusinessCard = FragmentBusinessCardViewBinding.bind(layoutViewBusinessCard);

      id = R.id.layout_view_prospect;
      View layoutViewProspect = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewProspect == null) {
        break missingId;
      }
      // Same pattern for the prospect include. Because it is bound before pgb_load and the text
      // views are looked up, an exception from it comes before any later missing view here can be
      // reported.
      FragmentProspectViewBinding binding_layoutViewProspect = FragmentProspectViewBinding.bind(layoutViewProspect);

      id = R.id.pgb_load;
      ProgressBar pgbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pgbLoad == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_address_av;
      AVTextView tvAddressAv = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressAv == null) {
        break missingId;
      }

      id = R.id.tv_avatar_av;
      AVTextView tvAvatarAv = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarAv == null) {
        break missingId;
      }

      id = R.id.tv_bio_av;
      AVTextView tvBioAv = ViewBindings.findChildViewById(rootView, id);
      if (tvBioAv == null) {
        break missingId;
      }

      id = R.id.tv_commercial_name_av;
      AVTextView tvCommercialNameAv = ViewBindings.findChildViewById(rootView, id);
      if (tvCommercialNameAv == null) {
        break missingId;
      }

      id = R.id.tv_firstname_av;
      AVTextView tvFirstnameAv = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstnameAv == null) {
        break missingId;
      }

      id = R.id.tv_lastname_av;
      AVTextView tvLastnameAv = ViewBindings.findChildViewById(rootView, id);
      if (tvLastnameAv == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone_av;
      AVTextView tvMobilePhoneAv = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhoneAv == null) {
        break missingId;
      }

      // Last lookup; getting past this check means all thirty-three required children were found.
      id = R.id.tv_profession_av;
      AVTextView tvProfessionAv = ViewBindings.findChildViewById(rootView, id);
      if (tvProfessionAv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. The arguments must follow the
      // constructor's parameter order, because many neighbours share a type, such as the eight
      // AVTextViews, and a swapped pair would still compile.
      return new FragmentBusinessCardEditionBinding((ConstraintLayout) rootView, appBarN,
          btnCompleteProfile, btnPrint, btnReactivePauseSp, btnSubscribePremierPro, cbShowRating,
          getMoreClientsLabel, imageView22, imgPicture1, imgPicture2, imgPicture3, imgSpecimenCard,
          imgSpecimenProspect, layImg1, layImg2, layImg3, layoutBecomePremierPro, layoutCompleteInfo,
          layoutLoading, layoutPictures, layoutPremierPaused, binding_layoutViewBusinessCard,
          binding_layoutViewProspect, pgbLoad, shadow, tvAddressAv, tvAvatarAv, tvBioAv,
          tvCommercialNameAv, tvFirstnameAv, tvLastnameAv, tvMobilePhoneAv, tvProfessionAv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; for example, when tv_bio_av is absent
    // it ends in id/tv_bio_av.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
