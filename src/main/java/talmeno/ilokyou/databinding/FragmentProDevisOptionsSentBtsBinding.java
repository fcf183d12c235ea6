/*
 * Holds typed references to the 22 child views of the fragment_pro_devis_options_sent_bts layout
 * plus its root LinearLayout, resolved once so callers avoid repeated lookups. Data flows one way:
 * inflate builds the view tree from the layout resource and passes it to bind, or a caller passes
 * an existing tree to bind directly. bind looks up each required id in turn and throws if any is
 * absent, so only a complete set reaches the private constructor. Compared with the refused
 * variant, this layout adds btnAskAcompte, btnSendAgain, btnSetRefused, btnSetSigned and
 * btnTakeCash and has no btnSetAllowed.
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

/**
 * No setters exist and all fields are final, so a caller who inflates a new tree has to get a new
 * instance from inflate or bind to reach its views.
 */
public final class FragmentProDevisOptionsSentBtsBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through the ViewBinding
   * interface method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar archiveLoader;

  @NonNull
  public final LinearLayout btnArchive;

  /**
   * btnAskAcompte, btnSendAgain, btnSetRefused, btnSetSigned and btnTakeCash are LinearLayout like
   * most buttons here; bind fails with ClassCastException if the layout declares one of them as a
   * class that is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout btnAskAcompte;

  /**
   * One of three ConstraintLayout buttons, along with btnDuplicate and btnMiddle; code that treats
   * it as a LinearLayout will not compile.
   */
  @NonNull
  public final ConstraintLayout btnCustomer;

  @NonNull
  public final ConstraintLayout btnDuplicate;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnFact;

  @NonNull
  public final ConstraintLayout btnMiddle;

  @NonNull
  public final LinearLayout btnPrint;

  @NonNull
  public final LinearLayout btnSendAgain;

  @NonNull
  public final LinearLayout btnSetRefused;

  @NonNull
  public final LinearLayout btnSetSigned;

  @NonNull
  public final LinearLayout btnShowHistory;

  @NonNull
  public final LinearLayout btnTakeCash;

  /**
   * customerLoader, duplicateLoader and archiveLoader are ProgressBar fields, so callers can use
   * ProgressBar methods on them with no cast; this class never changes their state.
   */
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
   * Only bind calls this, after every lookup has succeeded, so each field is non-null as its
   * annotation says. Argument order must match the parameter list, since many parameters share a
   * type and a swap would still compile.
   */
  private FragmentProDevisOptionsSentBtsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar archiveLoader, @NonNull LinearLayout btnArchive,
      @NonNull LinearLayout btnAskAcompte, @NonNull ConstraintLayout btnCustomer,
      @NonNull ConstraintLayout btnDuplicate, @NonNull LinearLayout btnEdit,
      @NonNull LinearLayout btnFact, @NonNull ConstraintLayout btnMiddle,
      @NonNull LinearLayout btnPrint, @NonNull LinearLayout btnSendAgain,
      @NonNull LinearLayout btnSetRefused, @NonNull LinearLayout btnSetSigned,
      @NonNull LinearLayout btnShowHistory, @NonNull LinearLayout btnTakeCash,
      @NonNull ProgressBar customerLoader, @NonNull View divider4,
      @NonNull ProgressBar duplicateLoader, @NonNull ImageView imgMiddle,
      @NonNull LinearLayout linearLayout21, @NonNull ImageView menuBtnClose,
      @NonNull TextView title, @NonNull TextView tvBtnMiddle) {
    this.rootView = rootView;
    this.archiveLoader = archiveLoader;
    this.btnArchive = btnArchive;
    this.btnAskAcompte = btnAskAcompte;
    this.btnCustomer = btnCustomer;
    this.btnDuplicate = btnDuplicate;
    this.btnEdit = btnEdit;
    this.btnFact = btnFact;
    this.btnMiddle = btnMiddle;
    this.btnPrint = btnPrint;
    this.btnSendAgain = btnSendAgain;
    this.btnSetRefused = btnSetRefused;
    this.btnSetSigned = btnSetSigned;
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
  public static FragmentProDevisOptionsSentBtsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root in the layout resource are not applied,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisOptionsSentBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true the inflater returns parent, and bind would then
    // search parent instead of the new tree. Passing parent still gives the new root its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_pro_devis_options_sent_bts, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation; a null parent with attachToParent true throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisOptionsSentBtsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block stands in for a separate throw per view: any null lookup breaks out with
    // id still set to the id that failed. The order is fixed, so with both btn_send_again and
    // title absent the error names btn_send_again, because the search stops at the earlier one.
    missingId: {
      id = R.id.archive_loader;
      // The lookup result is cast to the declared variable type, so a view of another class under
      // this id fails here with ClassCastException rather than with the missing-view error.
      ProgressBar archiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (archiveLoader == null) {
        break missingId;
      }

      id = R.id.btn_archive;
      LinearLayout btnArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnArchive == null) {
        break missingId;
      }

      id = R.id.btn_ask_acompte;
      LinearLayout btnAskAcompte = ViewBindings.findChildViewById(rootView, id);
      if (btnAskAcompte == null) {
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

      id = R.id.btn_edit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_fact;
      LinearLayout btnFact = ViewBindings.findChildViewById(rootView, id);
      if (btnFact == null) {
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

      id = R.id.btn_send_again;
      LinearLayout btnSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAgain == null) {
        break missingId;
      }

      id = R.id.btn_set_refused;
      LinearLayout btnSetRefused = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRefused == null) {
        break missingId;
      }

      id = R.id.btn_set_signed;
      LinearLayout btnSetSigned = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSigned == null) {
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

      // Runs only after all 22 checks pass; rootView must be a LinearLayout or the cast throws
      // ClassCastException even though every child was found.
      return new FragmentProDevisOptionsSentBtsBinding((LinearLayout) rootView, archiveLoader,
          btnArchive, btnAskAcompte, btnCustomer, btnDuplicate, btnEdit, btnFact, btnMiddle,
          btnPrint, btnSendAgain, btnSetRefused, btnSetSigned, btnShowHistory, btnTakeCash,
          customerLoader, divider4, duplicateLoader, imgMiddle, linearLayout21, menuBtnClose, title,
          tvBtnMiddle);
    }
    // Turns the failing numeric id into its resource name so the exception text names the view,
    // for example <package>:id/btn_send_again in the case above. id is always set here because the
    // block assigns it before its first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
