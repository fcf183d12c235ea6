/*
 * Binds the new-payment form layout, with its text inputs, dropdown, button and progress bar, to
 * nineteen typed fields. The two inflate overloads inflate the layout and pass the root to bind.
 * bind can also be called directly on a view from elsewhere. bind checks all nineteen ids in the
 * order written and gives up at the first missing one, throwing with that id's resource name.
 * Otherwise the private constructor stores every reference and getRoot exposes the
 * ConstraintLayout root.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentProPaymentNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is the view a caller adds to the screen or returns from a
   * fragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared with the AVButton class, so the view under btn_new_payment must be that class or a
   * subclass.
   */
  @NonNull
  public final AVButton btnNewPayment;

  /**
   * The lookup in bind requires a MaterialAutoCompleteTextView under drop_interest; a plain
   * AutoCompleteTextView would fail the assignment there.
   */
  @NonNull
  public final MaterialAutoCompleteTextView dropInterest;

  /**
   * Declared as TextInputEditText, like edtPrice, while edtDescriptionTxt is a plain EditText;
   * bind checks each against its own declared class.
   */
  @NonNull
  public final TextInputEditText edtBirthDate;

  @NonNull
  public final EditText edtDescriptionTxt;

  @NonNull
  public final TextInputEditText edtPrice;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  /**
   * These TextInputLayout fields are bound separately from the edit text fields, so callers can
   * reach either the field or its wrapper directly.
   */
  @NonNull
  public final TextInputLayout layoutDropInterest;

  @NonNull
  public final TextInputLayout layoutEdtBirthDate;

  @NonNull
  public final LinearLayout layoutNoPic;

  @NonNull
  public final TextInputLayout layoutPrice;

  /**
   * Bound like any other view; its visibility and progress are left entirely to callers.
   */
  @NonNull
  public final ProgressBar pgbValid;

  /**
   * Typed ConstraintLayout, so the view with id tv_description must be a ConstraintLayout or
   * subclass, or bind throws ClassCastException on lookup.
   */
  @NonNull
  public final ConstraintLayout tvDescription;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvOrderNbr;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTextError;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; only bind creates instances, passing the nineteen views in parameter order after all
   * have been found.
   */
  private FragmentProPaymentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull ImageView avatar, @NonNull AVButton btnNewPayment,
      @NonNull MaterialAutoCompleteTextView dropInterest,
      @NonNull TextInputEditText edtBirthDate, @NonNull EditText edtDescriptionTxt,
      @NonNull TextInputEditText edtPrice, @NonNull ConstraintLayout layoutAvatar,
      @NonNull TextInputLayout layoutDropInterest, @NonNull TextInputLayout layoutEdtBirthDate,
      @NonNull LinearLayout layoutNoPic, @NonNull TextInputLayout layoutPrice,
      @NonNull ProgressBar pgbValid, @NonNull ConstraintLayout tvDescription,
      @NonNull TextView tvNoPic, @NonNull TextView tvOrderNbr, @NonNull TextView tvTextCount,
      @NonNull TextView tvTextError, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatar = avatar;
    this.btnNewPayment = btnNewPayment;
    this.dropInterest = dropInterest;
    this.edtBirthDate = edtBirthDate;
    this.edtDescriptionTxt = edtDescriptionTxt;
    this.edtPrice = edtPrice;
    this.layoutAvatar = layoutAvatar;
    this.layoutDropInterest = layoutDropInterest;
    this.layoutEdtBirthDate = layoutEdtBirthDate;
    this.layoutNoPic = layoutNoPic;
    this.layoutPrice = layoutPrice;
    this.pgbValid = pgbValid;
    this.tvDescription = tvDescription;
    this.tvNoPic = tvNoPic;
    this.tvOrderNbr = tvOrderNbr;
    this.tvTextCount = tvTextCount;
    this.tvTextError = tvTextError;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. The root comes back detached, and its layout_
   * attributes are ignored because there is no parent to build layout params.
   */
  @NonNull
  public static FragmentProPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether addView is called; parent is otherwise used only so the
   * inflater can size the root for it.
   */
  @NonNull
  public static FragmentProPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the returned view is the layout root even when the caller
    // asked for attachment.
    View root = inflater.inflate(R.layout.fragment_pro_payment_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProPaymentNewBinding bind(@NonNull View rootView) {
    // Set before every lookup, so its value after the block identifies exactly which lookup
    // failed.
    int id;
    // A single labeled block gives all nineteen failure checks one shared exit. For instance, a
    // layout lacking pgb_valid passes thirteen lookups, breaks on the fourteenth, and leaves id as
    // R.id.pgb_valid.
    missingId: {
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_new_payment;
      // The returned view is cast to the declared type, so a wrong widget class with this id
      // throws ClassCastException rather than reaching the null check.
      AVButton btnNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPayment == null) {
        break missingId;
      }

      id = R.id.drop_interest;
      MaterialAutoCompleteTextView dropInterest = ViewBindings.findChildViewById(rootView, id);
      if (dropInterest == null) {
        break missingId;
      }

      id = R.id.edt_birth_date;
      TextInputEditText edtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthDate == null) {
        break missingId;
      }

      id = R.id.edtDescriptionTxt;
      EditText edtDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.edt_price;
      TextInputEditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_drop_interest;
      TextInputLayout layoutDropInterest = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropInterest == null) {
        break missingId;
      }

      id = R.id.layout_edt_birth_date;
      TextInputLayout layoutEdtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdtBirthDate == null) {
        break missingId;
      }

      id = R.id.layout_no_pic;
      LinearLayout layoutNoPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPic == null) {
        break missingId;
      }

      id = R.id.layout_price;
      TextInputLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.pgb_valid;
      ProgressBar pgbValid = ViewBindings.findChildViewById(rootView, id);
      if (pgbValid == null) {
        break missingId;
      }

      id = R.id.tv_description;
      // The declared type, not the id name, decides what class is required here.
      ConstraintLayout tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_order_nbr;
      TextView tvOrderNbr = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNbr == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_text_error;
      TextView tvTextError = ViewBindings.findChildViewById(rootView, id);
      if (tvTextError == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups; a root that is not a ConstraintLayout fails this
      // cast even though every child was found.
      return new FragmentProPaymentNewBinding((ConstraintLayout) rootView, appBar, avatar,
          btnNewPayment, dropInterest, edtBirthDate, edtDescriptionTxt, edtPrice, layoutAvatar,
          layoutDropInterest, layoutEdtBirthDate, layoutNoPic, layoutPrice, pgbValid, tvDescription,
          tvNoPic, tvOrderNbr, tvTextCount, tvTextError, tvUserName);
    }
    // Turns the numeric id into a readable name such as "talmeno.ilokyou:id/pgb_valid", so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly means callers never hold a binding with any null field, matching the non-null
    // annotations above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
