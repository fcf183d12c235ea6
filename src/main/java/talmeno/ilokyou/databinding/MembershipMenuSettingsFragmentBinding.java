/*
 * Wraps the membership_menu_settings_fragment layout: a LinearLayout root holding an app bar and
 * five LinearLayoutCompat rows. The inflate overloads build the tree and hand it to bind, which
 * looks up all six children in order and passes them to the private constructor. Every field is
 * final and non-null once built; a missing child makes bind throw a NullPointerException that
 * names the first absent id, and no binding is returned.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

public final class MembershipMenuSettingsFragmentBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout while the rows are LinearLayoutCompat, so getRoot gives the
   * plain framework type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarView appBar;

  /**
   * The five row fields are typed as LinearLayoutCompat, so the XML must use that class or a
   * subclass for each of these ids, or the typed assignment in bind fails.
   */
  @NonNull
  public final LinearLayoutCompat layoutAssurance;

  @NonNull
  public final LinearLayoutCompat layoutDfAppearance;

  @NonNull
  public final LinearLayoutCompat layoutInformationLegal;

  @NonNull
  public final LinearLayoutCompat layoutPricingConditions;

  @NonNull
  public final LinearLayoutCompat layoutTypePayment;

  /**
   * Takes the views in the same order as the fields; it trusts bind to have checked each one for
   * null.
   */
  private MembershipMenuSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarView appBar, @NonNull LinearLayoutCompat layoutAssurance,
      @NonNull LinearLayoutCompat layoutDfAppearance,
      @NonNull LinearLayoutCompat layoutInformationLegal,
      @NonNull LinearLayoutCompat layoutPricingConditions,
      @NonNull LinearLayoutCompat layoutTypePayment) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutAssurance = layoutAssurance;
    this.layoutDfAppearance = layoutDfAppearance;
    this.layoutInformationLegal = layoutInformationLegal;
    this.layoutPricingConditions = layoutPricingConditions;
    this.layoutTypePayment = layoutTypePayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipMenuSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipMenuSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build LayoutParams without attaching, so the
    // returned root is the fragment layout, not the container.
    View root = inflater.inflate(R.layout.membership_menu_settings_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipMenuSettingsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Each break exits this labeled block with id still naming the failed lookup, which the code
    // after the block reports.
    missingId: {
      // app_bar is checked first, so when it is absent it is the id reported, whatever else is
      // also missing.
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_assurance;
      LinearLayoutCompat layoutAssurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssurance == null) {
        break missingId;
      }

      id = R.id.layout_df_appearance;
      LinearLayoutCompat layoutDfAppearance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDfAppearance == null) {
        break missingId;
      }

      id = R.id.layout_information_legal;
      LinearLayoutCompat layoutInformationLegal = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationLegal == null) {
        break missingId;
      }

      id = R.id.layout_pricing_conditions;
      LinearLayoutCompat layoutPricingConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricingConditions == null) {
        break missingId;
      }

      id = R.id.layout_type_payment;
      LinearLayoutCompat layoutTypePayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutTypePayment == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here even after all six lookups succeeded.
      return new MembershipMenuSettingsFragmentBinding((LinearLayout) rootView, appBar,
          layoutAssurance, layoutDfAppearance, layoutInformationLegal, layoutPricingConditions,
          layoutTypePayment);
    }
    // getResourceName gives a name such as "talmeno.ilokyou:id/layout_assurance" for the message,
    // and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
