/*
 * Binds the depublish_reason layout to its app bar, confirm button and radio group under a
 * LinearLayout root. Inflate builds the view tree from the layout and passes it to bind, which
 * finds the three children by id in order. It returns a binding only if all three exist and
 * otherwise throws with the name of the first missing id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class DepublishReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton confirmButton;

  @NonNull
  public final RadioGroup neighboursRadioGroup;

  private DepublishReasonBinding(@NonNull LinearLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVButton confirmButton, @NonNull RadioGroup neighboursRadioGroup) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.confirmButton = confirmButton;
    this.neighboursRadioGroup = neighboursRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepublishReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes are ignored and the caller attaches
    // the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepublishReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.depublish_reason, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; addView on a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepublishReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // appBar is checked first, then confirmButton, then neighboursRadioGroup, and the first absent
    // one is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AVButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.neighbours_radio_group;
      RadioGroup neighboursRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (neighboursRadioGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type fails here
      // after every lookup succeeded.
      return new DepublishReasonBinding((LinearLayout) rootView, appBar, confirmButton,
          neighboursRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
