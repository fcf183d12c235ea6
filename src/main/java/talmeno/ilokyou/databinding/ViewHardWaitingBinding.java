/*
 * Binds a RelativeLayout that shows a ProgressBar with a title TextView. inflate makes the view
 * unattached, adds it to parent only when attachToParent is true, and hands it to bind. bind needs
 * both view_hard_waiting_progress_bar and view_hard_waiting_title to exist under the root. A
 * missing one stops the lookups and raises a NullPointerException that carries its resource name.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ViewHardWaitingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar viewHardWaitingProgressBar;

  @NonNull
  public final TextView viewHardWaitingTitle;

  private ViewHardWaitingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar viewHardWaitingProgressBar, @NonNull TextView viewHardWaitingTitle) {
    this.rootView = rootView;
    this.viewHardWaitingProgressBar = viewHardWaitingProgressBar;
    this.viewHardWaitingTitle = viewHardWaitingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHardWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no container layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHardWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hard_waiting, parent, false);
    if (attachToParent) {
      // This explicit addView is the only attach step, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHardWaitingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_hard_waiting_progress_bar;
      ProgressBar viewHardWaitingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewHardWaitingProgressBar == null) {
        break missingId;
      }

      id = R.id.view_hard_waiting_title;
      // Checked second, so when both views are absent only view_hard_waiting_progress_bar is named
      // in the error.
      TextView viewHardWaitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHardWaitingTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, matching the type getRoot returns.
      return new ViewHardWaitingBinding((RelativeLayout) rootView, viewHardWaitingProgressBar,
          viewHardWaitingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
