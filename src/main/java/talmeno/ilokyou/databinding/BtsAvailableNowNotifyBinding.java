/*
 * Provides the views of the bts_available_now_notify layout as final fields. Inflate builds the
 * tree and calls bind, which requires a button, a divider, a close image and a title. Bind checks
 * these four in that order and breaks out at the first one that is absent. On success the views go
 * to the private constructor; on failure a NullPointerException names the missing ID.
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
import talmeno.ilokyou.view.AVButton;

public final class BtsAvailableNowNotifyBinding implements ViewBinding {
  /**
   * The layout's top view as a LinearLayout; bind performs the cast, so another root type fails
   * there before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnActiveDdl;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  private BtsAvailableNowNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnActiveDdl, @NonNull View divider4, @NonNull ImageView menuBtnClose,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnActiveDdl = btnActiveDdl;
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
  public static BtsAvailableNowNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attaching; the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsAvailableNowNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root. Passing parent only supplies
    // layout params, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bts_available_now_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsAvailableNowNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_active_ddl;
      AVButton btnActiveDdl = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveDdl == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BtsAvailableNowNotifyBinding((LinearLayout) rootView, btnActiveDdl, divider4,
          menuBtnClose, title);
    }
    // Runs only after a break; id holds the last ID tried, which is the first one missing. For
    // example, with btn_active_ddl present but divider4 absent, the message names divider4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
