/*
 * Binds the depublish_select_user_to_review_fragment layout to its AppBarView and its RecyclerView
 * under a LinearLayout root. Inflate turns the layout into a view tree and passes it on to bind.
 * Bind checks both ids in order and returns the binding only when neither is missing, so callers
 * can use appBar and rvUsers without null checks.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

public final class DepublishSelectUserToReviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final RecyclerView rvUsers;

  private DepublishSelectUserToReviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarView appBar, @NonNull RecyclerView rvUsers) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvUsers = rvUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepublishSelectUserToReviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's layout_ attributes from the XML and leaves the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepublishSelectUserToReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater, so root is the layout's top view in
    // every case.
    View root = inflater.inflate(R.layout.depublish_select_user_to_review_fragment, parent, false);
    if (attachToParent) {
      // Callers must supply a parent when attachToParent is true, or addView throws on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepublishSelectUserToReviewFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Reached only after appBar was found; if both are missing, the error names app_bar, not
      // rv_users.
      id = R.id.rv_users;
      RecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new DepublishSelectUserToReviewFragmentBinding((LinearLayout) rootView, appBar,
          rvUsers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
