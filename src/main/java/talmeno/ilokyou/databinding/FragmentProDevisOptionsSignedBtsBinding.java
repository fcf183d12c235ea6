/*
 * Wraps the inflated fragment_pro_devis_options_signed_bts layout in an object whose fields point
 * straight at its child views, so callers skip their own view lookups. Both inflate overloads lead
 * to bind. bind finds each child by its resource id under the root and throws if any is absent.
 * Only when every child is found does it call the private constructor. The object holds nothing
 * but these final references, so it stays tied to the one view tree it was built from.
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

public final class FragmentProDevisOptionsSignedBtsBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it typed as LinearLayout; bind
   * guarantees that type by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so it keeps pointing at the view
   * found at bind time even if the tree changes later; none is null, because bind refuses to build
   * the object when a lookup fails.
   */
  @NonNull
  public final ProgressBar archiveLoader;

  @NonNull
  public final LinearLayout btnArchive;

  @NonNull
  public final LinearLayout btnAskAcompte;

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
  public final LinearLayout btnSetRefused;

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
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check there; the constructor only copies references.
   */
  private FragmentProDevisOptionsSignedBtsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar archiveLoader, @NonNull LinearLayout btnArchive,
      @NonNull LinearLayout btnAskAcompte, @NonNull ConstraintLayout btnCustomer,
      @NonNull ConstraintLayout btnDuplicate, @NonNull LinearLayout btnEdit,
      @NonNull LinearLayout btnFact, @NonNull ConstraintLayout btnMiddle,
      @NonNull LinearLayout btnPrint, @NonNull LinearLayout btnSetRefused,
      @NonNull LinearLayout btnShowHistory, @NonNull LinearLayout btnTakeCash,
      @NonNull ProgressBar customerLoader, @NonNull View divider4,
      @NonNull ProgressBar duplicateLoader, @NonNull ImageView imgMiddle,
      @NonNull LinearLayout linearLayout21, @NonNull ImageView menuBtnClose, @NonNull TextView title,
      @NonNull TextView tvBtnMiddle) {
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
    this.btnSetRefused = btnSetRefused;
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
    // Returns the same view on every call, the one bind received.
    return rootView;
  }

  @NonNull
  public static FragmentProDevisOptionsSignedBtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container and
    // the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisOptionsSignedBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent, while the adding is left to the next step.
    View root = inflater.inflate(R.layout.fragment_pro_devis_options_signed_bts, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here; the
    // view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisOptionsSignedBtsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks straight to the code after this block, which reports the id; the
    // only normal return is the constructor call at the block's end.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found; lookups run in fixed order and the first missing one is reported. For example, if
      // btn_edit is absent, the five lookups before it succeed, id equals R.id.btn_edit at the
      // break, and the message names that resource.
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

      id = R.id.btn_set_refused;
      LinearLayout btnSetRefused = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRefused == null) {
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

      // Typed as plain View, so any kind of view carrying this id is accepted.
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

      // The cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-id message.
      return new FragmentProDevisOptionsSignedBtsBinding((LinearLayout) rootView, archiveLoader,
          btnArchive, btnAskAcompte, btnCustomer, btnDuplicate, btnEdit, btnFact, btnMiddle,
          btnPrint, btnSetRefused, btnShowHistory, btnTakeCash, customerLoader, divider4,
          duplicateLoader, imgMiddle, linearLayout21, menuBtnClose, title, tvBtnMiddle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException itself if the root's
    // resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
