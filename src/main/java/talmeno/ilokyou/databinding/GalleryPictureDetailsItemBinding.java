/*
 * Binds the gallery_picture_details_item layout: a ConstraintLayout root holding a PhotoView and a
 * ProgressBar. inflate hands the new tree to bind, which needs both children present and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import talmeno.ilokyou.R;

public final class GalleryPictureDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * PhotoView, from the PhotoView library, is an ImageView subclass with pinch-zoom support, so
   * ImageView calls also work on this field.
   */
  @NonNull
  public final PhotoView image;

  @NonNull
  public final ProgressBar progressBarStart;

  private GalleryPictureDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView image, @NonNull ProgressBar progressBarStart) {
    this.rootView = rootView;
    this.image = image;
    this.progressBarStart = progressBarStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPictureDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPictureDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching keeps the returned view the item's own root, which bind needs; the caller
    // decides whether it gets attached.
    View root = inflater.inflate(R.layout.gallery_picture_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPictureDetailsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progressBarStart;
      ProgressBar progressBarStart = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStart == null) {
        break missingId;
      }

      // Construction happens only after both lookups succeed. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      return new GalleryPictureDetailsItemBinding((ConstraintLayout) rootView, image,
          progressBarStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
