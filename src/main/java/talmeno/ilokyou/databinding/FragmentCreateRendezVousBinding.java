/*
 * Binds the views of the fragment_create_rendez_vous layout to typed, final fields so callers
 * reach them without repeated lookups. Either inflate overload parses the layout and passes its
 * root to bind. bind looks up each required child id in a fixed order and, only when all are
 * found, calls the private constructor that stores them. A missing id stops the lookups at that id
 * and throws a NullPointerException naming its resource. bind casts the root to ConstraintLayout,
 * so the layout's top element must be one.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Holds one reference per required view, each set once in the constructor and never reassigned, so
 * a binding always reflects the single view tree it was built from.
 */
public final class FragmentCreateRendezVousBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final LinearLayout btnOffer;

  @NonNull
  public final LinearLayout btnOther;

  @NonNull
  public final LinearLayout btnSearch;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final AppCompatCheckBox checkboxOptIn;

  @NonNull
  public final AVNewTextField edtDate;

  @NonNull
  public final AVNewTextField edtDescription;

  @NonNull
  public final AVNewTextField edtEnd;

  @NonNull
  public final AVNewTextField edtLocation;

  @NonNull
  public final AVNewTextField edtStart;

  @NonNull
  public final LinearLayout linearLayout30;

  @NonNull
  public final LinearLayout linearLayout31;

  @NonNull
  public final LoadingViewFull loader;

  @NonNull
  public final NestedScrollView nestedScrollView15;

  @NonNull
  public final MaterialRadioButton radioOffer;

  @NonNull
  public final MaterialRadioButton radioOther;

  @NonNull
  public final MaterialRadioButton radioSearch;

  @NonNull
  public final TextView tvAddressError;

  @NonNull
  public final TextView tvCheckboxError;

  @NonNull
  public final TextView tvOfferAddress;

  @NonNull
  public final TextView tvOfferName;

  @NonNull
  public final TextView tvSearchAddress;

  @NonNull
  public final TextView tvSearchName;

  /**
   * Called only from bind after every lookup has returned non-null, so it does no checks of its
   * own; adding a field means adding a parameter here and a matching lookup in bind.
   */
  private FragmentCreateRendezVousBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull LinearLayout btnOffer, @NonNull LinearLayout btnOther,
      @NonNull LinearLayout btnSearch, @NonNull AVButton btnValid,
      @NonNull AppCompatCheckBox checkboxOptIn, @NonNull AVNewTextField edtDate,
      @NonNull AVNewTextField edtDescription, @NonNull AVNewTextField edtEnd,
      @NonNull AVNewTextField edtLocation, @NonNull AVNewTextField edtStart,
      @NonNull LinearLayout linearLayout30, @NonNull LinearLayout linearLayout31,
      @NonNull LoadingViewFull loader, @NonNull NestedScrollView nestedScrollView15,
      @NonNull MaterialRadioButton radioOffer, @NonNull MaterialRadioButton radioOther,
      @NonNull MaterialRadioButton radioSearch, @NonNull TextView tvAddressError,
      @NonNull TextView tvCheckboxError, @NonNull TextView tvOfferAddress,
      @NonNull TextView tvOfferName, @NonNull TextView tvSearchAddress,
      @NonNull TextView tvSearchName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnOffer = btnOffer;
    this.btnOther = btnOther;
    this.btnSearch = btnSearch;
    this.btnValid = btnValid;
    this.checkboxOptIn = checkboxOptIn;
    this.edtDate = edtDate;
    this.edtDescription = edtDescription;
    this.edtEnd = edtEnd;
    this.edtLocation = edtLocation;
    this.edtStart = edtStart;
    this.linearLayout30 = linearLayout30;
    this.linearLayout31 = linearLayout31;
    this.loader = loader;
    this.nestedScrollView15 = nestedScrollView15;
    this.radioOffer = radioOffer;
    this.radioOther = radioOther;
    this.radioSearch = radioSearch;
    this.tvAddressError = tvAddressError;
    this.tvCheckboxError = tvCheckboxError;
    this.tvOfferAddress = tvOfferAddress;
    this.tvOfferName = tvOfferName;
    this.tvSearchAddress = tvSearchAddress;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static FragmentCreateRendezVousBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the inflated root is neither
    // attached anywhere nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateRendezVousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // layout root, when it attaches; bind needs the layout root itself. Passing the parent still
    // lets the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_create_rendez_vous, parent, false);
    // Attachment is done by hand after inflation, so the returned binding covers the same root in
    // both cases; with attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups and validation happen in bind, so inflating and binding an existing view
    // behave the same.
    return bind(root);
  }

  /**
   * Expects a view inflated from this layout; it does not inflate anything and fails fast rather
   * than returning a partly filled binding.
   */
  @NonNull
  public static FragmentCreateRendezVousBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Every break leaves this labeled block early and skips the return, falling through to the
    // error path with id still holding the id that just failed.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView and yields null when no view has that id; each
      // assignment of id comes before its lookup so the error path can report it.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_offer;
      LinearLayout btnOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnOffer == null) {
        break missingId;
      }

      id = R.id.btn_other;
      LinearLayout btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_search;
      LinearLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.checkbox_opt_in;
      AppCompatCheckBox checkboxOptIn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOptIn == null) {
        break missingId;
      }

      id = R.id.edt_date;
      AVNewTextField edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edt_description;
      AVNewTextField edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edt_end;
      AVNewTextField edtEnd = ViewBindings.findChildViewById(rootView, id);
      if (edtEnd == null) {
        break missingId;
      }

      id = R.id.edt_location;
      AVNewTextField edtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edt_start;
      AVNewTextField edtStart = ViewBindings.findChildViewById(rootView, id);
      if (edtStart == null) {
        break missingId;
      }

      id = R.id.linearLayout30;
      LinearLayout linearLayout30 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout30 == null) {
        break missingId;
      }

      id = R.id.linearLayout31;
      LinearLayout linearLayout31 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout31 == null) {
        break missingId;
      }

      id = R.id.loader;
      LoadingViewFull loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.nestedScrollView15;
      NestedScrollView nestedScrollView15 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView15 == null) {
        break missingId;
      }

      id = R.id.radio_offer;
      MaterialRadioButton radioOffer = ViewBindings.findChildViewById(rootView, id);
      if (radioOffer == null) {
        break missingId;
      }

      id = R.id.radio_other;
      MaterialRadioButton radioOther = ViewBindings.findChildViewById(rootView, id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.radio_search;
      MaterialRadioButton radioSearch = ViewBindings.findChildViewById(rootView, id);
      if (radioSearch == null) {
        break missingId;
      }

      id = R.id.tv_address_error;
      TextView tvAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressError == null) {
        break missingId;
      }

      id = R.id.tv_checkbox_error;
      TextView tvCheckboxError = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckboxError == null) {
        break missingId;
      }

      id = R.id.tv_offer_address;
      TextView tvOfferAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferAddress == null) {
        break missingId;
      }

      id = R.id.tv_offer_name;
      TextView tvOfferName = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferName == null) {
        break missingId;
      }

      id = R.id.tv_search_address;
      TextView tvSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAddress == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      TextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, even though every child id was found.
      return new FragmentCreateRendezVousBinding((ConstraintLayout) rootView, appBar, btnOffer,
          btnOther, btnSearch, btnValid, checkboxOptIn, edtDate, edtDescription, edtEnd,
          edtLocation, edtStart, linearLayout30, linearLayout31, loader, nestedScrollView15,
          radioOffer, radioOther, radioSearch, tvAddressError, tvCheckboxError, tvOfferAddress,
          tvOfferName, tvSearchAddress, tvSearchName);
    }
    // id is the first missing one in lookup order. For example, if app_bar is found but btn_offer
    // is not, the break after the btn_offer lookup leaves id equal to R.id.btn_offer, and its full
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name appended, so a layout that lacks any
    // required id fails at bind time instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
