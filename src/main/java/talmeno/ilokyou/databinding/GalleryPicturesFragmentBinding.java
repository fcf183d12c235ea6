/*
 * Binds the gallery_pictures_fragment layout's constrained root to typed fields for its app bar,
 * two filter buttons, list and pull-to-refresh container. inflate inflates the layout and passes
 * the result to bind. bind must find all five children before the private constructor runs;
 * otherwise it throws NullPointerException naming the first id it could not resolve.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;

/**
 * All five child fields are non-null for every instance, because bind refuses to construct one
 * with a missing child.
 */
public final class GalleryPicturesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnFilterBy;

  @NonNull
  public final AVButton btnFilterCat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshGalleryPictures;

  /**
   * The two AVButton parameters are adjacent and share a type, so the order used in bind's call
   * decides which field gets btn_filter_by and which gets btn_filter_cat.
   */
  private GalleryPicturesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnFilterBy, @NonNull AVButton btnFilterCat,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshGalleryPictures) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFilterBy = btnFilterBy;
    this.btnFilterCat = btnFilterCat;
    this.recyclerView = recyclerView;
    this.swipeRefreshGalleryPictures = swipeRefreshGalleryPictures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPicturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPicturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params with attachToRoot false; when attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.gallery_pictures_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPicturesFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_filter_by;
      AVButton btnFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterBy == null) {
        break missingId;
      }

      id = R.id.btn_filter_cat;
      AVButton btnFilterCat = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCat == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshGalleryPictures;
      SwipeRefreshLayout swipeRefreshGalleryPictures = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshGalleryPictures == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, which is the same type getRoot
      // returns.
      return new GalleryPicturesFragmentBinding((ConstraintLayout) rootView, appBar, btnFilterBy,
          btnFilterCat, recyclerView, swipeRefreshGalleryPictures);
    }
    // The failed lookup leaves id on the missing view; getResourceName turns it into text such as
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
