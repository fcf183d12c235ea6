/*
 * Binds a thematic item layout holding a picture, a title and a SocialBarView inside a
 * ConstraintLayout root. inflate creates the root and calls bind, which finds the three children
 * by id in a fixed order and only then builds the binding. The first missing id ends the process
 * with an exception naming it.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.social_bar.SocialBarView;

public final class ItemThematicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgThematicPicture;

  /**
   * Typed as SocialBarView, so the view with id social_bar_view must be of that class or a
   * subclass; any other type fails with a ClassCastException during bind.
   */
  @NonNull
  public final SocialBarView socialBarView;

  @NonNull
  public final TextView tvThematicTitle;

  private ItemThematicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgThematicPicture, @NonNull SocialBarView socialBarView,
      @NonNull TextView tvThematicTitle) {
    this.rootView = rootView;
    this.imgThematicPicture = imgThematicPicture;
    this.socialBarView = socialBarView;
    this.tvThematicTitle = tvThematicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thematics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_thematic_picture;
      ImageView imgThematicPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgThematicPicture == null) {
        break missingId;
      }

      id = R.id.social_bar_view;
      SocialBarView socialBarView = ViewBindings.findChildViewById(rootView, id);
      if (socialBarView == null) {
        break missingId;
      }

      id = R.id.tv_thematic_title;
      TextView tvThematicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThematicTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The root is cast to ConstraintLayout,
      // matching the return type of getRoot.
      return new ItemThematicsBinding((ConstraintLayout) rootView, imgThematicPicture,
          socialBarView, tvThematicTitle);
    }
    // Turns the saved id back into a readable resource name. For example, the name ends in
    // id/social_bar_view when the picture was found but the social bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
