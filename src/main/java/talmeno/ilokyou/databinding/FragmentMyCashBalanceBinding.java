/*
 * Holds typed references to the views of the fragment_my_cash_balance layout: an app bar, a send
 * button, four LinearLayout rows, a loading view and six text views. The two inflate overloads
 * build the tree and delegate to bind, which resolves all thirteen children by id in a fixed order
 * before calling the private constructor. A binding is returned only when every lookup succeeds,
 * so callers can use each public field without null checks. The first missing id instead ends bind
 * with a NullPointerException that names that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentMyCashBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a ConstraintLayout, because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnSendCash;

  /**
   * Typed as LinearLayout, so the element with this id in the layout must be a LinearLayout or a
   * subclass; any other class makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutBtnIban;

  @NonNull
  public final LinearLayout layoutBtnKyc;

  @NonNull
  public final LinearLayout layoutPaymentUnderTransfert;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LoadingViewFull loadingView;

  /**
   * Declared as AVTextView, unlike the other text fields, which are plain TextView, so callers can
   * reach AVTextView's own members without casting.
   */
  @NonNull
  public final AVTextView tvIbanNumber;

  @NonNull
  public final TextView tvKycStatus;

  @NonNull
  public final TextView tvPaymentTaxRate;

  @NonNull
  public final TextView tvPaymentUnderTransfert;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitlePrice;

  private FragmentMyCashBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnSendCash,
      @NonNull LinearLayout layoutBtnIban, @NonNull LinearLayout layoutBtnKyc,
      @NonNull LinearLayout layoutPaymentUnderTransfert, @NonNull LinearLayout layoutPrice,
      @NonNull LoadingViewFull loadingView, @NonNull AVTextView tvIbanNumber,
      @NonNull TextView tvKycStatus, @NonNull TextView tvPaymentTaxRate,
      @NonNull TextView tvPaymentUnderTransfert, @NonNull TextView tvPrice,
      @NonNull TextView tvTitlePrice) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSendCash = btnSendCash;
    this.layoutBtnIban = layoutBtnIban;
    this.layoutBtnKyc = layoutBtnKyc;
    this.layoutPaymentUnderTransfert = layoutPaymentUnderTransfert;
    this.layoutPrice = layoutPrice;
    this.loadingView = loadingView;
    this.tvIbanNumber = tvIbanNumber;
    this.tvKycStatus = tvKycStatus;
    this.tvPaymentTaxRate = tvPaymentTaxRate;
    this.tvPaymentUnderTransfert = tvPaymentUnderTransfert;
    this.tvPrice = tvPrice;
    this.tvTitlePrice = tvTitlePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCashBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCashBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent, when given, only shapes the root's
    // layout parameters, and a true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_my_cash_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCashBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order the fields are declared; id is set before each search, so
    // breaking out of this block leaves id on the first child that is absent.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_send_cash;
      AVProgressButton btnSendCash = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCash == null) {
        break missingId;
      }

      id = R.id.layout_btn_iban;
      LinearLayout layoutBtnIban = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnIban == null) {
        break missingId;
      }

      id = R.id.layout_btn_kyc;
      LinearLayout layoutBtnKyc = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnKyc == null) {
        break missingId;
      }

      id = R.id.layout_payment_under_transfert;
      LinearLayout layoutPaymentUnderTransfert = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentUnderTransfert == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_iban_number;
      AVTextView tvIbanNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIbanNumber == null) {
        break missingId;
      }

      id = R.id.tv_kyc_status;
      TextView tvKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvKycStatus == null) {
        break missingId;
      }

      id = R.id.tv_payment_tax_rate;
      TextView tvPaymentTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTaxRate == null) {
        break missingId;
      }

      id = R.id.tv_payment_under_transfert;
      TextView tvPaymentUnderTransfert = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentUnderTransfert == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order; several share the type
      // LinearLayout or TextView, so swapping two of them would still compile but bind the wrong
      // views.
      return new FragmentMyCashBalanceBinding((ConstraintLayout) rootView, appBar, btnSendCash,
          layoutBtnIban, layoutBtnKyc, layoutPaymentUnderTransfert, layoutPrice, loadingView,
          tvIbanNumber, tvKycStatus, tvPaymentTaxRate, tvPaymentUnderTransfert, tvPrice,
          tvTitlePrice);
    }
    // Turns the numeric id into its package:id/entry name so that the exception says which view is
    // missing, for example tv_kyc_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
