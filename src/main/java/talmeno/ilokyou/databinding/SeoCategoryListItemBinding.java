/*
 * Keeps typed references to the views of the seo_category_list_item layout: four progress bars,
 * six text views and a divider under a LinearLayout root. Both inflate methods inflate the layout
 * without attaching and then hand the new view to bind. Bind is the only caller of the private
 * constructor. It fills every field through an id lookup, checks each result for null, and throws
 * on the first miss. Callers read and set the views through the public final fields and get the
 * root from getRoot.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class SeoCategoryListItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pgbScoreCategory;

  @NonNull
  public final ProgressBar pgbScorePertinence;

  @NonNull
  public final ProgressBar pgbScorePremier;

  @NonNull
  public final ProgressBar pgbScoreQuality;

  @NonNull
  public final TextView tvScoreCategory;

  @NonNull
  public final TextView tvScoreMoyenOffreur;

  @NonNull
  public final TextView tvScorePertinence;

  @NonNull
  public final TextView tvScorePremier;

  @NonNull
  public final TextView tvScoreQuality;

  @NonNull
  public final TextView tvTitreCategory;

  @NonNull
  public final View vDivider;

  /**
   * Private; bind passes the eleven found views in the same order as the fields.
   */
  private SeoCategoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pgbScoreCategory, @NonNull ProgressBar pgbScorePertinence,
      @NonNull ProgressBar pgbScorePremier, @NonNull ProgressBar pgbScoreQuality,
      @NonNull TextView tvScoreCategory, @NonNull TextView tvScoreMoyenOffreur,
      @NonNull TextView tvScorePertinence, @NonNull TextView tvScorePremier,
      @NonNull TextView tvScoreQuality, @NonNull TextView tvTitreCategory, @NonNull View vDivider) {
    this.rootView = rootView;
    this.pgbScoreCategory = pgbScoreCategory;
    this.pgbScorePertinence = pgbScorePertinence;
    this.pgbScorePremier = pgbScorePremier;
    this.pgbScoreQuality = pgbScoreQuality;
    this.tvScoreCategory = tvScoreCategory;
    this.tvScoreMoyenOffreur = tvScoreMoyenOffreur;
    this.tvScorePertinence = tvScorePertinence;
    this.tvScorePremier = tvScorePremier;
    this.tvScoreQuality = tvScoreQuality;
    this.tvTitreCategory = tvTitreCategory;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeoCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeoCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new view itself, which bind needs.
    // Giving the parent still lets the inflater make layout params that match it.
    View root = inflater.inflate(R.layout.seo_category_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeoCategoryListItemBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the error.
    int id;
    // Eleven lookups run in field order: the four progress bars, then the six text views, then the
    // divider. Each sets id before searching, so the first one missing is the one reported; for
    // example, if pgb_score_quality and v_divider are both absent, the error names
    // pgb_score_quality.
    missingId: {
      id = R.id.pgb_score_category;
      ProgressBar pgbScoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (pgbScoreCategory == null) {
        break missingId;
      }

      id = R.id.pgb_score_pertinence;
      ProgressBar pgbScorePertinence = ViewBindings.findChildViewById(rootView, id);
      if (pgbScorePertinence == null) {
        break missingId;
      }

      id = R.id.pgb_score_premier;
      ProgressBar pgbScorePremier = ViewBindings.findChildViewById(rootView, id);
      if (pgbScorePremier == null) {
        break missingId;
      }

      id = R.id.pgb_score_quality;
      ProgressBar pgbScoreQuality = ViewBindings.findChildViewById(rootView, id);
      if (pgbScoreQuality == null) {
        break missingId;
      }

      id = R.id.tv_score_category;
      TextView tvScoreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCategory == null) {
        break missingId;
      }

      // Looked up and checked like every other view; all eleven are required.
      id = R.id.tv_score_moyen_offreur;
      TextView tvScoreMoyenOffreur = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMoyenOffreur == null) {
        break missingId;
      }

      id = R.id.tv_score_pertinence;
      TextView tvScorePertinence = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePertinence == null) {
        break missingId;
      }

      id = R.id.tv_score_premier;
      TextView tvScorePremier = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePremier == null) {
        break missingId;
      }

      id = R.id.tv_score_quality;
      TextView tvScoreQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreQuality == null) {
        break missingId;
      }

      id = R.id.tv_titre_category;
      TextView tvTitreCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitreCategory == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise, after all
      // eleven children were found.
      return new SeoCategoryListItemBinding((LinearLayout) rootView, pgbScoreCategory,
          pgbScorePertinence, pgbScorePremier, pgbScoreQuality, tvScoreCategory,
          tvScoreMoyenOffreur, tvScorePertinence, tvScorePremier, tvScoreQuality, tvTitreCategory,
          vDivider);
    }
    // Only a break reaches here, with id left at the failed lookup; getResourceName gives its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
