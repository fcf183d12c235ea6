/*
 * Binds the fragment_prolonger_periode_essai_offre layout to seven typed, final view references.
 * The inflate overloads inflate the layout, optionally add it to a parent, and pass it to bind.
 * bind resolves each required descendant by id and constructs the binding only when all are
 * present; otherwise it throws with the first missing resource name. Fields are set once in the
 * private constructor and never reassigned.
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
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentProlongerPeriodeEssaiOffreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnResiliation;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final LinearLayout layoutPrincipal;

  @NonNull
  public final NestedScrollView nsvGlobal;

  @NonNull
  public final AVTextView tvEncartTitle;

  @NonNull
  public final AVTextView tvNbJours;

  /**
   * Only bind calls this, after confirming each argument is non-null; the parameter order must
   * match the call at the end of bind.
   */
  private FragmentProlongerPeriodeEssaiOffreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnResiliation,
      @NonNull AVProgressButton btnValid, @NonNull LinearLayout layoutPrincipal,
      @NonNull NestedScrollView nsvGlobal, @NonNull AVTextView tvEncartTitle,
      @NonNull AVTextView tvNbJours) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnResiliation = btnResiliation;
    this.btnValid = btnValid;
    this.layoutPrincipal = layoutPrincipal;
    this.nsvGlobal = nsvGlobal;
    this.tvEncartTitle = tvEncartTitle;
    this.tvNbJours = tvNbJours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProlongerPeriodeEssaiOffreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProlongerPeriodeEssaiOffreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs; attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_prolonger_periode_essai_offre, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProlongerPeriodeEssaiOffreBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each step records its id before searching, so a break carries the failing id out of this
    // block. Example: with btn_valid absent, app_bar and btn_resiliation are found, id ends as
    // R.id.btn_valid, and the four later views are not looked up.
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
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_nb_jours;
      AVTextView tvNbJours = ViewBindings.findChildViewById(rootView, id);
      if (tvNbJours == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here even though all seven lookups succeeded.
      return new FragmentProlongerPeriodeEssaiOffreBinding((ConstraintLayout) rootView, appBar,
          btnResiliation, btnValid, layoutPrincipal, nsvGlobal, tvEncartTitle, tvNbJours);
    }
    // Reached only through a break, so id is always the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
