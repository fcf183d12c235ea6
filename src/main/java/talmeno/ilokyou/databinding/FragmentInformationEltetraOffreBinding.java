/*
 * Turns the fragment_information_eltetra_offre layout into a typed holder. Either inflate overload
 * builds the view tree and passes it to bind, which fetches each named view and constructs the
 * binding with them. Callers then reach the views through the public final fields and reach the
 * root ConstraintLayout through getRoot(). The fields are set once in the private constructor, so
 * a binding keeps pointing at the tree it was bound to.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Holds the nine views of fragment_information_eltetra_offre. Every field is non-null once
 * bind returns, because bind throws instead of leaving a view unset.
 */
public final class FragmentInformationEltetraOffreBinding implements ViewBinding {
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
  public final TextView tvCalcualteAvis;

  @NonNull
  public final AVTextView tvEncartTitle;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final AVTextView tvNote;

  private FragmentInformationEltetraOffreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVProgressButton btnResiliation,
      @NonNull AVButton btnValid, @NonNull LinearLayout layoutPrincipal,
      @NonNull NestedScrollView nsvGlobal, @NonNull TextView tvCalcualteAvis,
      @NonNull AVTextView tvEncartTitle, @NonNull TextView tvMemberCount,
      @NonNull AVTextView tvNote) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnResiliation = btnResiliation;
    this.btnValid = btnValid;
    this.layoutPrincipal = layoutPrincipal;
    this.nsvGlobal = nsvGlobal;
    this.tvCalcualteAvis = tvCalcualteAvis;
    this.tvEncartTitle = tvEncartTitle;
    this.tvMemberCount = tvMemberCount;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationEltetraOffreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationEltetraOffreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, but passing parent still lets the inflater build layout params for
    // the root from it. When attachToParent is true the parent must be non-null, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.fragment_information_eltetra_offre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationEltetraOffreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes id before its lookup, so when a break leaves the block, id names the view
    // that was not found. Lookups run in field order: with btn_valid and tv_note both missing, the
    // third lookup breaks and btn_valid is reported.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the views under rootView and yields null, not an exception,
      // when none carries the id.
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

      id = R.id.tv_calcualte_avis;
      TextView tvCalcualteAvis = ViewBindings.findChildViewById(rootView, id);
      if (tvCalcualteAvis == null) {
        break missingId;
      }

      id = R.id.tv_encart_title;
      AVTextView tvEncartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEncartTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_note;
      AVTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if bind is handed a root of another type.
      return new FragmentInformationEltetraOffreBinding((ConstraintLayout) rootView, appBar,
          btnResiliation, btnValid, layoutPrincipal, nsvGlobal, tvCalcualteAvis, tvEncartTitle,
          tvMemberCount, tvNote);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
