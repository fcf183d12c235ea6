/*
 * Binds the twelve required views of fragment_unsubscribe_4 into typed, non-null fields, following
 * the same inflate-then-bind path as the other unsubscribe bindings. bind looks up each id in
 * field order, breaks out on the first one missing and throws a NullPointerException that names
 * it. Otherwise it casts the root to ConstraintLayout and constructs the binding, whose view
 * references stay fixed from then on.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentUnsubscribe4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView6;

  @NonNull
  public final AVButton btnCancel;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final AVNewTextField edtOther;

  @NonNull
  public final NestedScrollView nestedScrollView10;

  /**
   * The only RadioGroup in this layout; st3Radio1 to st3Radio6 are bound separately, and the
   * layout decides which of them the group contains.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as plain RadioButton, so a layout that uses a subclass such as MaterialRadioButton for
   * these ids still binds, because the cast on lookup accepts subclasses.
   */
  @NonNull
  public final RadioButton st3Radio1;

  @NonNull
  public final RadioButton st3Radio2;

  @NonNull
  public final RadioButton st3Radio3;

  @NonNull
  public final RadioButton st3Radio4;

  @NonNull
  public final RadioButton st3Radio5;

  @NonNull
  public final RadioButton st3Radio6;

  /**
   * Private; bind is its only caller, so every argument has already been checked for null.
   */
  private FragmentUnsubscribe4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView6, @NonNull AVButton btnCancel,
      @NonNull AVProgressButton btnValid, @NonNull AVNewTextField edtOther,
      @NonNull NestedScrollView nestedScrollView10, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton st3Radio1, @NonNull RadioButton st3Radio2,
      @NonNull RadioButton st3Radio3, @NonNull RadioButton st3Radio4,
      @NonNull RadioButton st3Radio5, @NonNull RadioButton st3Radio6) {
    this.rootView = rootView;
    this.appBarView6 = appBarView6;
    this.btnCancel = btnCancel;
    this.btnValid = btnValid;
    this.edtOther = edtOther;
    this.nestedScrollView10 = nestedScrollView10;
    this.radioGroup = radioGroup;
    this.st3Radio1 = st3Radio1;
    this.st3Radio2 = st3Radio2;
    this.st3Radio3 = st3Radio3;
    this.st3Radio4 = st3Radio4;
    this.st3Radio5 = st3Radio5;
    this.st3Radio6 = st3Radio6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribe4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribe4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root. Attaching, when
    // asked for, is done by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only a fully populated binding; a tree that lacks any of the twelve ids, or whose root
   * is not a ConstraintLayout, makes it throw instead.
   */
  @NonNull
  public static FragmentUnsubscribe4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the failed id. With
    // radio_group and st3_radio_6 both missing, the message names radio_group because it is
    // checked first.
    missingId: {
      id = R.id.appBarView6;
      AppBarView appBarView6 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView6 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AVButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.edt_other;
      AVNewTextField edtOther = ViewBindings.findChildViewById(rootView, id);
      if (edtOther == null) {
        break missingId;
      }

      id = R.id.nestedScrollView10;
      NestedScrollView nestedScrollView10 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView10 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.st3_radio_1;
      RadioButton st3Radio1 = ViewBindings.findChildViewById(rootView, id);
      if (st3Radio1 == null) {
        break missingId;
      }

      id = R.id.st3_radio_2;
      RadioButton st3Radio2 = ViewBindings.findChildViewById(rootView, id);
      if (st3Radio2 == null) {
        break missingId;
      }

      id = R.id.st3_radio_3;
      RadioButton st3Radio3 = ViewBindings.findChildViewById(rootView, id);
      if (st3Radio3 == null) {
        break missingId;
      }

      id = R.id.st3_radio_4;
      RadioButton st3Radio4 = ViewBindings.findChildViewById(rootView, id);
      if (st3Radio4 == null) {
        break missingId;
      }

      id = R.id.st3_radio_5;
      RadioButton st3Radio5 = ViewBindings.findChildViewById(rootView, id);
      if (st3Radio5 == null) {
        break missingId;
      }

      id = R.id.st3_radio_6;
      RadioButton st3Radio6 = ViewBindings.findChildViewById(rootView, id);
      if (st3Radio6 == null) {
        break missingId;
      }

      // Reached only after every lookup found its view.
      return new FragmentUnsubscribe4Binding((ConstraintLayout) rootView, appBarView6, btnCancel,
          btnValid, edtOther, nestedScrollView10, radioGroup, st3Radio1, st3Radio2, st3Radio3,
          st3Radio4, st3Radio5, st3Radio6);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
