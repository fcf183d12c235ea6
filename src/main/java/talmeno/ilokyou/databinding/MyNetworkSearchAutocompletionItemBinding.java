/*
 * Holds typed references to the four views with ids in the my_network_search_autocompletion_item
 * layout, following the same path as the other bindings in this package: inflate builds the tree,
 * bind resolves each id in order and throws on the first one absent, and only then does the
 * private constructor run.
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

public final class MyNetworkSearchAutocompletionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDeleteSearch;

  @NonNull
  public final ImageView imgItemIcon;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSecondaryTitle;

  private MyNetworkSearchAutocompletionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDeleteSearch, @NonNull ImageView imgItemIcon,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSecondaryTitle) {
    this.rootView = rootView;
    this.btnDeleteSearch = btnDeleteSearch;
    this.imgItemIcon = imgItemIcon;
    this.tvMainTitle = tvMainTitle;
    this.tvSecondaryTitle = tvSecondaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNetworkSearchAutocompletionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, so the row gets layout parameters for that
   * container; adding it is left to addView when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static MyNetworkSearchAutocompletionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_network_search_autocompletion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNetworkSearchAutocompletionItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run as btn_delete_search, img_item_icon, tv_main_title, tv_secondary_title;
    // if only tv_main_title is absent, the break leaves id at R.id.tv_main_title and
    // tv_secondary_title is never looked up.
    missingId: {
      id = R.id.btn_delete_search;
      ImageView btnDeleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSearch == null) {
        break missingId;
      }

      id = R.id.img_item_icon;
      ImageView imgItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_secondary_title;
      TextView tvSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new MyNetworkSearchAutocompletionItemBinding((ConstraintLayout) rootView,
          btnDeleteSearch, imgItemIcon, tvMainTitle, tvSecondaryTitle);
    }
    // Resolves the id left by the failed lookup to its resource name so the exception message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
