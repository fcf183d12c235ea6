/*
 * Binds the main screen layout, a FrameLayout root holding a bottom navigation bar in its own
 * container, a fragment container, banner parts (avBannerLayout, tvAvBannerTitle,
 * apbAvBannerAction, btnAvBannerClose), two PastilleView fields, several LinearLayout and
 * ConstraintLayout sections, and a few plain View fields. Callers get one object whose seventeen
 * public final fields point at those children, found once by id, so later code reaches them
 * without its own lookups. Inflation and external binding both route through bind, which checks
 * every id in sequence and never builds a partial binding.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.PastilleView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView activityMainBottomNavigation;

  @NonNull
  public final ConstraintLayout activityMainBottomNavigationContainer;

  @NonNull
  public final AVProgressButton apbAvBannerAction;

  @NonNull
  public final ConstraintLayout avBannerLayout;

  @NonNull
  public final ImageView btnAvBannerClose;

  @NonNull
  public final PastilleView imgUnpaid;

  @NonNull
  public final ConstraintLayout layoutMessenger;

  @NonNull
  public final LinearLayout layoutNeighbors;

  /**
   * Typed as plain View, so whatever widget class the layout uses at this id, only View methods
   * are available without a cast.
   */
  @NonNull
  public final View layoutNewsFeed;

  @NonNull
  public final LinearLayout layoutPost;

  @NonNull
  public final LinearLayout layoutSelections;

  @NonNull
  public final PastilleView messengerBadge;

  @NonNull
  public final ImageButton post;

  @NonNull
  public final TextView tvAvBannerTitle;

  /**
   * view16 and viewDf are plain View references as well, so bind accepts any view class at those
   * ids.
   */
  @NonNull
  public final View view16;

  @NonNull
  public final View viewDf;

  @NonNull
  public final FragmentContainerView vpMain;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null;
   * arguments arrive in the same order as the lookups.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView activityMainBottomNavigation,
      @NonNull ConstraintLayout activityMainBottomNavigationContainer,
      @NonNull AVProgressButton apbAvBannerAction, @NonNull ConstraintLayout avBannerLayout,
      @NonNull ImageView btnAvBannerClose, @NonNull PastilleView imgUnpaid,
      @NonNull ConstraintLayout layoutMessenger, @NonNull LinearLayout layoutNeighbors,
      @NonNull View layoutNewsFeed, @NonNull LinearLayout layoutPost,
      @NonNull LinearLayout layoutSelections, @NonNull PastilleView messengerBadge,
      @NonNull ImageButton post, @NonNull TextView tvAvBannerTitle, @NonNull View view16,
      @NonNull View viewDf, @NonNull FragmentContainerView vpMain) {
    this.rootView = rootView;
    this.activityMainBottomNavigation = activityMainBottomNavigation;
    this.activityMainBottomNavigationContainer = activityMainBottomNavigationContainer;
    this.apbAvBannerAction = apbAvBannerAction;
    this.avBannerLayout = avBannerLayout;
    this.btnAvBannerClose = btnAvBannerClose;
    this.imgUnpaid = imgUnpaid;
    this.layoutMessenger = layoutMessenger;
    this.layoutNeighbors = layoutNeighbors;
    this.layoutNewsFeed = layoutNewsFeed;
    this.layoutPost = layoutPost;
    this.layoutSelections = layoutSelections;
    this.messengerBadge = messengerBadge;
    this.post = post;
    this.tvAvBannerTitle = tvAvBannerTitle;
    this.view16 = view16;
    this.viewDf = viewDf;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root's layout_ attributes then
    // have no parent to produce layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only supplies layout parameters
    // here, and the optional addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups go in field order and stop at the first miss; for example, if both post and vpMain
      // were absent, id would still hold post's value when the block is left, so only post is
      // reported.
      id = R.id.activity_main_bottom_navigation;
      // findChildViewById searches below the root, and its generic return type lets the result be
      // assigned to BottomNavigationView without a written cast; a view of another class at this
      // id throws ClassCastException here instead of reaching the null check.
      BottomNavigationView activityMainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBottomNavigation == null) {
        break missingId;
      }

      id = R.id.activity_main_bottom_navigation_container;
      ConstraintLayout activityMainBottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.apb_av_banner_action;
      AVProgressButton apbAvBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (apbAvBannerAction == null) {
        break missingId;
      }

      id = R.id.av_banner_layout;
      ConstraintLayout avBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (avBannerLayout == null) {
        break missingId;
      }

      id = R.id.btn_av_banner_close;
      ImageView btnAvBannerClose = ViewBindings.findChildViewById(rootView, id);
      if (btnAvBannerClose == null) {
        break missingId;
      }

      id = R.id.img_unpaid;
      PastilleView imgUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (imgUnpaid == null) {
        break missingId;
      }

      id = R.id.layout_messenger;
      ConstraintLayout layoutMessenger = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessenger == null) {
        break missingId;
      }

      id = R.id.layout_neighbors;
      LinearLayout layoutNeighbors = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeighbors == null) {
        break missingId;
      }

      id = R.id.layout_news_feed;
      View layoutNewsFeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewsFeed == null) {
        break missingId;
      }

      id = R.id.layout_post;
      LinearLayout layoutPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutPost == null) {
        break missingId;
      }

      id = R.id.layout_selections;
      LinearLayout layoutSelections = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelections == null) {
        break missingId;
      }

      id = R.id.messenger_badge;
      PastilleView messengerBadge = ViewBindings.findChildViewById(rootView, id);
      if (messengerBadge == null) {
        break missingId;
      }

      id = R.id.post;
      ImageButton post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      id = R.id.tv_av_banner_title;
      TextView tvAvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvBannerTitle == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view_df;
      View viewDf = ViewBindings.findChildViewById(rootView, id);
      if (viewDf == null) {
        break missingId;
      }

      id = R.id.vp_main;
      FragmentContainerView vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only at this point, so a layout whose root is another
      // class throws ClassCastException here, after all seventeen lookups succeeded.
      return new ActivityMainBinding((FrameLayout) rootView, activityMainBottomNavigation,
          activityMainBottomNavigationContainer, apbAvBannerAction, avBannerLayout,
          btnAvBannerClose, imgUnpaid, layoutMessenger, layoutNeighbors, layoutNewsFeed, layoutPost,
          layoutSelections, messengerBadge, post, tvAvBannerTitle, view16, viewDf, vpMain);
    }
    // Reached only through a break, with id holding the first absent view; getResourceName turns
    // it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers that want to catch binding
    // failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
