/*
 * Gives typed access to the views of profile_fragment_photo: the empty-state layout and the photo
 * list. inflate builds the view tree and passes its root to bind, which finds each required child
 * by id and creates the binding, or throws when one is absent.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

/**
 * Binding for profile_fragment_photo: the list of a profile's photo categories.
 */
public final class ProfileFragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final RecyclerView rvPhotos;

  private ProfileFragmentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutEmptyState, @NonNull RecyclerView rvPhotos) {
    this.rootView = rootView;
    this.layoutEmptyState = layoutEmptyState;
    this.rvPhotos = rvPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params, and returns the new
    // root rather than parent, which bind needs; the view is added by hand below.
    View root = inflater.inflate(R.layout.profile_fragment_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it sought, so the message names
    // it: if layout_empty_state is found but rv_photos is not, the error cites rv_photos.
    missingId: {
      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      return new ProfileFragmentPhotoBinding((ConstraintLayout) rootView, layoutEmptyState, rvPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
