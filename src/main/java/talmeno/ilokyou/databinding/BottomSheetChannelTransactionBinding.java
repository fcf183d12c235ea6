/*
 * Gives typed access to every view of the bottom_sheet_channel_transaction layout: seventeen
 * TransactionItemView rows, three LinearLayout containers, five text views, a close image and a
 * divider. inflate builds the tree from the layout resource and passes it to bind, and bind can
 * also be called directly on an existing tree. bind checks each of the twenty-seven ids in a fixed
 * order. It either returns a binding with all fields set or throws naming the first absent id.
 * Callers then reach the rows through the public fields and the whole sheet through getRoot.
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
import talmeno.ilokyou.view.TransactionItemView;

/**
 * Each field is final and assigned once in the private constructor, which only bind invokes, so
 * any instance points at a complete set of views.
 */
public final class BottomSheetChannelTransactionBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to that class; a layout whose outer
   * element is of another type throws ClassCastException inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so no subclass is demanded for this id; any view type found under
   * divider4 is accepted.
   */
  @NonNull
  public final View divider4;

  /**
   * First of seventeen TransactionItemView fields. In bind each is assigned from the generic
   * findChildViewById, so a view of another class under the id fails with ClassCastException at
   * that assignment rather than yielding null.
   */
  @NonNull
  public final TransactionItemView layoutAskForAQuote;

  @NonNull
  public final TransactionItemView layoutAskForAnInvoice;

  @NonNull
  public final TransactionItemView layoutAskForReview;

  @NonNull
  public final TransactionItemView layoutBePaid;

  @NonNull
  public final TransactionItemView layoutBestPractices;

  /**
   * One of three LinearLayout fields, with layoutHeader and layoutPayment. They are looked up by
   * id like the rows, so they must be present even if a caller only uses the rows.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TransactionItemView layoutContractObject;

  @NonNull
  public final TransactionItemView layoutContractService;

  @NonNull
  public final TransactionItemView layoutCreateInvoice;

  @NonNull
  public final TransactionItemView layoutCreateQuote;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TransactionItemView layoutHistory;

  @NonNull
  public final TransactionItemView layoutInventory;

  @NonNull
  public final TransactionItemView layoutInvoiceReceived;

  @NonNull
  public final TransactionItemView layoutLeaveReview;

  @NonNull
  public final TransactionItemView layoutMeeting;

  @NonNull
  public final TransactionItemView layoutPay;

  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final TransactionItemView layoutQuoteReceived;

  @NonNull
  public final TransactionItemView layoutStopMessaging;

  /**
   * Typed as ImageView, so the view under menu_btn_close must be an ImageView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  /**
   * One of four TextView fields besides title; all five are required lookups, so removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvAllowance;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvQuoteInvoice;

  @NonNull
  public final TextView tvReview;

  /**
   * Copies the root and twenty-seven references without checks; their validity rests on bind, the
   * constructor's only caller.
   */
  private BottomSheetChannelTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull View divider4, @NonNull TransactionItemView layoutAskForAQuote,
      @NonNull TransactionItemView layoutAskForAnInvoice,
      @NonNull TransactionItemView layoutAskForReview, @NonNull TransactionItemView layoutBePaid,
      @NonNull TransactionItemView layoutBestPractices, @NonNull LinearLayout layoutContent,
      @NonNull TransactionItemView layoutContractObject,
      @NonNull TransactionItemView layoutContractService,
      @NonNull TransactionItemView layoutCreateInvoice,
      @NonNull TransactionItemView layoutCreateQuote, @NonNull LinearLayout layoutHeader,
      @NonNull TransactionItemView layoutHistory, @NonNull TransactionItemView layoutInventory,
      @NonNull TransactionItemView layoutInvoiceReceived,
      @NonNull TransactionItemView layoutLeaveReview, @NonNull TransactionItemView layoutMeeting,
      @NonNull TransactionItemView layoutPay, @NonNull LinearLayout layoutPayment,
      @NonNull TransactionItemView layoutQuoteReceived,
      @NonNull TransactionItemView layoutStopMessaging, @NonNull ImageView menuBtnClose,
      @NonNull TextView title, @NonNull TextView tvAllowance, @NonNull TextView tvPayment,
      @NonNull TextView tvQuoteInvoice, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.layoutAskForAQuote = layoutAskForAQuote;
    this.layoutAskForAnInvoice = layoutAskForAnInvoice;
    this.layoutAskForReview = layoutAskForReview;
    this.layoutBePaid = layoutBePaid;
    this.layoutBestPractices = layoutBestPractices;
    this.layoutContent = layoutContent;
    this.layoutContractObject = layoutContractObject;
    this.layoutContractService = layoutContractService;
    this.layoutCreateInvoice = layoutCreateInvoice;
    this.layoutCreateQuote = layoutCreateQuote;
    this.layoutHeader = layoutHeader;
    this.layoutHistory = layoutHistory;
    this.layoutInventory = layoutInventory;
    this.layoutInvoiceReceived = layoutInvoiceReceived;
    this.layoutLeaveReview = layoutLeaveReview;
    this.layoutMeeting = layoutMeeting;
    this.layoutPay = layoutPay;
    this.layoutPayment = layoutPayment;
    this.layoutQuoteReceived = layoutQuoteReceived;
    this.layoutStopMessaging = layoutStopMessaging;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvAllowance = tvAllowance;
    this.tvPayment = tvPayment;
    this.tvQuoteInvoice = tvQuoteInvoice;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, so it is the view produced by inflate or the one the
    // caller passed to bind.
    return rootView;
  }

  @NonNull
  public static BottomSheetChannelTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes have no container
    // LayoutParams to be applied to; the caller adds the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChannelTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater whatever attachToParent is, so it returns the layout's own
    // root, which bind requires, while parent still provides LayoutParams. Attaching is left to
    // the explicit addView.
    View root = inflater.inflate(R.layout.bottom_sheet_channel_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate ends in bind, so a layout lacking any of the twenty-seven ids fails at
    // inflation time instead of later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static BottomSheetChannelTransactionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is written to the local before its lookup, so a break leaves it holding the id that
    // failed. With divider4 present but layout_ask_for_a_quote absent, bind stops at the second
    // check, and no later id is looked up.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.layout_ask_for_a_quote;
      TransactionItemView layoutAskForAQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskForAQuote == null) {
        break missingId;
      }

      id = R.id.layout_ask_for_an_invoice;
      TransactionItemView layoutAskForAnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskForAnInvoice == null) {
        break missingId;
      }

      id = R.id.layout_ask_for_review;
      TransactionItemView layoutAskForReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskForReview == null) {
        break missingId;
      }

      id = R.id.layout_be_paid;
      TransactionItemView layoutBePaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutBePaid == null) {
        break missingId;
      }

      id = R.id.layout_best_practices;
      TransactionItemView layoutBestPractices = ViewBindings.findChildViewById(rootView, id);
      if (layoutBestPractices == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_contract_object;
      TransactionItemView layoutContractObject = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractObject == null) {
        break missingId;
      }

      id = R.id.layout_contract_service;
      TransactionItemView layoutContractService = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractService == null) {
        break missingId;
      }

      id = R.id.layout_create_invoice;
      TransactionItemView layoutCreateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateInvoice == null) {
        break missingId;
      }

      id = R.id.layout_create_quote;
      TransactionItemView layoutCreateQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateQuote == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_history;
      TransactionItemView layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_inventory;
      TransactionItemView layoutInventory = ViewBindings.findChildViewById(rootView, id);
      if (layoutInventory == null) {
        break missingId;
      }

      id = R.id.layout_invoice_received;
      TransactionItemView layoutInvoiceReceived = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceReceived == null) {
        break missingId;
      }

      id = R.id.layout_leave_review;
      TransactionItemView layoutLeaveReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveReview == null) {
        break missingId;
      }

      id = R.id.layout_meeting;
      TransactionItemView layoutMeeting = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeeting == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      TransactionItemView layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_quote_received;
      TransactionItemView layoutQuoteReceived = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuoteReceived == null) {
        break missingId;
      }

      id = R.id.layout_stop_messaging;
      TransactionItemView layoutStopMessaging = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopMessaging == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_allowance;
      TextView tvAllowance = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowance == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_quote_invoice;
      TextView tvQuoteInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteInvoice == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      // Only reached after all twenty-seven lookups succeeded. Many arguments share the type
      // TransactionItemView, so swapping two would still type-check; the order has to follow the
      // constructor's parameter list, which runs by id name with the root first.
      return new BottomSheetChannelTransactionBinding((LinearLayout) rootView, divider4,
          layoutAskForAQuote, layoutAskForAnInvoice, layoutAskForReview, layoutBePaid,
          layoutBestPractices, layoutContent, layoutContractObject, layoutContractService,
          layoutCreateInvoice, layoutCreateQuote, layoutHeader, layoutHistory, layoutInventory,
          layoutInvoiceReceived, layoutLeaveReview, layoutMeeting, layoutPay, layoutPayment,
          layoutQuoteReceived, layoutStopMessaging, menuBtnClose, title, tvAllowance, tvPayment,
          tvQuoteInvoice, tvReview);
    }
    // Reached only through a break. getResourceName gives the full resource name of the failed id,
    // for example one ending in id/layout_payment, and that name is appended after the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
