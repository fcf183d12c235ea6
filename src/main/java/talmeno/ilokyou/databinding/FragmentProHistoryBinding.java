/*
 * Turns the fragment_pro_history layout into a typed holder of its root ConstraintLayout and three
 * child views: an app bar, a button and a RecyclerView. Callers either inflate the layout, which
 * goes straight into bind, or pass an already inflated root to bind. bind looks up each id under
 * the root in a fixed order. It then either builds the holder through the private constructor or
 * throws on the first id it cannot find.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * A view binding object class for the fragment_pro_history layout file.
 */
public final class FragmentProHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnPro;

  @NonNull
  public final RecyclerView rvHistory;

  private FragmentProHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnPro, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnPro = btnPro;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root and the parent only
    // supplies layout parameters. Attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pro_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_pro;
      AVButton btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentProHistoryBinding((ConstraintLayout) rootView, appBar, btnPro,
          rvHistory);
    }
    // If btn_pro is missing, id still holds R.id.btn_pro, so the message names that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
