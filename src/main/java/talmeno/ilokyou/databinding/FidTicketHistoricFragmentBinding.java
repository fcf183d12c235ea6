/*
 * Binds the fid_ticket_historic_fragment layout, whose root is a CoordinatorLayout, to typed
 * public fields for its eight required child views. Both inflate overloads build the view tree and
 * pass its root to bind, which looks the children up by id in a fixed order. Only when all eight
 * are found does bind construct the instance; otherwise it throws a NullPointerException naming
 * the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FidTicketHistoricFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgEmptyState;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final LinearLayout layoutNumberTicket;

  @NonNull
  public final LoadingViewFull loading;

  @NonNull
  public final RecyclerView rvHistoricTicket;

  @NonNull
  public final TextView tvTicketAmount;

  private FidTicketHistoricFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarView appBar, @NonNull View divider, @NonNull ImageView imgEmptyState,
      @NonNull LinearLayout layoutEmptyState, @NonNull LinearLayout layoutNumberTicket,
      @NonNull LoadingViewFull loading, @NonNull RecyclerView rvHistoricTicket,
      @NonNull TextView tvTicketAmount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.imgEmptyState = imgEmptyState;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutNumberTicket = layoutNumberTicket;
    this.loading = loading;
    this.rvHistoricTicket = rvHistoricTicket;
    this.tvTicketAmount = tvTicketAmount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FidTicketHistoricFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FidTicketHistoricFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but never attaches, so parent only supplies layout params.
    // Attaching happens in the addView below, and with attachToParent true a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.fid_ticket_historic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FidTicketHistoricFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks straight to the error path and skips the remaining lookups, so only
      // the first missing view is reported.
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_empty_state;
      ImageView imgEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_number_ticket;
      LinearLayout layoutNumberTicket = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumberTicket == null) {
        break missingId;
      }

      id = R.id.loading;
      LoadingViewFull loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_historic_ticket;
      RecyclerView rvHistoricTicket = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoricTicket == null) {
        break missingId;
      }

      id = R.id.tv_ticket_amount;
      TextView tvTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketAmount == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FidTicketHistoricFragmentBinding((CoordinatorLayout) rootView, appBar, divider,
          imgEmptyState, layoutEmptyState, layoutNumberTicket, loading, rvHistoricTicket,
          tvTicketAmount);
    }
    // Converts the int id into a readable name of the form package:id/entry. For example, if only
    // tv_ticket_amount is absent, seven lookups pass and the message ends in id/tv_ticket_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
