/*
 * Binds the radio_profile layout, exposing a RadioGroup and two RadioButtons under a
 * ConstraintLayout root. inflate creates the views and hands them to bind, which looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first one missing.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class RadioProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroupEdit;

  /**
   * radioLeft and radioRight are looked up from the root, not from radioGroupEdit, so bind does
   * not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton radioLeft;

  @NonNull
  public final RadioButton radioRight;

  private RadioProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroupEdit, @NonNull RadioButton radioLeft,
      @NonNull RadioButton radioRight) {
    this.rootView = rootView;
    this.radioGroupEdit = radioGroupEdit;
    this.radioLeft = radioLeft;
    this.radioRight = radioRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters; attaching happens in the branch below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.radio_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so if radioGroupEdit is found but radioLeft is not, the
    // break leaves id at radioLeft and that name is thrown.
    missingId: {
      id = R.id.radioGroupEdit;
      RadioGroup radioGroupEdit = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupEdit == null) {
        break missingId;
      }

      id = R.id.radioLeft;
      RadioButton radioLeft = ViewBindings.findChildViewById(rootView, id);
      if (radioLeft == null) {
        break missingId;
      }

      id = R.id.radioRight;
      RadioButton radioRight = ViewBindings.findChildViewById(rootView, id);
      if (radioRight == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported before a root of the wrong type
      // would fail.
      return new RadioProfileBinding((ConstraintLayout) rootView, radioGroupEdit, radioLeft,
          radioRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
