/*
 * Holds typed references to the child views of the off_fragment_register_step2 registration form:
 * eight AVNewTextField inputs, two check boxes, three text views and an AVProgressButton. Both
 * inflate overloads build the view tree from the layout and pass its top view to bind. bind checks
 * fourteen ids in a fixed order and either returns an instance with all of them or throws a
 * NullPointerException naming the first id not found. Unlike the other bindings, the top view here
 * is a LinearLayout, and bind casts it to that type.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;

public final class OffFragmentRegisterStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view and tvAcceptEverythingText are looked up under two different ids,
   * accept_everything_text and tv_accept_everything_text, so both ids must exist in the layout.
   */
  @NonNull
  public final TextView acceptEverythingText;

  @NonNull
  public final AVProgressButton btnValid;

  /**
   * The two check boxes are separate required views; bind fails if either id is absent.
   */
  @NonNull
  public final CheckBox checkCondition;

  @NonNull
  public final CheckBox checkPartner;

  /**
   * Like every other field, this is looked up as required, so the layout must contain error_accept
   * even when no error is shown.
   */
  @NonNull
  public final TextView errorAccept;

  @NonNull
  public final AVNewTextField tfCommercialName;

  @NonNull
  public final AVNewTextField tfEmail;

  @NonNull
  public final AVNewTextField tfFirstName;

  @NonNull
  public final AVNewTextField tfJob;

  @NonNull
  public final AVNewTextField tfLastName;

  @NonNull
  public final AVNewTextField tfLocation;

  @NonNull
  public final AVNewTextField tfPassword;

  @NonNull
  public final AVNewTextField tfPhone;

  @NonNull
  public final TextView tvAcceptEverythingText;

  private OffFragmentRegisterStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptEverythingText, @NonNull AVProgressButton btnValid,
      @NonNull CheckBox checkCondition, @NonNull CheckBox checkPartner,
      @NonNull TextView errorAccept, @NonNull AVNewTextField tfCommercialName,
      @NonNull AVNewTextField tfEmail, @NonNull AVNewTextField tfFirstName,
      @NonNull AVNewTextField tfJob, @NonNull AVNewTextField tfLastName,
      @NonNull AVNewTextField tfLocation, @NonNull AVNewTextField tfPassword,
      @NonNull AVNewTextField tfPhone, @NonNull TextView tvAcceptEverythingText) {
    this.rootView = rootView;
    this.acceptEverythingText = acceptEverythingText;
    this.btnValid = btnValid;
    this.checkCondition = checkCondition;
    this.checkPartner = checkPartner;
    this.errorAccept = errorAccept;
    this.tfCommercialName = tfCommercialName;
    this.tfEmail = tfEmail;
    this.tfFirstName = tfFirstName;
    this.tfJob = tfJob;
    this.tfLastName = tfLastName;
    this.tfLocation = tfLocation;
    this.tfPassword = tfPassword;
    this.tfPhone = tfPhone;
    this.tvAcceptEverythingText = tvAcceptEverythingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffFragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and attach set to false; passing true
    // there without a parent would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffFragmentRegisterStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the form's own top view. Any attaching
    // is done by hand just below, and the parent serves only to give the top view fitting layout
    // params.
    View root = inflater.inflate(R.layout.off_fragment_register_step2, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffFragmentRegisterStep2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The fourteen lookups run in field order. The first null breaks out, and none of the later
      // ids are searched, so fixing one missing id can reveal another on the next run.
      id = R.id.accept_everything_text;
      TextView acceptEverythingText = ViewBindings.findChildViewById(rootView, id);
      if (acceptEverythingText == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.check_condition;
      CheckBox checkCondition = ViewBindings.findChildViewById(rootView, id);
      if (checkCondition == null) {
        break missingId;
      }

      id = R.id.check_partner;
      CheckBox checkPartner = ViewBindings.findChildViewById(rootView, id);
      if (checkPartner == null) {
        break missingId;
      }

      id = R.id.error_accept;
      TextView errorAccept = ViewBindings.findChildViewById(rootView, id);
      if (errorAccept == null) {
        break missingId;
      }

      id = R.id.tf_commercial_name;
      AVNewTextField tfCommercialName = ViewBindings.findChildViewById(rootView, id);
      if (tfCommercialName == null) {
        break missingId;
      }

      id = R.id.tf_email;
      AVNewTextField tfEmail = ViewBindings.findChildViewById(rootView, id);
      if (tfEmail == null) {
        break missingId;
      }

      id = R.id.tf_first_name;
      AVNewTextField tfFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tfFirstName == null) {
        break missingId;
      }

      id = R.id.tf_job;
      AVNewTextField tfJob = ViewBindings.findChildViewById(rootView, id);
      if (tfJob == null) {
        break missingId;
      }

      id = R.id.tf_last_name;
      AVNewTextField tfLastName = ViewBindings.findChildViewById(rootView, id);
      if (tfLastName == null) {
        break missingId;
      }

      id = R.id.tf_location;
      AVNewTextField tfLocation = ViewBindings.findChildViewById(rootView, id);
      if (tfLocation == null) {
        break missingId;
      }

      id = R.id.tf_password;
      // Looked up like every other field; only the id is checked here, and nothing about how the
      // field handles input.
      AVNewTextField tfPassword = ViewBindings.findChildViewById(rootView, id);
      if (tfPassword == null) {
        break missingId;
      }

      id = R.id.tf_phone;
      AVNewTextField tfPhone = ViewBindings.findChildViewById(rootView, id);
      if (tfPhone == null) {
        break missingId;
      }

      id = R.id.tv_accept_everything_text;
      // The last required lookup; once it passes, every field is known to be non-null.
      TextView tvAcceptEverythingText = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptEverythingText == null) {
        break missingId;
      }

      // Runs only after all fourteen views were found; the cast throws ClassCastException if the
      // form's top view is not a LinearLayout.
      return new OffFragmentRegisterStep2Binding((LinearLayout) rootView, acceptEverythingText,
          btnValid, checkCondition, checkPartner, errorAccept, tfCommercialName, tfEmail,
          tfFirstName, tfJob, tfLastName, tfLocation, tfPassword, tfPhone, tvAcceptEverythingText);
    }
    // id still holds the lookup that broke out. For example, if tf_job is absent, the message
    // carries the resource name for R.id.tf_job, and getResourceName gives that text instead of
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
