/*
 * Binds the fragment_pro_devis_new_edit_add_articles_bts layout to thirty-one typed child-view
 * references plus its ConstraintLayout root. Either inflate overload inflates that layout and
 * passes the root to bind. bind looks up each id from the root in a fixed order and builds the
 * instance through the private constructor only once every id is found. So every public final
 * field of a returned instance is non-null and keeps the same view for the instance's whole life.
 * A missing id ends bind with a NullPointerException that names it, and a view of the wrong class
 * ends it with a ClassCastException at that lookup.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * Keeps no listeners or state of its own; binding the same root twice gives two instances that
 * point to the same views.
 */
public final class FragmentProDevisNewEditAddArticlesBtsBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final MaterialCheckBox cbSave;

  /**
   * The drop-down and its container layoutDropTypeRemise are found by two independent lookups from
   * the root; bind does not check that one sits inside the other, and the same holds for each edt
   * field and its layoutEdt field.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dropTypeRemise;

  @NonNull
  public final TextInputEditText edtDescriptionTxt;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtQuantity;

  @NonNull
  public final TextInputEditText edtUnitPrice;

  @NonNull
  public final TextInputEditText edtVat;

  @NonNull
  public final TextInputLayout layoutDropTypeRemise;

  @NonNull
  public final TextInputLayout layoutEdtName;

  @NonNull
  public final TextInputLayout layoutEdtQuantity;

  @NonNull
  public final TextInputLayout layoutEdtUnitPrice;

  @NonNull
  public final TextInputLayout layoutEdtVat;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutRemise;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutVat;

  @NonNull
  public final LinearLayout linearLayout27;

  @NonNull
  public final NestedScrollView nestedScrollView6;

  @NonNull
  public final ProgressBar pgbValid;

  @NonNull
  public final TableRow row4;

  @NonNull
  public final TextView tvCounterDescription;

  /**
   * Declared as TextInputLayout although it is named like the TextView fields; the layout's view
   * with id tv_description must be a TextInputLayout or a subclass of it, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final TextInputLayout tvDescription;

  /**
   * Like tvType below, this is a TextInputEditText rather than a plain TextView, and bind requires
   * that class for id tv_remise.
   */
  @NonNull
  public final TextInputEditText tvRemise;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final TextInputEditText tvType;

  @NonNull
  public final TextView tvVatDesc;

  /**
   * Called only from bind after all thirty-one lookups succeed. The parameter order must match the
   * argument order in bind's final return: several neighbours share a type, such as edtQuantity
   * and edtUnitPrice, so a swap would still compile but wire the wrong views.
   */
  private FragmentProDevisNewEditAddArticlesBtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull TextView btnDelete, @NonNull ImageView btnInfo,
      @NonNull AVButton btnValid, @NonNull MaterialCheckBox cbSave,
      @NonNull MaterialAutoCompleteTextView dropTypeRemise,
      @NonNull TextInputEditText edtDescriptionTxt, @NonNull TextInputEditText edtName,
      @NonNull TextInputEditText edtQuantity, @NonNull TextInputEditText edtUnitPrice,
      @NonNull TextInputEditText edtVat, @NonNull TextInputLayout layoutDropTypeRemise,
      @NonNull TextInputLayout layoutEdtName, @NonNull TextInputLayout layoutEdtQuantity,
      @NonNull TextInputLayout layoutEdtUnitPrice, @NonNull TextInputLayout layoutEdtVat,
      @NonNull LinearLayout layoutPrice, @NonNull LinearLayout layoutRemise,
      @NonNull LinearLayout layoutSave, @NonNull LinearLayout layoutVat,
      @NonNull LinearLayout linearLayout27, @NonNull NestedScrollView nestedScrollView6,
      @NonNull ProgressBar pgbValid, @NonNull TableRow row4,
      @NonNull TextView tvCounterDescription, @NonNull TextInputLayout tvDescription,
      @NonNull TextInputEditText tvRemise, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalText, @NonNull TextInputEditText tvType,
      @NonNull TextView tvVatDesc) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDelete = btnDelete;
    this.btnInfo = btnInfo;
    this.btnValid = btnValid;
    this.cbSave = cbSave;
    this.dropTypeRemise = dropTypeRemise;
    this.edtDescriptionTxt = edtDescriptionTxt;
    this.edtName = edtName;
    this.edtQuantity = edtQuantity;
    this.edtUnitPrice = edtUnitPrice;
    this.edtVat = edtVat;
    this.layoutDropTypeRemise = layoutDropTypeRemise;
    this.layoutEdtName = layoutEdtName;
    this.layoutEdtQuantity = layoutEdtQuantity;
    this.layoutEdtUnitPrice = layoutEdtUnitPrice;
    this.layoutEdtVat = layoutEdtVat;
    this.layoutPrice = layoutPrice;
    this.layoutRemise = layoutRemise;
    this.layoutSave = layoutSave;
    this.layoutVat = layoutVat;
    this.linearLayout27 = linearLayout27;
    this.nestedScrollView6 = nestedScrollView6;
    this.pgbValid = pgbValid;
    this.row4 = row4;
    this.tvCounterDescription = tvCounterDescription;
    this.tvDescription = tvDescription;
    this.tvRemise = tvRemise;
    this.tvTotal = tvTotal;
    this.tvTotalText = tvTotalText;
    this.tvType = tvType;
    this.tvVatDesc = tvVatDesc;
  }

  /**
   * Returns the view bind received; for an instance from inflate this is the layout's root, and it
   * is already a child of parent if attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent and no attaching, so the caller must add
   * getRoot() to a container before it can be shown.
   */
  @NonNull
  public static FragmentProDevisNewEditAddArticlesBtsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced for addView; parent may be null when attachToParent is false.
   */
  @NonNull
  public static FragmentProDevisNewEditAddArticlesBtsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while still returning the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_pro_devis_new_edit_add_articles_bts, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reads ids from the views below rootView without changing any of them; rootView must be a
   * ConstraintLayout that holds all thirty-one ids.
   */
  @NonNull
  public static FragmentProDevisNewEditAddArticlesBtsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Each local is typed by the class it is assigned to; if the view under app_bar is not an
      // AppBarView, this assignment throws ClassCastException and the missing-view path is never
      // reached.
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.cb_save;
      MaterialCheckBox cbSave = ViewBindings.findChildViewById(rootView, id);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.drop_type_remise;
      MaterialAutoCompleteTextView dropTypeRemise = ViewBindings.findChildViewById(rootView, id);
      if (dropTypeRemise == null) {
        break missingId;
      }

      id = R.id.edtDescriptionTxt;
      TextInputEditText edtDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_quantity;
      TextInputEditText edtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantity == null) {
        break missingId;
      }

      id = R.id.edt_unit_price;
      TextInputEditText edtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtUnitPrice == null) {
        break missingId;
      }

      id = R.id.edt_vat;
      TextInputEditText edtVat = ViewBindings.findChildViewById(rootView, id);
      if (edtVat == null) {
        break missingId;
      }

      id = R.id.layout_drop_type_remise;
      TextInputLayout layoutDropTypeRemise = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropTypeRemise == null) {
        break missingId;
      }

      id = R.id.layout_edt_name;
      TextInputLayout layoutEdtName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtName == null) {
        break missingId;
      }

      id = R.id.layout_edt_quantity;
      TextInputLayout layoutEdtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtQuantity == null) {
        break missingId;
      }

      id = R.id.layout_edt_unit_price;
      TextInputLayout layoutEdtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtUnitPrice == null) {
        break missingId;
      }

      id = R.id.layout_edt_vat;
      TextInputLayout layoutEdtVat = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtVat == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_remise;
      LinearLayout layoutRemise = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemise == null) {
        break missingId;
      }

      id = R.id.layout_save;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.layout_vat;
      LinearLayout layoutVat = ViewBindings.findChildViewById(rootView, id);
      if (layoutVat == null) {
        break missingId;
      }

      id = R.id.linearLayout27;
      LinearLayout linearLayout27 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout27 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView6;
      NestedScrollView nestedScrollView6 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView6 == null) {
        break missingId;
      }

      id = R.id.pgb_valid;
      ProgressBar pgbValid = ViewBindings.findChildViewById(rootView, id);
      if (pgbValid == null) {
        break missingId;
      }

      id = R.id.row4;
      TableRow row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.tv_counter_description;
      TextView tvCounterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterDescription == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextInputLayout tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_remise;
      TextInputEditText tvRemise = ViewBindings.findChildViewById(rootView, id);
      if (tvRemise == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextInputEditText tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_vat_desc;
      TextView tvVatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVatDesc == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the root cast throws
      // ClassCastException if the bound view is not a ConstraintLayout, even when all children
      // were found.
      return new FragmentProDevisNewEditAddArticlesBtsBinding((ConstraintLayout) rootView, appBar,
          btnDelete, btnInfo, btnValid, cbSave, dropTypeRemise, edtDescriptionTxt, edtName,
          edtQuantity, edtUnitPrice, edtVat, layoutDropTypeRemise, layoutEdtName, layoutEdtQuantity,
          layoutEdtUnitPrice, layoutEdtVat, layoutPrice, layoutRemise, layoutSave, layoutVat,
          linearLayout27, nestedScrollView6, pgbValid, row4, tvCounterDescription, tvDescription,
          tvRemise, tvTotal, tvTotalText, tvType, tvVatDesc);
    }
    // For example, with tv_vat_desc absent the message reads "Missing required view with ID:
    // talmeno.ilokyou:id/tv_vat_desc". When several views are absent, only the first in this lookup
    // order is named. Reordering the lookups changes which id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failing lookup's value, because each assignment to id comes before its
    // lookup and the break skips every later assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
