/*
 * Holds typed references to the fragment_pro_devis_new_edit_file_item layout: a delete button, an
 * image, a PDF layout, a name, an upload text and a Material circular progress indicator inside a
 * LinearLayout root. inflate hands the new view to bind, which looks up seven children and takes
 * the root itself as layoutRoot. It then returns a binding, or throws with the first missing ID.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import talmeno.ilokyou.R;

public final class FragmentProDevisNewEditFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutPdf;

  /**
   * Refers to the same view as rootView, so both names give access to the root.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Unlike the article sheet's LoadingView, this is the Material CircularProgressIndicator class.
   */
  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView uploadText;

  private FragmentProDevisNewEditFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull ImageView imgImage,
      @NonNull ConstraintLayout layoutContainer, @NonNull LinearLayout layoutPdf,
      @NonNull LinearLayout layoutRoot, @NonNull CircularProgressIndicator loadingView,
      @NonNull TextView tvName, @NonNull TextView uploadText) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgImage = imgImage;
    this.layoutContainer = layoutContainer;
    this.layoutPdf = layoutPdf;
    this.layoutRoot = layoutRoot;
    this.loadingView = loadingView;
    this.tvName = tvName;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProDevisNewEditFileItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProDevisNewEditFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the view when requested
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pro_devis_new_edit_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProDevisNewEditFileItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out to report its ID.
    int id;
    // The first null lookup exits the block with id naming that child, so the order below decides
    // which ID is reported when several are missing.
    missingId: {
      id = R.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_image;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_pdf;
      LinearLayout layoutPdf = ViewBindings.findChildViewById(rootView, id);
      if (layoutPdf == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, because findChildViewById searches only below
      // rootView and never returns the root itself. The cast throws ClassCastException if the root
      // is not a LinearLayout, before the remaining lookups run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.loading_view;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.upload_text;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      return new FragmentProDevisNewEditFileItemBinding((LinearLayout) rootView, btnDelete,
          imgImage, layoutContainer, layoutPdf, layoutRoot, loadingView, tvName, uploadText);
    }
    // Builds the message from the resource name, so the thrown NullPointerException names the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
