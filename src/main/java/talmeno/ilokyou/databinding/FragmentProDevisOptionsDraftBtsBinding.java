/*
 * Binds the fragment_pro_devis_options_draft_bts layout, turning eighteen child views found by id
 * into typed final fields beside the LinearLayout root. These include action rows of LinearLayout
 * or ConstraintLayout type, two progress bars, image and text views, a divider and a close image.
 * Callers either inflate the layout through one of the two inflate overloads, which then call
 * bind, or pass an already inflated tree to bind directly. bind either returns an instance with
 * every field set or throws, naming the first id it could not find. The fields keep the references
 * captured at that moment.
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

public final class FragmentProDevisOptionsDraftBtsBinding implements ViewBinding {
  /**
   * Root returned by getRoot, being the view given to bind cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAppearanceOrders;

  @NonNull
  public final LinearLayout btnArchive;

  @NonNull
  public final ConstraintLayout btnCustomer;

  @NonNull
  public final ConstraintLayout btnDuplicate;

  @NonNull
  public final LinearLayout btnFact;

  @NonNull
  public final ConstraintLayout btnMiddle;

  @NonNull
  public final LinearLayout btnPrint;

  @NonNull
  public final LinearLayout btnSend;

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
   * Private so that instances come only from bind, once every lookup has returned a view.
   */
  private FragmentProDevisOptionsDraftBtsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAppearanceOrders, @NonNull LinearLayout btnArchive,
      @NonNull ConstraintLayout btnCustomer, @NonNull ConstraintLayout btnDuplicate,
      @NonNull LinearLayout btnFact, @NonNull ConstraintLayout btnMiddle,
      @NonNull LinearLayout btnPrint, @NonNull LinearLayout btnSend,
      @NonNull ProgressBar customerLoader, @NonNull View divider4,
      @NonNull ProgressBar duplicateLoader, @NonNull ImageView imgArchive,
      @NonNull ImageView imgMiddle, @NonNull LinearLayout linearLayout21,
      @NonNull ImageView menuBtnClose, @NonNull TextView title, @NonNull TextView tvArchive,
      @NonNull TextView tvBtnMiddle) {
    this.rootView = rootView;
    this.btnAppearanceOrders = btnAppearanceOrders;
    this.btnArchive = btnArchive;
    this.btnCustomer = btnCustomer;
    this.btnDuplicate = btnDuplicate;
    this.btnFact = btnFact;
    this.btnMiddle = btnMiddle;
    this.btnPrint = btnPrint;
    this.btnSend = btnSend;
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
    return rootView;
  }

  @NonNull
  public static FragmentProDevisOptionsDraftBtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the root gets no layout params from any
    // container. Its layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisOptionsDraftBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes the inflater return the layout root, which bind needs, instead
    // of parent. Giving parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_pro_devis_options_draft_bts, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisOptionsDraftBtsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each check runs in field order from btn_appearance_orders to tv_btn_middle. Example: with
    // btn_print missing, the first seven lookups succeed, id is left at R.id.btn_print, and the
    // remaining ten ids are not searched for.
    missingId: {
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
      // The assignment casts to ConstraintLayout, while btn_archive above is read as LinearLayout.
      // The view type in the layout must match each declared type or a ClassCastException is
      // thrown on that line.
      ConstraintLayout btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_duplicate;
      ConstraintLayout btnDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicate == null) {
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

      id = R.id.btn_send;
      LinearLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.customer_loader;
      // Both loaders are typed ProgressBar, so a view of another type under customer_loader or
      // duplicate_loader fails at the cast on assignment.
      ProgressBar customerLoader = ViewBindings.findChildViewById(rootView, id);
      if (customerLoader == null) {
        break missingId;
      }

      id = R.id.divider4;
      // Typed as a plain View, so any widget class with this id satisfies the lookup.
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

      // The root is only cast here, after all eighteen lookups passed, so a root that is not a
      // LinearLayout shows up as ClassCastException at this point.
      return new FragmentProDevisOptionsDraftBtsBinding((LinearLayout) rootView,
          btnAppearanceOrders, btnArchive, btnCustomer, btnDuplicate, btnFact, btnMiddle, btnPrint,
          btnSend, customerLoader, divider4, duplicateLoader, imgArchive, imgMiddle, linearLayout21,
          menuBtnClose, title, tvArchive, tvBtnMiddle);
    }
    // getResourceName turns the id left over from the block into its package:type/entry form. For
    // the btn_print example the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
