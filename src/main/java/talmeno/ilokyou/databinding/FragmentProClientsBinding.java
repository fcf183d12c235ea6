/*
 * Gives code typed, non-null references to seventeen child views of the fragment_pro_clients
 * layout, plus its ConstraintLayout root. Callers either inflate the layout through either inflate
 * overload, which ends in bind, or call bind directly on a view tree they already hold. bind looks
 * up each id beneath the root, and only when every lookup succeeds does it call the private
 * constructor, so an instance never has an unset field. The first absent id instead aborts with an
 * exception naming it. Nothing changes after construction, and the class keeps no other state.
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

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Implements androidx ViewBinding so that getRoot can stand for the whole bound tree; the class is
 * final, and bind is the only way to obtain an instance.
 */
public final class FragmentProClientsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarView appBar;

    @NonNull
    public final AVButton btnNewCustomer;

    @NonNull
    public final AVButton btnNewCustomerBis;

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

    @NonNull
    public final NestedScrollView layoutEmpty;

    @NonNull
    public final LinearLayout layoutEmptyContent;

    @NonNull
    public final LinearLayout layoutEmptySearch;

    @NonNull
    public final LinearLayout layoutPremierPaused;

    @NonNull
    public final LoadingViewFull loadingView;

    @NonNull
    public final FastScrollRecyclerView rvCustomers;

    @NonNull
    public final RecyclerView rvTuto;

    @NonNull
    public final LinearLayout searchView;

    @NonNull
    public final TextView tvPrimaryEmptyState;

    /**
     * Private so that bind is the only caller, and bind passes only views it has already checked
     * for null.
     */
    private FragmentProClientsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarView appBar, @NonNull AVButton btnNewCustomer,
            @NonNull AVButton btnNewCustomerBis, @NonNull AVButton btnReactivePauseSp,
            @NonNull ImageView btnSearch, @NonNull AVButton btnSubscribePremierPro,
            @NonNull EditText edtSearch, @NonNull LinearLayout layoutBecomePremierPro,
            @NonNull NestedScrollView layoutEmpty, @NonNull LinearLayout layoutEmptyContent,
            @NonNull LinearLayout layoutEmptySearch, @NonNull LinearLayout layoutPremierPaused,
            @NonNull LoadingViewFull loadingView, @NonNull FastScrollRecyclerView rvCustomers,
            @NonNull RecyclerView rvTuto, @NonNull LinearLayout searchView,
            @NonNull TextView tvPrimaryEmptyState) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnNewCustomer = btnNewCustomer;
        this.btnNewCustomerBis = btnNewCustomerBis;
        this.btnReactivePauseSp = btnReactivePauseSp;
        this.btnSearch = btnSearch;
        this.btnSubscribePremierPro = btnSubscribePremierPro;
        this.edtSearch = edtSearch;
        this.layoutBecomePremierPro = layoutBecomePremierPro;
        this.layoutEmpty = layoutEmpty;
        this.layoutEmptyContent = layoutEmptyContent;
        this.layoutEmptySearch = layoutEmptySearch;
        this.layoutPremierPaused = layoutPremierPaused;
        this.loadingView = loadingView;
        this.rvCustomers = rvCustomers;
        this.rvTuto = rvTuto;
        this.searchView = searchView;
        this.tvPrimaryEmptyState = tvPrimaryEmptyState;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout class
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_ attributes get no LayoutParams from a
     * container and nothing is attached; the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static FragmentProClientsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProClientsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, even when attachToParent is true. Passing parent still lets
        // the inflater build LayoutParams of the parent's type. Inflating attached would return
        // the parent rather than this layout's root, and bind would then search the wrong tree, so
        // attaching is left to addView below.
        View root = inflater.inflate(R.layout.fragment_pro_clients, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all seventeen ids, not only one produced by inflate.
     * rootView must itself be a ConstraintLayout because of the cast before the return.
     */
    @NonNull
    public static FragmentProClientsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its id in id before testing the result. break missingId leaves the
        // block straight to the error code below, so the message names the first missing id in
        // this order. For example, if appBar is found but btn_new_customer is not, id holds
        // R.id.btn_new_customer when the block exits, and the later ids are never looked up.
        missingId: {
            id = R.id.appBar;
            // ViewBindings.findChildViewById searches below rootView and returns an unchecked
            // generic type. A view of another class under this id therefore throws
            // ClassCastException at this assignment instead of taking the missing-id path.
            AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btn_new_customer;
            AVButton btnNewCustomer = ViewBindings.findChildViewById(rootView, id);
            if (btnNewCustomer == null) {
                break missingId;
            }

            id = R.id.btn_new_customer_bis;
            AVButton btnNewCustomerBis = ViewBindings.findChildViewById(rootView, id);
            if (btnNewCustomerBis == null) {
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

            id = R.id.layout_empty_search;
            LinearLayout layoutEmptySearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptySearch == null) {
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
            FastScrollRecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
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

            // Reached only when all seventeen lookups succeeded.
            return new FragmentProClientsBinding((ConstraintLayout) rootView, appBar,
                    btnNewCustomer, btnNewCustomerBis, btnReactivePauseSp, btnSearch,
                    btnSubscribePremierPro, edtSearch, layoutBecomePremierPro, layoutEmpty,
                    layoutEmptyContent, layoutEmptySearch, layoutPremierPaused, loadingView,
                    rvCustomers, rvTuto, searchView, tvPrimaryEmptyState);
        }
        // Runs only after a break, with id holding the failed lookup; getResourceName returns the
        // full package:type/entry name. The local variable reuses the label's name, which Java
        // allows because labels and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a mismatch between layout and ids at bind time, rather than leaving a null field
        // to fail at some later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
