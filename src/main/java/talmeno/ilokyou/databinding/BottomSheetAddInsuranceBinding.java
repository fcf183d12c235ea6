/*
 * Holds typed references to the views of the bottom_sheet_add_insurance layout, so callers reach
 * its fields, buttons and file block without repeated id lookups. An instance comes from inflate,
 * which builds the view tree and hands it to bind, or from calling bind directly on a tree that
 * already exists. bind resolves each required id in a fixed order. It either returns a fully
 * populated binding or throws naming the first id it could not find, so a returned instance never
 * holds a null view.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;

/**
 * Every view reference is final and set once by the private constructor, which only bind calls, so
 * an instance cannot be rewired after creation.
 */
public final class BottomSheetAddInsuranceBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout. bind casts the view it receives to LinearLayout, so
   * a root of another type fails there with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnDeleteBts;

  @NonNull
  public final AVButton btnImport;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final View divider4;

  @NonNull
  public final MaterialAutoCompleteTextView dropInsurance;

  @NonNull
  public final TextInputEditText edtInsuranceName;

  @NonNull
  public final TextInputEditText edtValidity;

  @NonNull
  public final LinearLayout layoutBtnImport;

  @NonNull
  public final TextInputLayout layoutDropInsurance;

  @NonNull
  public final TextInputLayout layoutEdtInsuranceName;

  @NonNull
  public final TextInputLayout layoutEdtValidity;

  /**
   * Holds a nested binding rather than a view. bind finds the view with id layout_file and wraps
   * it, so that included layout's own children are reached through this object's fields.
   */
  @NonNull
  public final FragmentProDevisNewEditFileItemBinding layoutFile;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFileError;

  /**
   * Stores the references without checking them. The non-null guarantee comes from bind, which
   * reaches this constructor only after all sixteen lookups succeeded.
   */
  private BottomSheetAddInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnDeleteBts, @NonNull AVButton btnImport,
      @NonNull AVProgressButton btnValid, @NonNull View divider4,
      @NonNull MaterialAutoCompleteTextView dropInsurance,
      @NonNull TextInputEditText edtInsuranceName, @NonNull TextInputEditText edtValidity,
      @NonNull LinearLayout layoutBtnImport, @NonNull TextInputLayout layoutDropInsurance,
      @NonNull TextInputLayout layoutEdtInsuranceName,
      @NonNull TextInputLayout layoutEdtValidity,
      @NonNull FragmentProDevisNewEditFileItemBinding layoutFile, @NonNull LinearLayout llFile,
      @NonNull ImageView menuBtnClose, @NonNull TextView title, @NonNull TextView tvFileError) {
    this.rootView = rootView;
    this.btnDeleteBts = btnDeleteBts;
    this.btnImport = btnImport;
    this.btnValid = btnValid;
    this.divider4 = divider4;
    this.dropInsurance = dropInsurance;
    this.edtInsuranceName = edtInsuranceName;
    this.edtValidity = edtValidity;
    this.layoutBtnImport = layoutBtnImport;
    this.layoutDropInsurance = layoutDropInsurance;
    this.layoutEdtInsuranceName = layoutEdtInsuranceName;
    this.layoutEdtValidity = layoutEdtValidity;
    this.layoutFile = layoutFile;
    this.llFile = llFile;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvFileError = tvFileError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, already typed as LinearLayout; this is the
    // view a caller attaches or shows.
    return rootView;
  }

  @NonNull
  public static BottomSheetAddInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams for the root, so layout_ attributes
    // on the root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. The parent still supplies LayoutParams, and
    // inflate then returns the layout root rather than the parent, which bind needs. The addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_add_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddInsuranceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed.
    // Lookups run in this fixed order: if both btn_import and title were absent, the message would
    // name btn_import.
    missingId: {
      id = R.id.btn_delete_bts;
      AVButton btnDeleteBts = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteBts == null) {
        break missingId;
      }

      id = R.id.btn_import;
      AVButton btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.drop_insurance;
      MaterialAutoCompleteTextView dropInsurance = ViewBindings.findChildViewById(rootView, id);
      if (dropInsurance == null) {
        break missingId;
      }

      id = R.id.edt_insurance_name;
      TextInputEditText edtInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (edtInsuranceName == null) {
        break missingId;
      }

      id = R.id.edt_validity;
      TextInputEditText edtValidity = ViewBindings.findChildViewById(rootView, id);
      if (edtValidity == null) {
        break missingId;
      }

      id = R.id.layout_btn_import;
      LinearLayout layoutBtnImport = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnImport == null) {
        break missingId;
      }

      id = R.id.layout_drop_insurance;
      TextInputLayout layoutDropInsurance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropInsurance == null) {
        break missingId;
      }

      id = R.id.layout_edt_insurance_name;
      TextInputLayout layoutEdtInsuranceName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtInsuranceName == null) {
        break missingId;
      }

      id = R.id.layout_edt_validity;
      TextInputLayout layoutEdtValidity = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtValidity == null) {
        break missingId;
      }

      id = R.id.layout_file;
      View layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }
      // Runs only after layout_file was found, so the nested bind receives a non-null view, and it
      // runs before ll_file and the remaining ids are looked up.
      FragmentProDevisNewEditFileItemBinding binding_layoutFile = FragmentProDevisNewEditFileItemBinding.bind(layoutFile);

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_file_error;
      TextView tvFileError = ViewBindings.findChildViewById(rootView, id);
      if (tvFileError == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast assumes the layout's root is a
      // LinearLayout.
      return new BottomSheetAddInsuranceBinding((LinearLayout) rootView, btnDeleteBts, btnImport,
          btnValid, divider4, dropInsurance, edtInsuranceName, edtValidity, layoutBtnImport,
          layoutDropInsurance, layoutEdtInsuranceName, layoutEdtValidity, binding_layoutFile, llFile,
          menuBtnClose, title, tvFileError);
    }
    // getResourceName turns the numeric id back into its full resource name, package, type and
    // entry, for example one ending in id/tv_file_error, so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
