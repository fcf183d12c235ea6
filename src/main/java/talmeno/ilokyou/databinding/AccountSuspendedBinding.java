/*
 * Binds the account_suspended layout, whose root must be a NestedScrollView, to its two required
 * AVButton children, contest_button and logout_button. inflate expands the layout without
 * attaching it, optionally adds it to parent, and hands the root to bind. bind looks up both
 * buttons and throws NullPointerException naming the missing ID if either is absent; otherwise it
 * wraps them with the root in a new instance.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class AccountSuspendedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AVButton contestButton;

  @NonNull
  public final AVButton logoutButton;

  private AccountSuspendedBinding(@NonNull NestedScrollView rootView,
      @NonNull AVButton contestButton, @NonNull AVButton logoutButton) {
    this.rootView = rootView;
    this.contestButton = contestButton;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSuspendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSuspendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_suspended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSuspendedBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // contest_button is checked first, so if both buttons are missing the message names
    // contest_button.
    missingId: {
      id = R.id.contest_button;
      AVButton contestButton = ViewBindings.findChildViewById(rootView, id);
      if (contestButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      AVButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView.
      return new AccountSuspendedBinding((NestedScrollView) rootView, contestButton, logoutButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
