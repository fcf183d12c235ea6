/*
 * Binds the fragment_pro_devis_options_to_commit_bts layout to an object that exposes each
 * required child view as a field. Either inflate overload creates the view tree and hands its root
 * to bind. bind resolves all children by id in a fixed order. It throws as soon as one is missing
 * and builds the object only when every view is found. No state is shared beyond the final view
 * references, which are fixed at bind time.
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

public final class FragmentProDevisOptionsToCommitBtsBinding implements ViewBinding {
  /**
   * Held privately and handed out only by getRoot; its LinearLayout type comes from the cast at
   * the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and non-null, assigned once in the constructor; they keep
   * referring to the views found at bind time even if those views are later removed or replaced in
   * the tree.
   */
  @NonNull
  public final ProgressBar archiveLoader;

  @NonNull
  public final LinearLayout btnAppearanceOrders;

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
  public final ImageView imgArchive;

  @NonNull
  public final ImageView imgMiddle;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final TextView tvBtnMiddle;

  /**
   * Only bind calls this private constructor, after every lookup has returned a view, so no
   * argument can arrive null; it stores the references and does nothing else.
   */
  private FragmentProDevisOptionsToCommitBtsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar archiveLoader, @NonNull LinearLayout btnAppearanceOrders,
      @NonNull LinearLayout btnArchive, @NonNull ConstraintLayout btnCustomer,
      @NonNull ConstraintLayout btnDuplicate, @NonNull ConstraintLayout btnMiddle,
      @NonNull LinearLayout btnPrint, @NonNull LinearLayout btnSend,
      @NonNull LinearLayout btnShowHistory, @NonNull ProgressBar customerLoader,
      @NonNull View divider4, @NonNull ProgressBar duplicateLoader, @NonNull ImageView imgArchive,
      @NonNull ImageView imgMiddle, @NonNull LinearLayout linearLayout21,
      @NonNull ImageView menuBtnClose, @NonNull TextView title, @NonNull TextView tvArchive,
      @NonNull TextView tvBtnMiddle) {
    this.rootView = rootView;
    this.archiveLoader = archiveLoader;
    this.btnAppearanceOrders = btnAppearanceOrders;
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
    this.imgArchive = imgArchive;
    this.imgMiddle = imgMiddle;
    this.linearLayout21 = linearLayout21;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvArchive = tvArchive;
    this.tvBtnMiddle = tvBtnMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the view given to bind, unchanged.
    return rootView;
  }

  @NonNull
  public static FragmentProDevisOptionsToCommitBtsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated with no container layout params;
    // adding getRoot to a tree is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisOptionsToCommitBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachToRoot is
    // false, so adding happens in the step below, not inside inflate.
    View root = inflater.inflate(R.layout.fragment_pro_devis_options_to_commit_bts, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisOptionsToCommitBtsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block to the error code below it; falling through to the
    // constructor call is the only success path.
    missingId: {
      // Each step stores the id before searching, so whichever lookup fails leaves its own id
      // behind for the message. If tv_archive were absent, the seventeen lookups before it would
      // succeed, id would hold R.id.tv_archive at the break, and that name would be reported.
      id = R.id.archive_loader;
      ProgressBar archiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (archiveLoader == null) {
        break missingId;
      }

      id = R.id.btn_appearance_orders;
      LinearLayout btnAppearanceOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnAppearanceOrders == null) {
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

      // Declared as View, so whatever type of view has this id satisfies the check.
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

      id = R.id.img_archive;
      ImageView imgArchive = ViewBindings.findChildViewById(rootView, id);
      if (imgArchive == null) {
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

      id = R.id.tv_archive;
      TextView tvArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.tv_btn_middle;
      TextView tvBtnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnMiddle == null) {
        break missingId;
      }

      // Casts the root only once every child is found; a root of another type throws
      // ClassCastException here instead of reporting a missing id.
      return new FragmentProDevisOptionsToCommitBtsBinding((LinearLayout) rootView, archiveLoader,
          btnAppearanceOrders, btnArchive, btnCustomer, btnDuplicate, btnMiddle, btnPrint, btnSend,
          btnShowHistory, customerLoader, divider4, duplicateLoader, imgArchive, imgMiddle,
          linearLayout21, menuBtnClose, title, tvArchive, tvBtnMiddle);
    }
    // Runs only after a break; the numeric id is resolved to its package:type/entry name, and an
    // id unknown to the root's resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever holds a binding with an unset
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
