/*
 * Gives typed access to the views of the fragment_create_search_budget layout, whose root must be
 * a ScrollView. A caller can inflate the layout with one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up 34 child views by
 * resource ID in a fixed order. It stops and throws at the first one that is absent; otherwise it
 * passes them all to the private constructor. Every field is final and set once, so a binding
 * holds exactly the views found at bind time, and getRoot returns the root it was built from.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

/**
 * Instances come only from bind, because the constructor is private. Holding one keeps references
 * to the root and all 34 child views.
 */
public final class FragmentCreateSearchBudgetBinding implements ViewBinding {
  /**
   * The layout root. It is private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView btnValidate;

  /**
   * Typed as plain View, so whatever view class sits under R.id.divider12 is accepted without a
   * cast failure in bind.
   */
  @NonNull
  public final View divider12;

  @NonNull
  public final TextInputEditText edtBudget;

  @NonNull
  public final TextInputEditText edtDate;

  @NonNull
  public final TextInputLayout holderEdtBudget;

  @NonNull
  public final TextInputLayout holderEdtDate;

  /**
   * The ConstraintLayout, RadioButton and TextView fields share the suffixes Buy, Day, Devis,
   * Free, Global, Hour and Rent. The binding links none of them; it only holds the references bind
   * found.
   */
  @NonNull
  public final ConstraintLayout layoutBudgetBuy;

  @NonNull
  public final ConstraintLayout layoutBudgetDay;

  @NonNull
  public final ConstraintLayout layoutBudgetDevis;

  @NonNull
  public final ConstraintLayout layoutBudgetFree;

  @NonNull
  public final ConstraintLayout layoutBudgetGlobal;

  @NonNull
  public final ConstraintLayout layoutBudgetHour;

  @NonNull
  public final ConstraintLayout layoutBudgetRent;

  @NonNull
  public final LinearLayout layoutEdtBudget;

  @NonNull
  public final LinearLayout layoutEdtDate;

  @NonNull
  public final RadioButton radioBudgetBuy;

  @NonNull
  public final RadioButton radioBudgetDay;

  @NonNull
  public final RadioButton radioBudgetDevis;

  @NonNull
  public final RadioButton radioBudgetFree;

  @NonNull
  public final RadioButton radioBudgetGlobal;

  @NonNull
  public final RadioButton radioBudgetHour;

  @NonNull
  public final RadioButton radioBudgetRent;

  /**
   * bind fetches the two radio groups and the seven radio buttons independently. It never checks
   * which button sits inside which group, so that nesting comes only from the layout.
   */
  @NonNull
  public final RadioGroup rgObjets;

  @NonNull
  public final RadioGroup rgServices;

  @NonNull
  public final TextView tvBudgetBuy;

  @NonNull
  public final TextView tvBudgetDay;

  @NonNull
  public final TextView tvBudgetDevis;

  @NonNull
  public final TextView tvBudgetFree;

  @NonNull
  public final TextView tvBudgetGlobal;

  @NonNull
  public final TextView tvBudgetHour;

  @NonNull
  public final TextView tvBudgetRent;

  @NonNull
  public final TextView tvEdtBudget;

  @NonNull
  public final TextView tvEdtDate;

  /**
   * Stores each argument unchanged with no null checks, because bind calls this only after every
   * lookup returned a view.
   */
  private FragmentCreateSearchBudgetBinding(@NonNull ScrollView rootView, @NonNull AppBarView appBar,
      @NonNull TextView btnValidate, @NonNull View divider12, @NonNull TextInputEditText edtBudget,
      @NonNull TextInputEditText edtDate, @NonNull TextInputLayout holderEdtBudget,
      @NonNull TextInputLayout holderEdtDate, @NonNull ConstraintLayout layoutBudgetBuy,
      @NonNull ConstraintLayout layoutBudgetDay, @NonNull ConstraintLayout layoutBudgetDevis,
      @NonNull ConstraintLayout layoutBudgetFree, @NonNull ConstraintLayout layoutBudgetGlobal,
      @NonNull ConstraintLayout layoutBudgetHour, @NonNull ConstraintLayout layoutBudgetRent,
      @NonNull LinearLayout layoutEdtBudget, @NonNull LinearLayout layoutEdtDate,
      @NonNull RadioButton radioBudgetBuy, @NonNull RadioButton radioBudgetDay,
      @NonNull RadioButton radioBudgetDevis, @NonNull RadioButton radioBudgetFree,
      @NonNull RadioButton radioBudgetGlobal, @NonNull RadioButton radioBudgetHour,
      @NonNull RadioButton radioBudgetRent, @NonNull RadioGroup rgObjets,
      @NonNull RadioGroup rgServices, @NonNull TextView tvBudgetBuy, @NonNull TextView tvBudgetDay,
      @NonNull TextView tvBudgetDevis, @NonNull TextView tvBudgetFree,
      @NonNull TextView tvBudgetGlobal, @NonNull TextView tvBudgetHour,
      @NonNull TextView tvBudgetRent, @NonNull TextView tvEdtBudget, @NonNull TextView tvEdtDate) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValidate = btnValidate;
    this.divider12 = divider12;
    this.edtBudget = edtBudget;
    this.edtDate = edtDate;
    this.holderEdtBudget = holderEdtBudget;
    this.holderEdtDate = holderEdtDate;
    this.layoutBudgetBuy = layoutBudgetBuy;
    this.layoutBudgetDay = layoutBudgetDay;
    this.layoutBudgetDevis = layoutBudgetDevis;
    this.layoutBudgetFree = layoutBudgetFree;
    this.layoutBudgetGlobal = layoutBudgetGlobal;
    this.layoutBudgetHour = layoutBudgetHour;
    this.layoutBudgetRent = layoutBudgetRent;
    this.layoutEdtBudget = layoutEdtBudget;
    this.layoutEdtDate = layoutEdtDate;
    this.radioBudgetBuy = radioBudgetBuy;
    this.radioBudgetDay = radioBudgetDay;
    this.radioBudgetDevis = radioBudgetDevis;
    this.radioBudgetFree = radioBudgetFree;
    this.radioBudgetGlobal = radioBudgetGlobal;
    this.radioBudgetHour = radioBudgetHour;
    this.radioBudgetRent = radioBudgetRent;
    this.rgObjets = rgObjets;
    this.rgServices = rgServices;
    this.tvBudgetBuy = tvBudgetBuy;
    this.tvBudgetDay = tvBudgetDay;
    this.tvBudgetDevis = tvBudgetDevis;
    this.tvBudgetFree = tvBudgetFree;
    this.tvBudgetGlobal = tvBudgetGlobal;
    this.tvBudgetHour = tvBudgetHour;
    this.tvBudgetRent = tvBudgetRent;
    this.tvEdtBudget = tvEdtBudget;
    this.tvEdtDate = tvEdtDate;
  }

  /**
   * Returns the same ScrollView reference that bind cast and stored, not a copy.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false. With no parent, the inflater
   * builds no layout parameters for the root, and the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentCreateSearchBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate and attaches by hand afterwards. A non-null
   * parent still lets the inflater build layout parameters that suit that parent while the view
   * stays detached. When attachToParent is true, parent must not be null, or parent.addView throws
   * NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentCreateSearchBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_search_budget, parent, false);
    // The root is added before bind runs, so if bind then throws, the inflated root is already
    // inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a ScrollView; any other class makes the final cast
   * throw ClassCastException, once all 34 lookups have succeeded. Each lookup is assigned to a
   * typed local, so a view found under an ID but of another class throws ClassCastException at
   * that assignment rather than the NullPointerException below.
   */
  @NonNull
  public static FragmentCreateSearchBudgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // The labeled block works as a forward jump: a failed lookup skips the return and lands on the
    // throw with id still set. The label shares the name missingId with the String further down,
    // which Java allows because labels have their own namespace.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // order is reported. For example, with both btn_validate and tv_edt_date absent, the message
      // names btn_validate and the lookups after it never run.
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_validate;
      TextView btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.edt_budget;
      TextInputEditText edtBudget = ViewBindings.findChildViewById(rootView, id);
      if (edtBudget == null) {
        break missingId;
      }

      id = R.id.edt_date;
      TextInputEditText edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.holder_edt_budget;
      TextInputLayout holderEdtBudget = ViewBindings.findChildViewById(rootView, id);
      if (holderEdtBudget == null) {
        break missingId;
      }

      id = R.id.holder_edt_date;
      TextInputLayout holderEdtDate = ViewBindings.findChildViewById(rootView, id);
      if (holderEdtDate == null) {
        break missingId;
      }

      id = R.id.layout_budget_buy;
      ConstraintLayout layoutBudgetBuy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBudgetBuy == null) {
        break missingId;
      }

      id = R.id.layout_budget_day;
      ConstraintLayout layoutBudgetDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutBudgetDay == null) {
        break missingId;
      }

      id = R.id.layout_budget_devis;
      ConstraintLayout layoutBudgetDevis = ViewBindings.findChildViewById(rootView, id);
      if (layoutBudgetDevis == null) {
        break missingId;
      }

      id = R.id.layout_budget_free;
      ConstraintLayout layoutBudgetFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutBudgetFree == null) {
        break missingId;
      }

      id = R.id.layout_budget_global;
      ConstraintLayout layoutBudgetGlobal = ViewBindings.findChildViewById(rootView, id);
      if (layoutBudgetGlobal == null) {
        break missingId;
      }

      id = R.id.layout_budget_hour;
      ConstraintLayout layoutBudgetHour = ViewBindings.findChildViewById(rootView, id);
      if (layoutBudgetHour == null) {
        break missingId;
      }

      id = R.id.layout_budget_rent;
      ConstraintLayout layoutBudgetRent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBudgetRent == null) {
        break missingId;
      }

      id = R.id.layout_edt_budget;
      LinearLayout layoutEdtBudget = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtBudget == null) {
        break missingId;
      }

      id = R.id.layout_edt_date;
      LinearLayout layoutEdtDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtDate == null) {
        break missingId;
      }

      id = R.id.radio_budget_buy;
      RadioButton radioBudgetBuy = ViewBindings.findChildViewById(rootView, id);
      if (radioBudgetBuy == null) {
        break missingId;
      }

      id = R.id.radio_budget_day;
      RadioButton radioBudgetDay = ViewBindings.findChildViewById(rootView, id);
      if (radioBudgetDay == null) {
        break missingId;
      }

      id = R.id.radio_budget_devis;
      RadioButton radioBudgetDevis = ViewBindings.findChildViewById(rootView, id);
      if (radioBudgetDevis == null) {
        break missingId;
      }

      id = R.id.radio_budget_free;
      RadioButton radioBudgetFree = ViewBindings.findChildViewById(rootView, id);
      if (radioBudgetFree == null) {
        break missingId;
      }

      id = R.id.radio_budget_global;
      RadioButton radioBudgetGlobal = ViewBindings.findChildViewById(rootView, id);
      if (radioBudgetGlobal == null) {
        break missingId;
      }

      id = R.id.radio_budget_hour;
      RadioButton radioBudgetHour = ViewBindings.findChildViewById(rootView, id);
      if (radioBudgetHour == null) {
        break missingId;
      }

      id = R.id.radio_budget_rent;
      RadioButton radioBudgetRent = ViewBindings.findChildViewById(rootView, id);
      if (radioBudgetRent == null) {
        break missingId;
      }

      id = R.id.rg_objets;
      RadioGroup rgObjets = ViewBindings.findChildViewById(rootView, id);
      if (rgObjets == null) {
        break missingId;
      }

      id = R.id.rg_services;
      RadioGroup rgServices = ViewBindings.findChildViewById(rootView, id);
      if (rgServices == null) {
        break missingId;
      }

      id = R.id.tv_budget_buy;
      TextView tvBudgetBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetBuy == null) {
        break missingId;
      }

      id = R.id.tv_budget_day;
      TextView tvBudgetDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetDay == null) {
        break missingId;
      }

      id = R.id.tv_budget_devis;
      TextView tvBudgetDevis = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetDevis == null) {
        break missingId;
      }

      id = R.id.tv_budget_free;
      TextView tvBudgetFree = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetFree == null) {
        break missingId;
      }

      id = R.id.tv_budget_global;
      TextView tvBudgetGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetGlobal == null) {
        break missingId;
      }

      id = R.id.tv_budget_hour;
      TextView tvBudgetHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetHour == null) {
        break missingId;
      }

      id = R.id.tv_budget_rent;
      TextView tvBudgetRent = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetRent == null) {
        break missingId;
      }

      id = R.id.tv_edt_budget;
      TextView tvEdtBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvEdtBudget == null) {
        break missingId;
      }

      id = R.id.tv_edt_date;
      TextView tvEdtDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEdtDate == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned non-null, so every argument meets its @NonNull
      // annotation.
      return new FragmentCreateSearchBudgetBinding((ScrollView) rootView, appBar, btnValidate,
          divider12, edtBudget, edtDate, holderEdtBudget, holderEdtDate, layoutBudgetBuy,
          layoutBudgetDay, layoutBudgetDevis, layoutBudgetFree, layoutBudgetGlobal,
          layoutBudgetHour, layoutBudgetRent, layoutEdtBudget, layoutEdtDate, radioBudgetBuy,
          radioBudgetDay, radioBudgetDevis, radioBudgetFree, radioBudgetGlobal, radioBudgetHour,
          radioBudgetRent, rgObjets, rgServices, tvBudgetBuy, tvBudgetDay, tvBudgetDevis,
          tvBudgetFree, tvBudgetGlobal, tvBudgetHour, tvBudgetRent, tvEdtBudget, tvEdtDate);
    }
    // This is reached only through break missingId, so id holds the first absent ID.
    // getResourceName gives the package:type/entry form, for example
    // "talmeno.ilokyou:id/btn_validate".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. Any of these IDs
    // that is dropped from or renamed in the layout fails here at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
