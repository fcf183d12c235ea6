/*
 * Wraps the view_allomoji_loader layout, whose FrameLayout root has no child views bound by id.
 * bind only checks for a null root and casts it. Its only failures are a NullPointerException for
 * null and a ClassCastException for a root that is not a FrameLayout.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talmeno.ilokyou.R;

public final class ViewAllomojiLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewAllomojiLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllomojiLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllomojiLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches the root and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_allomoji_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllomojiLoaderBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here. Without this check, casting null would succeed
    // and the binding would hold a null root despite getRoot being @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAllomojiLoaderBinding((FrameLayout) rootView);
  }
}
