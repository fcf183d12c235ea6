/*
 * Binds a category row in a ConstraintLayout that carries a CheckBox, a name TextView and a
 * RadioButton. inflate creates the row detached, adds it to parent if asked, and passes it to
 * bind. bind looks up check_box, name and radio_sub_cat in that order and builds the binding only
 * when all three exist. Otherwise it throws a NullPointerException naming the first absent id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ViewChildCategoryCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radioSubCat;

  private ViewChildCategoryCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull TextView name, @NonNull RadioButton radioSubCat) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.name = name;
    this.radioSubCat = radioSubCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildCategoryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, which leaves placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildCategoryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_child_category_check, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildCategoryCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      // If name is missing, radio_sub_cat is never looked up and id stays R.id.name for the error
      // message.
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio_sub_cat;
      RadioButton radioSubCat = ViewBindings.findChildViewById(rootView, id);
      if (radioSubCat == null) {
        break missingId;
      }

      // The cast makes bind reject any root that is not a ConstraintLayout with a
      // ClassCastException.
      return new ViewChildCategoryCheckBinding((ConstraintLayout) rootView, checkBox, name,
          radioSubCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
