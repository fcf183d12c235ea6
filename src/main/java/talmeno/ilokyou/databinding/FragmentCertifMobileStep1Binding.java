/*
 * Binds the fragment_certif_mobile_step1 layout, whose root is a FlexboxLayout from the flexbox
 * library, to three AVButtons and one TextView found under it. inflate creates the tree and passes
 * it to bind; bind finds the four ids in order, throws on the first missing one, and otherwise
 * builds the object, so every field is non-null.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class FragmentCertifMobileStep1Binding implements ViewBinding {
  /**
   * Typed FlexboxLayout rather than ConstraintLayout, so getRoot returns that type too.
   */
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final AVButton changeNumberButton;

  @NonNull
  public final AVButton fragmentCertifMobileStep1VerifyButton;

  @NonNull
  public final AVButton needHelpButton;

  @NonNull
  public final TextView phoneNumberView;

  private FragmentCertifMobileStep1Binding(@NonNull FlexboxLayout rootView,
      @NonNull AVButton changeNumberButton, @NonNull AVButton fragmentCertifMobileStep1VerifyButton,
      @NonNull AVButton needHelpButton, @NonNull TextView phoneNumberView) {
    this.rootView = rootView;
    this.changeNumberButton = changeNumberButton;
    this.fragmentCertifMobileStep1VerifyButton = fragmentCertifMobileStep1VerifyButton;
    this.needHelpButton = needHelpButton;
    this.phoneNumberView = phoneNumberView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertifMobileStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertifMobileStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false as the last argument keeps the layout root as the return value; parent only supplies
    // layout params at this point.
    View root = inflater.inflate(R.layout.fragment_certif_mobile_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertifMobileStep1Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its id.
    int id;
    // A failed lookup breaks out with id still set; if change_number_button is found but
    // fragment_certif_mobile_step1_verify_button is not, that second id is the one reported and
    // the remaining two are skipped.
    missingId: {
      id = R.id.change_number_button;
      AVButton changeNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (changeNumberButton == null) {
        break missingId;
      }

      id = R.id.fragment_certif_mobile_step1_verify_button;
      AVButton fragmentCertifMobileStep1VerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCertifMobileStep1VerifyButton == null) {
        break missingId;
      }

      id = R.id.need_help_button;
      AVButton needHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (needHelpButton == null) {
        break missingId;
      }

      id = R.id.phoneNumberView;
      TextView phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      // Casting to FlexboxLayout fails with ClassCastException if the layout's root is any other
      // class.
      return new FragmentCertifMobileStep1Binding((FlexboxLayout) rootView, changeNumberButton,
          fragmentCertifMobileStep1VerifyButton, needHelpButton, phoneNumberView);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
