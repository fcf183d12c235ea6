/*
 * Collects the twenty-two required views of the fragment_pro_article_bottom_sheet layout, which is
 * rooted at a LinearLayout. They are an app bar, two buttons, four TextInputEditText fields (three
 * of them with matching TextInputLayout fields), six rows and six TextViews. inflate creates the
 * tree and passes it to bind. bind looks up each child in a fixed order and either gives them all
 * to the private constructor or throws on the first id it does not find. Every field is final and
 * non-null once built, and getRoot returns the LinearLayout root.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentProArticleBottomSheetBinding implements ViewBinding {
  /**
   * Unlike ConstraintLayout-rooted bindings, the root here is a LinearLayout, and getRoot returns
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnDelete;

  @NonNull
  public final AVButton btnValid;

  /**
   * The edt fields and their layoutEdt TextInputLayout counterparts are found by separate ids, so
   * a layout missing either one fails in bind.
   */
  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtTva;

  @NonNull
  public final TextInputEditText edtUnitPrice;

  @NonNull
  public final TextInputLayout layoutEdtName;

  @NonNull
  public final TextInputLayout layoutEdtTva;

  @NonNull
  public final TextInputLayout layoutEdtUnitPrice;

  /**
   * row1 to row3 are TableRow, while row4 to row6 are LinearLayout. If the view found under one of
   * these ids has another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  @NonNull
  public final TextView tvTitleVat;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalHt;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final TextView tvTotalVat;

  /**
   * Despite its tv prefix, tvType is declared as a TextInputEditText, so it is an editable input,
   * and no TextInputLayout field is paired with it.
   */
  @NonNull
  public final TextInputEditText tvType;

  @NonNull
  public final TextView tvVatDesc;

  /**
   * All twenty-three arguments are positional, with long runs of the same type: six
   * TextInputEditText-like inputs and layouts, three TableRow and three LinearLayout, and six
   * TextView. A reordered call would compile yet bind the wrong views.
   */
  private FragmentProArticleBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnDelete, @NonNull AVButton btnValid,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtTva,
      @NonNull TextInputEditText edtUnitPrice, @NonNull TextInputLayout layoutEdtName,
      @NonNull TextInputLayout layoutEdtTva, @NonNull TextInputLayout layoutEdtUnitPrice,
      @NonNull TableRow row1, @NonNull TableRow row2, @NonNull TableRow row3,
      @NonNull LinearLayout row4, @NonNull LinearLayout row5, @NonNull LinearLayout row6,
      @NonNull TextView tvTitleVat, @NonNull TextView tvTotal, @NonNull TextView tvTotalHt,
      @NonNull TextView tvTotalText, @NonNull TextView tvTotalVat,
      @NonNull TextInputEditText tvType, @NonNull TextView tvVatDesc) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDelete = btnDelete;
    this.btnValid = btnValid;
    this.edtName = edtName;
    this.edtTva = edtTva;
    this.edtUnitPrice = edtUnitPrice;
    this.layoutEdtName = layoutEdtName;
    this.layoutEdtTva = layoutEdtTva;
    this.layoutEdtUnitPrice = layoutEdtUnitPrice;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.tvTitleVat = tvTitleVat;
    this.tvTotal = tvTotal;
    this.tvTotalHt = tvTotalHt;
    this.tvTotalText = tvTotalText;
    this.tvTotalVat = tvTotalVat;
    this.tvType = tvType;
    this.tvVatDesc = tvVatDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProArticleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root's layout_ params have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProArticleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching happens through addView just
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pro_article_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProArticleBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup jumps out of this block. Since id is set just before each
    // lookup, it then holds the first missing id in the order shown.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AVButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.edt_name;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_tva;
      TextInputEditText edtTva = ViewBindings.findChildViewById(rootView, id);
      if (edtTva == null) {
        break missingId;
      }

      id = R.id.edt_unit_price;
      TextInputEditText edtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtUnitPrice == null) {
        break missingId;
      }

      id = R.id.layout_edt_name;
      TextInputLayout layoutEdtName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtName == null) {
        break missingId;
      }

      id = R.id.layout_edt_tva;
      TextInputLayout layoutEdtTva = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtTva == null) {
        break missingId;
      }

      id = R.id.layout_edt_unit_price;
      TextInputLayout layoutEdtUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtUnitPrice == null) {
        break missingId;
      }

      id = R.id.row1;
      TableRow row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      TableRow row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      TableRow row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.tv_title_vat;
      TextView tvTitleVat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVat == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_ht;
      TextView tvTotalHt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHt == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.tv_total_vat;
      TextView tvTotalVat = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVat == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // A view under tv_type that is not a TextInputEditText throws ClassCastException at this
      // assignment rather than producing null.
      TextInputEditText tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_vat_desc;
      TextView tvVatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVatDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentProArticleBottomSheetBinding((LinearLayout) rootView, appBar, btnDelete,
          btnValid, edtName, edtTva, edtUnitPrice, layoutEdtName, layoutEdtTva, layoutEdtUnitPrice,
          row1, row2, row3, row4, row5, row6, tvTitleVat, tvTotal, tvTotalHt, tvTotalText,
          tvTotalVat, tvType, tvVatDesc);
    }
    // For a missing tv_vat_desc the message ends with "talmeno.ilokyou:id/tv_vat_desc".
    // NullPointerException is thrown rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
