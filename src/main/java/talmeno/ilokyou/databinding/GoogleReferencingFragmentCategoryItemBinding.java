/*
 * Binds the category score item layout, whose LinearLayout root holds a progress bar and three
 * text views. bind takes the root itself as layoutItemCategorySeo, then looks up the four children
 * in order. As a result getRoot and layoutItemCategorySeo refer to the same view.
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

public final class GoogleReferencingFragmentCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutItemCategorySeo;

  @NonNull
  public final ProgressBar pgbGlobalScoreAdapter;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvGlobalScore;

  @NonNull
  public final TextView tvScoreMoyen;

  private GoogleReferencingFragmentCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutItemCategorySeo, @NonNull ProgressBar pgbGlobalScoreAdapter,
      @NonNull TextView tvCategoryTitle, @NonNull TextView tvGlobalScore,
      @NonNull TextView tvScoreMoyen) {
    this.rootView = rootView;
    this.layoutItemCategorySeo = layoutItemCategorySeo;
    this.pgbGlobalScoreAdapter = pgbGlobalScoreAdapter;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvGlobalScore = tvGlobalScore;
    this.tvScoreMoyen = tvScoreMoyen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleReferencingFragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater
      ) {
    // The root comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleReferencingFragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.google_referencing_fragment_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleReferencingFragmentCategoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // No lookup is made for this field because it is the root itself. A root that is not a
      // LinearLayout fails right here with ClassCastException, before any id is set.
      LinearLayout layoutItemCategorySeo = (LinearLayout) rootView;

      // From here on id is set before each find, so a null result breaks out with id naming the
      // missing view. For example, if the progress bar and title are found but tv_global_score is
      // not, the message names tv_global_score.
      id = R.id.pgb_global_score_adapter;
      ProgressBar pgbGlobalScoreAdapter = ViewBindings.findChildViewById(rootView, id);
      if (pgbGlobalScoreAdapter == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_global_score;
      TextView tvGlobalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobalScore == null) {
        break missingId;
      }

      id = R.id.tv_score_moyen;
      TextView tvScoreMoyen = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreMoyen == null) {
        break missingId;
      }

      // The same root is passed twice: once as the private root and once as the public
      // layoutItemCategorySeo field.
      return new GoogleReferencingFragmentCategoryItemBinding((LinearLayout) rootView,
          layoutItemCategorySeo, pgbGlobalScoreAdapter, tvCategoryTitle, tvGlobalScore,
          tvScoreMoyen);
    }
    // Builds the message from the full resource name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
