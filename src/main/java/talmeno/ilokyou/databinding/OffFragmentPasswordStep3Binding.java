/*
 * Holds typed references to the child views of the off_fragment_password_step3 layout: two
 * AVNewTextField inputs, an AVButton, a ProgressBar, a button row and a constraint layout. Both
 * inflate overloads build the view tree from the layout and pass its top view to bind. bind checks
 * six ids in a fixed order and either returns an instance holding all of them or throws a
 * NullPointerException that names the first absent id. The top view is cast to ConstraintLayout,
 * so the layout's root element must be of that type.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVNewTextField;

public final class OffFragmentPasswordStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final AVNewTextField edtPassword1;

  @NonNull
  public final AVNewTextField edtPassword2;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ProgressBar pgbValid;

  private OffFragmentPasswordStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AVButton btnValid, @NonNull ConstraintLayout constraintLayout8,
      @NonNull AVNewTextField edtPassword1, @NonNull AVNewTextField edtPassword2,
      @NonNull LinearLayout layoutButton, @NonNull ProgressBar pgbValid) {
    this.rootView = rootView;
    this.btnValid = btnValid;
    this.constraintLayout8 = constraintLayout8;
    this.edtPassword1 = edtPassword1;
    this.edtPassword2 = edtPassword2;
    this.layoutButton = layoutButton;
    this.pgbValid = pgbValid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffFragmentPasswordStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the attach flag is fixed at false, because attaching would call addView
    // on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffFragmentPasswordStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag given to the inflater is always false, so the returned view is the layout's top
    // view rather than the parent, and bind works on it directly. The parent only supplies layout
    // params for that top view.
    View root = inflater.inflate(R.layout.off_fragment_password_step3, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffFragmentPasswordStep3Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so after a break id identifies exactly the view
      // that was not found.
      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.edt_password_1;
      // Both password fields share the AVNewTextField type and differ only by id, so swapping the
      // ids in the layout would swap these fields without any error.
      AVNewTextField edtPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword1 == null) {
        break missingId;
      }

      id = R.id.edt_password_2;
      AVNewTextField edtPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword2 == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.pgb_valid;
      ProgressBar pgbValid = ViewBindings.findChildViewById(rootView, id);
      if (pgbValid == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null; casting a top view of any other type
      // throws ClassCastException.
      return new OffFragmentPasswordStep3Binding((ConstraintLayout) rootView, btnValid,
          constraintLayout8, edtPassword1, edtPassword2, layoutButton, pgbValid);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id such as the one for pgb_valid instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
