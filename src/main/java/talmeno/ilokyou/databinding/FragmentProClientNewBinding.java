/*
 * Binds the views of the fragment_pro_client_new layout to typed final fields, so callers can
 * reach them without their own lookups. A caller either inflates the layout through one of the
 * inflate methods, which both end in bind, or passes an already inflated root to bind directly.
 * bind looks up each required child by its resource id in a fixed order and builds the object only
 * once all of them are found, so every public field of a returned binding is non-null. If any id
 * is absent, no binding is returned and a NullPointerException naming that id is thrown instead.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentProClientNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final CheckBox cbPatch;

  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtComName;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtFirstName;

  @NonNull
  public final TextInputEditText edtLastName;

  @NonNull
  public final TextInputLayout edtLayoutAddress;

  @NonNull
  public final TextInputLayout edtLayoutComName;

  @NonNull
  public final TextInputLayout edtLayoutEmail;

  @NonNull
  public final TextInputLayout edtLayoutFirstName;

  @NonNull
  public final TextInputLayout edtLayoutLastName;

  @NonNull
  public final TextInputLayout edtLayoutPhone;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout layoutFounded;

  @NonNull
  public final LinearLayout layoutNaming;

  @NonNull
  public final LinearLayout layoutNoPic;

  @NonNull
  public final LinearLayout layoutNotFound;

  @NonNull
  public final LinearLayout layoutPgbAddress;

  @NonNull
  public final ProgressBar pgbValid;

  @NonNull
  public final TextView tvCoachTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvSecondary;

  /**
   * Private, so instances come only from bind, which checks each view for null first; the
   * constructor itself stores the references without checks.
   */
  private FragmentProClientNewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton btnValid, @NonNull CheckBox cbPatch, @NonNull TextInputEditText edtAddress,
      @NonNull TextInputEditText edtComName, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtFirstName, @NonNull TextInputEditText edtLastName,
      @NonNull TextInputLayout edtLayoutAddress, @NonNull TextInputLayout edtLayoutComName,
      @NonNull TextInputLayout edtLayoutEmail, @NonNull TextInputLayout edtLayoutFirstName,
      @NonNull TextInputLayout edtLayoutLastName, @NonNull TextInputLayout edtLayoutPhone,
      @NonNull TextInputEditText edtPhone, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout layoutFounded, @NonNull LinearLayout layoutNaming,
      @NonNull LinearLayout layoutNoPic, @NonNull LinearLayout layoutNotFound,
      @NonNull LinearLayout layoutPgbAddress, @NonNull ProgressBar pgbValid,
      @NonNull TextView tvCoachTop, @NonNull TextView tvName, @NonNull TextView tvNoPic,
      @NonNull TextView tvSecondary) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValid = btnValid;
    this.cbPatch = cbPatch;
    this.edtAddress = edtAddress;
    this.edtComName = edtComName;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtLayoutAddress = edtLayoutAddress;
    this.edtLayoutComName = edtLayoutComName;
    this.edtLayoutEmail = edtLayoutEmail;
    this.edtLayoutFirstName = edtLayoutFirstName;
    this.edtLayoutLastName = edtLayoutLastName;
    this.edtLayoutPhone = edtLayoutPhone;
    this.edtPhone = edtPhone;
    this.imgAvatar = imgAvatar;
    this.layoutFounded = layoutFounded;
    this.layoutNaming = layoutNaming;
    this.layoutNoPic = layoutNoPic;
    this.layoutNotFound = layoutNotFound;
    this.layoutPgbAddress = layoutPgbAddress;
    this.pgbValid = pgbValid;
    this.tvCoachTop = tvCoachTop;
    this.tvName = tvName;
    this.tvNoPic = tvNoPic;
    this.tvSecondary = tvSecondary;
  }

  /**
   * Returns the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static FragmentProClientNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProClientNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // while still returning the layout's own root. If it attached, the inflater would return
    // parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.fragment_pro_client_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProClientNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labeled block is left early, it still holds the id
    // of the view that was not found.
    int id;
    // Leaving this block by break skips the constructor and falls through to the exception below;
    // finishing normally returns from inside it.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches only below rootView, so a match must be a descendant: the
      // root's own id is never matched, and a root that is not a ViewGroup finds nothing. The
      // result is cast to the local's type, so a view with this id but a different class throws
      // ClassCastException here rather than giving null.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.cb_patch;
      CheckBox cbPatch = ViewBindings.findChildViewById(rootView, id);
      if (cbPatch == null) {
        break missingId;
      }

      id = R.id.edt_address;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_com_name;
      TextInputEditText edtComName = ViewBindings.findChildViewById(rootView, id);
      if (edtComName == null) {
        break missingId;
      }

      // Example: if the layout lacks edt_email, the five lookups above succeed and id is left at
      // R.id.edt_email. The break then leads to an exception naming that id, and the later views
      // are never looked up.
      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_first_name;
      TextInputEditText edtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstName == null) {
        break missingId;
      }

      id = R.id.edt_last_name;
      TextInputEditText edtLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_layout_address;
      TextInputLayout edtLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtLayoutAddress == null) {
        break missingId;
      }

      id = R.id.edt_layout_com_name;
      TextInputLayout edtLayoutComName = ViewBindings.findChildViewById(rootView, id);
      if (edtLayoutComName == null) {
        break missingId;
      }

      id = R.id.edt_layout_email;
      TextInputLayout edtLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtLayoutEmail == null) {
        break missingId;
      }

      id = R.id.edt_layout_first_name;
      TextInputLayout edtLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.edt_layout_last_name;
      TextInputLayout edtLayoutLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtLayoutLastName == null) {
        break missingId;
      }

      id = R.id.edt_layout_phone;
      TextInputLayout edtLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtLayoutPhone == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names rather than the nesting in the
      // layout; the order matters only in which failure is reported first.
      id = R.id.edt_phone;
      TextInputEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.layout_founded;
      LinearLayout layoutFounded = ViewBindings.findChildViewById(rootView, id);
      if (layoutFounded == null) {
        break missingId;
      }

      id = R.id.layout_naming;
      LinearLayout layoutNaming = ViewBindings.findChildViewById(rootView, id);
      if (layoutNaming == null) {
        break missingId;
      }

      id = R.id.layout_no_pic;
      LinearLayout layoutNoPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPic == null) {
        break missingId;
      }

      id = R.id.layout_not_found;
      LinearLayout layoutNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotFound == null) {
        break missingId;
      }

      id = R.id.layout_pgb_address;
      LinearLayout layoutPgbAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPgbAddress == null) {
        break missingId;
      }

      id = R.id.pgb_valid;
      ProgressBar pgbValid = ViewBindings.findChildViewById(rootView, id);
      if (pgbValid == null) {
        break missingId;
      }

      id = R.id.tv_coach_top;
      TextView tvCoachTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. The cast assumes the layout's root is
      // a ConstraintLayout; a root of another type throws ClassCastException here.
      return new FragmentProClientNewBinding((ConstraintLayout) rootView, appBar, btnValid, cbPatch,
          edtAddress, edtComName, edtEmail, edtFirstName, edtLastName, edtLayoutAddress,
          edtLayoutComName, edtLayoutEmail, edtLayoutFirstName, edtLayoutLastName, edtLayoutPhone,
          edtPhone, imgAvatar, layoutFounded, layoutNaming, layoutNoPic, layoutNotFound,
          layoutPgbAddress, pgbValid, tvCoachTop, tvName, tvNoPic, tvSecondary);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a required view that is absent from the inflated hierarchy,
    // not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
