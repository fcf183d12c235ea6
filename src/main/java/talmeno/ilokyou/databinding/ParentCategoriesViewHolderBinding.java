/*
 * Holds typed references to the views of the parent_categories_view_holder layout. The layout has
 * a divider, a holder layout, and five category groups (one, two, three, four and other), each
 * made of a LinearLayout, an ImageView and a TextView. The two inflate methods inflate the layout
 * and hand the result to bind, which can also be called on its own with an existing tree. bind
 * looks up each child by id in a fixed order, throws on the first one that is absent, and
 * otherwise builds the binding through the private constructor. The root is exposed twice, as
 * rootView through getRoot and as the public rootLayout field.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ParentCategoriesViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageCategoryFour;

  @NonNull
  public final ImageView imageCategoryOne;

  @NonNull
  public final ImageView imageCategoryOther;

  @NonNull
  public final ImageView imageCategoryThree;

  @NonNull
  public final ImageView imageCategoryTwo;

  @NonNull
  public final LinearLayout layoutCategoryFour;

  @NonNull
  public final LinearLayout layoutCategoryOne;

  @NonNull
  public final LinearLayout layoutCategoryOther;

  @NonNull
  public final LinearLayout layoutCategoryThree;

  @NonNull
  public final LinearLayout layoutCategoryTwo;

  @NonNull
  public final LinearLayout layoutHolder;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind fills it with a cast of
   * the root rather than with an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCategoryFour;

  @NonNull
  public final TextView tvCategoryOne;

  @NonNull
  public final TextView tvCategoryOther;

  @NonNull
  public final TextView tvCategoryThree;

  @NonNull
  public final TextView tvCategoryTwo;

  /**
   * Stores the references only. bind has already checked every child and passes the root cast
   * twice, once as rootView and once as rootLayout.
   */
  private ParentCategoriesViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView imageCategoryFour,
      @NonNull ImageView imageCategoryOne, @NonNull ImageView imageCategoryOther,
      @NonNull ImageView imageCategoryThree, @NonNull ImageView imageCategoryTwo,
      @NonNull LinearLayout layoutCategoryFour, @NonNull LinearLayout layoutCategoryOne,
      @NonNull LinearLayout layoutCategoryOther, @NonNull LinearLayout layoutCategoryThree,
      @NonNull LinearLayout layoutCategoryTwo, @NonNull LinearLayout layoutHolder,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvCategoryFour,
      @NonNull TextView tvCategoryOne, @NonNull TextView tvCategoryOther,
      @NonNull TextView tvCategoryThree, @NonNull TextView tvCategoryTwo) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageCategoryFour = imageCategoryFour;
    this.imageCategoryOne = imageCategoryOne;
    this.imageCategoryOther = imageCategoryOther;
    this.imageCategoryThree = imageCategoryThree;
    this.imageCategoryTwo = imageCategoryTwo;
    this.layoutCategoryFour = layoutCategoryFour;
    this.layoutCategoryOne = layoutCategoryOne;
    this.layoutCategoryOther = layoutCategoryOther;
    this.layoutCategoryThree = layoutCategoryThree;
    this.layoutCategoryTwo = layoutCategoryTwo;
    this.layoutHolder = layoutHolder;
    this.rootLayout = rootLayout;
    this.tvCategoryFour = tvCategoryFour;
    this.tvCategoryOne = tvCategoryOne;
    this.tvCategoryOther = tvCategoryOther;
    this.tvCategoryThree = tvCategoryThree;
    this.tvCategoryTwo = tvCategoryTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentCategoriesViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentCategoriesViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attachment is
    // done by hand below so that bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.parent_categories_view_holder, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentCategoriesViewHolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed lookup breaks out of this block with id still naming the missing view. The success
    // path returns from inside it, so the lines after the block run only on a miss.
    missingId: {
      // Lookups run in the order below, so only the first absent view is reported. For example, if
      // image_category_one and tv_category_two are both missing, the break happens at
      // image_category_one and the message names only that id.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_category_four;
      ImageView imageCategoryFour = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryFour == null) {
        break missingId;
      }

      id = R.id.image_category_one;
      ImageView imageCategoryOne = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryOne == null) {
        break missingId;
      }

      id = R.id.image_category_other;
      ImageView imageCategoryOther = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryOther == null) {
        break missingId;
      }

      id = R.id.image_category_three;
      ImageView imageCategoryThree = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryThree == null) {
        break missingId;
      }

      id = R.id.image_category_two;
      ImageView imageCategoryTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageCategoryTwo == null) {
        break missingId;
      }

      id = R.id.layout_category_four;
      LinearLayout layoutCategoryFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryFour == null) {
        break missingId;
      }

      id = R.id.layout_category_one;
      LinearLayout layoutCategoryOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryOne == null) {
        break missingId;
      }

      id = R.id.layout_category_other;
      LinearLayout layoutCategoryOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryOther == null) {
        break missingId;
      }

      id = R.id.layout_category_three;
      LinearLayout layoutCategoryThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryThree == null) {
        break missingId;
      }

      id = R.id.layout_category_two;
      LinearLayout layoutCategoryTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryTwo == null) {
        break missingId;
      }

      id = R.id.layout_holder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up by id, so this step cannot break out and
      // id still holds R.id.layout_holder here. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before the remaining text views are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_category_four;
      TextView tvCategoryFour = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryFour == null) {
        break missingId;
      }

      id = R.id.tv_category_one;
      TextView tvCategoryOne = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryOne == null) {
        break missingId;
      }

      id = R.id.tv_category_other;
      TextView tvCategoryOther = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryOther == null) {
        break missingId;
      }

      id = R.id.tv_category_three;
      TextView tvCategoryThree = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryThree == null) {
        break missingId;
      }

      id = R.id.tv_category_two;
      TextView tvCategoryTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTwo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and rootLayout end up as the same
      // object.
      return new ParentCategoriesViewHolderBinding((ConstraintLayout) rootView, divider,
          imageCategoryFour, imageCategoryOne, imageCategoryOther, imageCategoryThree,
          imageCategoryTwo, layoutCategoryFour, layoutCategoryOne, layoutCategoryOther,
          layoutCategoryThree, layoutCategoryTwo, layoutHolder, rootLayout, tvCategoryFour,
          tvCategoryOne, tvCategoryOther, tvCategoryThree, tvCategoryTwo);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
