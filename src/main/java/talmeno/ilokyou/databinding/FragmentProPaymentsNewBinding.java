/*
 * Binds the fragment_pro_payments_new layout, which has a ConstraintLayout root and eight required
 * child views. The inflate overloads inflate the layout and hand the result to bind. bind looks up
 * each child by ID and only then calls the private constructor. A returned instance therefore
 * holds non-null references to all eight views, and a layout missing any of them throws instead.
 * No state beyond these final references is kept.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentProPaymentsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText edtSearch;

  /**
   * A LinearLayout here, whereas FragmentProPaymentsBinding types its layout_empty as
   * NestedScrollView.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView rvCustomers;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView textView33;

  /**
   * Private and reachable only from bind, after all eight views have been checked.
   */
  private FragmentProPaymentsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull ImageView btnSearch, @NonNull EditText edtSearch,
      @NonNull LinearLayout layoutEmpty, @NonNull LoadingViewFull loadingView,
      @NonNull RecyclerView rvCustomers, @NonNull LinearLayout searchView,
      @NonNull TextView textView33) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.layoutEmpty = layoutEmpty;
    this.loadingView = loadingView;
    this.rvCustomers = rvCustomers;
    this.searchView = searchView;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProPaymentsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProPaymentsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView below. If
    // attachToParent is true and parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.fragment_pro_payments_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProPaymentsNewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Checks run from appBar through textView33. After a break, id names the first absent view in
    // that order; for example, rv_customers is reported when both rv_customers and textView33 are
    // missing.
    missingId: {
      id = R.id.appBar;
      // If a view with this ID has a different class, the cast to AppBarView throws
      // ClassCastException rather than the missing-view error.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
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

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentProPaymentsNewBinding((ConstraintLayout) rootView, appBar, btnSearch,
          edtSearch, layoutEmpty, loadingView, rvCustomers, searchView, textView33);
    }
    // Converts the failing numeric ID into its package:type/name form so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
