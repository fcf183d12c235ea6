/*
 * Connects the views inflated from the fragment_my_prospectus_info layout to one object that has a
 * typed final field for each view. Either inflate overload runs LayoutInflater, optionally adds
 * the root to a parent, and then calls bind. bind looks up all 53 child views by resource ID
 * before it calls the private constructor. No instance is built unless every lookup succeeds; the
 * first ID that cannot be found stops bind and is reported in a NullPointerException. Once built,
 * the instance holds only final references, and getRoot returns the ConstraintLayout that was
 * passed to bind.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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

/**
 * Fait le lien entre la class et le layout automatiquement
 */
public final class FragmentMyProspectusInfoBinding implements ViewBinding {
    /**
     * Holds the view that bind received, kept private and exposed only through getRoot. bind casts
     * it to ConstraintLayout, so a layout whose root is another type fails there with a
     * ClassCastException instead of producing a binding.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Like every public field below, this is set once in the constructor from a non-null lookup
     * result in bind and is never reassigned, so code holding the binding can read it without null
     * checks.
     */
    @NonNull
    public final AppBarView appBar;
    @NonNull
    public final ImageView btnChangePic;
    /**
     * btnPrint and btnShow both have the AVProgressButton type, while btnChangePic above is a
     * plain ImageView, so only these two expose that class's members.
     */
    @NonNull
    public final AVProgressButton btnPrint;
    @NonNull
    public final AVProgressButton btnShow;
    @NonNull
    public final CheckBox checkboxEngagement;
    @NonNull
    public final ImageView imgAvatar;
    /**
     * Each of the photo slots 1 to 4 has a pair of ImageViews, imgPhotoN and imgPhotoNCenter, plus
     * a matching pgbImageN further down. The numbering follows the IDs img_photo_N and
     * img_photo_N_center.
     */
    @NonNull
    public final ImageView imgPhoto1;
    @NonNull
    public final ImageView imgPhoto1Center;
    @NonNull
    public final ImageView imgPhoto2;
    @NonNull
    public final ImageView imgPhoto2Center;
    @NonNull
    public final ImageView imgPhoto3;
    @NonNull
    public final ImageView imgPhoto3Center;
    @NonNull
    public final ImageView imgPhoto4;
    @NonNull
    public final ImageView imgPhoto4Center;
    /**
     * layoutAvatar has the same ConstraintLayout type as the root, but it is a separate child
     * found by R.id.layout_avatar, not the root itself.
     */
    @NonNull
    public final ConstraintLayout layoutAvatar;
    @NonNull
    public final LinearLayout layoutBottom;
    @NonNull
    public final LinearLayout layoutGlobal;
    @NonNull
    public final LinearLayout layoutPhotoLigne1;
    @NonNull
    public final LinearLayout layoutPhotoLigne2;
    @NonNull
    public final NestedScrollView nsvGlobal;
    /**
     * pgbAvatar and pgbImage1 to pgbImage4 are plain ProgressBars; the four numbered ones share
     * their index with the photo slot fields above.
     */
    @NonNull
    public final ProgressBar pgbAvatar;
    @NonNull
    public final ProgressBar pgbImage1;
    @NonNull
    public final ProgressBar pgbImage2;
    @NonNull
    public final ProgressBar pgbImage3;
    @NonNull
    public final ProgressBar pgbImage4;
    /**
     * shadow and the three vDivider fields are typed only as View, so no subclass methods can be
     * reached through them without a cast.
     */
    @NonNull
    public final View shadow;
    @NonNull
    public final SwitchMaterial switchPhone;
    /**
     * Each of the eighteen AVNewTextField fields, from tfAdresse to tfZoneDeText, is bound to its
     * own tf_ ID and filled in the same way as every other field.
     */
    @NonNull
    public final AVNewTextField tfAdresse;
    @NonNull
    public final AVNewTextField tfAdresseSociale;
    @NonNull
    public final AVNewTextField tfAutreChamp;
    @NonNull
    public final AVNewTextField tfDenominationSociale;
    @NonNull
    public final AVNewTextField tfMetier;
    @NonNull
    public final AVNewTextField tfMontantCapitalSocial;
    @NonNull
    public final AVNewTextField tfNumTel;
    @NonNull
    public final AVNewTextField tfNumeroRcs;
    @NonNull
    public final AVNewTextField tfNumeroSiret;
    /**
     * tfPrestation1 to tfPrestation5 are five independent fields, not an array, so code that walks
     * them in order has to name each one.
     */
    @NonNull
    public final AVNewTextField tfPrestation1;
    @NonNull
    public final AVNewTextField tfPrestation2;
    @NonNull
    public final AVNewTextField tfPrestation3;
    @NonNull
    public final AVNewTextField tfPrestation4;
    @NonNull
    public final AVNewTextField tfPrestation5;
    @NonNull
    public final AVNewTextField tfSousTitre;
    @NonNull
    public final AVNewTextField tfStatutJuridique;
    @NonNull
    public final AVNewTextField tfTitre;
    @NonNull
    public final AVNewTextField tfZoneDeText;
    /**
     * The five AVTextView fields are found by their tv_ IDs like the others; nothing in this class
     * sets their text or visibility.
     */
    @NonNull
    public final AVTextView tvConfirmation;
    @NonNull
    public final AVTextView tvErrorConfirmation;
    @NonNull
    public final AVTextView tvErrorImage;
    @NonNull
    public final AVTextView tvErrorImagePhotos;
    @NonNull
    public final AVTextView tvNote;
    @NonNull
    public final View vDivider;
    @NonNull
    public final View vDivider2;
    @NonNull
    public final View vDivider3;

    /**
     * Private, so an instance only comes from bind, which calls it after all 53 lookups have
     * returned non-null views. The parameter order must match the argument order at the return in
     * bind, because many neighbouring parameters share a type and a swap would still compile.
     */
    private FragmentMyProspectusInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
            @NonNull ImageView btnChangePic, @NonNull AVProgressButton btnPrint, @NonNull AVProgressButton btnShow,
            @NonNull CheckBox checkboxEngagement, @NonNull ImageView imgAvatar, @NonNull ImageView imgPhoto1,
            @NonNull ImageView imgPhoto1Center, @NonNull ImageView imgPhoto2, @NonNull ImageView imgPhoto2Center,
            @NonNull ImageView imgPhoto3, @NonNull ImageView imgPhoto3Center, @NonNull ImageView imgPhoto4,
            @NonNull ImageView imgPhoto4Center, @NonNull ConstraintLayout layoutAvatar,
            @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutGlobal,
            @NonNull LinearLayout layoutPhotoLigne1, @NonNull LinearLayout layoutPhotoLigne2,
            @NonNull NestedScrollView nsvGlobal, @NonNull ProgressBar pgbAvatar, @NonNull ProgressBar pgbImage1,
            @NonNull ProgressBar pgbImage2, @NonNull ProgressBar pgbImage3, @NonNull ProgressBar pgbImage4,
            @NonNull View shadow, @NonNull SwitchMaterial switchPhone, @NonNull AVNewTextField tfAdresse,
            @NonNull AVNewTextField tfAdresseSociale, @NonNull AVNewTextField tfAutreChamp,
            @NonNull AVNewTextField tfDenominationSociale, @NonNull AVNewTextField tfMetier,
            @NonNull AVNewTextField tfMontantCapitalSocial, @NonNull AVNewTextField tfNumTel,
            @NonNull AVNewTextField tfNumeroRcs, @NonNull AVNewTextField tfNumeroSiret,
            @NonNull AVNewTextField tfPrestation1, @NonNull AVNewTextField tfPrestation2,
            @NonNull AVNewTextField tfPrestation3, @NonNull AVNewTextField tfPrestation4,
            @NonNull AVNewTextField tfPrestation5, @NonNull AVNewTextField tfSousTitre,
            @NonNull AVNewTextField tfStatutJuridique, @NonNull AVNewTextField tfTitre,
            @NonNull AVNewTextField tfZoneDeText, @NonNull AVTextView tvConfirmation,
            @NonNull AVTextView tvErrorConfirmation, @NonNull AVTextView tvErrorImage,
            @NonNull AVTextView tvErrorImagePhotos, @NonNull AVTextView tvNote, @NonNull View vDivider,
            @NonNull View vDivider2, @NonNull View vDivider3) {
        // Plain field stores with no checks or copies; the non-null guarantee rests entirely on
        // the lookups done in bind.
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnChangePic = btnChangePic;
        this.btnPrint = btnPrint;
        this.btnShow = btnShow;
        this.checkboxEngagement = checkboxEngagement;
        this.imgAvatar = imgAvatar;
        this.imgPhoto1 = imgPhoto1;
        this.imgPhoto1Center = imgPhoto1Center;
        this.imgPhoto2 = imgPhoto2;
        this.imgPhoto2Center = imgPhoto2Center;
        this.imgPhoto3 = imgPhoto3;
        this.imgPhoto3Center = imgPhoto3Center;
        this.imgPhoto4 = imgPhoto4;
        this.imgPhoto4Center = imgPhoto4Center;
        this.layoutAvatar = layoutAvatar;
        this.layoutBottom = layoutBottom;
        this.layoutGlobal = layoutGlobal;
        this.layoutPhotoLigne1 = layoutPhotoLigne1;
        this.layoutPhotoLigne2 = layoutPhotoLigne2;
        this.nsvGlobal = nsvGlobal;
        this.pgbAvatar = pgbAvatar;
        this.pgbImage1 = pgbImage1;
        this.pgbImage2 = pgbImage2;
        this.pgbImage3 = pgbImage3;
        this.pgbImage4 = pgbImage4;
        this.shadow = shadow;
        this.switchPhone = switchPhone;
        this.tfAdresse = tfAdresse;
        this.tfAdresseSociale = tfAdresseSociale;
        this.tfAutreChamp = tfAutreChamp;
        this.tfDenominationSociale = tfDenominationSociale;
        this.tfMetier = tfMetier;
        this.tfMontantCapitalSocial = tfMontantCapitalSocial;
        this.tfNumTel = tfNumTel;
        this.tfNumeroRcs = tfNumeroRcs;
        this.tfNumeroSiret = tfNumeroSiret;
        this.tfPrestation1 = tfPrestation1;
        this.tfPrestation2 = tfPrestation2;
        this.tfPrestation3 = tfPrestation3;
        this.tfPrestation4 = tfPrestation4;
        this.tfPrestation5 = tfPrestation5;
        this.tfSousTitre = tfSousTitre;
        this.tfStatutJuridique = tfStatutJuridique;
        this.tfTitre = tfTitre;
        this.tfZoneDeText = tfZoneDeText;
        this.tvConfirmation = tvConfirmation;
        this.tvErrorConfirmation = tvErrorConfirmation;
        this.tvErrorImage = tvErrorImage;
        this.tvErrorImagePhotos = tvErrorImagePhotos;
        this.tvNote = tvNote;
        this.vDivider = vDivider;
        this.vDivider2 = vDivider2;
        this.vDivider3 = vDivider3;
    }

    /**
     * Meets the ViewBinding interface with a narrower ConstraintLayout return type and hands back
     * the same root instance on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). The layout is inflated with no parent, so its
     * root gets no LayoutParams from a container and is left unattached for the caller to place.
     */
    @NonNull
    public static FragmentMyProspectusInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it
     * directly. When it is false, parent may be null and is used only by LayoutInflater to build
     * the root's LayoutParams.
     */
    @NonNull
    public static FragmentMyProspectusInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the root will be attached. LayoutInflater
        // then returns the inflated root itself instead of the parent, which is the view bind
        // needs, and a non-null parent still supplies matching LayoutParams.
        View root = inflater.inflate(R.layout.fragment_my_prospectus_info, parent, false);
        // The root is attached by hand after inflation, so it becomes the last child of parent and
        // uses the LayoutParams set up during inflate.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so if a child view is missing, the exception is
        // thrown only after the root is already inside parent.
        return bind(root);
    }

    /**
     * Accepts any view that is already inflated. The view must be a ConstraintLayout that contains
     * every one of the 53 IDs; otherwise an exception is thrown and no binding is returned.
     */
    @NonNull
    public static FragmentMyProspectusInfoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // The labelled block acts like a goto. Each failed lookup breaks out of it, which skips
        // the return at its end and lands on the error code below, while id still holds the
        // resource ID that failed.
        missingId: {
            // id is reassigned before each lookup, so after any break it names exactly the lookup
            // that failed. ViewBindings.findChildViewById searches the children of rootView and
            // returns null, rather than throwing, when nothing matches.
            id = R.id.app_bar;
            AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                // Example: if app_bar is absent, no further lookups run, id equals R.id.app_bar,
                // and the exception message ends with the resource name of that ID.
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

            id = R.id.checkbox_engagement;
            CheckBox checkboxEngagement = ViewBindings.findChildViewById(rootView, id);
            if (checkboxEngagement == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            // The photo lookups alternate img_photo_N and img_photo_N_center for N from 1 to 4, in
            // field order. Only the first absent one is reported, even if several are absent.
            id = R.id.img_photo_1;
            ImageView imgPhoto1 = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto1 == null) {
                break missingId;
            }

            id = R.id.img_photo_1_center;
            ImageView imgPhoto1Center = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto1Center == null) {
                break missingId;
            }

            id = R.id.img_photo_2;
            ImageView imgPhoto2 = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto2 == null) {
                break missingId;
            }

            id = R.id.img_photo_2_center;
            ImageView imgPhoto2Center = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto2Center == null) {
                break missingId;
            }

            id = R.id.img_photo_3;
            ImageView imgPhoto3 = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto3 == null) {
                break missingId;
            }

            id = R.id.img_photo_3_center;
            ImageView imgPhoto3Center = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto3Center == null) {
                break missingId;
            }

            id = R.id.img_photo_4;
            ImageView imgPhoto4 = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto4 == null) {
                break missingId;
            }

            id = R.id.img_photo_4_center;
            ImageView imgPhoto4Center = ViewBindings.findChildViewById(rootView, id);
            if (imgPhoto4Center == null) {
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

            id = R.id.layout_photo_ligne1;
            LinearLayout layoutPhotoLigne1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhotoLigne1 == null) {
                break missingId;
            }

            id = R.id.layout_photo_ligne2;
            LinearLayout layoutPhotoLigne2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhotoLigne2 == null) {
                break missingId;
            }

            id = R.id.nsv_global;
            NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
            if (nsvGlobal == null) {
                break missingId;
            }

            id = R.id.pgb_avatar;
            ProgressBar pgbAvatar = ViewBindings.findChildViewById(rootView, id);
            if (pgbAvatar == null) {
                break missingId;
            }

            id = R.id.pgb_image_1;
            ProgressBar pgbImage1 = ViewBindings.findChildViewById(rootView, id);
            if (pgbImage1 == null) {
                break missingId;
            }

            id = R.id.pgb_image_2;
            ProgressBar pgbImage2 = ViewBindings.findChildViewById(rootView, id);
            if (pgbImage2 == null) {
                break missingId;
            }

            id = R.id.pgb_image_3;
            ProgressBar pgbImage3 = ViewBindings.findChildViewById(rootView, id);
            if (pgbImage3 == null) {
                break missingId;
            }

            id = R.id.pgb_image_4;
            ProgressBar pgbImage4 = ViewBindings.findChildViewById(rootView, id);
            if (pgbImage4 == null) {
                break missingId;
            }

            // The type argument of findChildViewById is inferred from the local variable, so a
            // View local accepts any view with this ID. Typed locals such as the SwitchMaterial
            // below rely on the layout declaring that class, and a mismatched class raises
            // ClassCastException at the assignment instead of a missing-view error.
            id = R.id.shadow;
            View shadow = ViewBindings.findChildViewById(rootView, id);
            if (shadow == null) {
                break missingId;
            }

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

            id = R.id.tf_adresse_sociale;
            AVNewTextField tfAdresseSociale = ViewBindings.findChildViewById(rootView, id);
            if (tfAdresseSociale == null) {
                break missingId;
            }

            id = R.id.tf_autre_champ;
            AVNewTextField tfAutreChamp = ViewBindings.findChildViewById(rootView, id);
            if (tfAutreChamp == null) {
                break missingId;
            }

            id = R.id.tf_denomination_sociale;
            AVNewTextField tfDenominationSociale = ViewBindings.findChildViewById(rootView, id);
            if (tfDenominationSociale == null) {
                break missingId;
            }

            id = R.id.tf_metier;
            AVNewTextField tfMetier = ViewBindings.findChildViewById(rootView, id);
            if (tfMetier == null) {
                break missingId;
            }

            id = R.id.tf_montant_capital_social;
            AVNewTextField tfMontantCapitalSocial = ViewBindings.findChildViewById(rootView, id);
            if (tfMontantCapitalSocial == null) {
                break missingId;
            }

            id = R.id.tf_num_tel;
            AVNewTextField tfNumTel = ViewBindings.findChildViewById(rootView, id);
            if (tfNumTel == null) {
                break missingId;
            }

            id = R.id.tf_numero_rcs;
            AVNewTextField tfNumeroRcs = ViewBindings.findChildViewById(rootView, id);
            if (tfNumeroRcs == null) {
                break missingId;
            }

            id = R.id.tf_numero_siret;
            AVNewTextField tfNumeroSiret = ViewBindings.findChildViewById(rootView, id);
            if (tfNumeroSiret == null) {
                break missingId;
            }

            id = R.id.tf_prestation1;
            AVNewTextField tfPrestation1 = ViewBindings.findChildViewById(rootView, id);
            if (tfPrestation1 == null) {
                break missingId;
            }

            id = R.id.tf_prestation2;
            AVNewTextField tfPrestation2 = ViewBindings.findChildViewById(rootView, id);
            if (tfPrestation2 == null) {
                break missingId;
            }

            id = R.id.tf_prestation3;
            AVNewTextField tfPrestation3 = ViewBindings.findChildViewById(rootView, id);
            if (tfPrestation3 == null) {
                break missingId;
            }

            id = R.id.tf_prestation4;
            AVNewTextField tfPrestation4 = ViewBindings.findChildViewById(rootView, id);
            if (tfPrestation4 == null) {
                break missingId;
            }

            id = R.id.tf_prestation5;
            AVNewTextField tfPrestation5 = ViewBindings.findChildViewById(rootView, id);
            if (tfPrestation5 == null) {
                break missingId;
            }

            id = R.id.tf_sous_titre;
            AVNewTextField tfSousTitre = ViewBindings.findChildViewById(rootView, id);
            if (tfSousTitre == null) {
                break missingId;
            }

            id = R.id.tf_statut_juridique;
            AVNewTextField tfStatutJuridique = ViewBindings.findChildViewById(rootView, id);
            if (tfStatutJuridique == null) {
                break missingId;
            }

            id = R.id.tf_titre;
            AVNewTextField tfTitre = ViewBindings.findChildViewById(rootView, id);
            if (tfTitre == null) {
                break missingId;
            }

            id = R.id.tf_zone_de_text;
            AVNewTextField tfZoneDeText = ViewBindings.findChildViewById(rootView, id);
            if (tfZoneDeText == null) {
                break missingId;
            }

            id = R.id.tv_confirmation;
            AVTextView tvConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmation == null) {
                break missingId;
            }

            id = R.id.tv_error_confirmation;
            AVTextView tvErrorConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorConfirmation == null) {
                break missingId;
            }

            id = R.id.tv_error_image;
            AVTextView tvErrorImage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorImage == null) {
                break missingId;
            }

            id = R.id.tv_error_image_photos;
            AVTextView tvErrorImagePhotos = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorImagePhotos == null) {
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

            id = R.id.v_divider2;
            View vDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider2 == null) {
                break missingId;
            }

            // This is the last lookup; reaching the line after its check means every one of the 53
            // views was found and the constructor can be called.
            id = R.id.v_divider3;
            View vDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider3 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Arguments are passed
            // in constructor parameter order, and because many of them are adjacent ImageViews or
            // AVNewTextFields, reordering them would bind fields to the wrong views without a
            // compile error.
            return new FragmentMyProspectusInfoBinding((ConstraintLayout) rootView, appBar, btnChangePic,
                    btnPrint, btnShow, checkboxEngagement, imgAvatar, imgPhoto1, imgPhoto1Center,
                    imgPhoto2, imgPhoto2Center, imgPhoto3, imgPhoto3Center, imgPhoto4, imgPhoto4Center,
                    layoutAvatar, layoutBottom, layoutGlobal, layoutPhotoLigne1, layoutPhotoLigne2,
                    nsvGlobal, pgbAvatar, pgbImage1, pgbImage2, pgbImage3, pgbImage4, shadow,
                    switchPhone, tfAdresse, tfAdresseSociale, tfAutreChamp, tfDenominationSociale,
                    tfMetier, tfMontantCapitalSocial, tfNumTel, tfNumeroRcs, tfNumeroSiret,
                    tfPrestation1, tfPrestation2, tfPrestation3, tfPrestation4, tfPrestation5,
                    tfSousTitre, tfStatutJuridique, tfTitre, tfZoneDeText, tvConfirmation,
                    tvErrorConfirmation, tvErrorImage, tvErrorImagePhotos, tvNote, vDivider,
                    vDivider2, vDivider3);
        }
        // Reached only through break missingId. getResourceName turns the numeric ID into the
        // package:type/entry form; for example, R.id.tf_metier gives a name ending in
        // id/tf_metier. It can itself throw Resources.NotFoundException if the ID is unknown to
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled with a NullPointerException whose message joins the fixed
        // prefix with that resource name, so a caller that catches it can tell which ID was
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
