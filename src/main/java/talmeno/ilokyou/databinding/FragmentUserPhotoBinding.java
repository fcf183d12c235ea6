/*
 * Holds the two required children of the fragment_user_photo layout, a PhotoView and a TextView,
 * together with its ConstraintLayout root. inflate creates the view tree and passes it to bind,
 * which looks up both children by ID and only then constructs the holder. A view tree lacking
 * either child makes bind throw rather than return.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import talmeno.ilokyou.R;

public final class FragmentUserPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final TextView tvDescription;

  private FragmentUserPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView image,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.image = image;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout's root; attaching, when
    // asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image;
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Checked only after image was found; if both views are missing, the exception names image,
      // the first ID tried.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new FragmentUserPhotoBinding((ConstraintLayout) rootView, image, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
