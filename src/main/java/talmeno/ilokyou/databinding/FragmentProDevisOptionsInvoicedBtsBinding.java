/*
 * Binds the views of the fragment_pro_devis_options_invoiced_bts layout to typed final fields, so
 * callers reach them without their own lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind finds each of the nineteen child views by id and passes them, with
 * the root, to the private constructor. bind can also be called on a view inflated elsewhere. The
 * object holds no other state, and bind throws rather than return one with a view missing.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentProDevisOptionsInvoicedBtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar archiveLoader;

  @NonNull
  public final LinearLayout btnArchive;

  @NonNull
  public final LinearLayout btnAskPaiement;

  @NonNull
  public final ConstraintLayout btnCustomer;

  @NonNull
  public final ConstraintLayout btnDuplicate;

  @NonNull
  public final ConstraintLayout btnMiddle;

  @NonNull
  public final LinearLayout btnPrint;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final LinearLayout btnSetPayed;

  @NonNull
  public final LinearLayout btnShowHistory;

  @NonNull
  public final LinearLayout btnTakeCash;

  @NonNull
  public final ProgressBar customerLoader;

  @NonNull
  public final View divider4;

  @NonNull
  public final ProgressBar duplicateLoader;

  @NonNull
  public final ImageView imgMiddle;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBtnMiddle;

  /**
   * Private, so the only instances are the ones bind builds after every lookup has returned a
   * non-null view.
   */
  private FragmentProDevisOptionsInvoicedBtsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar archiveLoader, @NonNull LinearLayout btnArchive,
      @NonNull LinearLayout btnAskPaiement, @NonNull ConstraintLayout btnCustomer,
      @NonNull ConstraintLayout btnDuplicate, @NonNull ConstraintLayout btnMiddle,
      @NonNull LinearLayout btnPrint, @NonNull LinearLayout btnSend,
      @NonNull LinearLayout btnSetPayed, @NonNull LinearLayout btnShowHistory,
      @NonNull LinearLayout btnTakeCash, @NonNull ProgressBar customerLoader,
      @NonNull View divider4, @NonNull ProgressBar duplicateLoader, @NonNull ImageView imgMiddle,
      @NonNull LinearLayout linearLayout21, @NonNull ImageView menuBtnClose, @NonNull TextView title,
      @NonNull TextView tvBtnMiddle) {
    this.rootView = rootView;
    this.archiveLoader = archiveLoader;
    this.btnArchive = btnArchive;
    this.btnAskPaiement = btnAskPaiement;
    this.btnCustomer = btnCustomer;
    this.btnDuplicate = btnDuplicate;
    this.btnMiddle = btnMiddle;
    this.btnPrint = btnPrint;
    this.btnSend = btnSend;
    this.btnSetPayed = btnSetPayed;
    this.btnShowHistory = btnShowHistory;
    this.btnTakeCash = btnTakeCash;
    this.customerLoader = customerLoader;
    this.divider4 = divider4;
    this.duplicateLoader = duplicateLoader;
    this.imgMiddle = imgMiddle;
    this.linearLayout21 = linearLayout21;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvBtnMiddle = tvBtnMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDevisOptionsInvoicedBtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout parameters from a
    // container and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisOptionsInvoicedBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. A non-null parent still supplies
    // layout parameters for the root. Attaching is done separately below, so bind receives the
    // layout's own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_pro_devis_options_invoiced_bts, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisOptionsInvoicedBtsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, and a null result breaks out of this labeled block
    // to the throw below, skipping the return. Ids are checked in field order, so only the first
    // absent one is reported. For example, if btn_print is missing, id holds R.id.btn_print when
    // the break runs, and the twelve lookups after it never run.
    missingId: {
      id = R.id.archive_loader;
      // findChildViewById searches below rootView and returns null when no view has this id.
      // Because the generic result is assigned to a ProgressBar local, a view of another type
      // under this id throws ClassCastException here instead of breaking out.
      ProgressBar archiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (archiveLoader == null) {
        break missingId;
      }

      id = R.id.btn_archive;
      LinearLayout btnArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnArchive == null) {
        break missingId;
      }

      id = R.id.btn_ask_paiement;
      LinearLayout btnAskPaiement = ViewBindings.findChildViewById(rootView, id);
      if (btnAskPaiement == null) {
        break missingId;
      }

      id = R.id.btn_customer;
      ConstraintLayout btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_duplicate;
      ConstraintLayout btnDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicate == null) {
        break missingId;
      }

      id = R.id.btn_middle;
      ConstraintLayout btnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddle == null) {
        break missingId;
      }

      id = R.id.btn_print;
      LinearLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_send;
      LinearLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_set_payed;
      LinearLayout btnSetPayed = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPayed == null) {
        break missingId;
      }

      id = R.id.btn_show_history;
      LinearLayout btnShowHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHistory == null) {
        break missingId;
      }

      id = R.id.btn_take_cash;
      LinearLayout btnTakeCash = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeCash == null) {
        break missingId;
      }

      id = R.id.customer_loader;
      ProgressBar customerLoader = ViewBindings.findChildViewById(rootView, id);
      if (customerLoader == null) {
        break missingId;
      }

      id = R.id.divider4;
      // Typed as a plain View, so any kind of view under this id is accepted.
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.duplicate_loader;
      ProgressBar duplicateLoader = ViewBindings.findChildViewById(rootView, id);
      if (duplicateLoader == null) {
        break missingId;
      }

      id = R.id.img_middle;
      ImageView imgMiddle = ViewBindings.findChildViewById(rootView, id);
      if (imgMiddle == null) {
        break missingId;
      }

      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout21 == null) {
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

      id = R.id.tv_btn_middle;
      TextView tvBtnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnMiddle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of any other type throws
      // ClassCastException even after all nineteen lookups succeed.
      return new FragmentProDevisOptionsInvoicedBtsBinding((LinearLayout) rootView, archiveLoader,
          btnArchive, btnAskPaiement, btnCustomer, btnDuplicate, btnMiddle, btnPrint, btnSend,
          btnSetPayed, btnShowHistory, btnTakeCash, customerLoader, divider4, duplicateLoader,
          imgMiddle, linearLayout21, menuBtnClose, title, tvBtnMiddle);
    }
    // Turns the numeric id into its package:type/name form so the message names the view, for
    // example "talmeno.ilokyou:id/btn_send".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of bind and of both inflate overloads, which return
    // bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
