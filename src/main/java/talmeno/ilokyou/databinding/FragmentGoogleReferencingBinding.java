/*
 * Inflates or wraps the fragment_google_referencing layout and turns each required child view into
 * a typed final field, so a fragment can use its buttons, texts, lists and loading view without
 * repeated lookups. Both inflate overloads end in bind. bind looks up every id in a fixed order
 * and builds the object only when all of them are found. Otherwise it throws, naming the first id
 * it could not find. The object holds only these view references and the root, so it can be
 * dropped and rebuilt whenever the view tree is recreated.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Holds one reference per required child view of the layout. The only way to get an instance is
 * inflate or bind.
 */
public final class FragmentGoogleReferencingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its ConstraintLayout type follows from the cast
   * in bind, so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is marked NonNull because the constructor is reached only after bind has
   * checked each lookup for null. Callers never need null checks on these fields.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnAnalyseMyScore;

  @NonNull
  public final AVButton btnCopyShareLink;

  @NonNull
  public final AVButton btnEditProfile;

  @NonNull
  public final AVButton btnReactiveReferencing;

  @NonNull
  public final AVButton btnSeeDemand;

  @NonNull
  public final ImageView ivInfoPerformances;

  @NonNull
  public final ImageView ivInfoPratiques;

  @NonNull
  public final ImageView ivInfoSEO;

  @NonNull
  public final LinearLayout layoutDeleteSeo;

  @NonNull
  public final LinearLayout layoutGlobalBot;

  @NonNull
  public final LinearLayout layoutGlobalTop;

  @NonNull
  public final LinearLayout layoutOptout;

  @NonNull
  public final LinearLayout layoutPagesSEO;

  @NonNull
  public final LinearLayout layoutProfilComplet;

  @NonNull
  public final LinearLayout layoutProfilIncomplet;

  @NonNull
  public final LinearLayout layoutReferencementActif;

  @NonNull
  public final LinearLayout layoutShareIc;

  /**
   * LoadingViewFull is an app class. The binding only stores the reference and does not show or
   * hide it.
   */
  @NonNull
  public final LoadingViewFull loadingView;

  /**
   * Only the RecyclerView reference is stored. No adapter or layout manager is attached here, so
   * the caller must provide both before items can appear.
   */
  @NonNull
  public final RecyclerView rvCategorySeo;

  @NonNull
  public final TextView tvBonnesPratiquesIndic;

  @NonNull
  public final TextView tvDateImpression;

  @NonNull
  public final TextView tvDateIndicateurTechnique;

  @NonNull
  public final TextView tvDateOptout;

  @NonNull
  public final TextView tvGoogleReferencementExempleRecherche;

  @NonNull
  public final TextView tvGoogleSeoLink1;

  @NonNull
  public final TextView tvGoogleSeoLink2;

  @NonNull
  public final TextView tvGoogleSeoNombreImpressions;

  @NonNull
  public final TextView tvGoogleSeoProfilPageLinkOther;

  @NonNull
  public final TextView tvInfoSuppr;

  @NonNull
  public final TextView tvNombreAutreCategories;

  @NonNull
  public final TextView tvPerformancesIndic;

  @NonNull
  public final TextView tvSeoIndic;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvSourceExempleRecherches;

  @NonNull
  public final TextView tvSupprimerSeo;

  /**
   * Private so that every instance comes from bind, which guarantees all arguments are non-null
   * and come from one view tree. Parameters follow the same alphabetical order as the fields and
   * the lookups in bind. Adding a view means keeping all three in step.
   */
  private FragmentGoogleReferencingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnAnalyseMyScore,
      @NonNull AVButton btnCopyShareLink, @NonNull AVButton btnEditProfile,
      @NonNull AVButton btnReactiveReferencing, @NonNull AVButton btnSeeDemand,
      @NonNull ImageView ivInfoPerformances, @NonNull ImageView ivInfoPratiques,
      @NonNull ImageView ivInfoSEO, @NonNull LinearLayout layoutDeleteSeo,
      @NonNull LinearLayout layoutGlobalBot, @NonNull LinearLayout layoutGlobalTop,
      @NonNull LinearLayout layoutOptout, @NonNull LinearLayout layoutPagesSEO,
      @NonNull LinearLayout layoutProfilComplet, @NonNull LinearLayout layoutProfilIncomplet,
      @NonNull LinearLayout layoutReferencementActif, @NonNull LinearLayout layoutShareIc,
      @NonNull LoadingViewFull loadingView, @NonNull RecyclerView rvCategorySeo,
      @NonNull TextView tvBonnesPratiquesIndic, @NonNull TextView tvDateImpression,
      @NonNull TextView tvDateIndicateurTechnique, @NonNull TextView tvDateOptout,
      @NonNull TextView tvGoogleReferencementExempleRecherche, @NonNull TextView tvGoogleSeoLink1,
      @NonNull TextView tvGoogleSeoLink2, @NonNull TextView tvGoogleSeoNombreImpressions,
      @NonNull TextView tvGoogleSeoProfilPageLinkOther, @NonNull TextView tvInfoSuppr,
      @NonNull TextView tvNombreAutreCategories, @NonNull TextView tvPerformancesIndic,
      @NonNull TextView tvSeoIndic, @NonNull TextView tvShareLink,
      @NonNull TextView tvSourceExempleRecherches, @NonNull TextView tvSupprimerSeo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAnalyseMyScore = btnAnalyseMyScore;
    this.btnCopyShareLink = btnCopyShareLink;
    this.btnEditProfile = btnEditProfile;
    this.btnReactiveReferencing = btnReactiveReferencing;
    this.btnSeeDemand = btnSeeDemand;
    this.ivInfoPerformances = ivInfoPerformances;
    this.ivInfoPratiques = ivInfoPratiques;
    this.ivInfoSEO = ivInfoSEO;
    this.layoutDeleteSeo = layoutDeleteSeo;
    this.layoutGlobalBot = layoutGlobalBot;
    this.layoutGlobalTop = layoutGlobalTop;
    this.layoutOptout = layoutOptout;
    this.layoutPagesSEO = layoutPagesSEO;
    this.layoutProfilComplet = layoutProfilComplet;
    this.layoutProfilIncomplet = layoutProfilIncomplet;
    this.layoutReferencementActif = layoutReferencementActif;
    this.layoutShareIc = layoutShareIc;
    this.loadingView = loadingView;
    this.rvCategorySeo = rvCategorySeo;
    this.tvBonnesPratiquesIndic = tvBonnesPratiquesIndic;
    this.tvDateImpression = tvDateImpression;
    this.tvDateIndicateurTechnique = tvDateIndicateurTechnique;
    this.tvDateOptout = tvDateOptout;
    this.tvGoogleReferencementExempleRecherche = tvGoogleReferencementExempleRecherche;
    this.tvGoogleSeoLink1 = tvGoogleSeoLink1;
    this.tvGoogleSeoLink2 = tvGoogleSeoLink2;
    this.tvGoogleSeoNombreImpressions = tvGoogleSeoNombreImpressions;
    this.tvGoogleSeoProfilPageLinkOther = tvGoogleSeoProfilPageLinkOther;
    this.tvInfoSuppr = tvInfoSuppr;
    this.tvNombreAutreCategories = tvNombreAutreCategories;
    this.tvPerformancesIndic = tvPerformancesIndic;
    this.tvSeoIndic = tvSeoIndic;
    this.tvShareLink = tvShareLink;
    this.tvSourceExempleRecherches = tvSourceExempleRecherches;
    this.tvSupprimerSeo = tvSupprimerSeo;
  }

  /**
   * The covariant ConstraintLayout return narrows ViewBinding's View result, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The inflated root gets no layout params from a parent, and the
   * caller must attach it, for example by returning it from onCreateView.
   */
  @NonNull
  public static FragmentGoogleReferencingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from the parent's type, even
   * when attachToParent is false. If attachToParent is true and parent is null, the addView call
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentGoogleReferencingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when attaching is wanted. With true,
    // LayoutInflater returns the parent rather than the layout's own root, and bind would then
    // cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_google_referencing, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so bind below runs on a root that is already in
      // the parent's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view tree that is already inflated, such as the view handed to a fragment after
   * creation, and builds the binding without inflating again.
   */
  @NonNull
  public static FragmentGoogleReferencingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block and falls through to the throw. The return inside
    // is reached only when every lookup succeeds, so there is exactly one success path and one
    // failure path.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views beneath rootView. The result type comes from the
      // assignment target. If a view of another class carries this id, the assignment fails with a
      // ClassCastException rather than a null.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Lookups stop at the first missing id. If several views are absent, only the earliest one
      // in this alphabetical order is named in the exception.
      id = R.id.btn_analyse_my_score;
      AVButton btnAnalyseMyScore = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyseMyScore == null) {
        break missingId;
      }

      id = R.id.btn_copy_share_link;
      AVButton btnCopyShareLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyShareLink == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      AVButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_reactive_referencing;
      AVButton btnReactiveReferencing = ViewBindings.findChildViewById(rootView, id);
      if (btnReactiveReferencing == null) {
        break missingId;
      }

      id = R.id.btn_see_demand;
      AVButton btnSeeDemand = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeDemand == null) {
        break missingId;
      }

      id = R.id.iv_info_performances;
      ImageView ivInfoPerformances = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPerformances == null) {
        break missingId;
      }

      id = R.id.iv_info_pratiques;
      ImageView ivInfoPratiques = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoPratiques == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling. Resource ids are case-sensitive, so iv_info_seo in
      // the layout would not match and this lookup would fail.
      id = R.id.iv_info_SEO;
      ImageView ivInfoSEO = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoSEO == null) {
        break missingId;
      }

      id = R.id.layout_delete_seo;
      LinearLayout layoutDeleteSeo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeleteSeo == null) {
        break missingId;
      }

      id = R.id.layout_global_bot;
      LinearLayout layoutGlobalBot = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobalBot == null) {
        break missingId;
      }

      id = R.id.layout_global_top;
      LinearLayout layoutGlobalTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobalTop == null) {
        break missingId;
      }

      id = R.id.layout_optout;
      LinearLayout layoutOptout = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptout == null) {
        break missingId;
      }

      // Also mixed case. The layout's id must read layout_pages_SEO exactly.
      id = R.id.layout_pages_SEO;
      LinearLayout layoutPagesSEO = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagesSEO == null) {
        break missingId;
      }

      id = R.id.layout_profil_complet;
      LinearLayout layoutProfilComplet = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilComplet == null) {
        break missingId;
      }

      id = R.id.layout_profil_incomplet;
      LinearLayout layoutProfilIncomplet = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilIncomplet == null) {
        break missingId;
      }

      id = R.id.layout_referencement_actif;
      LinearLayout layoutReferencementActif = ViewBindings.findChildViewById(rootView, id);
      if (layoutReferencementActif == null) {
        break missingId;
      }

      id = R.id.layout_share_ic;
      LinearLayout layoutShareIc = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareIc == null) {
        break missingId;
      }

      // A custom view class must be inflated under this id. A plain View there would fail the
      // assignment rather than the null check.
      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The RecyclerView is looked up like any other child. Its items are separate views and are
      // never searched here.
      id = R.id.rv_category_seo;
      RecyclerView rvCategorySeo = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorySeo == null) {
        break missingId;
      }

      id = R.id.tv_bonnes_pratiques_indic;
      TextView tvBonnesPratiquesIndic = ViewBindings.findChildViewById(rootView, id);
      if (tvBonnesPratiquesIndic == null) {
        break missingId;
      }

      id = R.id.tv_date_impression;
      TextView tvDateImpression = ViewBindings.findChildViewById(rootView, id);
      if (tvDateImpression == null) {
        break missingId;
      }

      id = R.id.tv_date_indicateur_technique;
      TextView tvDateIndicateurTechnique = ViewBindings.findChildViewById(rootView, id);
      if (tvDateIndicateurTechnique == null) {
        break missingId;
      }

      id = R.id.tv_date_optout;
      TextView tvDateOptout = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOptout == null) {
        break missingId;
      }

      id = R.id.tv_google_referencement_exemple_recherche;
      TextView tvGoogleReferencementExempleRecherche = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleReferencementExempleRecherche == null) {
        break missingId;
      }

      // The two link views are distinct ids. Both must exist, even if a screen shows only one of
      // them.
      id = R.id.tv_google_seo_link_1;
      TextView tvGoogleSeoLink1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleSeoLink1 == null) {
        break missingId;
      }

      id = R.id.tv_google_seo_link_2;
      TextView tvGoogleSeoLink2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleSeoLink2 == null) {
        break missingId;
      }

      id = R.id.tv_google_seo_nombre_impressions;
      TextView tvGoogleSeoNombreImpressions = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleSeoNombreImpressions == null) {
        break missingId;
      }

      id = R.id.tv_google_seo_profil_page_link_other;
      TextView tvGoogleSeoProfilPageLinkOther = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleSeoProfilPageLinkOther == null) {
        break missingId;
      }

      id = R.id.tv_info_suppr;
      TextView tvInfoSuppr = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSuppr == null) {
        break missingId;
      }

      id = R.id.tv_nombre_autre_categories;
      TextView tvNombreAutreCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreAutreCategories == null) {
        break missingId;
      }

      id = R.id.tv_performances_indic;
      TextView tvPerformancesIndic = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformancesIndic == null) {
        break missingId;
      }

      id = R.id.tv_seo_indic;
      TextView tvSeoIndic = ViewBindings.findChildViewById(rootView, id);
      if (tvSeoIndic == null) {
        break missingId;
      }

      id = R.id.tv_share_link;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tv_source_exemple_recherches;
      TextView tvSourceExempleRecherches = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceExempleRecherches == null) {
        break missingId;
      }

      // This is the last required lookup. If it passes, every id has been found, and control
      // continues to the constructor call below.
      id = R.id.tv_supprimer_seo;
      TextView tvSupprimerSeo = ViewBindings.findChildViewById(rootView, id);
      if (tvSupprimerSeo == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed. A root that is not a ConstraintLayout therefore
      // fails with a ClassCastException here, not with the missing-id exception below.
      return new FragmentGoogleReferencingBinding((ConstraintLayout) rootView, appBar,
          btnAnalyseMyScore, btnCopyShareLink, btnEditProfile, btnReactiveReferencing,
          btnSeeDemand, ivInfoPerformances, ivInfoPratiques, ivInfoSEO, layoutDeleteSeo,
          layoutGlobalBot, layoutGlobalTop, layoutOptout, layoutPagesSEO, layoutProfilComplet,
          layoutProfilIncomplet, layoutReferencementActif, layoutShareIc, loadingView,
          rvCategorySeo, tvBonnesPratiquesIndic, tvDateImpression, tvDateIndicateurTechnique,
          tvDateOptout, tvGoogleReferencementExempleRecherche, tvGoogleSeoLink1, tvGoogleSeoLink2,
          tvGoogleSeoNombreImpressions, tvGoogleSeoProfilPageLinkOther, tvInfoSuppr,
          tvNombreAutreCategories, tvPerformancesIndic, tvSeoIndic, tvShareLink,
          tvSourceExempleRecherches, tvSupprimerSeo);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name. For
    // example, a failed tv_share_link lookup yields a name ending in id/tv_share_link, which makes
    // the missing view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat on the resolved name. The exception type stays
    // NullPointerException for every missing view, so callers cannot tell a missing view from
    // other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
