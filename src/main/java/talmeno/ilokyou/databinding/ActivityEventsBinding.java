/*
 * Wraps the events layout so its ConstraintLayout root and its single WebView are reached through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * the WebView once and throws if it is absent, so a returned binding never holds a null field.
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

public final class ActivityEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView activityEventsWebview;

  private ActivityEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView activityEventsWebview) {
    this.rootView = rootView;
    this.activityEventsWebview = activityEventsWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it only shapes the root's
    // layout parameters; attaching happens in the addView below, and a true flag with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.activity_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.activity_events_webview;
      WebView activityEventsWebview = ViewBindings.findChildViewById(rootView, id);
      if (activityEventsWebview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ActivityEventsBinding((ConstraintLayout) rootView, activityEventsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
