/*
 * Binds the edit_profile_fragment_photo layout to typed view references. inflate turns the layout
 * into a view tree and hands it to bind, which looks up nine child ids and only then calls the
 * private constructor. An instance therefore exists only with every reference filled, and a
 * missing id ends in a NullPointerException that names it. The root must be a NestedScrollView,
 * and it is stored twice, as rootView and as scrollView.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class EditProfileFragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final ImageView imageView35;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final ConstraintLayout imgAdd1;

  @NonNull
  public final ConstraintLayout imgAdd2;

  @NonNull
  public final LinearLayout layoutAddPicture;

  @NonNull
  public final LinearLayout layoutExplain;

  @NonNull
  public final ImageView pastilleAddImg;

  @NonNull
  public final RecyclerView rvPhotos;

  /**
   * Filled from the bound root itself rather than by an id lookup, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so only bind can build an instance, and only after every lookup has succeeded; the
   * references are stored as given, with no further checks.
   */
  private EditProfileFragmentPhotoBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageView34, @NonNull ImageView imageView35,
      @NonNull ImageView imageView64, @NonNull ConstraintLayout imgAdd1,
      @NonNull ConstraintLayout imgAdd2, @NonNull LinearLayout layoutAddPicture,
      @NonNull LinearLayout layoutExplain, @NonNull ImageView pastilleAddImg,
      @NonNull RecyclerView rvPhotos, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.imageView34 = imageView34;
    this.imageView35 = imageView35;
    this.imageView64 = imageView64;
    this.imgAdd1 = imgAdd1;
    this.imgAdd2 = imgAdd2;
    this.layoutAddPicture = layoutAddPicture;
    this.layoutExplain = layoutExplain;
    this.pastilleAddImg = pastilleAddImg;
    this.rvPhotos = rvPhotos;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileFragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileFragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. The attach flag
    // stays false because with true the inflater would return parent instead of the layout root,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.edit_profile_fragment_photo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileFragmentPhotoBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource that
    // was not found. For example, if img_add1 is absent, the first three lookups succeed, the
    // fourth breaks, and R.id.img_add1 is the id reported below.
    missingId: {
      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      ImageView imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.imageView64;
      ImageView imageView64 = ViewBindings.findChildViewById(rootView, id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.img_add1;
      ConstraintLayout imgAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd1 == null) {
        break missingId;
      }

      id = R.id.img_add2;
      ConstraintLayout imgAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd2 == null) {
        break missingId;
      }

      id = R.id.layout_add_picture;
      LinearLayout layoutAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPicture == null) {
        break missingId;
      }

      id = R.id.layout_explain;
      LinearLayout layoutExplain = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplain == null) {
        break missingId;
      }

      id = R.id.pastille_add_img;
      ImageView pastilleAddImg = ViewBindings.findChildViewById(rootView, id);
      if (pastilleAddImg == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      // This cast runs only after all lookups, so a missing child is reported before a wrong root
      // type, which fails here with ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new EditProfileFragmentPhotoBinding((NestedScrollView) rootView, imageView34,
          imageView35, imageView64, imgAdd1, imgAdd2, layoutAddPicture, layoutExplain,
          pastilleAddImg, rvPhotos, scrollView);
    }
    // Turns the numeric id into its package:type/entry name, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
