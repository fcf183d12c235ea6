/*
 * Binds the views of the fragment_pro_devis_options_payed_bts layout to sixteen typed final fields
 * plus a private root. The inflate overloads create the layout, optionally add it to a parent,
 * then call bind on the root. bind resolves every field by id and builds the object through the
 * private constructor, or throws on the first absent id. After construction the fields never
 * change, so one instance can be read for as long as its views live.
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

public final class FragmentProDevisOptionsPayedBtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar archiveLoader;

  @NonNull
  public final LinearLayout btnArchive;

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
  public final LinearLayout btnShowHistory;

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
   * Reachable only from bind, so every argument has been found and checked for null before it is
   * stored.
   */
  private FragmentProDevisOptionsPayedBtsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar archiveLoader, @NonNull LinearLayout btnArchive,
      @NonNull ConstraintLayout btnCustomer, @NonNull ConstraintLayout btnDuplicate,
      @NonNull ConstraintLayout btnMiddle, @NonNull LinearLayout btnPrint,
      @NonNull LinearLayout btnSend, @NonNull LinearLayout btnShowHistory,
      @NonNull ProgressBar customerLoader, @NonNull View divider4, @NonNull ProgressBar duplicateLoader,
      @NonNull ImageView imgMiddle, @NonNull LinearLayout linearLayout21,
      @NonNull ImageView menuBtnClose, @NonNull TextView title, @NonNull TextView tvBtnMiddle) {
    this.rootView = rootView;
    this.archiveLoader = archiveLoader;
    this.btnArchive = btnArchive;
    this.btnCustomer = btnCustomer;
    this.btnDuplicate = btnDuplicate;
    this.btnMiddle = btnMiddle;
    this.btnPrint = btnPrint;
    this.btnSend = btnSend;
    this.btnShowHistory = btnShowHistory;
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
  public static FragmentProDevisOptionsPayedBtsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout parameters and is not
    // attached; adding it to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisOptionsPayedBtsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means inflate returns the layout's root rather than parent. A non-null
    // parent still shapes the root's layout parameters, and the optional attach happens on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_pro_devis_options_payed_bts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Any attachment has already happened by now, so a failed bind leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisOptionsPayedBtsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so when a null result breaks out of this block, id names
    // the view that was not found. The lookups run in field order and stop at the first miss. For
    // example, with title absent, archive_loader through menu_btn_close succeed, id is R.id.title
    // at the break, and tv_btn_middle is never searched.
    missingId: {
      id = R.id.archive_loader;
      // The generic lookup is cast to the local's type on assignment, so a matching id on a view
      // of the wrong class throws ClassCastException rather than reaching the throw below.
      ProgressBar archiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (archiveLoader == null) {
        break missingId;
      }

      id = R.id.btn_archive;
      LinearLayout btnArchive = ViewBindings.findChildViewById(rootView, id);
      if (btnArchive == null) {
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

      id = R.id.btn_show_history;
      LinearLayout btnShowHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHistory == null) {
        break missingId;
      }

      id = R.id.customer_loader;
      ProgressBar customerLoader = ViewBindings.findChildViewById(rootView, id);
      if (customerLoader == null) {
        break missingId;
      }

      id = R.id.divider4;
      // As a plain View, this field accepts whatever kind of view carries the id.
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

      // The root must itself be a LinearLayout; any other root fails this cast with
      // ClassCastException.
      return new FragmentProDevisOptionsPayedBtsBinding((LinearLayout) rootView, archiveLoader,
          btnArchive, btnCustomer, btnDuplicate, btnMiddle, btnPrint, btnSend, btnShowHistory,
          customerLoader, divider4, duplicateLoader, imgMiddle, linearLayout21, menuBtnClose, title,
          tvBtnMiddle);
    }
    // The resource name, such as "talmeno.ilokyou:id/title", makes the exception message point at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a null return, which bind's @NonNull result and both inflate overloads
    // rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
