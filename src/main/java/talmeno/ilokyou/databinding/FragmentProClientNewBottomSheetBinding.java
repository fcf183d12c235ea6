/*
 * Binds the views of the fragment_pro_client_new_bottom_sheet layout, whose root is a
 * LinearLayout, to final fields. As in the other binding, inflate delegates to bind. bind looks up
 * eight required children in a fixed order and returns a binding only when each one is found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class FragmentProClientNewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnFromContacts;

  @NonNull
  public final AVButton btnValid;

  /**
   * Typed as plain View, so a view of any class with the divider4 id satisfies the lookup.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final TextInputLayout edtLayoutPhone;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final ProgressBar pgbValid;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentProClientNewBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnFromContacts, @NonNull AVButton btnValid, @NonNull View divider4,
      @NonNull TextInputLayout edtLayoutPhone, @NonNull TextInputEditText edtPhone,
      @NonNull ImageView menuBtnClose, @NonNull ProgressBar pgbValid, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnFromContacts = btnFromContacts;
    this.btnValid = btnValid;
    this.divider4 = divider4;
    this.edtLayoutPhone = edtLayoutPhone;
    this.edtPhone = edtPhone;
    this.menuBtnClose = menuBtnClose;
    this.pgbValid = pgbValid;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProClientNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProClientNewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own LinearLayout root, with
    // layout params taken from parent, rather than parent itself.
    View root = inflater.inflate(R.layout.fragment_pro_client_new_bottom_sheet, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProClientNewBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id. For example,
    // without menu_btn_close the first five lookups succeed and the message names menu_btn_close.
    missingId: {
      id = R.id.btn_from_contacts;
      AVButton btnFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnFromContacts == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.edt_layout_phone;
      TextInputLayout edtLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtLayoutPhone == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.pgb_valid;
      ProgressBar pgbValid = ViewBindings.findChildViewById(rootView, id);
      if (pgbValid == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentProClientNewBottomSheetBinding((LinearLayout) rootView, btnFromContacts,
          btnValid, divider4, edtLayoutPhone, edtPhone, menuBtnClose, pgbValid, title);
    }
    // Resolved to a resource name only on failure, so the message carries the id's name instead of
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
