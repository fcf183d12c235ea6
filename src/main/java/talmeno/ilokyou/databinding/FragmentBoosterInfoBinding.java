/*
 * Holds typed references to every view that the booster-info screen's code reaches in the
 * fragment_booster_info layout, so callers can use them without repeated lookups. An instance
 * comes from one of the two inflate methods, which inflate the layout and hand its root to bind,
 * or from calling bind directly on a root that was already inflated. bind looks up each required
 * child by resource id in a fixed order, and the first lookup that returns null ends the search
 * with a NullPointerException naming that id. Only when every lookup succeeds does it call the
 * private constructor, which just stores the references. The root must itself be a
 * ConstraintLayout, and it is reachable both through getRoot and through the parentLayout field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Instances never change after construction: every field is final and assigned exactly once, and
 * the only way to build one is through bind, so every public field of an existing instance refers
 * to a view that was found under the bound root.
 */
public final class FragmentBoosterInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it, and parentLayout holds
   * the very same object, so the two can be used interchangeably.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind; if the app_bar id is absent, the error names it and no later view is
   * checked.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView backgroundLinedEveryDay;

  @NonNull
  public final ImageView backgroundLinedOneDay;

  @NonNull
  public final ImageView backgroundLinedThreeDay;

  @NonNull
  public final AVButton btnSubscribePremierPro;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView ivCornerEveryDay;

  @NonNull
  public final ImageView ivCornerThreeDay;

  @NonNull
  public final LinearLayout layoutAbo;

  @NonNull
  public final LinearLayout layoutBecomePremierPro;

  /**
   * One of three parallel groups (one-day, three-day, every-day), each with a ConstraintLayout
   * container, a lined background ImageView, a prices LinearLayout, a price TextView, a
   * without-engagement TextView and a loading view; only the one-day and three-day groups also
   * have a per-week TextView, and tvEvery stands outside all three.
   */
  @NonNull
  public final ConstraintLayout layoutEveryDay;

  @NonNull
  public final LinearLayout layoutEveryDayPrices;

  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final ConstraintLayout layoutOneDay;

  @NonNull
  public final LinearLayout layoutOneDayPrices;

  @NonNull
  public final LinearLayout layoutPercentage;

  @NonNull
  public final ConstraintLayout layoutThreeDay;

  @NonNull
  public final LinearLayout layoutThreeDayPrices;

  /**
   * Six LoadingViewFull fields exist; three match a day group by name (loadingOneDays,
   * loadingThreeDays, loadingEveryDay), while loadingEvaluation, loadingFav and loadingPrivateAsk
   * belong to no day group.
   */
  @NonNull
  public final LoadingViewFull loadingEvaluation;

  @NonNull
  public final LoadingViewFull loadingEveryDay;

  @NonNull
  public final LoadingViewFull loadingFav;

  @NonNull
  public final LoadingViewFull loadingOneDays;

  @NonNull
  public final LoadingViewFull loadingPrivateAsk;

  @NonNull
  public final LoadingViewFull loadingThreeDays;

  /**
   * Found by id like the other children, so it is a descendant of the root and distinct from it.
   */
  @NonNull
  public final NestedScrollView nsvGlobal;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is never a child view and
   * is always the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AVTextView tv1FreeMonth;

  @NonNull
  public final TextView tv1FreeMonthDesc;

  @NonNull
  public final AVTextView tvActualOption;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final AVTextView tvEvaluationPercentage;

  @NonNull
  public final TextView tvEvery;

  @NonNull
  public final TextView tvEveryDay;

  @NonNull
  public final TextView tvEveryDayPrice;

  @NonNull
  public final TextView tvEveryDayWithoutEngagement;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvOneDay;

  @NonNull
  public final TextView tvOneDayPerWeek;

  @NonNull
  public final TextView tvOneDayPrice;

  @NonNull
  public final TextView tvOneDayWithoutEngagement;

  @NonNull
  public final AVTextView tvPercentageAsk;

  @NonNull
  public final AVTextView tvPercentageFav;

  /**
   * Typed as AVProgressButton even though its name starts with tv, so code that uses it gets the
   * same button type as btnValid rather than a text view.
   */
  @NonNull
  public final AVProgressButton tvResiliation;

  @NonNull
  public final AVTextView tvSp;

  @NonNull
  public final TextView tvThreeDay;

  @NonNull
  public final TextView tvThreeDayPerWeek;

  @NonNull
  public final TextView tvThreeDayPrice;

  @NonNull
  public final TextView tvThreeDayWithoutEngagement;

  /**
   * Does no checking of its own; it relies on bind having already rejected every null, which is
   * why it is private and bind is its only caller.
   */
  private FragmentBoosterInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull ImageView backgroundLinedEveryDay, @NonNull ImageView backgroundLinedOneDay,
      @NonNull ImageView backgroundLinedThreeDay, @NonNull AVButton btnSubscribePremierPro,
      @NonNull AVProgressButton btnValid, @NonNull ImageView ivCorner,
      @NonNull ImageView ivCornerEveryDay, @NonNull ImageView ivCornerThreeDay,
      @NonNull LinearLayout layoutAbo, @NonNull LinearLayout layoutBecomePremierPro,
      @NonNull ConstraintLayout layoutEveryDay, @NonNull LinearLayout layoutEveryDayPrices,
      @NonNull LinearLayout layoutGlobal, @NonNull ConstraintLayout layoutOneDay,
      @NonNull LinearLayout layoutOneDayPrices, @NonNull LinearLayout layoutPercentage,
      @NonNull ConstraintLayout layoutThreeDay, @NonNull LinearLayout layoutThreeDayPrices,
      @NonNull LoadingViewFull loadingEvaluation, @NonNull LoadingViewFull loadingEveryDay,
      @NonNull LoadingViewFull loadingFav, @NonNull LoadingViewFull loadingOneDays,
      @NonNull LoadingViewFull loadingPrivateAsk, @NonNull LoadingViewFull loadingThreeDays,
      @NonNull NestedScrollView nsvGlobal, @NonNull ConstraintLayout parentLayout,
      @NonNull AVTextView tv1FreeMonth, @NonNull TextView tv1FreeMonthDesc,
      @NonNull AVTextView tvActualOption, @NonNull TextView tvBigTitle,
      @NonNull AVTextView tvEvaluationPercentage, @NonNull TextView tvEvery,
      @NonNull TextView tvEveryDay, @NonNull TextView tvEveryDayPrice,
      @NonNull TextView tvEveryDayWithoutEngagement, @NonNull TextView tvKnowMore,
      @NonNull TextView tvOneDay, @NonNull TextView tvOneDayPerWeek,
      @NonNull TextView tvOneDayPrice, @NonNull TextView tvOneDayWithoutEngagement,
      @NonNull AVTextView tvPercentageAsk, @NonNull AVTextView tvPercentageFav,
      @NonNull AVProgressButton tvResiliation, @NonNull AVTextView tvSp,
      @NonNull TextView tvThreeDay, @NonNull TextView tvThreeDayPerWeek,
      @NonNull TextView tvThreeDayPrice, @NonNull TextView tvThreeDayWithoutEngagement) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backgroundLinedEveryDay = backgroundLinedEveryDay;
    this.backgroundLinedOneDay = backgroundLinedOneDay;
    this.backgroundLinedThreeDay = backgroundLinedThreeDay;
    this.btnSubscribePremierPro = btnSubscribePremierPro;
    this.btnValid = btnValid;
    this.ivCorner = ivCorner;
    this.ivCornerEveryDay = ivCornerEveryDay;
    this.ivCornerThreeDay = ivCornerThreeDay;
    this.layoutAbo = layoutAbo;
    this.layoutBecomePremierPro = layoutBecomePremierPro;
    this.layoutEveryDay = layoutEveryDay;
    this.layoutEveryDayPrices = layoutEveryDayPrices;
    this.layoutGlobal = layoutGlobal;
    this.layoutOneDay = layoutOneDay;
    this.layoutOneDayPrices = layoutOneDayPrices;
    this.layoutPercentage = layoutPercentage;
    this.layoutThreeDay = layoutThreeDay;
    this.layoutThreeDayPrices = layoutThreeDayPrices;
    this.loadingEvaluation = loadingEvaluation;
    this.loadingEveryDay = loadingEveryDay;
    this.loadingFav = loadingFav;
    this.loadingOneDays = loadingOneDays;
    this.loadingPrivateAsk = loadingPrivateAsk;
    this.loadingThreeDays = loadingThreeDays;
    this.nsvGlobal = nsvGlobal;
    this.parentLayout = parentLayout;
    this.tv1FreeMonth = tv1FreeMonth;
    this.tv1FreeMonthDesc = tv1FreeMonthDesc;
    this.tvActualOption = tvActualOption;
    this.tvBigTitle = tvBigTitle;
    this.tvEvaluationPercentage = tvEvaluationPercentage;
    this.tvEvery = tvEvery;
    this.tvEveryDay = tvEveryDay;
    this.tvEveryDayPrice = tvEveryDayPrice;
    this.tvEveryDayWithoutEngagement = tvEveryDayWithoutEngagement;
    this.tvKnowMore = tvKnowMore;
    this.tvOneDay = tvOneDay;
    this.tvOneDayPerWeek = tvOneDayPerWeek;
    this.tvOneDayPrice = tvOneDayPrice;
    this.tvOneDayWithoutEngagement = tvOneDayWithoutEngagement;
    this.tvPercentageAsk = tvPercentageAsk;
    this.tvPercentageFav = tvPercentageFav;
    this.tvResiliation = tvResiliation;
    this.tvSp = tvSp;
    this.tvThreeDay = tvThreeDay;
    this.tvThreeDayPerWeek = tvThreeDayPerWeek;
    this.tvThreeDayPrice = tvThreeDayPrice;
    this.tvThreeDayWithoutEngagement = tvThreeDayWithoutEngagement;
  }

  /**
   * Fulfils the ViewBinding contract by handing back the root stored at construction, so the
   * caller can place or return the whole inflated tree as one view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; with a null parent the inflater cannot
   * turn the layout_ attributes on the XML root into LayoutParams, so the caller must set them or
   * attach the root somewhere later.
   */
  @NonNull
  public static FragmentBoosterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent so the root's layout attributes become LayoutParams for that
   * parent, but attaches by hand so that the view handed to bind is always the inflated root.
   */
  @NonNull
  public static FragmentBoosterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters: LayoutInflater.inflate with attach set to true returns the
    // parent instead of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_booster_info, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so if a required view is missing, the exception comes
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required child in field order and either returns a fully populated binding or
   * throws; a root that lacks any listed id never yields a partial binding.
   */
  @NonNull
  public static FragmentBoosterInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the code below turns into a readable name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // below. For example, if app_bar is present but background_lined_every_day is not, id holds
    // R.id.background_lined_every_day at the break, that name ends up in the message, and no later
    // ids are checked.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById is generic, so the declared type is applied by an implicit cast; a view
      // that has the right id but a different class fails with ClassCastException here rather than
      // with the missing-id error.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background_lined_every_day;
      ImageView backgroundLinedEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLinedEveryDay == null) {
        break missingId;
      }

      id = R.id.background_lined_one_day;
      ImageView backgroundLinedOneDay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLinedOneDay == null) {
        break missingId;
      }

      id = R.id.background_lined_three_day;
      ImageView backgroundLinedThreeDay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLinedThreeDay == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_premier_pro;
      AVButton btnSubscribePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribePremierPro == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.iv_corner;
      ImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.iv_corner_every_day;
      ImageView ivCornerEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerEveryDay == null) {
        break missingId;
      }

      id = R.id.iv_corner_three_day;
      ImageView ivCornerThreeDay = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerThreeDay == null) {
        break missingId;
      }

      id = R.id.layout_abo;
      LinearLayout layoutAbo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbo == null) {
        break missingId;
      }

      id = R.id.layout_become_premier_pro;
      LinearLayout layoutBecomePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomePremierPro == null) {
        break missingId;
      }

      id = R.id.layout_every_day;
      ConstraintLayout layoutEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutEveryDay == null) {
        break missingId;
      }

      id = R.id.layout_every_day_prices;
      LinearLayout layoutEveryDayPrices = ViewBindings.findChildViewById(rootView, id);
      if (layoutEveryDayPrices == null) {
        break missingId;
      }

      id = R.id.layout_global;
      LinearLayout layoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobal == null) {
        break missingId;
      }

      id = R.id.layout_one_day;
      ConstraintLayout layoutOneDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneDay == null) {
        break missingId;
      }

      id = R.id.layout_one_day_prices;
      LinearLayout layoutOneDayPrices = ViewBindings.findChildViewById(rootView, id);
      if (layoutOneDayPrices == null) {
        break missingId;
      }

      id = R.id.layout_percentage;
      LinearLayout layoutPercentage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPercentage == null) {
        break missingId;
      }

      id = R.id.layout_three_day;
      ConstraintLayout layoutThreeDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeDay == null) {
        break missingId;
      }

      id = R.id.layout_three_day_prices;
      LinearLayout layoutThreeDayPrices = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeDayPrices == null) {
        break missingId;
      }

      id = R.id.loading_evaluation;
      LoadingViewFull loadingEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (loadingEvaluation == null) {
        break missingId;
      }

      id = R.id.loading_every_day;
      LoadingViewFull loadingEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (loadingEveryDay == null) {
        break missingId;
      }

      id = R.id.loading_fav;
      LoadingViewFull loadingFav = ViewBindings.findChildViewById(rootView, id);
      if (loadingFav == null) {
        break missingId;
      }

      id = R.id.loading_one_days;
      LoadingViewFull loadingOneDays = ViewBindings.findChildViewById(rootView, id);
      if (loadingOneDays == null) {
        break missingId;
      }

      id = R.id.loading_private_ask;
      LoadingViewFull loadingPrivateAsk = ViewBindings.findChildViewById(rootView, id);
      if (loadingPrivateAsk == null) {
        break missingId;
      }

      id = R.id.loading_three_days;
      LoadingViewFull loadingThreeDays = ViewBindings.findChildViewById(rootView, id);
      if (loadingThreeDays == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      // The root's type is checked only at this point, between the nsv_global and tv_1_free_month
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException, but only if
      // every earlier lookup succeeded; a missing id before this point is reported first.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_1_free_month;
      AVTextView tv1FreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tv1FreeMonth == null) {
        break missingId;
      }

      id = R.id.tv_1_free_month_desc;
      TextView tv1FreeMonthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tv1FreeMonthDesc == null) {
        break missingId;
      }

      id = R.id.tv_actual_option;
      AVTextView tvActualOption = ViewBindings.findChildViewById(rootView, id);
      if (tvActualOption == null) {
        break missingId;
      }

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_percentage;
      AVTextView tvEvaluationPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationPercentage == null) {
        break missingId;
      }

      id = R.id.tv_every;
      TextView tvEvery = ViewBindings.findChildViewById(rootView, id);
      if (tvEvery == null) {
        break missingId;
      }

      id = R.id.tv_every_day;
      TextView tvEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryDay == null) {
        break missingId;
      }

      id = R.id.tv_every_day_price;
      TextView tvEveryDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_every_day_without_engagement;
      TextView tvEveryDayWithoutEngagement = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryDayWithoutEngagement == null) {
        break missingId;
      }

      id = R.id.tv_know_more;
      TextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.tv_one_day;
      TextView tvOneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDay == null) {
        break missingId;
      }

      id = R.id.tv_one_day_per_week;
      TextView tvOneDayPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayPerWeek == null) {
        break missingId;
      }

      id = R.id.tv_one_day_price;
      TextView tvOneDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_one_day_without_engagement;
      TextView tvOneDayWithoutEngagement = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayWithoutEngagement == null) {
        break missingId;
      }

      id = R.id.tv_percentage_ask;
      AVTextView tvPercentageAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageAsk == null) {
        break missingId;
      }

      id = R.id.tv_percentage_fav;
      AVTextView tvPercentageFav = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageFav == null) {
        break missingId;
      }

      id = R.id.tv_resiliation;
      AVProgressButton tvResiliation = ViewBindings.findChildViewById(rootView, id);
      if (tvResiliation == null) {
        break missingId;
      }

      id = R.id.tv_sp;
      AVTextView tvSp = ViewBindings.findChildViewById(rootView, id);
      if (tvSp == null) {
        break missingId;
      }

      id = R.id.tv_three_day;
      TextView tvThreeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDay == null) {
        break missingId;
      }

      id = R.id.tv_three_day_per_week;
      TextView tvThreeDayPerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDayPerWeek == null) {
        break missingId;
      }

      id = R.id.tv_three_day_price;
      TextView tvThreeDayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDayPrice == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all listed ids resolved under this
      // root.
      id = R.id.tv_three_day_without_engagement;
      TextView tvThreeDayWithoutEngagement = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDayWithoutEngagement == null) {
        break missingId;
      }

      // Casting the root again cannot fail, since the same cast already succeeded when
      // parentLayout was assigned.
      return new FragmentBoosterInfoBinding((ConstraintLayout) rootView, appBar,
          backgroundLinedEveryDay, backgroundLinedOneDay, backgroundLinedThreeDay,
          btnSubscribePremierPro, btnValid, ivCorner, ivCornerEveryDay, ivCornerThreeDay,
          layoutAbo, layoutBecomePremierPro, layoutEveryDay, layoutEveryDayPrices, layoutGlobal,
          layoutOneDay, layoutOneDayPrices, layoutPercentage, layoutThreeDay, layoutThreeDayPrices,
          loadingEvaluation, loadingEveryDay, loadingFav, loadingOneDays, loadingPrivateAsk,
          loadingThreeDays, nsvGlobal, parentLayout, tv1FreeMonth, tv1FreeMonthDesc, tvActualOption,
          tvBigTitle, tvEvaluationPercentage, tvEvery, tvEveryDay, tvEveryDayPrice,
          tvEveryDayWithoutEngagement, tvKnowMore, tvOneDay, tvOneDayPerWeek, tvOneDayPrice,
          tvOneDayWithoutEngagement, tvPercentageAsk, tvPercentageFav, tvResiliation, tvSp,
          tvThreeDay, tvThreeDayPerWeek, tvThreeDayPrice, tvThreeDayWithoutEngagement);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry form, for example one ending in id/tv_sp, so the error names the layout
    // id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException whose message combines the fixed prefix with that
    // name, identifying which view the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
