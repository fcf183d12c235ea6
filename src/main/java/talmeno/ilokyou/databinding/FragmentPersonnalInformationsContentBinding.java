/*
 * Binds the views of the fragment_personnal_informations_content layout: 36 child views plus the
 * ConstraintLayout root, each kept in its own final field. The inflate overloads inflate that
 * layout and hand its root to bind, and bind can also be called directly on a view inflated
 * elsewhere. bind searches below the root for each id in a fixed order and throws on the first one
 * missing, so a binding it returns holds every view and none of its fields is null. The views are
 * two checkboxes with their row containers, seventeen AVNewTextField inputs, three verification
 * rows each made of a container, an icon and a label, a scroll view and further text labels.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;

public final class FragmentPersonnalInformationsContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up separately from cbArtisan, so the row container and the checkbox are distinct views
   * with distinct references.
   */
  @NonNull
  public final LinearLayout btnArtisan;

  @NonNull
  public final LinearLayout btnSiretInProgress;

  @NonNull
  public final CheckBox cbArtisan;

  @NonNull
  public final CheckBox cbSiretNotReady;

  /**
   * All seventeen edt fields are typed AVNewTextField. Each matching view in the layout must be
   * that class or a subclass, or bind throws ClassCastException when the lookup result is
   * assigned.
   */
  @NonNull
  public final AVNewTextField edtAddress;

  @NonNull
  public final AVNewTextField edtAddressPro;

  @NonNull
  public final AVNewTextField edtApe;

  @NonNull
  public final AVNewTextField edtBirthDate;

  @NonNull
  public final AVNewTextField edtCapital;

  @NonNull
  public final AVNewTextField edtCommercialName;

  @NonNull
  public final AVNewTextField edtCreate;

  @NonNull
  public final AVNewTextField edtFirstName;

  @NonNull
  public final AVNewTextField edtLastName;

  @NonNull
  public final AVNewTextField edtLegalStatus;

  @NonNull
  public final AVNewTextField edtMail;

  @NonNull
  public final AVNewTextField edtPhone;

  @NonNull
  public final AVNewTextField edtRm;

  @NonNull
  public final AVNewTextField edtSiret;

  @NonNull
  public final AVNewTextField edtSocialType;

  @NonNull
  public final AVNewTextField edtStatus;

  @NonNull
  public final AVNewTextField edtUrssaf;

  /**
   * Paired by suffix (Id, Mail, Phone) with the layoutVerif and tvVerif fields. bind resolves each
   * of them from the root on its own, not from inside its row container, so a view with the right
   * id anywhere under the root satisfies the lookup.
   */
  @NonNull
  public final ImageView imgVerifId;

  @NonNull
  public final ImageView imgVerifMail;

  @NonNull
  public final ImageView imgVerifPhone;

  @NonNull
  public final LinearLayout layoutPro;

  @NonNull
  public final LinearLayout layoutVerifId;

  @NonNull
  public final LinearLayout layoutVerifMail;

  @NonNull
  public final LinearLayout layoutVerifPhone;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalised, so
   * this one keeps the id scrollView4 as written.
   */
  @NonNull
  public final ScrollView scrollView4;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoSiret;

  @NonNull
  public final TextView tvVerifId;

  @NonNull
  public final TextView tvVerifMail;

  @NonNull
  public final TextView tvVerifPersonnalTitle;

  @NonNull
  public final TextView tvVerifPhone;

  /**
   * Private; bind is its only caller and passes the views in the same order as these parameters
   * and the fields. Adding a view means extending the field list, this parameter list, the
   * assignments and the call in bind together.
   */
  private FragmentPersonnalInformationsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnArtisan, @NonNull LinearLayout btnSiretInProgress,
      @NonNull CheckBox cbArtisan, @NonNull CheckBox cbSiretNotReady,
      @NonNull AVNewTextField edtAddress, @NonNull AVNewTextField edtAddressPro,
      @NonNull AVNewTextField edtApe, @NonNull AVNewTextField edtBirthDate,
      @NonNull AVNewTextField edtCapital, @NonNull AVNewTextField edtCommercialName,
      @NonNull AVNewTextField edtCreate, @NonNull AVNewTextField edtFirstName,
      @NonNull AVNewTextField edtLastName, @NonNull AVNewTextField edtLegalStatus,
      @NonNull AVNewTextField edtMail, @NonNull AVNewTextField edtPhone,
      @NonNull AVNewTextField edtRm, @NonNull AVNewTextField edtSiret,
      @NonNull AVNewTextField edtSocialType, @NonNull AVNewTextField edtStatus,
      @NonNull AVNewTextField edtUrssaf, @NonNull ImageView imgVerifId,
      @NonNull ImageView imgVerifMail, @NonNull ImageView imgVerifPhone,
      @NonNull LinearLayout layoutPro, @NonNull LinearLayout layoutVerifId,
      @NonNull LinearLayout layoutVerifMail, @NonNull LinearLayout layoutVerifPhone,
      @NonNull ScrollView scrollView4, @NonNull TextView tvIdTitle, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoSiret, @NonNull TextView tvVerifId, @NonNull TextView tvVerifMail,
      @NonNull TextView tvVerifPersonnalTitle, @NonNull TextView tvVerifPhone) {
    this.rootView = rootView;
    this.btnArtisan = btnArtisan;
    this.btnSiretInProgress = btnSiretInProgress;
    this.cbArtisan = cbArtisan;
    this.cbSiretNotReady = cbSiretNotReady;
    this.edtAddress = edtAddress;
    this.edtAddressPro = edtAddressPro;
    this.edtApe = edtApe;
    this.edtBirthDate = edtBirthDate;
    this.edtCapital = edtCapital;
    this.edtCommercialName = edtCommercialName;
    this.edtCreate = edtCreate;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtLegalStatus = edtLegalStatus;
    this.edtMail = edtMail;
    this.edtPhone = edtPhone;
    this.edtRm = edtRm;
    this.edtSiret = edtSiret;
    this.edtSocialType = edtSocialType;
    this.edtStatus = edtStatus;
    this.edtUrssaf = edtUrssaf;
    this.imgVerifId = imgVerifId;
    this.imgVerifMail = imgVerifMail;
    this.imgVerifPhone = imgVerifPhone;
    this.layoutPro = layoutPro;
    this.layoutVerifId = layoutVerifId;
    this.layoutVerifMail = layoutVerifMail;
    this.layoutVerifPhone = layoutVerifPhone;
    this.scrollView4 = scrollView4;
    this.tvIdTitle = tvIdTitle;
    this.tvInfo = tvInfo;
    this.tvInfoSiret = tvInfoSiret;
    this.tvVerifId = tvVerifId;
    this.tvVerifMail = tvVerifMail;
    this.tvVerifPersonnalTitle = tvVerifPersonnalTitle;
    this.tvVerifPhone = tvVerifPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonnalInformationsContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonnalInformationsContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because with attaching on it returns the
    // parent rather than the layout root that bind requires.
    View root = inflater.inflate(R.layout.fragment_personnal_informations_content, parent, false);
    if (attachToParent) {
      // Whenever attachToParent is true, parent must be non-null, since it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonnalInformationsContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing view
    // and skips all later lookups. For example, if cb_artisan is absent, btn_artisan and
    // btn_siret_in_progress are found, and then the block exits with id equal to R.id.cb_artisan.
    missingId: {
      id = R.id.btn_artisan;
      // findChildViewById searches only the views below rootView, so the root's own id is never
      // matched. If rootView is not a ViewGroup, this first lookup already returns null and bind
      // throws naming btn_artisan.
      LinearLayout btnArtisan = ViewBindings.findChildViewById(rootView, id);
      if (btnArtisan == null) {
        break missingId;
      }

      id = R.id.btn_siret_in_progress;
      LinearLayout btnSiretInProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnSiretInProgress == null) {
        break missingId;
      }

      id = R.id.cb_artisan;
      CheckBox cbArtisan = ViewBindings.findChildViewById(rootView, id);
      if (cbArtisan == null) {
        break missingId;
      }

      id = R.id.cb_siret_not_ready;
      CheckBox cbSiretNotReady = ViewBindings.findChildViewById(rootView, id);
      if (cbSiretNotReady == null) {
        break missingId;
      }

      id = R.id.edt_address;
      AVNewTextField edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_address_pro;
      AVNewTextField edtAddressPro = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressPro == null) {
        break missingId;
      }

      id = R.id.edt_ape;
      AVNewTextField edtApe = ViewBindings.findChildViewById(rootView, id);
      if (edtApe == null) {
        break missingId;
      }

      id = R.id.edt_birth_date;
      AVNewTextField edtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDate == null) {
        break missingId;
      }

      id = R.id.edt_capital;
      AVNewTextField edtCapital = ViewBindings.findChildViewById(rootView, id);
      if (edtCapital == null) {
        break missingId;
      }

      id = R.id.edt_commercial_name;
      AVNewTextField edtCommercialName = ViewBindings.findChildViewById(rootView, id);
      if (edtCommercialName == null) {
        break missingId;
      }

      id = R.id.edt_create;
      AVNewTextField edtCreate = ViewBindings.findChildViewById(rootView, id);
      if (edtCreate == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      AVNewTextField edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      AVNewTextField edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_legal_status;
      AVNewTextField edtLegalStatus = ViewBindings.findChildViewById(rootView, id);
      if (edtLegalStatus == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      AVNewTextField edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      AVNewTextField edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_rm;
      AVNewTextField edtRm = ViewBindings.findChildViewById(rootView, id);
      if (edtRm == null) {
        break missingId;
      }

      id = R.id.edt_siret;
      AVNewTextField edtSiret = ViewBindings.findChildViewById(rootView, id);
      if (edtSiret == null) {
        break missingId;
      }

      id = R.id.edt_social_type;
      AVNewTextField edtSocialType = ViewBindings.findChildViewById(rootView, id);
      if (edtSocialType == null) {
        break missingId;
      }

      id = R.id.edt_status;
      AVNewTextField edtStatus = ViewBindings.findChildViewById(rootView, id);
      if (edtStatus == null) {
        break missingId;
      }

      id = R.id.edt_urssaf;
      AVNewTextField edtUrssaf = ViewBindings.findChildViewById(rootView, id);
      if (edtUrssaf == null) {
        break missingId;
      }

      id = R.id.img_verif_id;
      ImageView imgVerifId = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifId == null) {
        break missingId;
      }

      id = R.id.img_verif_mail;
      ImageView imgVerifMail = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifMail == null) {
        break missingId;
      }

      id = R.id.img_verif_phone;
      ImageView imgVerifPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgVerifPhone == null) {
        break missingId;
      }

      id = R.id.layout_pro;
      LinearLayout layoutPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.layout_verif_id;
      LinearLayout layoutVerifId = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifId == null) {
        break missingId;
      }

      id = R.id.layout_verif_mail;
      LinearLayout layoutVerifMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifMail == null) {
        break missingId;
      }

      id = R.id.layout_verif_phone;
      LinearLayout layoutVerifPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifPhone == null) {
        break missingId;
      }

      // The ScrollView is bound like any other child, so moving other views inside it does not
      // change how they are found.
      id = R.id.scrollView4;
      ScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      TextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_siret;
      TextView tvInfoSiret = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSiret == null) {
        break missingId;
      }

      id = R.id.tv_verif_id;
      TextView tvVerifId = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifId == null) {
        break missingId;
      }

      id = R.id.tv_verif_mail;
      TextView tvVerifMail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifMail == null) {
        break missingId;
      }

      id = R.id.tv_verif_personnal_title;
      TextView tvVerifPersonnalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifPersonnalTitle == null) {
        break missingId;
      }

      // The last of 36 lookups, and only after it succeeds is the constructor below reached.
      id = R.id.tv_verif_phone;
      TextView tvVerifPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifPhone == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new FragmentPersonnalInformationsContentBinding((ConstraintLayout) rootView, btnArtisan,
          btnSiretInProgress, cbArtisan, cbSiretNotReady, edtAddress, edtAddressPro, edtApe,
          edtBirthDate, edtCapital, edtCommercialName, edtCreate, edtFirstName, edtLastName,
          edtLegalStatus, edtMail, edtPhone, edtRm, edtSiret, edtSocialType, edtStatus, edtUrssaf,
          imgVerifId, imgVerifMail, imgVerifPhone, layoutPro, layoutVerifId, layoutVerifMail,
          layoutVerifPhone, scrollView4, tvIdTitle, tvInfo, tvInfoSiret, tvVerifId, tvVerifMail,
          tvVerifPersonnalTitle, tvVerifPhone);
    }
    // getResourceName gives the full package:type/entry form of the id, for example the package
    // followed by :id/tv_info when tv_info is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The only failure signal bind gives for an absent view; it is the message, not the exception
    // type, that identifies which id was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
