/*
 * Gives typed access to the views of the off_fragment_password_step1 layout: an AVNewTextField, an
 * AVProgressButton, a back image and container layouts. inflate creates the tree, and bind finds
 * six children by ID and builds the binding, failing with a NullPointerException on the first one
 * that is absent. After that, the binding only holds the view references.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;

public final class OffFragmentPasswordStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVProgressButton btnValid;

  /**
   * Bound like the others even though its name comes straight from its layout ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout8;

  /**
   * R.id.edt_mail is also used by the offline layout. That does not clash, because each bind
   * searches only the children of the root it is given.
   */
  @NonNull
  public final AVNewTextField edtMail;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Parameter order must match the argument order in bind's return, since two of the parameters
   * are ConstraintLayouts that could be swapped without a compile error.
   */
  private OffFragmentPasswordStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AVProgressButton btnValid, @NonNull ConstraintLayout constraintLayout8,
      @NonNull AVNewTextField edtMail, @NonNull ImageView imgBack,
      @NonNull LinearLayout layoutButton, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.btnValid = btnValid;
    this.constraintLayout8 = constraintLayout8;
    this.edtMail = edtMail;
    this.imgBack = imgBack;
    this.layoutButton = layoutButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffFragmentPasswordStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffFragmentPasswordStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.off_fragment_password_step1, parent, false);
    // Requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffFragmentPasswordStep1Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name below.
    int id;
    // Six lookups run in order. For example, if img_back and title_layout are both absent, id is
    // left at R.id.img_back, and only that ID reaches the message.
    missingId: {
      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.edt_mail;
      AVNewTextField edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all six views were found. The root cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new OffFragmentPasswordStep1Binding((ConstraintLayout) rootView, btnValid,
          constraintLayout8, edtMail, imgBack, layoutButton, titleLayout);
    }
    // Converts the remaining int ID into its full resource name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
