/*
 * Binds the bottom_sheet_notification_option layout, whose root is a NestedScrollView. Inflate
 * creates the tree and defers to bind, which fetches four required views in a fixed order:
 * divider, close image, title and the delete-all text. Only a fully resolved set reaches the
 * private constructor, so every public field of a returned binding is non-null. When a view is
 * missing, bind stops at it and throws a NullPointerException naming its ID.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class BottomSheetNotificationOptionBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because the layout's top view is cast to it in bind; getRoot returns
   * this same instance on every call.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDeleteAll;

  private BottomSheetNotificationOptionBinding(@NonNull NestedScrollView rootView,
      @NonNull View divider4, @NonNull ImageView menuBtnClose, @NonNull TextView title,
      @NonNull TextView tvDeleteAll) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvDeleteAll = tvDeleteAll;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotificationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the call returns the inflated root, which bind needs; attaching, if
    // asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_notification_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so it is reported only when the divider, the close image and the title were
      // all found.
      id = R.id.tv_delete_all;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      return new BottomSheetNotificationOptionBinding((NestedScrollView) rootView, divider4,
          menuBtnClose, title, tvDeleteAll);
    }
    // Turns the numeric ID into its package:type/name resource name, so the exception message
    // shows a readable ID, such as one ending in id/tv_delete_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
