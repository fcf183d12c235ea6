/*
 * Wraps the view tree of the activity_selection layout so callers reach its thirteen child views
 * through typed final fields instead of repeated lookups. A caller either inflates the layout
 * through one of the two inflate overloads, both of which end in bind, or passes an already
 * inflated tree straight to bind. bind looks up each required ID in a fixed order and stops at the
 * first one it cannot find, throwing with that ID's resource name. Only when every lookup succeeds
 * does it call the private constructor, so a built instance never holds a null field.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.SegmentedControl;

public final class ActivitySelectionBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed through getRoot; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SegmentedControl abSegmentPaymentType;

  @NonNull
  public final AVProgressButton btnFinish;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutPriceBottom;

  @NonNull
  public final LinearLayout layoutTvPrice;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvAskPerMonth;

  @NonNull
  public final TextView tvNoEng;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTtc;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentedControl abSegmentPaymentType, @NonNull AVProgressButton btnFinish,
      @NonNull FragmentContainerView container, @NonNull View dividerBottom,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutPriceBottom,
      @NonNull LinearLayout layoutTvPrice, @NonNull LoadingViewFull loadingView,
      @NonNull TextView textView13, @NonNull TextView tvAskPerMonth, @NonNull TextView tvNoEng,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTtc) {
    this.rootView = rootView;
    this.abSegmentPaymentType = abSegmentPaymentType;
    this.btnFinish = btnFinish;
    this.container = container;
    this.dividerBottom = dividerBottom;
    this.layoutPrice = layoutPrice;
    this.layoutPriceBottom = layoutPriceBottom;
    this.layoutTvPrice = layoutTvPrice;
    this.loadingView = loadingView;
    this.textView13 = textView13;
    this.tvAskPerMonth = tvAskPerMonth;
    this.tvNoEng = tvNoEng;
    this.tvPrice = tvPrice;
    this.tvPriceTtc = tvPriceTtc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must place getRoot()
   * itself.
   */
  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent;
    // the parent is still passed so the root's layout params fit it, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_selection, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; success leaves
    // through the return at its end, so the block never falls through.
    missingId: {
      id = R.id.ab_segment_payment_type;
      // findChildViewById searches below rootView and returns null when no view has the ID, which
      // triggers the break.
      SegmentedControl abSegmentPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (abSegmentPaymentType == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AVProgressButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_price_bottom;
      LinearLayout layoutPriceBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceBottom == null) {
        break missingId;
      }

      id = R.id.layout_tv_price;
      LinearLayout layoutTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvPrice == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_ask_per_month;
      TextView tvAskPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvAskPerMonth == null) {
        break missingId;
      }

      id = R.id.tv_no_eng;
      TextView tvNoEng = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEng == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_ttc;
      TextView tvPriceTtc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTtc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given the root of a different layout.
      return new ActivitySelectionBinding((ConstraintLayout) rootView, abSegmentPaymentType,
          btnFinish, container, dividerBottom, layoutPrice, layoutPriceBottom, layoutTvPrice,
          loadingView, textView13, tvAskPerMonth, tvNoEng, tvPrice, tvPriceTtc);
    }
    // Turns the stored int ID into its readable resource name, of the form package:id/name, so the
    // message says which view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
