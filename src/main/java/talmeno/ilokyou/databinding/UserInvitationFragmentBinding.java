/*
 * Binds the user_invitation_fragment layout: an app bar, two buttons, an image and a text under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind resolves each
 * id in order and returns a binding holding the five children, or throws a NullPointerException
 * naming the first one it cannot find.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class UserInvitationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnCancel;

  @NonNull
  public final AVButton btnInvite;

  @NonNull
  public final ImageView imageView29;

  @NonNull
  public final TextView textView34;

  private UserInvitationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnCancel, @NonNull AVButton btnInvite,
      @NonNull ImageView imageView29, @NonNull TextView textView34) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnCancel = btnCancel;
    this.btnInvite = btnInvite;
    this.imageView29 = imageView29;
    this.textView34 = textView34;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInvitationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInvitationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.user_invitation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInvitationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, when app_bar and btn_cancel are found but btn_invite is missing, id is
    // R.id.btn_invite at the break; imageView29 and textView34 are then not checked.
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

      id = R.id.btn_invite;
      AVButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.imageView29;
      ImageView imageView29 = ViewBindings.findChildViewById(rootView, id);
      if (imageView29 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new UserInvitationFragmentBinding((ConstraintLayout) rootView, appBar, btnCancel,
          btnInvite, imageView29, textView34);
    }
    // The resource name gives the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
