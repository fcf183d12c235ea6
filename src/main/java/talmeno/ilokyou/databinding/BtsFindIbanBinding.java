/*
 * Inflates or wraps the bts_find_iban layout and holds its root LinearLayout plus three child
 * views as typed final fields. Both inflate overloads end in bind. bind looks up divider4,
 * menuBtnClose and title in that order and throws a NullPointerException naming the first id that
 * has no view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class BtsFindIbanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind constructs it, after all three views are found.
   */
  private BtsFindIbanBinding(@NonNull LinearLayout rootView, @NonNull View divider4,
      @NonNull ImageView menuBtnClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsFindIbanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsFindIbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; a requested attach is done below.
    View root = inflater.inflate(R.layout.bts_find_iban, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsFindIbanBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A miss breaks out with id unchanged; for example, if menuBtnClose is absent, title is never
    // searched and the error names menu_btn_close.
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

      // The cast requires a LinearLayout root, else ClassCastException.
      return new BtsFindIbanBinding((LinearLayout) rootView, divider4, menuBtnClose, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
