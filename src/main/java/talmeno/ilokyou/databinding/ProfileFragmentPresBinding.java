/*
 * Turns the profile_fragment_pres layout into one object that holds typed references to its root
 * ConstraintLayout and 55 named child views. Callers either inflate the layout through one of the
 * two inflate overloads or pass an already inflated view to bind; both paths end in bind. bind
 * finds each child by its resource id, in a fixed order, then hands all the references to the
 * private constructor. If any child is absent, bind throws instead of returning, so a returned
 * binding never holds a null field. Every field is final and set once, so one instance always
 * refers to the same view tree.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

/**
 * Implements ViewBinding so hosts can reach the inflated tree through getRoot. The constructor is
 * private, so the static bind and inflate methods are the only way to get an instance.
 */
public final class ProfileFragmentPresBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, cast to ConstraintLayout there. It is private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AVButton is this app's own view class, so the view with id btn_phone must be of that class or
   * a subclass; otherwise the implicit cast of findChildViewById's generic result throws
   * ClassCastException in bind.
   */
  @NonNull
  public final AVButton btnPhone;

  @NonNull
  public final AVButton btnSeeReviews;

  @NonNull
  public final AVButton btnWatchSkills;

  /**
   * A ComposeView hosts Compose UI rather than ordinary child views, so its content has to be
   * supplied through Compose by whoever uses this binding.
   */
  @NonNull
  public final ComposeView composeBooster;

  @NonNull
  public final ImageView imgCertifEmail;

  @NonNull
  public final ImageView imgCertifId;

  @NonNull
  public final ImageView imgCertifPhone;

  @NonNull
  public final LinearLayout layoutAnswerTo;

  @NonNull
  public final LinearLayout layoutApe;

  @NonNull
  public final LinearLayout layoutAssurance;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutCertId;

  @NonNull
  public final LinearLayout layoutCertMail;

  @NonNull
  public final LinearLayout layoutCertPhone;

  @NonNull
  public final LinearLayout layoutCertif;

  @NonNull
  public final LinearLayout layoutDegree;

  @NonNull
  public final LinearLayout layoutEffectifs;

  @NonNull
  public final LinearLayout layoutInfoTarif;

  @NonNull
  public final LinearLayout layoutMoreInfo;

  @NonNull
  public final LinearLayout layoutPro;

  @NonNull
  public final LinearLayout layoutProInfo;

  @NonNull
  public final LinearLayout layoutRating;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on either
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvInsurances;

  @NonNull
  public final RecyclerView rvSkills;

  /**
   * This scroll container is a descendant found by id, not the root; the root is always the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A Google Maps MapView needs its host to forward lifecycle calls to it; this class only stores
   * the reference and forwards none of them.
   */
  @NonNull
  public final MapView searchDetailMap;

  @NonNull
  public final View separatorBooster;

  @NonNull
  public final View separatorDesc;

  @NonNull
  public final View separatorMap;

  /**
   * Bound and checked exactly like the other required views; a layout without this id makes bind
   * throw.
   */
  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView tvAnswerTitle;

  @NonNull
  public final TextView tvApe;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvDateCreation;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDim;

  @NonNull
  public final TextView tvEffectifs;

  @NonNull
  public final TextView tvInfoProTitle;

  @NonNull
  public final TextView tvJeu;

  @NonNull
  public final TextView tvLun;

  @NonNull
  public final TextView tvMar;

  @NonNull
  public final TextView tvMer;

  @NonNull
  public final TextView tvNumberRatings;

  @NonNull
  public final TextView tvProType;

  @NonNull
  public final TextView tvRatingNote;

  @NonNull
  public final TextView tvRcs;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvSam;

  @NonNull
  public final TextView tvSeo;

  @NonNull
  public final TextView tvSiret;

  @NonNull
  public final TextView tvTarif;

  @NonNull
  public final TextView tvVen;

  /**
   * Stores each reference as given, without checking it, because bind passes only values it has
   * already found non-null. Many parameters share a type (for example 32 TextViews), so swapping
   * two of them in the call in bind would compile and silently swap the fields; the argument order
   * there must match this parameter order.
   */
  private ProfileFragmentPresBinding(@NonNull ConstraintLayout rootView, @NonNull AVButton btnPhone,
      @NonNull AVButton btnSeeReviews, @NonNull AVButton btnWatchSkills,
      @NonNull ComposeView composeBooster, @NonNull ImageView imgCertifEmail,
      @NonNull ImageView imgCertifId, @NonNull ImageView imgCertifPhone,
      @NonNull LinearLayout layoutAnswerTo, @NonNull LinearLayout layoutApe,
      @NonNull LinearLayout layoutAssurance, @NonNull LinearLayout layoutCalendar,
      @NonNull LinearLayout layoutCertId, @NonNull LinearLayout layoutCertMail,
      @NonNull LinearLayout layoutCertPhone, @NonNull LinearLayout layoutCertif,
      @NonNull LinearLayout layoutDegree, @NonNull LinearLayout layoutEffectifs,
      @NonNull LinearLayout layoutInfoTarif, @NonNull LinearLayout layoutMoreInfo,
      @NonNull LinearLayout layoutPro, @NonNull LinearLayout layoutProInfo,
      @NonNull LinearLayout layoutRating, @NonNull RecyclerView rvInsurances,
      @NonNull RecyclerView rvSkills, @NonNull NestedScrollView scrollView,
      @NonNull MapView searchDetailMap, @NonNull View separatorBooster,
      @NonNull View separatorDesc, @NonNull View separatorMap, @NonNull TextView textView26,
      @NonNull TextView textView28, @NonNull TextView tvAnswerTitle, @NonNull TextView tvApe,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvDateCreation, @NonNull TextView tvDegree,
      @NonNull TextView tvDelay, @NonNull TextView tvDescription, @NonNull TextView tvDim,
      @NonNull TextView tvEffectifs, @NonNull TextView tvInfoProTitle, @NonNull TextView tvJeu,
      @NonNull TextView tvLun, @NonNull TextView tvMar, @NonNull TextView tvMer,
      @NonNull TextView tvNumberRatings, @NonNull TextView tvProType, @NonNull TextView tvRatingNote,
      @NonNull TextView tvRcs, @NonNull TextView tvRelation, @NonNull TextView tvSam,
      @NonNull TextView tvSeo, @NonNull TextView tvSiret, @NonNull TextView tvTarif,
      @NonNull TextView tvVen) {
    // Every assignment runs once, here; the fields are final, so later code can read them but
    // never repoint them.
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.btnSeeReviews = btnSeeReviews;
    this.btnWatchSkills = btnWatchSkills;
    this.composeBooster = composeBooster;
    this.imgCertifEmail = imgCertifEmail;
    this.imgCertifId = imgCertifId;
    this.imgCertifPhone = imgCertifPhone;
    this.layoutAnswerTo = layoutAnswerTo;
    this.layoutApe = layoutApe;
    this.layoutAssurance = layoutAssurance;
    this.layoutCalendar = layoutCalendar;
    this.layoutCertId = layoutCertId;
    this.layoutCertMail = layoutCertMail;
    this.layoutCertPhone = layoutCertPhone;
    this.layoutCertif = layoutCertif;
    this.layoutDegree = layoutDegree;
    this.layoutEffectifs = layoutEffectifs;
    this.layoutInfoTarif = layoutInfoTarif;
    this.layoutMoreInfo = layoutMoreInfo;
    this.layoutPro = layoutPro;
    this.layoutProInfo = layoutProInfo;
    this.layoutRating = layoutRating;
    this.rvInsurances = rvInsurances;
    this.rvSkills = rvSkills;
    this.scrollView = scrollView;
    this.searchDetailMap = searchDetailMap;
    this.separatorBooster = separatorBooster;
    this.separatorDesc = separatorDesc;
    this.separatorMap = separatorMap;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvApe = tvApe;
    this.tvCreatedAt = tvCreatedAt;
    this.tvDateCreation = tvDateCreation;
    this.tvDegree = tvDegree;
    this.tvDelay = tvDelay;
    this.tvDescription = tvDescription;
    this.tvDim = tvDim;
    this.tvEffectifs = tvEffectifs;
    this.tvInfoProTitle = tvInfoProTitle;
    this.tvJeu = tvJeu;
    this.tvLun = tvLun;
    this.tvMar = tvMar;
    this.tvMer = tvMer;
    this.tvNumberRatings = tvNumberRatings;
    this.tvProType = tvProType;
    this.tvRatingNote = tvRatingNote;
    this.tvRcs = tvRcs;
    this.tvRelation = tvRelation;
    this.tvSam = tvSam;
    this.tvSeo = tvSeo;
    this.tvSiret = tvSiret;
    this.tvTarif = tvTarif;
    this.tvVen = tvVen;
  }

  /**
   * Returns the same root view on every call; it is the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root's type is ConstraintLayout because bind casts to it, which lets callers use
    // ConstraintLayout methods without a further cast.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater ignores the
   * root's layout_ attributes, and the caller must add the root to a hierarchy itself, for example
   * by returning getRoot() from a fragment's view-creation callback.
   */
  @NonNull
  public static ProfileFragmentPresBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that both overloads share one inflation and binding path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException. A non-null parent is also passed to the inflater so the root gets layout
   * params generated from that parent, even when attachToParent is false.
   */
  @NonNull
  public static ProfileFragmentPresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because inflating with attachment returns the parent
    // rather than the new view; bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.profile_fragment_pres, parent, false);
    if (attachToParent) {
      // Attaches only after inflation. addView appends the root after the parent's existing
      // children and keeps the layout params the inflater generated from parent.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a required child is missing, the root has already
    // been added to parent when bind throws.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, not only one freshly inflated here.
   * The cast of rootView to ConstraintLayout happens only after every lookup succeeds, so a wrong
   * root type shows up as a ClassCastException, and only once all children are present.
   */
  @NonNull
  public static ProfileFragmentPresBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the binding.
    int id;
    // The labelled block lets each failed lookup break to the code after it with id still set. The
    // only other exit is the return at the end of the block, so code after the block runs only
    // when a view is missing.
    missingId: {
      // id is assigned before each lookup rather than after, so that at a break it holds the id of
      // the view that was not found. Example: if tv_delay is absent, all lookups before it
      // succeed, id equals R.id.tv_delay at the break, and the exception names that entry.
      id = R.id.btn_phone;
      // The lookup's result type comes from the variable it is assigned to, so a view of the wrong
      // class under this id fails with ClassCastException, not with the missing-view exception.
      AVButton btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_see_reviews;
      AVButton btnSeeReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeReviews == null) {
        break missingId;
      }

      id = R.id.btn_watch_skills;
      AVButton btnWatchSkills = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchSkills == null) {
        break missingId;
      }

      id = R.id.compose_booster;
      ComposeView composeBooster = ViewBindings.findChildViewById(rootView, id);
      if (composeBooster == null) {
        break missingId;
      }

      id = R.id.img_certif_email;
      ImageView imgCertifEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgCertifEmail == null) {
        break missingId;
      }

      id = R.id.img_certif_id;
      ImageView imgCertifId = ViewBindings.findChildViewById(rootView, id);
      if (imgCertifId == null) {
        break missingId;
      }

      id = R.id.img_certif_phone;
      ImageView imgCertifPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgCertifPhone == null) {
        break missingId;
      }

      // Containers such as this one are bound only as themselves; their own children are not
      // reached through this binding unless they have a field here.
      id = R.id.layout_answer_to;
      LinearLayout layoutAnswerTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerTo == null) {
        break missingId;
      }

      id = R.id.layout_ape;
      LinearLayout layoutApe = ViewBindings.findChildViewById(rootView, id);
      if (layoutApe == null) {
        break missingId;
      }

      id = R.id.layout_assurance;
      LinearLayout layoutAssurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssurance == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      LinearLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_cert_id;
      LinearLayout layoutCertId = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertId == null) {
        break missingId;
      }

      id = R.id.layout_cert_mail;
      LinearLayout layoutCertMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertMail == null) {
        break missingId;
      }

      id = R.id.layout_cert_phone;
      LinearLayout layoutCertPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertPhone == null) {
        break missingId;
      }

      id = R.id.layout_certif;
      LinearLayout layoutCertif = ViewBindings.findChildViewById(rootView, id);
      if (layoutCertif == null) {
        break missingId;
      }

      id = R.id.layout_degree;
      LinearLayout layoutDegree = ViewBindings.findChildViewById(rootView, id);
      if (layoutDegree == null) {
        break missingId;
      }

      id = R.id.layout_effectifs;
      LinearLayout layoutEffectifs = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffectifs == null) {
        break missingId;
      }

      id = R.id.layout_info_tarif;
      LinearLayout layoutInfoTarif = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTarif == null) {
        break missingId;
      }

      id = R.id.layout_more_info;
      LinearLayout layoutMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreInfo == null) {
        break missingId;
      }

      id = R.id.layout_pro;
      LinearLayout layoutPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.layout_pro_info;
      LinearLayout layoutProInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutProInfo == null) {
        break missingId;
      }

      id = R.id.layout_rating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      // The lookup order follows the constructor's parameter order; only the first missing id is
      // reported, so fixing one missing view in the layout can expose the next.
      id = R.id.rv_insurances;
      RecyclerView rvInsurances = ViewBindings.findChildViewById(rootView, id);
      if (rvInsurances == null) {
        break missingId;
      }

      id = R.id.rv_skills;
      RecyclerView rvSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvSkills == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The MapView is required like every other view; a layout variant without it cannot be bound
      // here at all.
      id = R.id.search_detail_map;
      MapView searchDetailMap = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailMap == null) {
        break missingId;
      }

      id = R.id.separator_booster;
      View separatorBooster = ViewBindings.findChildViewById(rootView, id);
      if (separatorBooster == null) {
        break missingId;
      }

      id = R.id.separator_desc;
      View separatorDesc = ViewBindings.findChildViewById(rootView, id);
      if (separatorDesc == null) {
        break missingId;
      }

      id = R.id.separator_map;
      View separatorMap = ViewBindings.findChildViewById(rootView, id);
      if (separatorMap == null) {
        break missingId;
      }

      // This id is looked up and checked like the others, and a miss is reported the same way.
      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      TextView tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_ape;
      TextView tvApe = ViewBindings.findChildViewById(rootView, id);
      if (tvApe == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_date_creation;
      TextView tvDateCreation = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCreation == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_dim;
      TextView tvDim = ViewBindings.findChildViewById(rootView, id);
      if (tvDim == null) {
        break missingId;
      }

      id = R.id.tv_effectifs;
      TextView tvEffectifs = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectifs == null) {
        break missingId;
      }

      id = R.id.tv_info_pro_title;
      TextView tvInfoProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoProTitle == null) {
        break missingId;
      }

      id = R.id.tv_jeu;
      TextView tvJeu = ViewBindings.findChildViewById(rootView, id);
      if (tvJeu == null) {
        break missingId;
      }

      id = R.id.tv_lun;
      TextView tvLun = ViewBindings.findChildViewById(rootView, id);
      if (tvLun == null) {
        break missingId;
      }

      id = R.id.tv_mar;
      TextView tvMar = ViewBindings.findChildViewById(rootView, id);
      if (tvMar == null) {
        break missingId;
      }

      id = R.id.tv_mer;
      TextView tvMer = ViewBindings.findChildViewById(rootView, id);
      if (tvMer == null) {
        break missingId;
      }

      id = R.id.tv_number_ratings;
      TextView tvNumberRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRatings == null) {
        break missingId;
      }

      id = R.id.tv_pro_type;
      TextView tvProType = ViewBindings.findChildViewById(rootView, id);
      if (tvProType == null) {
        break missingId;
      }

      id = R.id.tv_rating_note;
      TextView tvRatingNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingNote == null) {
        break missingId;
      }

      id = R.id.tv_rcs;
      TextView tvRcs = ViewBindings.findChildViewById(rootView, id);
      if (tvRcs == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_sam;
      TextView tvSam = ViewBindings.findChildViewById(rootView, id);
      if (tvSam == null) {
        break missingId;
      }

      id = R.id.tv_seo;
      TextView tvSeo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeo == null) {
        break missingId;
      }

      id = R.id.tv_siret;
      TextView tvSiret = ViewBindings.findChildViewById(rootView, id);
      if (tvSiret == null) {
        break missingId;
      }

      id = R.id.tv_tarif;
      TextView tvTarif = ViewBindings.findChildViewById(rootView, id);
      if (tvTarif == null) {
        break missingId;
      }

      // This is the last check; once it passes, all 55 children are known to be non-null and
      // construction goes ahead.
      id = R.id.tv_ven;
      TextView tvVen = ViewBindings.findChildViewById(rootView, id);
      if (tvVen == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens here and nowhere earlier. The argument
      // order must match the constructor's parameter order exactly, because equal types would hide
      // a swap.
      return new ProfileFragmentPresBinding((ConstraintLayout) rootView, btnPhone, btnSeeReviews,
          btnWatchSkills, composeBooster, imgCertifEmail, imgCertifId, imgCertifPhone,
          layoutAnswerTo, layoutApe, layoutAssurance, layoutCalendar, layoutCertId, layoutCertMail,
          layoutCertPhone, layoutCertif, layoutDegree, layoutEffectifs, layoutInfoTarif,
          layoutMoreInfo, layoutPro, layoutProInfo, layoutRating, rvInsurances, rvSkills, scrollView,
          searchDetailMap, separatorBooster, separatorDesc, separatorMap, textView26, textView28,
          tvAnswerTitle, tvApe, tvCreatedAt, tvDateCreation, tvDegree, tvDelay, tvDescription,
          tvDim, tvEffectifs, tvInfoProTitle, tvJeu, tvLun, tvMar, tvMer, tvNumberRatings,
          tvProType, tvRatingNote, tvRcs, tvRelation, tvSam, tvSeo, tvSiret, tvTarif, tvVen);
    }
    // Reached only through a break, so id is the resource id of the first missing view.
    // getResourceName returns the full name in package:type/entry form, which is clearer in a
    // crash report than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the NonNull promise on bind and on both
    // inflate methods; no partly bound instance ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
