/*
 * Exposes the views of the edit_gallery_photo layout as typed fields under a ConstraintLayout
 * root. inflate builds the layout, and bind looks up nine child views: the app bar, submit button,
 * description field, an image, the category selector and name, a loading spinner and a category
 * error text. An instance holds only views that bind has found, so callers can use any field
 * without a null check. The first id not found ends binding with an exception naming it.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextField;
import talmeno.ilokyou.view.AppBarView;

public final class EditGalleryPhotoBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final AVTextField edtDescription;

  @NonNull
  public final LinearLayout egpLinearLayout;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final LinearLayout layoutSelectCategory;

  @NonNull
  public final ProgressBar pgbLoading;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvErrorCat;

  /**
   * Reached only from bind after all nine lookups succeed, so each field is non-null and, being
   * final, never changes.
   */
  private EditGalleryPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AVProgressButton btnValid, @NonNull AVTextField edtDescription,
      @NonNull LinearLayout egpLinearLayout, @NonNull ImageView imageView10,
      @NonNull LinearLayout layoutSelectCategory, @NonNull ProgressBar pgbLoading,
      @NonNull TextView tvCategoryName, @NonNull TextView tvErrorCat) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnValid = btnValid;
    this.edtDescription = edtDescription;
    this.egpLinearLayout = egpLinearLayout;
    this.imageView10 = imageView10;
    this.layoutSelectCategory = layoutSelectCategory;
    this.pgbLoading = pgbLoading;
    this.tvCategoryName = tvCategoryName;
    this.tvErrorCat = tvErrorCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root; addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.edit_gallery_photo, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers asking to attach
    // must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditGalleryPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // appBar is checked first. A layout lacking both appBar and tv_error_cat reports only appBar's
    // name, and the tv_error_cat error appears only after appBar is present.
    missingId: {
      id = R.id.appBar;
      // The search covers the root's descendants, not the root itself.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.edt_description;
      AVTextField edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.egp_linearLayout;
      LinearLayout egpLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (egpLinearLayout == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.layout_select_category;
      LinearLayout layoutSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCategory == null) {
        break missingId;
      }

      id = R.id.pgb_loading;
      ProgressBar pgbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgbLoading == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_error_cat;
      TextView tvErrorCat = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCat == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a root of another type throws ClassCastException
      // here, after all children were found.
      return new EditGalleryPhotoBinding((ConstraintLayout) rootView, appBar, btnValid,
          edtDescription, egpLinearLayout, imageView10, layoutSelectCategory, pgbLoading,
          tvCategoryName, tvErrorCat);
    }
    // getResourceName gives the readable id name used in the message, such as the name of
    // pgb_loading when the spinner is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
