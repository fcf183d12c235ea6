/*
 * Wraps the inflated payment_methods_fragment layout and exposes its root ConstraintLayout plus
 * twenty-one child views as typed final fields, so callers need no repeated id lookups. Both
 * inflate overloads end in bind. bind resolves every child once, in a fixed order, and builds the
 * object only when all of them are present. A missing child aborts with a NullPointerException
 * naming its id. The shown code only looks up and stores views; toggling the switches, reading the
 * text fields or showing the loading view is left to whoever holds the instance.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * An instance holds strong references to every bound view, so keeping it after its view tree is
 * discarded keeps that whole tree reachable.
 */
public final class PaymentMethodsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AVProgressButton btnSave;

  @NonNull
  public final AVProgressButton btnSee;

  @NonNull
  public final AVNewTextField edtBic;

  @NonNull
  public final AVNewTextField edtIban;

  @NonNull
  public final AVNewTextField edtOther;

  @NonNull
  public final LinearLayout layoutBankTransfer;

  @NonNull
  public final LinearLayout layoutCash;

  @NonNull
  public final LinearLayout layoutCbEltetra;

  @NonNull
  public final LinearLayout layoutCesu;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutOther;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final View shadow;

  @NonNull
  public final SwitchMaterial swPaymentBankCard;

  @NonNull
  public final SwitchMaterial swPaymentBankTransfer;

  @NonNull
  public final SwitchMaterial swPaymentCash;

  @NonNull
  public final SwitchMaterial swPaymentCesu;

  @NonNull
  public final SwitchMaterial swPaymentCheck;

  @NonNull
  public final SwitchMaterial swPaymentOther;

  /**
   * Private, so instances come only from bind, which has already checked that every child exists;
   * the constructor itself does no checks and only copies the references.
   */
  private PaymentMethodsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull AVProgressButton btnSave, @NonNull AVProgressButton btnSee,
      @NonNull AVNewTextField edtBic, @NonNull AVNewTextField edtIban,
      @NonNull AVNewTextField edtOther, @NonNull LinearLayout layoutBankTransfer,
      @NonNull LinearLayout layoutCash, @NonNull LinearLayout layoutCbEltetra,
      @NonNull LinearLayout layoutCesu, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutOther, @NonNull LoadingViewFull loadingView,
      @NonNull View shadow, @NonNull SwitchMaterial swPaymentBankCard,
      @NonNull SwitchMaterial swPaymentBankTransfer, @NonNull SwitchMaterial swPaymentCash,
      @NonNull SwitchMaterial swPaymentCesu, @NonNull SwitchMaterial swPaymentCheck,
      @NonNull SwitchMaterial swPaymentOther) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.btnSave = btnSave;
    this.btnSee = btnSee;
    this.edtBic = edtBic;
    this.edtIban = edtIban;
    this.edtOther = edtOther;
    this.layoutBankTransfer = layoutBankTransfer;
    this.layoutCash = layoutCash;
    this.layoutCbEltetra = layoutCbEltetra;
    this.layoutCesu = layoutCesu;
    this.layoutCheck = layoutCheck;
    this.layoutOther = layoutOther;
    this.loadingView = loadingView;
    this.shadow = shadow;
    this.swPaymentBankCard = swPaymentBankCard;
    this.swPaymentBankTransfer = swPaymentBankTransfer;
    this.swPaymentCash = swPaymentCash;
    this.swPaymentCesu = swPaymentCesu;
    this.swPaymentCheck = swPaymentCheck;
    this.swPaymentOther = swPaymentOther;
  }

  /**
   * Returns the same view passed to bind, so getRoot() is the view a fragment or activity should
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater returns the layout's own
    // root rather than the parent. The parent is still passed so that the root's layout_*
    // attributes become layout params for that parent type.
    View root = inflater.inflate(R.layout.payment_methods_fragment, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a layout with a missing child is already inside the
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // constant, and only a run where every lookup succeeds reaches the return inside it.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView, so each id must exist somewhere under the root,
      // not necessarily as a direct child. The result is cast to the declared type on assignment,
      // so a view of another type under this id fails here with a ClassCastException.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Order decides which id is reported: if both btn_save and sw_payment_cash were absent, the
      // message names btn_save because it is checked first and the block exits there.
      id = R.id.btn_save;
      AVProgressButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_see;
      AVProgressButton btnSee = ViewBindings.findChildViewById(rootView, id);
      if (btnSee == null) {
        break missingId;
      }

      id = R.id.edt_bic;
      AVNewTextField edtBic = ViewBindings.findChildViewById(rootView, id);
      if (edtBic == null) {
        break missingId;
      }

      id = R.id.edt_iban;
      AVNewTextField edtIban = ViewBindings.findChildViewById(rootView, id);
      if (edtIban == null) {
        break missingId;
      }

      id = R.id.edt_other;
      AVNewTextField edtOther = ViewBindings.findChildViewById(rootView, id);
      if (edtOther == null) {
        break missingId;
      }

      id = R.id.layout_bank_transfer;
      LinearLayout layoutBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankTransfer == null) {
        break missingId;
      }

      id = R.id.layout_cash;
      LinearLayout layoutCash = ViewBindings.findChildViewById(rootView, id);
      if (layoutCash == null) {
        break missingId;
      }

      id = R.id.layout_cb_eltetra;
      LinearLayout layoutCbEltetra = ViewBindings.findChildViewById(rootView, id);
      if (layoutCbEltetra == null) {
        break missingId;
      }

      id = R.id.layout_cesu;
      LinearLayout layoutCesu = ViewBindings.findChildViewById(rootView, id);
      if (layoutCesu == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_other;
      LinearLayout layoutOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutOther == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The six switches are resolved last, so a layout missing any earlier view never gets as far
      // as checking them.
      id = R.id.sw_payment_bank_card;
      SwitchMaterial swPaymentBankCard = ViewBindings.findChildViewById(rootView, id);
      if (swPaymentBankCard == null) {
        break missingId;
      }

      id = R.id.sw_payment_bank_transfer;
      SwitchMaterial swPaymentBankTransfer = ViewBindings.findChildViewById(rootView, id);
      if (swPaymentBankTransfer == null) {
        break missingId;
      }

      id = R.id.sw_payment_cash;
      SwitchMaterial swPaymentCash = ViewBindings.findChildViewById(rootView, id);
      if (swPaymentCash == null) {
        break missingId;
      }

      id = R.id.sw_payment_cesu;
      SwitchMaterial swPaymentCesu = ViewBindings.findChildViewById(rootView, id);
      if (swPaymentCesu == null) {
        break missingId;
      }

      id = R.id.sw_payment_check;
      SwitchMaterial swPaymentCheck = ViewBindings.findChildViewById(rootView, id);
      if (swPaymentCheck == null) {
        break missingId;
      }

      id = R.id.sw_payment_other;
      SwitchMaterial swPaymentOther = ViewBindings.findChildViewById(rootView, id);
      if (swPaymentOther == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Binding any other root type
      // throws a ClassCastException here, after all twenty-one lookups have already passed.
      return new PaymentMethodsFragmentBinding((ConstraintLayout) rootView, appBar, bottomLayout,
          btnSave, btnSee, edtBic, edtIban, edtOther, layoutBankTransfer, layoutCash,
          layoutCbEltetra, layoutCesu, layoutCheck, layoutOther, loadingView, shadow,
          swPaymentBankCard, swPaymentBankTransfer, swPaymentCash, swPaymentCesu, swPaymentCheck,
          swPaymentOther);
    }
    // Reached only by a break above. Since id is an R.id constant, the name resolves in the form
    // package:id/entry, for example "talmeno.ilokyou:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
