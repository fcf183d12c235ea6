/*
 * Binds the layout fragment_certif_mobile_step3 to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up the validate button, then wraps the button together with
 * the root. Callers reach the views through getRoot and validateButton.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

/**
 * Instances come only from bind, so each holds a FlexboxLayout root and a non-null button found
 * under it.
 */
public final class FragmentCertifMobileStep3Binding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final AVButton validateButton;

  private FragmentCertifMobileStep3Binding(@NonNull FlexboxLayout rootView,
      @NonNull AVButton validateButton) {
    this.rootView = rootView;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertifMobileStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertifMobileStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent, so the root takes layout parameters from it, but false keeps
    // it unattached. Attaching happens only in the addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_certif_mobile_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertifMobileStep3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.validate_button;
      AVButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FlexboxLayout. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentCertifMobileStep3Binding((FlexboxLayout) rootView, validateButton);
    }
    // id still holds the ID that failed, so the message gives its full resource name, ending in
    // id/validate_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
