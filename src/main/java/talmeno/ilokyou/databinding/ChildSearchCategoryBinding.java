/*
 * Binds the child_search_category layout, a ConstraintLayout root holding a name text view and a
 * radio button. inflate inflates the layout and then calls bind. bind finds name and then
 * radio_sub_cat_search, and throws NullPointerException naming the first one missing.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

/**
 * A view binding class for the layout resource {@code child_search_category.xml}.
 */
public final class ChildSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radioSubCatSearch;

  private ChildSearchCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull RadioButton radioSubCatSearch) {
    this.rootView = rootView;
    this.name = name;
    this.radioSubCatSearch = radioSubCatSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the explicit addView handles attachment and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.child_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildSearchCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // name is looked up before radio_sub_cat_search, so when both are missing only name is
    // reported.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radio_sub_cat_search;
      RadioButton radioSubCatSearch = ViewBindings.findChildViewById(rootView, id);
      if (radioSubCatSearch == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException for any other root type.
      return new ChildSearchCategoryBinding((ConstraintLayout) rootView, name, radioSubCatSearch);
    }
    // getResourceName returns the full package, type and entry name of the failed id, which
    // becomes the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
