/*
 * Wraps the search_detail_photo_vh layout, whose root is a single ImageView, exposing that view as
 * both getRoot and searchDetailPhoto; inflate ends in bind, which only casts the root.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import talmeno.ilokyou.R;

public final class SearchDetailPhotoVhBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView searchDetailPhoto;

  private SearchDetailPhotoVhBinding(@NonNull ImageView rootView,
      @NonNull ImageView searchDetailPhoto) {
    this.rootView = rootView;
    this.searchDetailPhoto = searchDetailPhoto;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDetailPhotoVhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDetailPhotoVhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_detail_photo_vh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDetailPhotoVhBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what keeps a null root from being
    // stored; it throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by ID: the photo view is the root, so both fields hold the same ImageView, and a
    // root of any other class throws ClassCastException here.
    ImageView searchDetailPhoto = (ImageView) rootView;

    return new SearchDetailPhotoVhBinding((ImageView) rootView, searchDetailPhoto);
  }
}
