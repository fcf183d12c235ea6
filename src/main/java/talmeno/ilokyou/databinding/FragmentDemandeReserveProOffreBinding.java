/*
 * Gives typed access to the fragment_demande_reserve_pro_offre layout: an app bar, an
 * AVProgressButton and an AVButton, a LinearLayout inside a NestedScrollView, and three
 * AVTextViews, all under a ConstraintLayout root. Callers either inflate the layout, which then
 * calls bind, or call bind directly on a view they already inflated. Bind searches for the eight
 * children in a fixed order and throws on the first one that is absent. Otherwise it returns a
 * holder with every field set.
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

public final class FragmentDemandeReserveProOffreBinding implements ViewBinding {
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

  /**
   * Held as its own field even though layoutPrincipal may sit inside it; bind resolves both
   * separately against the root.
   */
  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final AVTextView tvDate;

  @NonNull
  public final AVTextView tvEncartTitle;

  @NonNull
  public final AVTextView tvProAskReserved;

  /**
   * Private, so the only instances are the ones bind builds after confirming all eight children
   * exist.
   */
  private FragmentDemandeReserveProOffreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnResiliation,
      @NonNull AVButton btnValid, @NonNull LinearLayout layoutPrincipal,
      @NonNull NestedScrollView nsvGlobal, @NonNull AVTextView tvDate,
      @NonNull AVTextView tvEncartTitle, @NonNull AVTextView tvProAskReserved) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnResiliation = btnResiliation;
    this.btnValid = btnValid;
    this.layoutPrincipal = layoutPrincipal;
    this.nsvGlobal = nsvGlobal;
    this.tvDate = tvDate;
    this.tvEncartTitle = tvEncartTitle;
    this.tvProAskReserved = tvProAskReserved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDemandeReserveProOffreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; a caller that wants the view in a container must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandeReserveProOffreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument supplies layout params only. The false flag keeps the return value as
    // the inflated root, which is what bind needs to search.
    View root = inflater.inflate(R.layout.fragment_demande_reserve_pro_offre, parent, false);
    // parent is declared @Nullable, but this branch calls addView on it, so it must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandeReserveProOffreBinding bind(@NonNull View rootView) {
    int id;
    // Every break below leaves the labeled block with id set to the ID whose lookup returned null.
    // Because of this, the exception after the block names exactly that view.
    missingId: {
      id = R.id.app_bar;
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

      // nsv_global is searched after layout_principal. A layout missing both reports
      // layout_principal, since the earlier lookup breaks first.
      id = R.id.nsv_global;
      NestedScrollView nsvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (nsvGlobal == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AVTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_encart_title;
      AVTextView tvEncartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEncartTitle == null) {
        break missingId;
      }

      id = R.id.tv_pro_ask_reserved;
      AVTextView tvProAskReserved = ViewBindings.findChildViewById(rootView, id);
      if (tvProAskReserved == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point. The remaining risk is the cast, which throws
      // ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentDemandeReserveProOffreBinding((ConstraintLayout) rootView, appBar,
          btnResiliation, btnValid, layoutPrincipal, nsvGlobal, tvDate, tvEncartTitle,
          tvProAskReserved);
    }
    // Converts the numeric ID into its package:type/entry resource name, so a missing
    // tv_pro_ask_reserved shows up by name in the message rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
