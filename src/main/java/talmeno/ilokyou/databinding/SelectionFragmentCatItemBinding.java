/*
 * Binds the selection_fragment_cat_item layout to a holder of its ConstraintLayout root, two
 * ImageViews and two TextViews. inflate creates the tree detached and passes it to bind. bind
 * looks up the four child ids in order and throws on the first one missing. The root is exposed
 * twice, through getRoot and the rootLayout field, and both return the same object.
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

public final class SelectionFragmentCatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView imgCat;

  /**
   * Same object as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvCatSub;

  private SelectionFragmentCatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull ImageView imgCat,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvCat, @NonNull TextView tvCatSub) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgCat = imgCat;
    this.rootLayout = rootLayout;
    this.tvCat = tvCat;
    this.tvCatSub = tvCatSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionFragmentCatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionFragmentCatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.selection_fragment_cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionFragmentCatItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched for, so a break leaves it naming the missing
    // view.
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_cat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up, because findChildViewById searches only
      // below the root and would not return the root itself.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_cat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_cat_sub;
      TextView tvCatSub = ViewBindings.findChildViewById(rootView, id);
      if (tvCatSub == null) {
        break missingId;
      }

      // rootView and rootLayout are passed the same view, giving two fields for one object.
      return new SelectionFragmentCatItemBinding((ConstraintLayout) rootView, btnDelete, imgCat,
          rootLayout, tvCat, tvCatSub);
    }
    // For example, if img_cat is absent, btn_delete passes, id stays R.id.img_cat, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
