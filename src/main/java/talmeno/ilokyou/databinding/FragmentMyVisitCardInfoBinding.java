/*
 * Binds a larger layout with twenty views, the root plus nineteen children, each held in a final
 * public field typed to its widget class. inflate builds the view tree from its layout resource
 * and hands the root to bind. bind fetches the nineteen children by id one after another and only
 * then calls the private constructor, so an instance never holds a null field. If any id is
 * absent, no object is built and bind throws a NullPointerException carrying that id's resource
 * name.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentMyVisitCardInfoBinding implements ViewBinding {
  /**
   * The tree's top view. bind obtains it by casting the passed root after all lookups succeed, so
   * a root of another class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView btnChangePic;

  @NonNull
  public final AVProgressButton btnPrint;

  @NonNull
  public final AVProgressButton btnShow;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * A second ConstraintLayout besides the root, found by id inside the tree rather than being the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final NestedScrollView nsvGlobal;

  /**
   * Typed as plain View, so only base View operations are available without a cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final SwitchMaterial switchPhone;

  @NonNull
  public final AVNewTextField tfAdresse;

  @NonNull
  public final AVNewTextField tfMetier;

  @NonNull
  public final AVNewTextField tfNumTel;

  @NonNull
  public final AVNewTextField tfSousTitre;

  @NonNull
  public final AVNewTextField tfTitre;

  @NonNull
  public final AVTextView tvErrorImage;

  @NonNull
  public final AVTextView tvNote;

  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, which supplies every argument already checked
   * non-null. The argument order must match the call at the end of bind.
   */
  private FragmentMyVisitCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull ImageView btnChangePic,
      @NonNull AVProgressButton btnPrint, @NonNull AVProgressButton btnShow,
      @NonNull ImageView imgAvatar, @NonNull ConstraintLayout layoutAvatar,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutGlobal,
      @NonNull NestedScrollView nsvGlobal, @NonNull View shadow,
      @NonNull SwitchMaterial switchPhone, @NonNull AVNewTextField tfAdresse,
      @NonNull AVNewTextField tfMetier, @NonNull AVNewTextField tfNumTel,
      @NonNull AVNewTextField tfSousTitre, @NonNull AVNewTextField tfTitre,
      @NonNull AVTextView tvErrorImage, @NonNull AVTextView tvNote, @NonNull View vDivider) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnChangePic = btnChangePic;
    this.btnPrint = btnPrint;
    this.btnShow = btnShow;
    this.imgAvatar = imgAvatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutBottom = layoutBottom;
    this.layoutGlobal = layoutGlobal;
    this.nsvGlobal = nsvGlobal;
    this.shadow = shadow;
    this.switchPhone = switchPhone;
    this.tfAdresse = tfAdresse;
    this.tfMetier = tfMetier;
    this.tfNumTel = tfNumTel;
    this.tfSousTitre = tfSousTitre;
    this.tfTitre = tfTitre;
    this.tvErrorImage = tvErrorImage;
    this.tvNote = tvNote;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVisitCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes declared on the root tag in XML are not applied, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVisitCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a given parent only supplies layout params, and attachment
    // happens separately below, so bind receives the root in both cases. Passing attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_my_visit_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVisitCardInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the throw below with id still holding the absent view's id.
    // Falling through the block's end is impossible because the block ends in a return.
    missingId: {
      // Lookups run in field order, so the first gap decides the message. If btn_print and tv_note
      // were both absent, app_bar and btn_change_pic succeed, btn_print fails, and only btn_print
      // is named.
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_change_pic;
      ImageView btnChangePic = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePic == null) {
        break missingId;
      }

      id = R.id.btn_print;
      AVProgressButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_show;
      AVProgressButton btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type here decides the cast. An id bound to
      // another widget class would throw ClassCastException rather than return null.
      id = R.id.switch_phone;
      SwitchMaterial switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.tf_adresse;
      AVNewTextField tfAdresse = ViewBindings.findChildViewById(rootView, id);
      if (tfAdresse == null) {
        break missingId;
      }

      id = R.id.tf_metier;
      AVNewTextField tfMetier = ViewBindings.findChildViewById(rootView, id);
      if (tfMetier == null) {
        break missingId;
      }

      id = R.id.tf_num_tel;
      AVNewTextField tfNumTel = ViewBindings.findChildViewById(rootView, id);
      if (tfNumTel == null) {
        break missingId;
      }

      id = R.id.tf_sous_titre;
      AVNewTextField tfSousTitre = ViewBindings.findChildViewById(rootView, id);
      if (tfSousTitre == null) {
        break missingId;
      }

      id = R.id.tf_titre;
      AVNewTextField tfTitre = ViewBindings.findChildViewById(rootView, id);
      if (tfTitre == null) {
        break missingId;
      }

      id = R.id.tv_error_image;
      AVTextView tvErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorImage == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AVTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new FragmentMyVisitCardInfoBinding((ConstraintLayout) rootView, appBar, btnChangePic,
          btnPrint, btnShow, imgAvatar, layoutAvatar, layoutBottom, layoutGlobal, nsvGlobal, shadow,
          switchPhone, tfAdresse, tfMetier, tfNumTel, tfSousTitre, tfTitre, tvErrorImage, tvNote,
          vDivider);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. This
    // runs only after a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
