/*
 * Binds the fragment_unsubscribe_pause_valid layout to three final fields: an AppBarView, an
 * AVButton and a TextView. inflate builds the tree and passes its root to bind. bind resolves each
 * ID in order and builds the binding only when all are present, otherwise it throws with the first
 * missing view's resource name.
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

public final class FragmentUnsubscribePauseValidBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView9;

  @NonNull
  public final AVButton btnFinish;

  /**
   * Set once in the constructor like the other fields; bind guarantees it is non-null.
   */
  @NonNull
  public final TextView tvFinishDate;

  private FragmentUnsubscribePauseValidBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView9, @NonNull AVButton btnFinish,
      @NonNull TextView tvFinishDate) {
    this.rootView = rootView;
    this.appBarView9 = appBarView9;
    this.btnFinish = btnFinish;
    this.tvFinishDate = tvFinishDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsubscribePauseValidBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsubscribePauseValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but keeps attachToRoot false, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_unsubscribe_pause_valid, parent, false);
    if (attachToParent) {
      // Only this path touches parent, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsubscribePauseValidBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      id = R.id.appBarView9;
      AppBarView appBarView9 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView9 == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      AVButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // If appBarView9 and btn_finish are found but tv_finish_date is not, id still holds
      // tv_finish_date when the block is left.
      id = R.id.tv_finish_date;
      TextView tvFinishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishDate == null) {
        break missingId;
      }

      // All three views exist here; the root must be a ConstraintLayout or the cast throws.
      return new FragmentUnsubscribePauseValidBinding((ConstraintLayout) rootView, appBarView9,
          btnFinish, tvFinishDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails the whole bind with a NullPointerException, so no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
