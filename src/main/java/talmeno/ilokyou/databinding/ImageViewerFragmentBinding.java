/*
 * Binds the image viewer layout: a FrameLayout root, exposed both through getRoot and as the
 * public container field, plus one ImageView found by id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ImageViewerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  private ImageViewerFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added afterwards only on request,
    // and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.image_viewer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewerFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // container is the root view itself, not a child lookup, so this cast is the only check that
      // it is a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      // image is the single child lookup, so a failure message from this method can only name
      // R.id.image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ImageViewerFragmentBinding((FrameLayout) rootView, container, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
