/*
 * Gives typed access to the views of the fragment_pro_payments layout, so callers do not look each
 * one up themselves. Callers either inflate the layout with one of the two inflate overloads, both
 * of which end in bind, or pass an already inflated view straight to bind. bind finds all sixteen
 * child views by resource ID and only then calls the private constructor, so a returned instance
 * holds every reference. If any view is absent, bind throws instead of returning a partial
 * binding. The fields are final and there is no other state, so a binding always reflects the view
 * tree it was built from.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentProPaymentsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout with a different root type fails with ClassCastException even
   * when every child is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnNewPayment;

  @NonNull
  public final AVButton btnNewPaymentBis;

  @NonNull
  public final AVButton btnReactivePauseSp;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final AVButton btnSubscribePremierPro;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout layoutBecomePremierPro;

  /**
   * Typed here as NestedScrollView, while FragmentProPaymentsNewBinding types its layout_empty as
   * LinearLayout, so code shared by the two bindings cannot assume one class for this view.
   */
  @NonNull
  public final NestedScrollView layoutEmpty;

  @NonNull
  public final LinearLayout layoutEmptyContent;

  @NonNull
  public final LinearLayout layoutPremierPaused;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView rvCustomers;

  @NonNull
  public final RecyclerView rvTuto;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView tvPrimaryEmptyState;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores them.
   */
  private FragmentProPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnNewPayment,
      @NonNull AVButton btnNewPaymentBis, @NonNull AVButton btnReactivePauseSp,
      @NonNull ImageView btnSearch, @NonNull AVButton btnSubscribePremierPro,
      @NonNull EditText edtSearch, @NonNull LinearLayout layoutBecomePremierPro,
      @NonNull NestedScrollView layoutEmpty, @NonNull LinearLayout layoutEmptyContent,
      @NonNull LinearLayout layoutPremierPaused, @NonNull LoadingViewFull loadingView,
      @NonNull RecyclerView rvCustomers, @NonNull RecyclerView rvTuto,
      @NonNull LinearLayout searchView, @NonNull TextView tvPrimaryEmptyState) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnNewPayment = btnNewPayment;
    this.btnNewPaymentBis = btnNewPaymentBis;
    this.btnReactivePauseSp = btnReactivePauseSp;
    this.btnSearch = btnSearch;
    this.btnSubscribePremierPro = btnSubscribePremierPro;
    this.edtSearch = edtSearch;
    this.layoutBecomePremierPro = layoutBecomePremierPro;
    this.layoutEmpty = layoutEmpty;
    this.layoutEmptyContent = layoutEmptyContent;
    this.layoutPremierPaused = layoutPremierPaused;
    this.loadingView = loadingView;
    this.rvCustomers = rvCustomers;
    this.rvTuto = rvTuto;
    this.searchView = searchView;
    this.tvPrimaryEmptyState = tvPrimaryEmptyState;
  }

  /**
   * Returns the same object passed to bind; every public field is a descendant of it, so this is
   * the view to attach or return as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentProPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match that container.
    // Attachment is always false here and is done by addView below, so the root variable is the
    // inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_pro_payments, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentProPaymentsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump to the error code with one break. id is
    // reassigned before every lookup, so after a break it holds exactly the ID that came back
    // null. Because the order is fixed, if both btn_search and rv_tuto are absent, only btn_search
    // is reported.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches below rootView, and its result is cast to the declared type. A
      // view with this ID but a different class therefore fails with ClassCastException rather
      // than the missing-view error.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_new_payment;
      AVButton btnNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPayment == null) {
        break missingId;
      }

      id = R.id.btn_new_payment_bis;
      AVButton btnNewPaymentBis = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPaymentBis == null) {
        break missingId;
      }

      id = R.id.btn_reactive_pause_sp;
      AVButton btnReactivePauseSp = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivePauseSp == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_premier_pro;
      AVButton btnSubscribePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribePremierPro == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_become_premier_pro;
      LinearLayout layoutBecomePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomePremierPro == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      NestedScrollView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty_content;
      LinearLayout layoutEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyContent == null) {
        break missingId;
      }

      id = R.id.layout_premier_paused;
      LinearLayout layoutPremierPaused = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremierPaused == null) {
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

      id = R.id.rv_tuto;
      RecyclerView rvTuto = ViewBindings.findChildViewById(rootView, id);
      if (rvTuto == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_primary_empty_state;
      TextView tvPrimaryEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryEmptyState == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the cast of the root to
      // ConstraintLayout happens here, after the child checks.
      return new FragmentProPaymentsBinding((ConstraintLayout) rootView, appBar, btnNewPayment,
          btnNewPaymentBis, btnReactivePauseSp, btnSearch, btnSubscribePremierPro, edtSearch,
          layoutBecomePremierPro, layoutEmpty, layoutEmptyContent, layoutPremierPaused, loadingView,
          rvCustomers, rvTuto, searchView, tvPrimaryEmptyState);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the
    // message; it throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, thrown out of bind and so also
    // out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
