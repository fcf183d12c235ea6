/*
 * Binds the fid_ticket_fragment layout, rooted at a CoordinatorLayout, to twenty-three typed child
 * references. These mix platform widgets with the app's own AppBarView, AVButton and
 * LoadingViewFull types. inflate produces the view tree and passes it to bind, which checks all
 * twenty-three ids in a fixed order and only then calls the private constructor, so an instance
 * exists only with every reference filled. The first id with no matching view ends bind with a
 * NullPointerException that names it. Fields are public and final, so callers read views straight
 * from the binding for as long as it lives.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FidTicketFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it comes from casting the bound view, not from
   * an id lookup.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as AppBarView, so the generic lookup in bind casts to this type. A view under app_bar
   * of another class fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final AppBarView appBar;

  /**
   * All five AVButton fields follow the same rule: the id must exist, and the view under it must
   * be an AVButton, or bind throws.
   */
  @NonNull
  public final AVButton btnAskReviews;

  @NonNull
  public final AVButton btnCompleteProfile;

  @NonNull
  public final AVButton btnInviteUsers;

  @NonNull
  public final AVButton btnPostSearch;

  @NonNull
  public final AVButton btnRateUsers;

  /**
   * The ImageView fields accept any ImageView subclass found under their id, since the lookup
   * result is only cast to the declared type.
   */
  @NonNull
  public final ImageView imgPrizes;

  @NonNull
  public final ImageView imgTwoDotsA;

  @NonNull
  public final ImageView imgTwoDotsB;

  /**
   * Typed as LinearLayout, so the view under layout_number_ticket must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout layoutNumberTicket;

  /**
   * Must be a LoadingViewFull under the id loading; bind checks it after layout_number_ticket and
   * before any TextView.
   */
  @NonNull
  public final LoadingViewFull loading;

  /**
   * The twelve TextView fields are filled in bind in alphabetical order of their ids,
   * tv_begin_date through tv_title, which is also the order of these declarations.
   */
  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvNumberDays;

  @NonNull
  public final TextView tvNumberHours;

  @NonNull
  public final TextView tvNumberMinutes;

  @NonNull
  public final TextView tvNumberTickets;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance comes only from bind after every lookup has passed; the constructor
   * copies the twenty-four references with no checks of its own.
   */
  private FidTicketFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton btnAskReviews, @NonNull AVButton btnCompleteProfile,
      @NonNull AVButton btnInviteUsers, @NonNull AVButton btnPostSearch,
      @NonNull AVButton btnRateUsers, @NonNull ImageView imgPrizes, @NonNull ImageView imgTwoDotsA,
      @NonNull ImageView imgTwoDotsB, @NonNull LinearLayout layoutNumberTicket,
      @NonNull LoadingViewFull loading, @NonNull TextView tvBeginDate, @NonNull TextView tvCondition,
      @NonNull TextView tvDays, @NonNull TextView tvDescription, @NonNull TextView tvEndDate,
      @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvNumberDays,
      @NonNull TextView tvNumberHours, @NonNull TextView tvNumberMinutes,
      @NonNull TextView tvNumberTickets, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAskReviews = btnAskReviews;
    this.btnCompleteProfile = btnCompleteProfile;
    this.btnInviteUsers = btnInviteUsers;
    this.btnPostSearch = btnPostSearch;
    this.btnRateUsers = btnRateUsers;
    this.imgPrizes = imgPrizes;
    this.imgTwoDotsA = imgTwoDotsA;
    this.imgTwoDotsB = imgTwoDotsB;
    this.layoutNumberTicket = layoutNumberTicket;
    this.loading = loading;
    this.tvBeginDate = tvBeginDate;
    this.tvCondition = tvCondition;
    this.tvDays = tvDays;
    this.tvDescription = tvDescription;
    this.tvEndDate = tvEndDate;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvNumberDays = tvNumberDays;
    this.tvNumberHours = tvNumberHours;
    this.tvNumberMinutes = tvNumberMinutes;
    this.tvNumberTickets = tvNumberTickets;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FidTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FidTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: with true it would return parent instead of the
    // CoordinatorLayout root that bind needs. parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.fid_ticket_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FidTicketFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block with id left at the missing resource.
    // For example, if only tv_hours is absent, the sixteen lookups before it succeed, the
    // seventeenth breaks, and R.id.tv_hours is the id named in the exception.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_ask_reviews;
      AVButton btnAskReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnAskReviews == null) {
        break missingId;
      }

      id = R.id.btn_complete_profile;
      AVButton btnCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.btn_invite_users;
      AVButton btnInviteUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteUsers == null) {
        break missingId;
      }

      id = R.id.btn_post_search;
      AVButton btnPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnPostSearch == null) {
        break missingId;
      }

      id = R.id.btn_rate_users;
      AVButton btnRateUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUsers == null) {
        break missingId;
      }

      id = R.id.img_prizes;
      ImageView imgPrizes = ViewBindings.findChildViewById(rootView, id);
      if (imgPrizes == null) {
        break missingId;
      }

      id = R.id.img_two_dots_a;
      ImageView imgTwoDotsA = ViewBindings.findChildViewById(rootView, id);
      if (imgTwoDotsA == null) {
        break missingId;
      }

      id = R.id.img_two_dots_b;
      ImageView imgTwoDotsB = ViewBindings.findChildViewById(rootView, id);
      if (imgTwoDotsB == null) {
        break missingId;
      }

      id = R.id.layout_number_ticket;
      LinearLayout layoutNumberTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberTicket == null) {
        break missingId;
      }

      id = R.id.loading;
      // A view found under loading that is not a LoadingViewFull fails on the implicit cast here
      // with ClassCastException, before the null check runs.
      LoadingViewFull loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_begin_date;
      TextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_number_days;
      TextView tvNumberDays = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDays == null) {
        break missingId;
      }

      id = R.id.tv_number_hours;
      TextView tvNumberHours = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberHours == null) {
        break missingId;
      }

      id = R.id.tv_number_minutes;
      TextView tvNumberMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberMinutes == null) {
        break missingId;
      }

      id = R.id.tv_number_tickets;
      TextView tvNumberTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTickets == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a layout missing a child reports that first. A
      // non-CoordinatorLayout root only fails here, with ClassCastException.
      return new FidTicketFragmentBinding((CoordinatorLayout) rootView, appBar, btnAskReviews,
          btnCompleteProfile, btnInviteUsers, btnPostSearch, btnRateUsers, imgPrizes, imgTwoDotsA,
          imgTwoDotsB, layoutNumberTicket, loading, tvBeginDate, tvCondition, tvDays, tvDescription,
          tvEndDate, tvHours, tvMinutes, tvNumberDays, tvNumberHours, tvNumberMinutes,
          tvNumberTickets, tvTitle);
    }
    // Maps the numeric id to its package:type/entry name, so the message identifies the first
    // required view the layout lacks; later missing ids are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
