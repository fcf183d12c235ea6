/*
 * Gives typed references to the root and 7 child widgets of the fragment_password layout. inflate
 * creates the tree and hands it to bind, which finds each id in order and calls the private
 * constructor only when none is missing. A missing view raises a NullPointerException naming its
 * id, so no field of a built binding is null.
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
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentPasswordBinding implements ViewBinding {
  /**
   * Private, reachable through getRoot, whose return type narrows View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final AVProgressButton btnResetPassword;

  @NonNull
  public final AVNewTextField edtPasswordNew;

  @NonNull
  public final AVNewTextField edtPasswordNewConf;

  @NonNull
  public final AVNewTextField edtPasswordOld;

  @NonNull
  public final LinearLayout layoutButton;

  /**
   * Reached only from bind with every view already checked for null.
   */
  private FragmentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull TextView btnForgotPassword,
      @NonNull AVProgressButton btnResetPassword, @NonNull AVNewTextField edtPasswordNew,
      @NonNull AVNewTextField edtPasswordNewConf, @NonNull AVNewTextField edtPasswordOld,
      @NonNull LinearLayout layoutButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnForgotPassword = btnForgotPassword;
    this.btnResetPassword = btnResetPassword;
    this.edtPasswordNew = edtPasswordNew;
    this.edtPasswordNewConf = edtPasswordNewConf;
    this.edtPasswordOld = edtPasswordOld;
    this.layoutButton = layoutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root and still takes layout
    // params from parent.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout from this layout, or the cast in the return throws.
   */
  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block either returns a complete binding or breaks with id holding the first id
    // not found.
    missingId: {
      id = R.id.app_bar;
      // A null result means no view below rootView has this id.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        // Later lookups are skipped after a miss, so only the earliest missing id in this order is
        // reported.
        break missingId;
      }

      id = R.id.btn_forgot_password;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      AVProgressButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.edt_password_new;
      AVNewTextField edtPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordNew == null) {
        break missingId;
      }

      id = R.id.edt_password_new_conf;
      AVNewTextField edtPasswordNewConf = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordNewConf == null) {
        break missingId;
      }

      id = R.id.edt_password_old;
      AVNewTextField edtPasswordOld = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordOld == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      return new FragmentPasswordBinding((ConstraintLayout) rootView, appBar, btnForgotPassword,
          btnResetPassword, edtPasswordNew, edtPasswordNewConf, edtPasswordOld, layoutButton);
    }
    // Reached only through a break; the id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
