/*
 * Binds the fragment_certif_mobile_step2 layout: a FlexboxLayout root plus one EditText, three
 * AVButtons and one TextView. inflate builds the tree and hands it to bind, which checks the five
 * ids in field order and calls the private constructor only when all are found, so no field of a
 * built instance is null.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class FragmentCertifMobileStep2Binding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * The fields are public and final; callers use them directly, and each points into the tree held
   * by rootView.
   */
  @NonNull
  public final EditText edtCode;

  @NonNull
  public final AVButton needHelpButton;

  @NonNull
  public final AVButton resendCodeButton;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final AVButton validateButton;

  private FragmentCertifMobileStep2Binding(@NonNull FlexboxLayout rootView,
      @NonNull EditText edtCode, @NonNull AVButton needHelpButton,
      @NonNull AVButton resendCodeButton, @NonNull TextView tvResend,
      @NonNull AVButton validateButton) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.needHelpButton = needHelpButton;
    this.resendCodeButton = resendCodeButton;
    this.tvResend = tvResend;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertifMobileStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertifMobileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is the layout root, not parent, because attachToRoot is false; attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_certif_mobile_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertifMobileStep2Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its id.
    int id;
    // id is updated before each lookup so that, after a break, it names the missing view; with
    // edt_code and need_help_button present but resend_code_button absent, resend_code_button is
    // reported and the last two ids are skipped.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.need_help_button;
      AVButton needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.resend_code_button;
      AVButton resendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.validate_button;
      AVButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Needs the root itself to be a FlexboxLayout; otherwise this cast throws
      // ClassCastException.
      return new FragmentCertifMobileStep2Binding((FlexboxLayout) rootView, edtCode, needHelpButton,
          resendCodeButton, tvResend, validateButton);
    }
    // The int id is turned back into its full resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
