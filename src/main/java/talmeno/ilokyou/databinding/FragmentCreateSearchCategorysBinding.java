/*
 * Gives typed access to the views of the fragment_create_search_categorys layout, whose root must
 * be a ScrollView. Both inflate methods inflate that layout and end in bind. bind looks up 16
 * child views by resource ID in a fixed order and throws at the first absent one; otherwise it
 * passes them all to the private constructor. Every field is final and set once, so the binding
 * holds the views found at bind time, and getRoot returns the root it was built from.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AppBarView;

/**
 * Created only through bind, because the constructor is private.
 */
public final class FragmentCreateSearchCategorysBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarView appBar;

  /**
   * Typed as plain View, so any view class under R.id.divider12 passes bind without a cast
   * failure.
   */
  @NonNull
  public final View divider12;

  @NonNull
  public final ImageView imgSelectCategory;

  /**
   * The numbered fields layoutCatPropos1 to 3, radioCatPropos1 to 3 and tvCatPropos1 to 3 come
   * from nine separate lookups. They are kept as independent fields, not an array, so code that
   * walks them must name each one.
   */
  @NonNull
  public final ConstraintLayout layoutCatPropos1;

  @NonNull
  public final ConstraintLayout layoutCatPropos2;

  @NonNull
  public final ConstraintLayout layoutCatPropos3;

  @NonNull
  public final LinearLayout layoutCategoriesPropos;

  @NonNull
  public final ConstraintLayout layoutSelectCategory;

  @NonNull
  public final RadioButton radioCatPropos1;

  @NonNull
  public final RadioButton radioCatPropos2;

  @NonNull
  public final RadioButton radioCatPropos3;

  @NonNull
  public final TextView tvCatPropos1;

  @NonNull
  public final TextView tvCatPropos2;

  @NonNull
  public final TextView tvCatPropos3;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvSelectedCategory;

  /**
   * Stores each argument unchanged with no null checks, because bind calls this only after all 16
   * lookups returned a view.
   */
  private FragmentCreateSearchCategorysBinding(@NonNull ScrollView rootView,
      @NonNull AppBarView appBar, @NonNull View divider12, @NonNull ImageView imgSelectCategory,
      @NonNull ConstraintLayout layoutCatPropos1, @NonNull ConstraintLayout layoutCatPropos2,
      @NonNull ConstraintLayout layoutCatPropos3, @NonNull LinearLayout layoutCategoriesPropos,
      @NonNull ConstraintLayout layoutSelectCategory, @NonNull RadioButton radioCatPropos1,
      @NonNull RadioButton radioCatPropos2, @NonNull RadioButton radioCatPropos3,
      @NonNull TextView tvCatPropos1, @NonNull TextView tvCatPropos2, @NonNull TextView tvCatPropos3,
      @NonNull TextView tvSelectCategory, @NonNull TextView tvSelectedCategory) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider12 = divider12;
    this.imgSelectCategory = imgSelectCategory;
    this.layoutCatPropos1 = layoutCatPropos1;
    this.layoutCatPropos2 = layoutCatPropos2;
    this.layoutCatPropos3 = layoutCatPropos3;
    this.layoutCategoriesPropos = layoutCategoriesPropos;
    this.layoutSelectCategory = layoutSelectCategory;
    this.radioCatPropos1 = radioCatPropos1;
    this.radioCatPropos2 = radioCatPropos2;
    this.radioCatPropos3 = radioCatPropos3;
    this.tvCatPropos1 = tvCatPropos1;
    this.tvCatPropos2 = tvCatPropos2;
    this.tvCatPropos3 = tvCatPropos3;
    this.tvSelectCategory = tvSelectCategory;
    this.tvSelectedCategory = tvSelectedCategory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and false, so the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static FragmentCreateSearchCategorysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent itself when attachToParent is
   * true. With attachToParent true, a null parent throws NullPointerException from addView. If
   * bind later throws, the root is already inside parent.
   */
  @NonNull
  public static FragmentCreateSearchCategorysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_search_categorys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView; otherwise the cast in the return throws ClassCastException
   * after all lookups succeed. A view found under one of these IDs but of another class, such as a
   * non-ImageView at img_select_category, throws ClassCastException at its own assignment instead.
   */
  @NonNull
  public static FragmentCreateSearchCategorysBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // The order decides which ID the exception names when several are absent. For example, with
      // both appBar and tv_cat_propos1 missing, only appBar is reported and no later lookup runs.
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.img_select_category;
      ImageView imgSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectCategory == null) {
        break missingId;
      }

      id = R.id.layout_cat_propos1;
      ConstraintLayout layoutCatPropos1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatPropos1 == null) {
        break missingId;
      }

      id = R.id.layout_cat_propos2;
      ConstraintLayout layoutCatPropos2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatPropos2 == null) {
        break missingId;
      }

      id = R.id.layout_cat_propos3;
      ConstraintLayout layoutCatPropos3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatPropos3 == null) {
        break missingId;
      }

      id = R.id.layout_categories_propos;
      LinearLayout layoutCategoriesPropos = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoriesPropos == null) {
        break missingId;
      }

      id = R.id.layout_select_category;
      ConstraintLayout layoutSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectCategory == null) {
        break missingId;
      }

      id = R.id.radio_cat_propos1;
      RadioButton radioCatPropos1 = ViewBindings.findChildViewById(rootView, id);
      if (radioCatPropos1 == null) {
        break missingId;
      }

      id = R.id.radio_cat_propos2;
      RadioButton radioCatPropos2 = ViewBindings.findChildViewById(rootView, id);
      if (radioCatPropos2 == null) {
        break missingId;
      }

      id = R.id.radio_cat_propos3;
      RadioButton radioCatPropos3 = ViewBindings.findChildViewById(rootView, id);
      if (radioCatPropos3 == null) {
        break missingId;
      }

      id = R.id.tv_cat_propos1;
      TextView tvCatPropos1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCatPropos1 == null) {
        break missingId;
      }

      id = R.id.tv_cat_propos2;
      TextView tvCatPropos2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCatPropos2 == null) {
        break missingId;
      }

      id = R.id.tv_cat_propos3;
      TextView tvCatPropos3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCatPropos3 == null) {
        break missingId;
      }

      id = R.id.tv_select_category;
      TextView tvSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tv_selected_category;
      TextView tvSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCategory == null) {
        break missingId;
      }

      return new FragmentCreateSearchCategorysBinding((ScrollView) rootView, appBar, divider12,
          imgSelectCategory, layoutCatPropos1, layoutCatPropos2, layoutCatPropos3,
          layoutCategoriesPropos, layoutSelectCategory, radioCatPropos1, radioCatPropos2,
          radioCatPropos3, tvCatPropos1, tvCatPropos2, tvCatPropos3, tvSelectCategory,
          tvSelectedCategory);
    }
    // id holds the first ID not found, named in package:type/entry form, such as
    // "talmeno.ilokyou:id/tv_selected_category".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it. Any of the 16 IDs dropped from or renamed
    // in the layout fails here at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
