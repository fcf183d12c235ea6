/*
 * Holds typed references to the child views of the off_fragment_register_step1 layout: three
 * AVButton choices, a text view, a button row and two plain views. Both inflate overloads build
 * the view tree and pass its top view to bind. bind checks seven ids in a fixed order and either
 * returns a fully filled instance or throws, naming the first missing id. The top view must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class OffFragmentRegisterStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVButton btnAutoEnt;

  @NonNull
  public final AVButton btnEntreprise;

  @NonNull
  public final AVButton btnPart;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView textView13;

  /**
   * Typed as plain View, so bind accepts any kind of widget that carries this id, and callers get
   * no widget-specific methods.
   */
  @NonNull
  public final View view10;

  /**
   * Same as view10: only the presence of the id is checked, not the widget class.
   */
  @NonNull
  public final View view11;

  private OffFragmentRegisterStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AVButton btnAutoEnt, @NonNull AVButton btnEntreprise, @NonNull AVButton btnPart,
      @NonNull LinearLayout layoutButton, @NonNull TextView textView13, @NonNull View view10,
      @NonNull View view11) {
    this.rootView = rootView;
    this.btnAutoEnt = btnAutoEnt;
    this.btnEntreprise = btnEntreprise;
    this.btnPart = btnPart;
    this.layoutButton = layoutButton;
    this.textView13 = textView13;
    this.view10 = view10;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffFragmentRegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the attach flag must be false; true would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffFragmentRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which makes root the layout's top view.
    // Attaching, if requested, happens in the next step, and bind therefore always receives the
    // layout itself rather than the parent.
    View root = inflater.inflate(R.layout.off_fragment_register_step1, parent, false);
    if (attachToParent) {
      // Requires the parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffFragmentRegisterStep1Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first failure. If btn_part and view11 are both missing, the loop
      // breaks with id set to R.id.btn_part, and view11 is never searched.
      id = R.id.btn_auto_ent;
      AVButton btnAutoEnt = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoEnt == null) {
        break missingId;
      }

      id = R.id.btn_entreprise;
      AVButton btnEntreprise = ViewBindings.findChildViewById(rootView, id);
      if (btnEntreprise == null) {
        break missingId;
      }

      id = R.id.btn_part;
      AVButton btnPart = ViewBindings.findChildViewById(rootView, id);
      if (btnPart == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the top view is cast to ConstraintLayout
      // and throws ClassCastException if it is another type.
      return new OffFragmentRegisterStep1Binding((ConstraintLayout) rootView, btnAutoEnt,
          btnEntreprise, btnPart, layoutButton, textView13, view10, view11);
    }
    // id holds the failed lookup, and getResourceName converts it into a readable resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
