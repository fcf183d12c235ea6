/*
 * Holds typed references to the root and six child views of the fragment_maintenance layout.
 * inflate builds the tree from the resource and, when asked, adds it to a parent before passing it
 * to bind. bind finds each child by id and builds the object only if all six are present.
 * Otherwise it throws with the name of the first id it could not find.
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

public final class FragmentMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts a view of any class under btn_secret. Callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View btnSecret;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMainTitle;

  private FragmentMaintenanceBinding(@NonNull ConstraintLayout rootView, @NonNull View btnSecret,
      @NonNull ImageView imageView36, @NonNull ImageView imageView43, @NonNull ImageView imgLogo,
      @NonNull TextView tvDescription, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btnSecret = btnSecret;
    this.imageView36 = imageView36;
    this.imageView43 = imageView43;
    this.imgLogo = imgLogo;
    this.tvDescription = tvDescription;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching happens by hand just below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The search order is btn_secret, imageView36, imageView43, img_logo, tv_description,
    // tv_main_title. If two ids are absent, only the earlier one in this order is reported.
    missingId: {
      id = R.id.btn_secret;
      View btnSecret = ViewBindings.findChildViewById(rootView, id);
      if (btnSecret == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentMaintenanceBinding((ConstraintLayout) rootView, btnSecret, imageView36,
          imageView43, imgLogo, tvDescription, tvMainTitle);
    }
    // id is always set here, because every break comes right after an assignment. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
