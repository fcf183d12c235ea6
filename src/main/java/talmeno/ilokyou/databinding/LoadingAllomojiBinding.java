/*
 * Wraps the loading_allomoji layout, whose root is itself a LoadingView and which has no bound
 * children. bind only checks for null and casts, so the binding's one job is to expose that root
 * as LoadingView.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.LoadingView;

public final class LoadingAllomojiBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  private LoadingAllomojiBinding(@NonNull LoadingView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAllomojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAllomojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by hand so this returns the LoadingView rather
    // than the parent.
    View root = inflater.inflate(R.layout.loading_allomoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAllomojiBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so this check is what makes a null argument fail
    // here, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed because the root is the only view; a root of another type throws
    // ClassCastException.
    return new LoadingAllomojiBinding((LoadingView) rootView);
  }
}
