/*
 * Binds the report layout, exposing an app bar, cancel and validate buttons, a scroll view, a
 * radio group, a text field, a text view and a plain view under a ConstraintLayout root. Both
 * inflate overloads build the hierarchy and pass it to bind, which requires all eight children by
 * id. When one lookup fails, bind stops there and throws a NullPointerException whose message
 * holds that child's resource name.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVTextField;
import talmeno.ilokyou.view.AppBarView;

public final class ReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnCancel;

  @NonNull
  public final NestedScrollView nestedScrollView13;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AVTextField textInput;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final AVButton validateButton;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View view;

  private ReportBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton btnCancel, @NonNull NestedScrollView nestedScrollView13,
      @NonNull RadioGroup radioGroup, @NonNull AVTextField textInput,
      @NonNull TextView textView10, @NonNull AVButton validateButton, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.nestedScrollView13 = nestedScrollView13;
    this.radioGroup = radioGroup;
    this.textInput = textInput;
    this.textView10 = textView10;
    this.validateButton = validateButton;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; the attachToParent
    // branch adds the root itself and needs parent to be non-null.
    View root = inflater.inflate(R.layout.report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each of the eight lookups, so the first null decides the message: with
    // app_bar and btn_cancel present but nestedScrollView13 missing, that id is named.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AVButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.nestedScrollView13;
      NestedScrollView nestedScrollView13 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView13 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text_input;
      // The generic lookup takes AVTextField from this assignment, so a view with this id of
      // another class fails with ClassCastException instead of reaching the null check.
      AVTextField textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.validate_button;
      AVButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a missing child is
      // reported before a root of the wrong type.
      return new ReportBinding((ConstraintLayout) rootView, appBar, btnCancel,
          nestedScrollView13, radioGroup, textInput, textView10, validateButton, view);
    }
    // getResourceName turns the id held at the break into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
