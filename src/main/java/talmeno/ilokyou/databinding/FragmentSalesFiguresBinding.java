/*
 * Gives typed access to the twenty-one child views of the fragment_sales_figures layout, plus its
 * ConstraintLayout root. Both inflate overloads end in bind, and bind is also the entry point for
 * an already inflated view. bind looks up each view by id in alphabetical id order and passes the
 * results to the private constructor only when none is null. The constructor copies them into
 * public final fields, so a binding, once built, always refers to the same view objects. Adding or
 * renaming a view in the layout requires matching changes to the field list, the constructor, the
 * lookup sequence and the constructor call, all kept in the same order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.SegmentedControl;

public final class FragmentSalesFiguresBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it typed as ConstraintLayout, so callers can use
   * its layout API without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnAllOrders;

  @NonNull
  public final AVButton btnReactivePauseSp;

  @NonNull
  public final AVButton btnSubscribePremierPro;

  @NonNull
  public final LinearLayout layoutBecomePremierPro;

  @NonNull
  public final ConstraintLayout layoutChart;

  @NonNull
  public final LinearLayout layoutLastOrders;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final LinearLayout layoutPremierPaused;

  @NonNull
  public final ConstraintLayout layoutTime;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView sumChart;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final SegmentedControl tabsTop;

  @NonNull
  public final TextView titleChart;

  @NonNull
  public final AVTextView tvNext;

  @NonNull
  public final TextView tvNoOrders;

  @NonNull
  public final AVTextView tvPrevious;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitleLastOrders;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSalesFiguresBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnAllOrders,
      @NonNull AVButton btnReactivePauseSp, @NonNull AVButton btnSubscribePremierPro,
      @NonNull LinearLayout layoutBecomePremierPro, @NonNull ConstraintLayout layoutChart,
      @NonNull LinearLayout layoutLastOrders, @NonNull LinearLayout layoutMenu,
      @NonNull LinearLayout layoutPremierPaused, @NonNull ConstraintLayout layoutTime,
      @NonNull RecyclerView rvItems, @NonNull TextView sumChart, @NonNull TabLayout tabDots,
      @NonNull SegmentedControl tabsTop, @NonNull TextView titleChart, @NonNull AVTextView tvNext,
      @NonNull TextView tvNoOrders, @NonNull AVTextView tvPrevious, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTitleLastOrders, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAllOrders = btnAllOrders;
    this.btnReactivePauseSp = btnReactivePauseSp;
    this.btnSubscribePremierPro = btnSubscribePremierPro;
    this.layoutBecomePremierPro = layoutBecomePremierPro;
    this.layoutChart = layoutChart;
    this.layoutLastOrders = layoutLastOrders;
    this.layoutMenu = layoutMenu;
    this.layoutPremierPaused = layoutPremierPaused;
    this.layoutTime = layoutTime;
    this.rvItems = rvItems;
    this.sumChart = sumChart;
    this.tabDots = tabDots;
    this.tabsTop = tabsTop;
    this.titleChart = titleChart;
    this.tvNext = tvNext;
    this.tvNoOrders = tvNoOrders;
    this.tvPrevious = tvPrevious;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitleLastOrders = tvTitleLastOrders;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesFiguresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesFiguresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, the root is added by
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sales_figures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesFiguresBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // break missingId leaves this block and skips the return, so every failed check reaches the
    // same throw after the block; the label marks a block and not a loop.
    missingId: {
      // Lookups run in alphabetical id order, so if both tv_next and view_pager are absent, the
      // exception names tv_next, and view_pager is never searched.
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_all_orders;
      // findChildViewById is generic, so its result is cast to the variable's type on assignment;
      // a view of another class under this id fails here with ClassCastException rather than
      // taking the missingId path.
      AVButton btnAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnAllOrders == null) {
        break missingId;
      }

      id = R.id.btn_reactive_pause_sp;
      AVButton btnReactivePauseSp = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivePauseSp == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_premier_pro;
      AVButton btnSubscribePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribePremierPro == null) {
        break missingId;
      }

      id = R.id.layout_become_premier_pro;
      LinearLayout layoutBecomePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomePremierPro == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      ConstraintLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layout_last_orders;
      LinearLayout layoutLastOrders = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastOrders == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      LinearLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layout_premier_paused;
      LinearLayout layoutPremierPaused = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremierPaused == null) {
        break missingId;
      }

      id = R.id.layout_time;
      ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.sum_chart;
      TextView sumChart = ViewBindings.findChildViewById(rootView, id);
      if (sumChart == null) {
        break missingId;
      }

      id = R.id.tab_dots;
      // The TabLayout comes from the Material components library, so the layout must declare that
      // exact class, or a subclass, under tab_dots.
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.tabs_top;
      // SegmentedControl, AVButton, AVTextView and AppBarView are app view classes, and each is
      // matched by the same typed lookup as the platform widgets.
      SegmentedControl tabsTop = ViewBindings.findChildViewById(rootView, id);
      if (tabsTop == null) {
        break missingId;
      }

      id = R.id.title_chart;
      TextView titleChart = ViewBindings.findChildViewById(rootView, id);
      if (titleChart == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AVTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_no_orders;
      TextView tvNoOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrders == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      AVTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_last_orders;
      TextView tvTitleLastOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLastOrders == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Swapping two of the same type,
      // such as the three AVButtons or the two ConstraintLayouts, would still compile but bind the
      // wrong views.
      return new FragmentSalesFiguresBinding((ConstraintLayout) rootView, appBar, btnAllOrders,
          btnReactivePauseSp, btnSubscribePremierPro, layoutBecomePremierPro, layoutChart,
          layoutLastOrders, layoutMenu, layoutPremierPaused, layoutTime, rvItems, sumChart, tabDots,
          tabsTop, titleChart, tvNext, tvNoOrders, tvPrevious, tvTimeTitle, tvTitleLastOrders,
          viewPager);
    }
    // getResourceName resolves the id left by the failed lookup to its full resource name; if that
    // id has no name in the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported, even when several views are missing, because the block exits
    // at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
