/*
 * Wraps one inflated offer_my_services layout and exposes its root ConstraintLayout and twenty
 * child views as typed final fields, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, which is also the entry point for a tree
 * already inflated elsewhere. bind resolves every id in a fixed order and calls the private
 * constructor only when all twenty are found; otherwise it throws instead of returning a partial
 * binding. The binding keeps no other state and does no work after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.SegmentedControl;

/**
 * Implements ViewBinding so generic code can take any binding and call getRoot; instances come
 * only from bind, because the constructor is private.
 */
public final class OfferMyServicesBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once from one of bind's lookups, so it is never null
   * and always refers to a view found under rootView.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final AVButton btnValidSec;

  @NonNull
  public final ImageView defaulterCloseButton;

  @NonNull
  public final ConstraintLayout defaulterLayout;

  @NonNull
  public final AVProgressButton defaulterSubscriptionsButton;

  @NonNull
  public final TextView defaulterText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout layoutFreeSubs;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutPriceBase;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final SegmentedControl tabsTop;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvPriceSec;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTarif;

  @NonNull
  public final View view15;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Only stores references and does no lookup or check of its own, which is why its single caller,
   * bind, rejects nulls before reaching it.
   */
  private OfferMyServicesBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton btnValid, @NonNull AVButton btnValidSec,
      @NonNull ImageView defaulterCloseButton, @NonNull ConstraintLayout defaulterLayout,
      @NonNull AVProgressButton defaulterSubscriptionsButton, @NonNull TextView defaulterText,
      @NonNull View dividerTop, @NonNull LinearLayout layoutFreeSubs,
      @NonNull ConstraintLayout layoutPrice, @NonNull LinearLayout layoutPriceBase,
      @NonNull LoadingViewFull loadingView, @NonNull SegmentedControl tabsTop,
      @NonNull TextView textView18, @NonNull TextView tvPriceSec, @NonNull TextView tvSecondary,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTarif, @NonNull View view15,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValid = btnValid;
    this.btnValidSec = btnValidSec;
    this.defaulterCloseButton = defaulterCloseButton;
    this.defaulterLayout = defaulterLayout;
    this.defaulterSubscriptionsButton = defaulterSubscriptionsButton;
    this.defaulterText = defaulterText;
    this.dividerTop = dividerTop;
    this.layoutFreeSubs = layoutFreeSubs;
    this.layoutPrice = layoutPrice;
    this.layoutPriceBase = layoutPriceBase;
    this.loadingView = loadingView;
    this.tabsTop = tabsTop;
    this.textView18 = textView18;
    this.tvPriceSec = tvPriceSec;
    this.tvSecondary = tvSecondary;
    this.tvSubTitle = tvSubTitle;
    this.tvTarif = tvTarif;
    this.view15 = view15;
    this.vpContent = vpContent;
  }

  /**
   * Narrows ViewBinding's root type to ConstraintLayout, so callers can use constraint-layout APIs
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root's layout_* attributes produce no layout params until the
   * caller adds the view to a container; nothing is attached here.
   */
  @NonNull
  public static OfferMyServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferMyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit parent
    // without adding the view yet. Because attaching happens on the next lines, inflate returns
    // the layout root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.offer_my_services, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing every id below, or this method throws:
   * NullPointerException for a missing id, ClassCastException for a root of another type.
   */
  @NonNull
  public static OfferMyServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup a single exit: break skips the constructor call
    // and lands on the exception code with id still holding the failing lookup's id. Example: if
    // appBar and btnValid are found but btn_valid_sec is absent, the lookups stop there and the
    // later seventeen views are never searched.
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.btn_valid_sec;
      AVButton btnValidSec = ViewBindings.findChildViewById(rootView, id);
      if (btnValidSec == null) {
        break missingId;
      }

      id = R.id.defaulter_close_button;
      ImageView defaulterCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (defaulterCloseButton == null) {
        break missingId;
      }

      id = R.id.defaulter_layout;
      ConstraintLayout defaulterLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaulterLayout == null) {
        break missingId;
      }

      id = R.id.defaulter_subscriptions_button;
      AVProgressButton defaulterSubscriptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (defaulterSubscriptionsButton == null) {
        break missingId;
      }

      id = R.id.defaulter_text;
      TextView defaulterText = ViewBindings.findChildViewById(rootView, id);
      if (defaulterText == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.layout_free_subs;
      LinearLayout layoutFreeSubs = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreeSubs == null) {
        break missingId;
      }

      id = R.id.layout_price;
      ConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_price_base;
      LinearLayout layoutPriceBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceBase == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tabs_top;
      SegmentedControl tabsTop = ViewBindings.findChildViewById(rootView, id);
      if (tabsTop == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_price_sec;
      TextView tvPriceSec = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSec == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tarif;
      TextView tvTarif = ViewBindings.findChildViewById(rootView, id);
      if (tvTarif == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, which is what allows the fields to
      // be declared @NonNull.
      return new OfferMyServicesBinding((ConstraintLayout) rootView, appBar, btnValid, btnValidSec,
          defaulterCloseButton, defaulterLayout, defaulterSubscriptionsButton, defaulterText,
          dividerTop, layoutFreeSubs, layoutPrice, layoutPriceBase, loadingView, tabsTop,
          textView18, tvPriceSec, tvSecondary, tvSubTitle, tvTarif, view15, vpContent);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact
    // missing id; an id with no name in these resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null makes a layout that lacks a required view fail at bind
    // time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
