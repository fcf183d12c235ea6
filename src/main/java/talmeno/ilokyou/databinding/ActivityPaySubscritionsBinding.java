/*
 * Binds the layout activity_pay_subscritions, giving typed access to its ConstraintLayout root, a
 * HardWaitingView and a WebView. bind resolves waiting_view first and web_view second, stopping at
 * the first one missing, so a returned binding always has both fields set.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.HardWaitingView;

public final class ActivityPaySubscritionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HardWaitingView waitingView;

  @NonNull
  public final WebView webView;

  private ActivityPaySubscritionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HardWaitingView waitingView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.waitingView = waitingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySubscritionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySubscritionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only informs the layout parameters; the conditional addView
    // then attaches the root, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_pay_subscritions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySubscritionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.waiting_view;
      HardWaitingView waitingView = ViewBindings.findChildViewById(rootView, id);
      if (waitingView == null) {
        break missingId;
      }

      // Reached only after waiting_view was found, so if both ids are absent, the exception names
      // waiting_view, not web_view.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPaySubscritionsBinding((ConstraintLayout) rootView, waitingView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
