/*
 * Gives typed access to the views of one inflated layout. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up six child views by id and
 * builds the binding only if all six are found. The binding keeps the root and those views, and
 * getRoot hands the root back to whoever shows or attaches it.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentAvisExterneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnResiliation;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final LinearLayout layoutPrincipal;

  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final AVTextView tvEncartTitle;

  private FragmentAvisExterneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnResiliation,
      @NonNull AVButton btnValid, @NonNull LinearLayout layoutPrincipal,
      @NonNull NestedScrollView nsvGlobal, @NonNull AVTextView tvEncartTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnResiliation = btnResiliation;
    this.btnValid = btnValid;
    this.layoutPrincipal = layoutPrincipal;
    this.nsvGlobal = nsvGlobal;
    this.tvEncartTitle = tvEncartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvisExterneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached, and no parent supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvisExterneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is always the layout's own root, not the
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_avis_externe, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvisExterneBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      // The lookups run in a fixed order, so when several views are missing the error names the
      // first in that order: if both btn_valid and nsv_global are absent, the message reports
      // btn_valid.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_resiliation;
      AVProgressButton btnResiliation = ViewBindings.findChildViewById(rootView, id);
      if (btnResiliation == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.layout_principal;
      LinearLayout layoutPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrincipal == null) {
        break missingId;
      }

      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      id = R.id.tv_encart_title;
      AVTextView tvEncartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEncartTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new FragmentAvisExterneBinding((ConstraintLayout) rootView, appBar, btnResiliation,
          btnValid, layoutPrincipal, nsvGlobal, tvEncartTitle);
    }
    // Turns the numeric id kept from the failed lookup into its resource name, in the form
    // package:type/entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
