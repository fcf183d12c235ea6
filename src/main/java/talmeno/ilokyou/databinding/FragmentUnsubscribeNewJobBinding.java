/*
 * Binds the fragment_unsubscribe_new_job layout to three final fields: an AppBarView and two
 * AVButtons. inflate builds the tree from the layout resource and passes its root to bind. bind
 * checks each required ID in turn and either constructs the binding with every view present or
 * throws naming the first one missing.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentUnsubscribeNewJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView9;

  @NonNull
  public final AVButton btnContact;

  /**
   * Uses the same ID as in FragmentUnsubscribeChangeStatusBinding; each binding searches only its
   * own root, so the two do not clash.
   */
  @NonNull
  public final AVButton btnContinueUnsubNj;

  private FragmentUnsubscribeNewJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView9, @NonNull AVButton btnContact,
      @NonNull AVButton btnContinueUnsubNj) {
    this.rootView = rootView;
    this.appBarView9 = appBarView9;
    this.btnContact = btnContact;
    this.btnContinueUnsubNj = btnContinueUnsubNj;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribeNewJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribeNewJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; attachment, when asked for, is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_new_job, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribeNewJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // id is updated before each lookup so that, on failure, it holds the ID that was not found.
      id = R.id.appBarView9;
      AppBarView appBarView9 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView9 == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      AVButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_continue_unsub_nj;
      AVButton btnContinueUnsubNj = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueUnsubNj == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new FragmentUnsubscribeNewJobBinding((ConstraintLayout) rootView, appBarView9,
          btnContact, btnContinueUnsubNj);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
