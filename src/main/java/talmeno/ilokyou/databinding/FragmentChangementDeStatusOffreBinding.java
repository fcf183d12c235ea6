/*
 * Binds fragment_changement_de_status_offre to typed fields: an app bar, two AVButtons and a
 * message TextView, inside a ConstraintLayout root. bind is the only way to get an instance.
 * inflate creates the tree from the layout and delegates to bind, and getRoot returns the same
 * root that bind received.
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

/**
 * The constructor is private, so every instance has passed all four checks in bind.
 */
public final class FragmentChangementDeStatusOffreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnResiliation;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final TextView tvMessageChangeToPart;

  private FragmentChangementDeStatusOffreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnResiliation, @NonNull AVButton btnValid,
      @NonNull TextView tvMessageChangeToPart) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnResiliation = btnResiliation;
    this.btnValid = btnValid;
    this.tvMessageChangeToPart = tvMessageChangeToPart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangementDeStatusOffreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root has no container layout parameters until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangementDeStatusOffreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, but the parent still supplies layout parameters.
    // Attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_changement_de_status_offre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangementDeStatusOffreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The checks run in order: app_bar, btn_resiliation, btn_valid, tv_message_change_to_part. If
    // btn_valid is missing, the first two succeed, the block exits, and the error names btn_valid.
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_resiliation;
      AVButton btnResiliation = ViewBindings.findChildViewById(rootView, id);
      if (btnResiliation == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      // Both buttons share the AVButton type, so only their IDs tell them apart. A layout that
      // swaps the two IDs still binds without error.
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.tv_message_change_to_part;
      TextView tvMessageChangeToPart = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageChangeToPart == null) {
        break missingId;
      }

      // The root is cast only after all four children are found.
      return new FragmentChangementDeStatusOffreBinding((ConstraintLayout) rootView, appBar,
          btnResiliation, btnValid, tvMessageChangeToPart);
    }
    // getResourceName gives the package:id/name form of the ID where the lookup stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
