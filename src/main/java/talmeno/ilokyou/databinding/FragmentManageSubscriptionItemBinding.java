/*
 * Binds the fragment_manage_subscription_item layout, whose root is a LinearLayout, to typed
 * non-null view references. Most fields come in pairs, a plain one and one with a Booster suffix,
 * and each member of a pair is searched for on its own. The inflate overloads inflate the layout
 * and pass the root to bind. bind searches the views in a fixed order, breaks out on the first one
 * missing and throws a NullPointerException naming it. Only when every search succeeds does it
 * call the private constructor, and layoutGlobal is never searched but is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;

public final class FragmentManageSubscriptionItemBinding implements ViewBinding {
  /**
   * The LinearLayout handed to bind; layoutGlobal refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVProgressButton btnCancelPause;

  @NonNull
  public final AVProgressButton btnCancelUnsub;

  @NonNull
  public final AVProgressButton btnReactiveSub;

  @NonNull
  public final AVProgressButton btnUnpaid;

  @NonNull
  public final AVProgressButton btnUnpaidBooster;

  /**
   * Declared as plain View, so whatever class carries the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutBooster;

  /**
   * Always the same object as rootView, exposed publicly under this name since rootView itself is
   * private.
   */
  @NonNull
  public final LinearLayout layoutGlobal;

  @NonNull
  public final TextView stickerUnpaid;

  @NonNull
  public final TextView stickerUnpaidBooster;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameBooster;

  @NonNull
  public final TextView tvNextBilling;

  @NonNull
  public final TextView tvNextBillingBooster;

  @NonNull
  public final ImageView tvOptions;

  @NonNull
  public final ImageView tvOptionsBooster;

  @NonNull
  public final TextView tvPausedSub;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvScheduledChangesApplied;

  @NonNull
  public final TextView tvScheduledChangesAppliedBooster;

  @NonNull
  public final TextView tvSubscribeInfo;

  @NonNull
  public final TextView tvSubscribeInfoBooster;

  /**
   * Private; bind is its only caller and has already checked every argument except rootView and
   * layoutGlobal, which both come from the view bind received.
   */
  private FragmentManageSubscriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AVProgressButton btnCancelPause, @NonNull AVProgressButton btnCancelUnsub,
      @NonNull AVProgressButton btnReactiveSub, @NonNull AVProgressButton btnUnpaid,
      @NonNull AVProgressButton btnUnpaidBooster, @NonNull View divider,
      @NonNull LinearLayout layoutBooster, @NonNull LinearLayout layoutGlobal,
      @NonNull TextView stickerUnpaid, @NonNull TextView stickerUnpaidBooster,
      @NonNull TextView tvName, @NonNull TextView tvNameBooster, @NonNull TextView tvNextBilling,
      @NonNull TextView tvNextBillingBooster, @NonNull ImageView tvOptions,
      @NonNull ImageView tvOptionsBooster, @NonNull TextView tvPausedSub, @NonNull TextView tvPlace,
      @NonNull TextView tvScheduledChangesApplied,
      @NonNull TextView tvScheduledChangesAppliedBooster, @NonNull TextView tvSubscribeInfo,
      @NonNull TextView tvSubscribeInfoBooster) {
    this.rootView = rootView;
    this.btnCancelPause = btnCancelPause;
    this.btnCancelUnsub = btnCancelUnsub;
    this.btnReactiveSub = btnReactiveSub;
    this.btnUnpaid = btnUnpaid;
    this.btnUnpaidBooster = btnUnpaidBooster;
    this.divider = divider;
    this.layoutBooster = layoutBooster;
    this.layoutGlobal = layoutGlobal;
    this.stickerUnpaid = stickerUnpaid;
    this.stickerUnpaidBooster = stickerUnpaidBooster;
    this.tvName = tvName;
    this.tvNameBooster = tvNameBooster;
    this.tvNextBilling = tvNextBilling;
    this.tvNextBillingBooster = tvNextBillingBooster;
    this.tvOptions = tvOptions;
    this.tvOptionsBooster = tvOptionsBooster;
    this.tvPausedSub = tvPausedSub;
    this.tvPlace = tvPlace;
    this.tvScheduledChangesApplied = tvScheduledChangesApplied;
    this.tvScheduledChangesAppliedBooster = tvScheduledChangesAppliedBooster;
    this.tvSubscribeInfo = tvSubscribeInfo;
    this.tvSubscribeInfoBooster = tvSubscribeInfoBooster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as layoutGlobal, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentManageSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent, when given, only shapes the root's layout
    // params, and attaching happens through addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_manage_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An exception from bind leaves root already attached to parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static FragmentManageSubscriptionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each search lets the shared exit below report exactly the view that
      // failed; with btn_unpaid and tv_place both absent, only btn_unpaid is named because it is
      // searched first.
      id = R.id.btn_cancel_pause;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException, not the missing-view exception.
      AVProgressButton btnCancelPause = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPause == null) {
        break missingId;
      }

      id = R.id.btn_cancel_unsub;
      AVProgressButton btnCancelUnsub = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelUnsub == null) {
        break missingId;
      }

      id = R.id.btn_reactive_sub;
      AVProgressButton btnReactiveSub = ViewBindings.findChildViewById(rootView, id);
      if (btnReactiveSub == null) {
        break missingId;
      }

      id = R.id.btn_unpaid;
      AVProgressButton btnUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (btnUnpaid == null) {
        break missingId;
      }

      id = R.id.btn_unpaid_booster;
      AVProgressButton btnUnpaidBooster = ViewBindings.findChildViewById(rootView, id);
      if (btnUnpaidBooster == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_booster;
      LinearLayout layoutBooster = ViewBindings.findChildViewById(rootView, id);
      if (layoutBooster == null) {
        break missingId;
      }

      // The root is taken directly rather than searched, since findChildViewById only looks at the
      // views below rootView; no id is set because this step cannot break out, though the cast
      // throws if the root is not a LinearLayout.
      LinearLayout layoutGlobal = (LinearLayout) rootView;

      id = R.id.sticker_unpaid;
      TextView stickerUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (stickerUnpaid == null) {
        break missingId;
      }

      id = R.id.sticker_unpaid_booster;
      TextView stickerUnpaidBooster = ViewBindings.findChildViewById(rootView, id);
      if (stickerUnpaidBooster == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_booster;
      TextView tvNameBooster = ViewBindings.findChildViewById(rootView, id);
      if (tvNameBooster == null) {
        break missingId;
      }

      id = R.id.tv_next_billing;
      TextView tvNextBilling = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBilling == null) {
        break missingId;
      }

      id = R.id.tv_next_billing_booster;
      TextView tvNextBillingBooster = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBillingBooster == null) {
        break missingId;
      }

      id = R.id.tv_options;
      ImageView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tv_options_booster;
      ImageView tvOptionsBooster = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsBooster == null) {
        break missingId;
      }

      id = R.id.tv_paused_sub;
      TextView tvPausedSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPausedSub == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_changes_applied;
      TextView tvScheduledChangesApplied = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledChangesApplied == null) {
        break missingId;
      }

      id = R.id.tv_scheduled_changes_applied_booster;
      TextView tvScheduledChangesAppliedBooster = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledChangesAppliedBooster == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_info;
      TextView tvSubscribeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeInfo == null) {
        break missingId;
      }

      // Last search; passing it means every searched view exists.
      id = R.id.tv_subscribe_info_booster;
      TextView tvSubscribeInfoBooster = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeInfoBooster == null) {
        break missingId;
      }

      // rootView is cast again here, matching layoutGlobal, so the rootView and layoutGlobal
      // fields hold one object.
      return new FragmentManageSubscriptionItemBinding((LinearLayout) rootView, btnCancelPause,
          btnCancelUnsub, btnReactiveSub, btnUnpaid, btnUnpaidBooster, divider, layoutBooster,
          layoutGlobal, stickerUnpaid, stickerUnpaidBooster, tvName, tvNameBooster, tvNextBilling,
          tvNextBillingBooster, tvOptions, tvOptionsBooster, tvPausedSub, tvPlace,
          tvScheduledChangesApplied, tvScheduledChangesAppliedBooster, tvSubscribeInfo,
          tvSubscribeInfoBooster);
    }
    // id still holds the last search tried, which is the one that returned null; getResourceName
    // turns it into package:type/entry form, e.g. a name ending in id/divider when divider was the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
