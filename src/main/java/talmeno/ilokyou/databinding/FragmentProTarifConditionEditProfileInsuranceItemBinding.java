/*
 * Binds the fragment_pro_tarif_condition_edit_profile_insurance_item layout, whose root is a
 * LinearLayout, to typed fields for four child views and for the root itself. The inflate
 * overloads inflate the layout and call bind. bind checks the children by ID, reuses the root as
 * layoutRoot, and builds the instance only when every child is present.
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

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;

public final class FragmentProTarifConditionEditProfileInsuranceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final AVProgressButton btnPdf;

  @NonNull
  public final ImageView imgType;

  /**
   * Same object as rootView, so layoutRoot and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView tvTitle;

  private FragmentProTarifConditionEditProfileInsuranceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDelete, @NonNull AVProgressButton btnPdf, @NonNull ImageView imgType,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPdf = btnPdf;
    this.imgType = imgType;
    this.layoutRoot = layoutRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProTarifConditionEditProfileInsuranceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProTarifConditionEditProfileInsuranceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment, if requested, is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pro_tarif_condition_edit_profile_insurance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProTarifConditionEditProfileInsuranceItemBinding bind(
      @NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run btn_delete, btn_pdf, img_type, then tv_title. After a break, id holds the first
    // of these that is missing.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_pdf;
      // A view with this ID that is not an AVProgressButton fails the cast with ClassCastException
      // instead of being reported as missing.
      AVProgressButton btnPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      // layoutRoot is not looked up: the root view itself is cast, so it can never take the
      // missing-ID path. If the root is not a LinearLayout, ClassCastException is thrown here,
      // before tv_title is checked.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so both fields hold the same reference.
      return new FragmentProTarifConditionEditProfileInsuranceItemBinding((LinearLayout) rootView,
          btnDelete, btnPdf, imgType, layoutRoot, tvTitle);
    }
    // Turns the failing ID into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
