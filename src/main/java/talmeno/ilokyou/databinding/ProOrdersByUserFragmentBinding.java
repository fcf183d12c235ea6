/*
 * Binds R.layout.pro_orders_by_user_fragment to eleven typed view fields. The inflate overloads
 * inflate the layout and pass its top view to bind, which resolves each child id in turn and
 * either constructs the binding or throws, naming the first id not found. The constructor is
 * private and bind calls it only after every lookup succeeds, so a binding never holds a null
 * field. The layout root, exposed through getRoot, must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class ProOrdersByUserFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view passed to bind, so it can be added to or removed
   * from a container as a whole.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnNewInvoice;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutInvoiceList;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView rvCustomers;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView tvOr;

  /**
   * Only bind calls this, and it does so after every argument has been found; the fields are final
   * and are not reassigned afterwards.
   */
  private ProOrdersByUserFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnNewInvoice, @NonNull View divider,
      @NonNull View divider2, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutEmpty,
      @NonNull LinearLayout layoutInvoiceList, @NonNull LoadingViewFull loadingView,
      @NonNull RecyclerView rvCustomers, @NonNull TextView textView33, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNewInvoice = btnNewInvoice;
    this.divider = divider;
    this.divider2 = divider2;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutInvoiceList = layoutInvoiceList;
    this.loadingView = loadingView;
    this.rvCustomers = rvCustomers;
    this.textView33 = textView33;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProOrdersByUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProOrdersByUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because attaching through the inflater would return the
    // parent, and bind must receive the layout's own top view.
    View root = inflater.inflate(R.layout.pro_orders_by_user_fragment, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProOrdersByUserFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in a fixed order, and id is updated before each one so that a break leaves
      // it naming the view that failed.
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_new_invoice;
      AVButton btnNewInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnNewInvoice == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_invoice_list;
      LinearLayout layoutInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoiceList == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_customers;
      RecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomers == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's top element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown even though all eleven children were found.
      return new ProOrdersByUserFragmentBinding((ConstraintLayout) rootView, appBar, btnNewInvoice,
          divider, divider2, layoutContent, layoutEmpty, layoutInvoiceList, loadingView, rvCustomers,
          textView33, tvOr);
    }
    // If, for example, rv_customers is missing, the eight lookups before it succeed, id is
    // R.id.rv_customers, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
