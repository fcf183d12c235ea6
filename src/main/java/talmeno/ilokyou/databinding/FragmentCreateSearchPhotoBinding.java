/*
 * Inflates or wraps the fragment_create_search_photo layout and keeps typed references to its
 * three required children: a PhotoView and two ImageViews under a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks each child up by ID. It either builds the immutable
 * holder or throws, naming the first ID it could not find.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import talmeno.ilokyou.R;

public final class FragmentCreateSearchPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDelete;

  private FragmentCreateSearchPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView image, @NonNull ImageView imgClose, @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.image = image;
    this.imgClose = imgClose;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentCreateSearchPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSearchPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the code below, because an attaching inflate returns the parent rather than the
    // inflated layout, and bind needs the layout itself.
    View root = inflater.inflate(R.layout.fragment_create_search_photo, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSearchPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips construction and drops to the error path, with id
    // still holding the ID that was just looked up and missing.
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new FragmentCreateSearchPhotoBinding((ConstraintLayout) rootView, image, imgClose,
          imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
