/*
 * Binds the av_text_field_view layout: a TextInputEditText in a TextInputLayout, with a separate
 * counter TextView, all under a ConstraintLayout root. inflate creates the layout, and bind
 * resolves the three required children in a fixed order. The first missing id is reported in a
 * NullPointerException. The root doubles as layoutRoot.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;

public final class AvTextFieldViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edtTextFieldView;

  /**
   * Same object as the root, because bind assigns the root view here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextInputLayout layoutTextFieldView;

  @NonNull
  public final TextView tvCounterAvTextField;

  private AvTextFieldViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtTextFieldView, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextInputLayout layoutTextFieldView, @NonNull TextView tvCounterAvTextField) {
    this.rootView = rootView;
    this.edtTextFieldView = edtTextFieldView;
    this.layoutRoot = layoutRoot;
    this.layoutTextFieldView = layoutTextFieldView;
    this.tvCounterAvTextField = tvCounterAvTextField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvTextFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvTextFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. When attachToParent is true, parent must be non-null, because the root
    // is added to it by hand.
    View root = inflater.inflate(R.layout.av_text_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvTextFieldViewBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so a break leaves it naming the view that was absent.
    int id;
    missingId: {
      id = R.id.edt_text_field_view;
      TextInputEditText edtTextFieldView = ViewBindings.findChildViewById(rootView, id);
      if (edtTextFieldView == null) {
        break missingId;
      }

      // Cast between the first and second lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before layout_text_field_view is checked.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_text_field_view;
      TextInputLayout layoutTextFieldView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextFieldView == null) {
        break missingId;
      }

      id = R.id.tv_counter_av_text_field;
      TextView tvCounterAvTextField = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterAvTextField == null) {
        break missingId;
      }

      return new AvTextFieldViewBinding((ConstraintLayout) rootView, edtTextFieldView, layoutRoot,
          layoutTextFieldView, tvCounterAvTextField);
    }
    // Converts the failing id, for example R.id.tv_counter_av_text_field, into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
