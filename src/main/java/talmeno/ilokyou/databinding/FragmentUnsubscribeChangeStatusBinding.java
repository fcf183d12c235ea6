/*
 * Holds typed references to the views of the fragment_unsubscribe_change_status layout, so callers
 * avoid repeated ID lookups. Either inflate overload builds the view tree and passes its root to
 * bind. A caller that already has an inflated root can call bind directly. bind finds the four
 * required children by ID and only then calls the private constructor, so every returned instance
 * holds non-null views. Fields are final and set once, so each object stays tied to the one tree
 * it was built from.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

public final class FragmentUnsubscribeChangeStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView9;

  @NonNull
  public final AVButton btnChangeStatus;

  @NonNull
  public final AVButton btnContinueUnsubNj;

  @NonNull
  public final TextView tvMessageChangeToPart;

  private FragmentUnsubscribeChangeStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView9, @NonNull AVButton btnChangeStatus,
      @NonNull AVButton btnContinueUnsubNj, @NonNull TextView tvMessageChangeToPart) {
    this.rootView = rootView;
    this.appBarView9 = appBarView9;
    this.btnChangeStatus = btnChangeStatus;
    this.btnContinueUnsubNj = btnContinueUnsubNj;
    this.tvMessageChangeToPart = tvMessageChangeToPart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribeChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribeChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root, not the parent,
    // for bind to search; the parent is still passed so the root's layout params are built from
    // it.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_change_status, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true reaches this call, so callers that ask to
      // attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribeChangeStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, so if both appBarView9 and btn_change_status are absent, the
      // error names only appBarView9.
      id = R.id.appBarView9;
      AppBarView appBarView9 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView9 == null) {
        break missingId;
      }

      id = R.id.btn_change_status;
      AVButton btnChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStatus == null) {
        break missingId;
      }

      id = R.id.btn_continue_unsub_nj;
      AVButton btnContinueUnsubNj = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueUnsubNj == null) {
        break missingId;
      }

      id = R.id.tv_message_change_to_part;
      TextView tvMessageChangeToPart = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageChangeToPart == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentUnsubscribeChangeStatusBinding((ConstraintLayout) rootView, appBarView9,
          btnChangeStatus, btnContinueUnsubNj, tvMessageChangeToPart);
    }
    // Turns the numeric ID into its resource name, in the form package:type/entry, so the message
    // names the view as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
