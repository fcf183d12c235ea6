/*
 * Wraps the fragment_create_search_picture_item layout, giving direct fields for its delete
 * button, progress bar, two image views and its ConstraintLayout root. Callers either inflate it,
 * optionally attaching it to a parent, or bind a view they already hold. Either way, bind checks
 * the children in a fixed order and throws on the first one it cannot find. The root appears
 * twice, as rootView and as layoutPic.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FragmentCreateSearchPictureItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cspDelete;

  @NonNull
  public final ProgressBar cspLoader;

  @NonNull
  public final ImageView cspPhoto;

  @NonNull
  public final ImageView cspPic;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root rather than by
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutPic;

  /**
   * Only bind calls this, after every child has passed its null check, so no field is ever null.
   */
  private FragmentCreateSearchPictureItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cspDelete, @NonNull ProgressBar cspLoader, @NonNull ImageView cspPhoto,
      @NonNull ImageView cspPic, @NonNull ConstraintLayout layoutPic) {
    this.rootView = rootView;
    this.cspDelete = cspDelete;
    this.cspLoader = cspLoader;
    this.cspPhoto = cspPhoto;
    this.cspPic = cspPic;
    this.layoutPic = layoutPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSearchPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented inflate; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSearchPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the container while
    // still returning the item's own root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_create_search_picture_item, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateSearchPictureItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported. For example, if csp_delete is found but
    // csp_loader is not, the break after the second lookup leaves id at R.id.csp_loader, and that
    // name ends up in the exception message.
    missingId: {
      id = R.id.csp_delete;
      ImageButton cspDelete = ViewBindings.findChildViewById(rootView, id);
      if (cspDelete == null) {
        break missingId;
      }

      id = R.id.csp_loader;
      ProgressBar cspLoader = ViewBindings.findChildViewById(rootView, id);
      if (cspLoader == null) {
        break missingId;
      }

      id = R.id.csp_photo;
      ImageView cspPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cspPhoto == null) {
        break missingId;
      }

      id = R.id.csp_pic;
      ImageView cspPic = ViewBindings.findChildViewById(rootView, id);
      if (cspPic == null) {
        break missingId;
      }

      // No lookup and no null check happen for layoutPic, so the only way this step can fail is
      // through the ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutPic = (ConstraintLayout) rootView;

      return new FragmentCreateSearchPictureItemBinding((ConstraintLayout) rootView, cspDelete,
          cspLoader, cspPhoto, cspPic, layoutPic);
    }
    // Reached only by a break, so id is always a layout ID that was searched for and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
