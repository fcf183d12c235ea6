/*
 * Binds the insurance form layout to typed fields: an app bar, three text fields, import and
 * validate buttons, a file area, a RecyclerView, a scroll view, a separator and two text views.
 * inflate calls bind, which looks up thirteen children in a fixed order and stops at the first
 * absent one. The layout_file child is also wrapped by
 * FragmentProDevisNewEditFileItemBinding.bind, so its inner views are reached through the nested
 * binding held in layoutFile.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

public final class InsurancesFragmentBinding implements ViewBinding {
  /**
   * Private root; getRoot returns this ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnImportFile;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final AVNewTextField edtDate;

  @NonNull
  public final AVNewTextField edtInsuranceName;

  @NonNull
  public final AVNewTextField edtTypeAssurance;

  /**
   * Holds a nested binding object rather than a View, so the included layout's views are reached
   * through its own fields.
   */
  @NonNull
  public final FragmentProDevisNewEditFileItemBinding layoutFile;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final NestedScrollView nestedScrollView19;

  @NonNull
  public final RecyclerView rvInsurances;

  /**
   * Typed as a plain View, so finding any view with this id is enough to satisfy it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvFileError;

  @NonNull
  public final TextView tvInsuranceTitle;

  private InsurancesFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton btnImportFile, @NonNull AVProgressButton btnValid,
      @NonNull AVNewTextField edtDate, @NonNull AVNewTextField edtInsuranceName,
      @NonNull AVNewTextField edtTypeAssurance,
      @NonNull FragmentProDevisNewEditFileItemBinding layoutFile, @NonNull LinearLayout llFile,
      @NonNull NestedScrollView nestedScrollView19, @NonNull RecyclerView rvInsurances,
      @NonNull View separator, @NonNull TextView tvFileError, @NonNull TextView tvInsuranceTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnImportFile = btnImportFile;
    this.btnValid = btnValid;
    this.edtDate = edtDate;
    this.edtInsuranceName = edtInsuranceName;
    this.edtTypeAssurance = edtTypeAssurance;
    this.layoutFile = layoutFile;
    this.llFile = llFile;
    this.nestedScrollView19 = nestedScrollView19;
    this.rvInsurances = rvInsurances;
    this.separator = separator;
    this.tvFileError = tvFileError;
    this.tvInsuranceTitle = tvInsuranceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsurancesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsurancesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attachment under this method's control. When attachToParent is
    // true, the addView below adds the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.insurances_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsurancesFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id of the first view
    // not found. If app_bar is present but btn_import_file is absent, the message names
    // btn_import_file even if later views are missing too.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_import_file;
      AVButton btnImportFile = ViewBindings.findChildViewById(rootView, id);
      if (btnImportFile == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.edt_date;
      AVNewTextField edtDate = ViewBindings.findChildViewById(rootView, id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edt_insurance_name;
      AVNewTextField edtInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (edtInsuranceName == null) {
        break missingId;
      }

      id = R.id.edt_type_assurance;
      AVNewTextField edtTypeAssurance = ViewBindings.findChildViewById(rootView, id);
      if (edtTypeAssurance == null) {
        break missingId;
      }

      id = R.id.layout_file;
      // Found as a plain View because its typed fields come from the nested binding created next.
      View layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view. Anything
      // the nested bind throws propagates out of this method unchanged, since this block catches
      // nothing.
      FragmentProDevisNewEditFileItemBinding binding_layoutFile = FragmentProDevisNewEditFileItemBinding.bind(layoutFile);

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.nestedScrollView19;
      NestedScrollView nestedScrollView19 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView19 == null) {
        break missingId;
      }

      id = R.id.rv_insurances;
      RecyclerView rvInsurances = ViewBindings.findChildViewById(rootView, id);
      if (rvInsurances == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_file_error;
      TextView tvFileError = ViewBindings.findChildViewById(rootView, id);
      if (tvFileError == null) {
        break missingId;
      }

      id = R.id.tv_insurance_title;
      TextView tvInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. The nested binding, not the raw View,
      // is what gets stored in layoutFile.
      return new InsurancesFragmentBinding((ConstraintLayout) rootView, appBar, btnImportFile,
          btnValid, edtDate, edtInsuranceName, edtTypeAssurance, binding_layoutFile, llFile,
          nestedScrollView19, rvInsurances, separator, tvFileError, tvInsuranceTitle);
    }
    // Uses the id left from the last assignment before the break to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
