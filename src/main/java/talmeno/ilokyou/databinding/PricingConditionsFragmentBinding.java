/*
 * Binds the pricing conditions layout to typed view references. Both inflate overloads inflate
 * R.layout.pricing_conditions_fragment and pass its top view to bind. bind looks up seventeen
 * child views by id and either builds the binding or throws, naming the first id it could not
 * find. The constructor is private and bind calls it only after every lookup succeeds, so every
 * public field of an existing binding is non-null. Callers show the view from getRoot and reach
 * each widget through the public final fields, which never change after construction.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class PricingConditionsFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; it is the view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  @NonNull
  public final AVProgressButton btnSave;

  @NonNull
  public final AVNewTextField edtConditionsDays;

  @NonNull
  public final AVNewTextField edtDeposit;

  @NonNull
  public final AVNewTextField edtDropInterest;

  @NonNull
  public final AVNewTextField edtQuoteDays;

  @NonNull
  public final AVNewTextField edtVatNumber;

  @NonNull
  public final AVNewTextField edtVatPercentage;

  @NonNull
  public final LinearLayout layoutRootVat;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView19;

  @NonNull
  public final RadioGroup radioGroupVat;

  @NonNull
  public final RadioButton radioNo;

  @NonNull
  public final RadioButton radioYes;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvVat;

  /**
   * Reached only from bind after all lookups have succeeded, so each argument is non-null; every
   * field is final and is set exactly once here.
   */
  private PricingConditionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull LinearLayoutCompat bottomLayout,
      @NonNull AVProgressButton btnSave, @NonNull AVNewTextField edtConditionsDays,
      @NonNull AVNewTextField edtDeposit, @NonNull AVNewTextField edtDropInterest,
      @NonNull AVNewTextField edtQuoteDays, @NonNull AVNewTextField edtVatNumber,
      @NonNull AVNewTextField edtVatPercentage, @NonNull LinearLayout layoutRootVat,
      @NonNull LoadingViewFull loadingView, @NonNull NestedScrollView nestedScrollView19,
      @NonNull RadioGroup radioGroupVat, @NonNull RadioButton radioNo, @NonNull RadioButton radioYes,
      @NonNull View shadow, @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.btnSave = btnSave;
    this.edtConditionsDays = edtConditionsDays;
    this.edtDeposit = edtDeposit;
    this.edtDropInterest = edtDropInterest;
    this.edtQuoteDays = edtQuoteDays;
    this.edtVatNumber = edtVatNumber;
    this.edtVatPercentage = edtVatPercentage;
    this.layoutRootVat = layoutRootVat;
    this.loadingView = loadingView;
    this.nestedScrollView19 = nestedScrollView19;
    this.radioGroupVat = radioGroupVat;
    this.radioNo = radioNo;
    this.radioYes = radioYes;
    this.shadow = shadow;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, which is the inflated layout's top view,
    // not the optional parent.
    return rootView;
  }

  @NonNull
  public static PricingConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes take effect only once someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricingConditionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the layout root, and bind needs the root. The parent is still passed so
    // that its layout params are applied.
    View root = inflater.inflate(R.layout.pricing_conditions_fragment, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required id is absent from the inflated layout, bind throws here instead of returning
    // a partial binding.
    return bind(root);
  }

  @NonNull
  public static PricingConditionsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the error code below.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found.
      id = R.id.app_bar;
      // findChildViewById searches beneath rootView, and its generic result takes the variable's
      // type. A view with the right id but the wrong class therefore fails with a
      // ClassCastException rather than returning null.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AVProgressButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_conditions_days;
      AVNewTextField edtConditionsDays = ViewBindings.findChildViewById(rootView, id);
      if (edtConditionsDays == null) {
        break missingId;
      }

      id = R.id.edt_deposit;
      AVNewTextField edtDeposit = ViewBindings.findChildViewById(rootView, id);
      if (edtDeposit == null) {
        break missingId;
      }

      id = R.id.edt_drop_interest;
      AVNewTextField edtDropInterest = ViewBindings.findChildViewById(rootView, id);
      if (edtDropInterest == null) {
        break missingId;
      }

      id = R.id.edt_quote_days;
      AVNewTextField edtQuoteDays = ViewBindings.findChildViewById(rootView, id);
      if (edtQuoteDays == null) {
        break missingId;
      }

      id = R.id.edt_vat_number;
      AVNewTextField edtVatNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtVatNumber == null) {
        break missingId;
      }

      id = R.id.edt_vat_percentage;
      AVNewTextField edtVatPercentage = ViewBindings.findChildViewById(rootView, id);
      if (edtVatPercentage == null) {
        break missingId;
      }

      id = R.id.layout_root_vat;
      LinearLayout layoutRootVat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootVat == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView19;
      NestedScrollView nestedScrollView19 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView19 == null) {
        break missingId;
      }

      id = R.id.radio_group_vat;
      RadioGroup radioGroupVat = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupVat == null) {
        break missingId;
      }

      id = R.id.radio_no;
      RadioButton radioNo = ViewBindings.findChildViewById(rootView, id);
      if (radioNo == null) {
        break missingId;
      }

      id = R.id.radio_yes;
      RadioButton radioYes = ViewBindings.findChildViewById(rootView, id);
      if (radioYes == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast requires the layout's
      // top element to be a ConstraintLayout.
      return new PricingConditionsFragmentBinding((ConstraintLayout) rootView, appBar, bottomLayout,
          btnSave, edtConditionsDays, edtDeposit, edtDropInterest, edtQuoteDays, edtVatNumber,
          edtVatPercentage, layoutRootVat, loadingView, nestedScrollView19, radioGroupVat, radioNo,
          radioYes, shadow, tvVat);
    }
    // For example, if radio_no is absent, the thirteen lookups before it succeed and id holds
    // R.id.radio_no. getResourceName then returns a full name of the form package:id/radio_no for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is thrown without any null being dereferenced; its message carries
    // the resolved name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
