/*
 * Gives typed access to one category row of profile_fragment_photo_holder: its title, its own
 * photo list and a separator view. inflate creates the views and hands the root to bind. bind
 * checks the three children in order and either builds the binding or throws with the name of the
 * first one it cannot find.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

/**
 * Binding for profile_fragment_photo_holder: one photo category, its title, its grid of photos
 * and the separator below it.
 */
public final class ProfileFragmentPhotoHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final View separatorDesc;

  @NonNull
  public final TextView tvTitle;

  private ProfileFragmentPhotoHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPhotos, @NonNull View separatorDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvPhotos = rvPhotos;
    this.separatorDesc = separatorDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentPhotoHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentPhotoHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_fragment_photo_holder, parent, false);
    // A true attachToParent needs a non-null parent; the single-argument inflate passes false, so
    // nothing is added there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentPhotoHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv_photos, separator_desc, tv_title; a layout lacking both the
    // separator and the title reports only separator_desc.
    missingId: {
      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.separator_desc;
      View separatorDesc = ViewBindings.findChildViewById(rootView, id);
      if (separatorDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with a
      // ClassCastException rather than the missing-id error.
      return new ProfileFragmentPhotoHolderBinding((ConstraintLayout) rootView, rvPhotos,
          separatorDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
