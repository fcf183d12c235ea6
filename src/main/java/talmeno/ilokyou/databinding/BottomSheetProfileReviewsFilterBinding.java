/*
 * Gives typed access to the bottom_sheet_profile_reviews_filter layout. A call to inflate yields
 * the root view, and bind resolves five child views from it: the confirm button, the divider, the
 * close image, the radio group and the title. These views are handed to the private constructor,
 * which is reached only once all five are found. The first ID that cannot be found is turned into
 * a resource name and reported in a NullPointerException, so a returned binding never holds null
 * views.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

/**
 * The filters layout bottom sheet
 */
public final class BottomSheetProfileReviewsFilterBinding implements ViewBinding {
  /**
   * Set once from the view handed to bind after the cast to NestedScrollView; getRoot returns it,
   * and a root of another type fails with a ClassCastException at the cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final RadioGroup rgCategoryReviews;

  @NonNull
  public final TextView title;

  private BottomSheetProfileReviewsFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull AVButton btnValid, @NonNull View divider4, @NonNull ImageView menuBtnClose,
      @NonNull RadioGroup rgCategoryReviews, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnValid = btnValid;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.rgCategoryReviews = rgCategoryReviews;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProfileReviewsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProfileReviewsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, because with true it would return parent instead
    // of the layout root. Attaching is done by hand just after, and it requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_profile_reviews_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProfileReviewsFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order the fields are declared, starting with btn_valid; the first
      // that returns null decides which ID the exception names.
      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.rg_category_reviews;
      RadioGroup rgCategoryReviews = ViewBindings.findChildViewById(rootView, id);
      if (rgCategoryReviews == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if none of the five checks broke out of the block, so every argument here is
      // non-null.
      return new BottomSheetProfileReviewsFilterBinding((NestedScrollView) rootView, btnValid,
          divider4, menuBtnClose, rgCategoryReviews, title);
    }
    // The label block is left either by the return above or by a break, so this line runs only on
    // failure, with id still set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
