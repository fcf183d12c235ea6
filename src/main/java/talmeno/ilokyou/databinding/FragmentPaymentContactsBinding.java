/*
 * Binds the fragment_payment_contacts layout to one object with a typed field for each of its ten
 * id'd views: a coach view, an app bar, a search button, a search field, a search container, two
 * empty-state layouts, a loading view, a fast-scroll customer list and a text view. Either inflate
 * method builds the tree with the layout inflater and passes the root to bind. bind looks the ids
 * up one after another and stops at the first that is missing, so construction happens only once
 * all ten are found. The root is the ConstraintLayout that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AlloCoachView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentPaymentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlloCoachView alloCoachView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutEmptySearch;

  @NonNull
  public final LoadingViewFull loadingView;

  /**
   * FastScrollRecyclerView comes from the simplecityapps recyclerview_fastscroll library, not from
   * androidx.
   */
  @NonNull
  public final FastScrollRecyclerView rvCustomers;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView textView5;

  private FragmentPaymentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlloCoachView alloCoachView, @NonNull AppBarView appBar,
      @NonNull ImageView btnSearch, @NonNull EditText edtSearch,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutEmptySearch,
      @NonNull LoadingViewFull loadingView, @NonNull FastScrollRecyclerView rvCustomers,
      @NonNull LinearLayout searchView, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.alloCoachView = alloCoachView;
    this.appBar = appBar;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.layoutEmpty = layoutEmpty;
    this.layoutEmptySearch = layoutEmptySearch;
    this.loadingView = loadingView;
    this.rvCustomers = rvCustomers;
    this.searchView = searchView;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root even when a parent is given;
    // the parent then only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_payment_contacts, parent, false);
    if (attachToParent) {
      // parent must not be null here, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in a fixed order, and each sets id before its search. If a layout lacked both
    // edt_search and textView5, only edt_search would be reported, because its check comes first
    // and breaks out of the block.
    missingId: {
      id = R.id.alloCoachView;
      AlloCoachView alloCoachView = ViewBindings.findChildViewById(rootView, id);
      if (alloCoachView == null) {
        break missingId;
      }

      id = R.id.app_bar;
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

      id = R.id.layout_empty_search;
      LinearLayout layoutEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptySearch == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_customers;
      FastScrollRecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomers == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // All ten views were found at this point, and the cast assumes the root is a
      // ConstraintLayout; any other root throws ClassCastException.
      return new FragmentPaymentContactsBinding((ConstraintLayout) rootView, alloCoachView, appBar,
          btnSearch, edtSearch, layoutEmpty, layoutEmptySearch, loadingView, rvCustomers,
          searchView, textView5);
    }
    // id still holds the value set by the failed check, so the resource name reported is that of
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
