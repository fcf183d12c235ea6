/*
 * Binds the fragment_accompagnement_offre layout, rooted at a ConstraintLayout, to six typed child
 * views: an app bar, two custom buttons, a linear container, a nested scroll view and a custom
 * text view. Both inflate paths end in bind, which finds each child by id in order. It either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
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

public final class FragmentAccompagnementOffreBinding implements ViewBinding {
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

  /**
   * Runs only from bind, after each argument has been checked for null.
   */
  private FragmentAccompagnementOffreBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAccompagnementOffreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccompagnementOffreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here: parent only shapes the root's layout params, and the
    // addView below does the attaching, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_accompagnement_offre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccompagnementOffreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup exit with one break while id keeps the value that
    // failed.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_resiliation;
      // findChildViewById returns a generic type, so the cast happens at this assignment: a view
      // with this id but of another class throws ClassCastException instead of giving null.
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

      // Reached only with all six views found; the root cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentAccompagnementOffreBinding((ConstraintLayout) rootView, appBar,
          btnResiliation, btnValid, layoutPrincipal, nsvGlobal, tvEncartTitle);
    }
    // The message carries the resource name, not the int id, so a missing btn_valid reads as
    // package:id/btn_valid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
