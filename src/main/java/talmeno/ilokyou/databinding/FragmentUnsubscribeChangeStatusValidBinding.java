/*
 * Binds the two required children of the fragment_unsubscribe_change_status_valid layout, an
 * AppBarView and an AVButton, to final fields. inflate creates the tree from that layout and hands
 * its root to bind. bind looks up both IDs before constructing the object, so a returned instance
 * never holds a null view.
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

public final class FragmentUnsubscribeChangeStatusValidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView9;

  @NonNull
  public final AVButton btnFinish;

  private FragmentUnsubscribeChangeStatusValidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView9, @NonNull AVButton btnFinish) {
    this.rootView = rootView;
    this.appBarView9 = appBarView9;
    this.btnFinish = btnFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribeChangeStatusValidBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribeChangeStatusValidBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root itself; when attaching is
    // requested, the addView below does it.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_change_status_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribeChangeStatusValidBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appBarView9;
      // findChildViewById searches the views under rootView, so these IDs must be inside this
      // layout, not in an enclosing container.
      AppBarView appBarView9 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView9 == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AVButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout, or this cast fails.
      return new FragmentUnsubscribeChangeStatusValidBinding((ConstraintLayout) rootView,
          appBarView9, btnFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time rather than as a null field
    // used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
