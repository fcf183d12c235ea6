/*
 * Binds the fragment_pro_clients_phone_contacts layout: a ConstraintLayout root and four required
 * child views. Inflation goes through either inflate overload into bind, or callers can bind an
 * existing tree directly. bind checks the ids in order and builds an instance only when all four
 * are present, throwing with the first missing id's name otherwise.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Immutable ViewBinding; bind is the only path to a constructed instance.
 */
public final class FragmentProClientsPhoneContactsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarView appBar;

    @NonNull
    public final LoadingViewFull loadingView;

    @NonNull
    public final FastScrollRecyclerView rvCustomers;

    @NonNull
    public final TextView tvNoContacts;

    /**
     * Private; bind calls it only after all four lookups returned non-null views.
     */
    private FragmentProClientsPhoneContactsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarView appBar, @NonNull LoadingViewFull loadingView,
            @NonNull FastScrollRecyclerView rvCustomers, @NonNull TextView tvNoContacts) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.loadingView = loadingView;
        this.rvCustomers = rvCustomers;
        this.tvNoContacts = tvNoContacts;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller attaches getRoot wherever it is needed.
     */
    @NonNull
    public static FragmentProClientsPhoneContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProClientsPhoneContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is this layout's root, while parent still
        // supplies LayoutParams; addView does any attaching.
        View root = inflater.inflate(R.layout.fragment_pro_clients_phone_contacts, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProClientsPhoneContactsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the current lookup, so a break reports exactly that id. If loading_view is
        // absent, for instance, appBar was found, id is R.id.loading_view, and rv_customers and
        // tv_no_contacts are never searched.
        missingId: {
            id = R.id.appBar;
            AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.rv_customers;
            // An unchecked generic lookup: a non-FastScrollRecyclerView under this id throws
            // ClassCastException here.
            FastScrollRecyclerView rvCustomers = ViewBindings.findChildViewById(rootView, id);
            if (rvCustomers == null) {
                break missingId;
            }

            id = R.id.tv_no_contacts;
            TextView tvNoContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvNoContacts == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new FragmentProClientsPhoneContactsBinding((ConstraintLayout) rootView, appBar,
                    loadingView, rvCustomers, tvNoContacts);
        }
        // Only reached via break; the exception text carries the failing id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
