/*
 * Binds the views of the dgfip_profile_form_fragment layout to typed fields. The inflate methods
 * build the layout from a LayoutInflater and hand its root to bind. bind looks up fourteen child
 * views by id and stores them, with the root, in one instance whose fields are all final. Callers
 * reach the nine text inputs, the acceptance checkbox, the submit button and the scroll container
 * through the public fields, and getRoot returns the LinearLayout to place on screen. If the
 * layout lacks any one of the required ids, bind throws rather than returning a partly filled
 * binding.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;

public final class DgfipProfileFormFragmentBinding implements ViewBinding {
  /**
   * Holds the top view of the inflated layout; bind casts the view it is given to LinearLayout, so
   * the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final CheckBox cbAccept;

  /**
   * Each of the nine AVNewTextField inputs from here down is matched to its own id in bind, and if
   * any one is absent no binding is built.
   */
  @NonNull
  public final AVNewTextField edtBirthdate;

  @NonNull
  public final AVNewTextField edtCompanyLocation;

  @NonNull
  public final AVNewTextField edtCompanyName;

  @NonNull
  public final AVNewTextField edtFiscalLocation;

  @NonNull
  public final AVNewTextField edtHomeLocation;

  @NonNull
  public final AVNewTextField edtLastName;

  @NonNull
  public final AVNewTextField edtName;

  @NonNull
  public final AVNewTextField edtNumberFiscal;

  @NonNull
  public final AVNewTextField edtSiret;

  @NonNull
  public final NestedScrollView forceScrollView;

  @NonNull
  public final LinearLayout layoutContentForce;

  @NonNull
  public final TextView tvNeedUpdateApp;

  /**
   * Only bind calls this constructor, and it does so after every lookup has succeeded, so no field
   * ever holds null.
   */
  private DgfipProfileFormFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AVProgressButton btnValid, @NonNull CheckBox cbAccept,
      @NonNull AVNewTextField edtBirthdate, @NonNull AVNewTextField edtCompanyLocation,
      @NonNull AVNewTextField edtCompanyName, @NonNull AVNewTextField edtFiscalLocation,
      @NonNull AVNewTextField edtHomeLocation, @NonNull AVNewTextField edtLastName,
      @NonNull AVNewTextField edtName, @NonNull AVNewTextField edtNumberFiscal,
      @NonNull AVNewTextField edtSiret, @NonNull NestedScrollView forceScrollView,
      @NonNull LinearLayout layoutContentForce, @NonNull TextView tvNeedUpdateApp) {
    this.rootView = rootView;
    this.btnValid = btnValid;
    this.cbAccept = cbAccept;
    this.edtBirthdate = edtBirthdate;
    this.edtCompanyLocation = edtCompanyLocation;
    this.edtCompanyName = edtCompanyName;
    this.edtFiscalLocation = edtFiscalLocation;
    this.edtHomeLocation = edtHomeLocation;
    this.edtLastName = edtLastName;
    this.edtName = edtName;
    this.edtNumberFiscal = edtNumberFiscal;
    this.edtSiret = edtSiret;
    this.forceScrollView = forceScrollView;
    this.layoutContentForce = layoutContentForce;
    this.tvNeedUpdateApp = tvNeedUpdateApp;
  }

  /**
   * Returns the same LinearLayout that bind received, so views attached through it are the ones
   * the fields point to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgfipProfileFormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgfipProfileFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here. This makes the inflater return the root itself rather than the parent,
    // and that root is the view bind expects.
    View root = inflater.inflate(R.layout.dgfip_profile_form_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgfipProfileFormFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Views are checked in the order listed, so the error names only the first missing one. For
    // example, if btn_valid and cb_accept are found but edt_birthdate is not, the block is left
    // with id equal to R.id.edt_birthdate, and the later views are never searched.
    missingId: {
      id = R.id.btn_valid;
      // findChildViewById searches the root's children and their descendants but never matches the
      // root itself.
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.cb_accept;
      CheckBox cbAccept = ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.edt_birthdate;
      AVNewTextField edtBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthdate == null) {
        break missingId;
      }

      id = R.id.edt_company_location;
      AVNewTextField edtCompanyLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyLocation == null) {
        break missingId;
      }

      id = R.id.edt_company_name;
      AVNewTextField edtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.edt_fiscal_location;
      AVNewTextField edtFiscalLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtFiscalLocation == null) {
        break missingId;
      }

      id = R.id.edt_home_location;
      AVNewTextField edtHomeLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtHomeLocation == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      AVNewTextField edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_name;
      AVNewTextField edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_number_fiscal;
      AVNewTextField edtNumberFiscal = ViewBindings.findChildViewById(rootView, id);
      if (edtNumberFiscal == null) {
        break missingId;
      }

      id = R.id.edt_siret;
      AVNewTextField edtSiret = ViewBindings.findChildViewById(rootView, id);
      if (edtSiret == null) {
        break missingId;
      }

      id = R.id.force_scroll_view;
      NestedScrollView forceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (forceScrollView == null) {
        break missingId;
      }

      id = R.id.layout_content_force;
      LinearLayout layoutContentForce = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentForce == null) {
        break missingId;
      }

      id = R.id.tv_need_update_app;
      TextView tvNeedUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedUpdateApp == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type fails here with ClassCastException
      // even after every child was found.
      return new DgfipProfileFormFragmentBinding((LinearLayout) rootView, btnValid, cbAccept,
          edtBirthdate, edtCompanyLocation, edtCompanyName, edtFiscalLocation, edtHomeLocation,
          edtLastName, edtName, edtNumberFiscal, edtSiret, forceScrollView, layoutContentForce,
          tvNeedUpdateApp);
    }
    // Turns the numeric id into its resource name, so the message names edt_siret, for instance,
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind and inflate never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
