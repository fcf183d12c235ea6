/*
 * Binds the validate_kyc layout, whose root is a FrameLayout, not a ConstraintLayout. The root
 * holds a back button, a loading view and a validate button. Both inflate overloads go through
 * bind, which checks the three ids in order and fails with a NullPointerException naming the first
 * absent one.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.LoadingViewFull;

public final class ValidateKycBinding implements ViewBinding {
  /**
   * Typed FrameLayout; getRoot returns this narrower type, and bind casts the root to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LoadingViewFull layoutLoading;

  @NonNull
  public final AVButton validateButton;

  private ValidateKycBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
      @NonNull LoadingViewFull layoutLoading, @NonNull AVButton validateButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.layoutLoading = layoutLoading;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidateKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValidateKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.validate_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidateKycBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if back_button is present but layout_loading is not, id is R.id.layout_loading
    // when the block is left, and validate_button is never searched.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LoadingViewFull layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.validate_button;
      AVButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three children
      // are found.
      return new ValidateKycBinding((FrameLayout) rootView, backButton, layoutLoading,
          validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
