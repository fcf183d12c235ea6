/*
 * Binds the profile_fragment_history layout, whose root must be a ConstraintLayout holding a
 * RecyclerView with id rv_history. inflate parses the layout without attaching it, adds it to the
 * parent only when asked, and passes the root to bind, which stores the list or throws a
 * NullPointerException naming the missing id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ProfileFragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  private ProfileFragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; with attachToParent true it must not be
    // null, since addView is then called on it.
    View root = inflater.inflate(R.layout.profile_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentHistoryBinding bind(@NonNull View rootView) {
    // The id is recorded before the lookup, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout, and
      // that happens only after the list has been found.
      return new ProfileFragmentHistoryBinding((ConstraintLayout) rootView, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
