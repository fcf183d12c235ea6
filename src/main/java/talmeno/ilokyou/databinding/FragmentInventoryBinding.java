/*
 * Gives typed access to the views of the fragment_inventory layout. inflate builds the tree and
 * hands it to bind, which resolves twenty-four child views by id and stores them in final fields
 * through the private constructor. Twenty of those views come in After/Before pairs: consult
 * buttons, sticker images, content, start and sticker layouts, recycler views, and archive date,
 * explain, signed and sticker texts. The other four are the app bar, linearLayout39, the loading
 * view and nestedScrollView16. A binding can only be obtained from inflate or bind, so every field
 * is non-null once the caller holds it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnConsultAfter;

  @NonNull
  public final AVProgressButton btnConsultBefore;

  @NonNull
  public final ImageView imgStickerAfter;

  @NonNull
  public final ImageView imgStickerBefore;

  @NonNull
  public final LinearLayout layoutContentAfter;

  @NonNull
  public final LinearLayout layoutContentBefore;

  @NonNull
  public final LinearLayout layoutStartAfter;

  @NonNull
  public final LinearLayout layoutStartBefore;

  @NonNull
  public final LinearLayout layoutStickerAfter;

  @NonNull
  public final LinearLayout layoutStickerBefore;

  @NonNull
  public final LinearLayout linearLayout39;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView16;

  @NonNull
  public final RecyclerView rvAfter;

  @NonNull
  public final RecyclerView rvBefore;

  @NonNull
  public final TextView tvArchiveDateAfter;

  @NonNull
  public final TextView tvArchiveDateBefore;

  @NonNull
  public final TextView tvExplainAfter;

  @NonNull
  public final TextView tvExplainBefore;

  @NonNull
  public final TextView tvSignedAfter;

  @NonNull
  public final TextView tvSignedBefore;

  @NonNull
  public final TextView tvStickerAfter;

  @NonNull
  public final TextView tvStickerBefore;

  /**
   * Takes the root plus the twenty-four views in the same alphabetical order that bind resolves
   * them. Many parameters share a type (eight TextView, seven LinearLayout), so swapped arguments
   * would still compile but store views in the wrong fields.
   */
  private FragmentInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnConsultAfter,
      @NonNull AVProgressButton btnConsultBefore, @NonNull ImageView imgStickerAfter,
      @NonNull ImageView imgStickerBefore, @NonNull LinearLayout layoutContentAfter,
      @NonNull LinearLayout layoutContentBefore, @NonNull LinearLayout layoutStartAfter,
      @NonNull LinearLayout layoutStartBefore, @NonNull LinearLayout layoutStickerAfter,
      @NonNull LinearLayout layoutStickerBefore, @NonNull LinearLayout linearLayout39,
      @NonNull LoadingViewFull loadingView, @NonNull NestedScrollView nestedScrollView16,
      @NonNull RecyclerView rvAfter, @NonNull RecyclerView rvBefore,
      @NonNull TextView tvArchiveDateAfter, @NonNull TextView tvArchiveDateBefore,
      @NonNull TextView tvExplainAfter, @NonNull TextView tvExplainBefore,
      @NonNull TextView tvSignedAfter, @NonNull TextView tvSignedBefore,
      @NonNull TextView tvStickerAfter, @NonNull TextView tvStickerBefore) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConsultAfter = btnConsultAfter;
    this.btnConsultBefore = btnConsultBefore;
    this.imgStickerAfter = imgStickerAfter;
    this.imgStickerBefore = imgStickerBefore;
    this.layoutContentAfter = layoutContentAfter;
    this.layoutContentBefore = layoutContentBefore;
    this.layoutStartAfter = layoutStartAfter;
    this.layoutStartBefore = layoutStartBefore;
    this.layoutStickerAfter = layoutStickerAfter;
    this.layoutStickerBefore = layoutStickerBefore;
    this.linearLayout39 = linearLayout39;
    this.loadingView = loadingView;
    this.nestedScrollView16 = nestedScrollView16;
    this.rvAfter = rvAfter;
    this.rvBefore = rvBefore;
    this.tvArchiveDateAfter = tvArchiveDateAfter;
    this.tvArchiveDateBefore = tvArchiveDateBefore;
    this.tvExplainAfter = tvExplainAfter;
    this.tvExplainBefore = tvExplainBefore;
    this.tvSignedAfter = tvSignedAfter;
    this.tvSignedBefore = tvSignedBefore;
    this.tvStickerAfter = tvStickerAfter;
    this.tvStickerBefore = tvStickerBefore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached variant that delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, the view bind
    // expects. Attachment then happens via addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The block is left either by returning a full binding or by a break from one of twenty-four
    // checks, and id holds the last id tried. For example, if only tv_signed_before is absent,
    // twenty-one lookups succeed, the twenty-second breaks, and the error names tv_signed_before.
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Each After view is looked up just before its Before counterpart, so when both halves of a
      // pair are missing, the After id is reported.
      id = R.id.btn_consult_after;
      AVProgressButton btnConsultAfter = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultAfter == null) {
        break missingId;
      }

      id = R.id.btn_consult_before;
      AVProgressButton btnConsultBefore = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultBefore == null) {
        break missingId;
      }

      id = R.id.img_sticker_after;
      ImageView imgStickerAfter = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerAfter == null) {
        break missingId;
      }

      id = R.id.img_sticker_before;
      ImageView imgStickerBefore = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerBefore == null) {
        break missingId;
      }

      id = R.id.layout_content_after;
      LinearLayout layoutContentAfter = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAfter == null) {
        break missingId;
      }

      id = R.id.layout_content_before;
      LinearLayout layoutContentBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentBefore == null) {
        break missingId;
      }

      id = R.id.layout_start_after;
      LinearLayout layoutStartAfter = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartAfter == null) {
        break missingId;
      }

      id = R.id.layout_start_before;
      LinearLayout layoutStartBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartBefore == null) {
        break missingId;
      }

      id = R.id.layout_sticker_after;
      LinearLayout layoutStickerAfter = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerAfter == null) {
        break missingId;
      }

      id = R.id.layout_sticker_before;
      LinearLayout layoutStickerBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerBefore == null) {
        break missingId;
      }

      id = R.id.linearLayout39;
      LinearLayout linearLayout39 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout39 == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The generic return type of findChildViewById is inferred from the variable. A view of
      // another class under loading_view would therefore fail with ClassCastException at this
      // assignment rather than with a missing-id error.
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView16;
      NestedScrollView nestedScrollView16 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView16 == null) {
        break missingId;
      }

      id = R.id.rv_after;
      RecyclerView rvAfter = ViewBindings.findChildViewById(rootView, id);
      if (rvAfter == null) {
        break missingId;
      }

      id = R.id.rv_before;
      RecyclerView rvBefore = ViewBindings.findChildViewById(rootView, id);
      if (rvBefore == null) {
        break missingId;
      }

      id = R.id.tv_archive_date_after;
      TextView tvArchiveDateAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveDateAfter == null) {
        break missingId;
      }

      id = R.id.tv_archive_date_before;
      TextView tvArchiveDateBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveDateBefore == null) {
        break missingId;
      }

      id = R.id.tv_explain_after;
      TextView tvExplainAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainAfter == null) {
        break missingId;
      }

      id = R.id.tv_explain_before;
      TextView tvExplainBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainBefore == null) {
        break missingId;
      }

      id = R.id.tv_signed_after;
      TextView tvSignedAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedAfter == null) {
        break missingId;
      }

      id = R.id.tv_signed_before;
      TextView tvSignedBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedBefore == null) {
        break missingId;
      }

      id = R.id.tv_sticker_after;
      TextView tvStickerAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerAfter == null) {
        break missingId;
      }

      id = R.id.tv_sticker_before;
      TextView tvStickerBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvStickerBefore == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentInventoryBinding((ConstraintLayout) rootView, appBar, btnConsultAfter,
          btnConsultBefore, imgStickerAfter, imgStickerBefore, layoutContentAfter,
          layoutContentBefore, layoutStartAfter, layoutStartBefore, layoutStickerAfter,
          layoutStickerBefore, linearLayout39, loadingView, nestedScrollView16, rvAfter, rvBefore,
          tvArchiveDateAfter, tvArchiveDateBefore, tvExplainAfter, tvExplainBefore, tvSignedAfter,
          tvSignedBefore, tvStickerAfter, tvStickerBefore);
    }
    // Reached only through a break. The qualified resource name lets the exception message
    // identify the failing view without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
