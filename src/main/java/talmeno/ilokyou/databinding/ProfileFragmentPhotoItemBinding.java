/*
 * Gives typed access to one photo cell of profile_fragment_photo_item: the image, a progress bar,
 * the description text, the text for the selected position and a selection view. inflate creates
 * the cell and hands its root to bind. bind finds the five child views by id, reuses the root as
 * layoutRoot, and either builds the binding or throws naming the first absent id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

/**
 * Binding for profile_fragment_photo_item: one photo cell with its loader, its description and
 * the selection badge. layoutRoot and getRoot() are the same object.
 */
public final class ProfileFragmentPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSelectedPos;

  @NonNull
  public final View viewSelect;

  /**
   * Private: instances come only from bind, after each child lookup has returned a view.
   */
  private ProfileFragmentPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPhoto, @NonNull ConstraintLayout layoutRoot,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvDescription,
      @NonNull TextView tvSelectedPos, @NonNull View viewSelect) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.layoutRoot = layoutRoot;
    this.pbLoading = pbLoading;
    this.tvDescription = tvDescription;
    this.tvSelectedPos = tvSelectedPos;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the cell root instead of parent; parent only provides layout
    // params until the cell is added below.
    View root = inflater.inflate(R.layout.profile_fragment_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it on the failed one, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      // layoutRoot is the root view itself, so it needs no lookup.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_selected_pos;
      TextView tvSelectedPos = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPos == null) {
        break missingId;
      }

      id = R.id.view_select;
      View viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      return new ProfileFragmentPhotoItemBinding((ConstraintLayout) rootView, imgPhoto, layoutRoot,
          pbLoading, tvDescription, tvSelectedPos, viewSelect);
    }
    // getResourceName gives the package-qualified "package:id/entry" form, so the exception points
    // to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
