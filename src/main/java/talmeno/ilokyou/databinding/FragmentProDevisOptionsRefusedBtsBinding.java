/*
 * Binds the views of the fragment_pro_devis_options_refused_bts layout to typed final fields, so
 * callers reach each child without repeating lookups. A caller either calls inflate, which
 * inflates the layout and hands the new tree to bind, or calls bind directly on a tree that is
 * already inflated. In both cases bind resolves all 18 child ids, and only when every one is found
 * does it run the private constructor. getRoot returns the top LinearLayout of that tree.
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
 * Instances never change: every field is final and set once by the private constructor, so a
 * binding always refers to the one view tree it was built from, and a new tree needs a new bind
 * call.
 */
public final class FragmentProDevisOptionsRefusedBtsBinding implements ViewBinding {
  /**
   * Top of the layout tree; bind casts the view it is given to LinearLayout, so this field and
   * getRoot share that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar archiveLoader;

  @NonNull
  public final LinearLayout btnArchive;

  /**
   * btnCustomer, btnDuplicate and btnMiddle are typed ConstraintLayout while the other btn fields
   * are LinearLayout; these types must match the layout, because bind assigns each lookup to a
   * variable of this type and a mismatch throws ClassCastException there.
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
  public final LinearLayout btnSetAllowed;

  @NonNull
  public final LinearLayout btnShowHistory;

  @NonNull
  public final ProgressBar customerLoader;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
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
   * Private, so bind is the only way to create a binding; it receives views that bind has already
   * checked for null and only stores them.
   */
  private FragmentProDevisOptionsRefusedBtsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar archiveLoader, @NonNull LinearLayout btnArchive,
      @NonNull ConstraintLayout btnCustomer, @NonNull ConstraintLayout btnDuplicate,
      @NonNull LinearLayout btnEdit, @NonNull LinearLayout btnFact,
      @NonNull ConstraintLayout btnMiddle, @NonNull LinearLayout btnPrint,
      @NonNull LinearLayout btnSetAllowed, @NonNull LinearLayout btnShowHistory,
      @NonNull ProgressBar customerLoader, @NonNull View divider4,
      @NonNull ProgressBar duplicateLoader, @NonNull ImageView imgMiddle,
      @NonNull LinearLayout linearLayout21, @NonNull ImageView menuBtnClose,
      @NonNull TextView title, @NonNull TextView tvBtnMiddle) {
    this.rootView = rootView;
    this.archiveLoader = archiveLoader;
    this.btnArchive = btnArchive;
    this.btnCustomer = btnCustomer;
    this.btnDuplicate = btnDuplicate;
    this.btnEdit = btnEdit;
    this.btnFact = btnFact;
    this.btnMiddle = btnMiddle;
    this.btnPrint = btnPrint;
    this.btnSetAllowed = btnSetAllowed;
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
  public static FragmentProDevisOptionsRefusedBtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflater has no container from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisOptionsRefusedBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true: attaching there
    // would make it return parent instead of the new root, and bind needs the new root; parent is
    // still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_pro_devis_options_refused_bts, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, so callers
      // that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisOptionsRefusedBtsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and the first lookup that returns null
    // breaks out of this block, so id still holds that view's id for the error below and later
    // lookups are skipped. For example, if btn_edit is absent, the checks for archive_loader
    // through btn_duplicate pass, id becomes R.id.btn_edit, and nothing after it is looked up.
    missingId: {
      id = R.id.archive_loader;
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

      id = R.id.btn_set_allowed;
      LinearLayout btnSetAllowed = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAllowed == null) {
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

      // Reached only when all 18 lookups found a view; the cast still throws ClassCastException if
      // the root handed to bind is not a LinearLayout.
      return new FragmentProDevisOptionsRefusedBtsBinding((LinearLayout) rootView, archiveLoader,
          btnArchive, btnCustomer, btnDuplicate, btnEdit, btnFact, btnMiddle, btnPrint,
          btnSetAllowed, btnShowHistory, customerLoader, divider4, duplicateLoader, imgMiddle,
          linearLayout21, menuBtnClose, title, tvBtnMiddle);
    }
    // getResourceName gives the full package:type/entry name, so in the btn_edit example the
    // message ends with <package>:id/btn_edit rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
