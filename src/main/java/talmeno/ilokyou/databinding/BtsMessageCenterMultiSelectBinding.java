/*
 * Wraps the bts_message_center_multi_select layout. Its eight named views are two LinearLayout
 * rows, a pin text view, two dividers, a close image, a title and a see-profile text view. The
 * inflate overloads build the view tree and hand it to bind, which checks the eight IDs one by one
 * inside a labeled block. The first null sends control past the block, where the ID is turned into
 * a resource name and thrown. Only a binding with every view present reaches a caller.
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

public final class BtsMessageCenterMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnArchiveMulti;

  @NonNull
  public final TextView btnPinMulti;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final LinearLayout menuPhotoReportAbuse;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMenuSeeProfile;

  private BtsMessageCenterMultiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnArchiveMulti, @NonNull TextView btnPinMulti,
      @NonNull View divider3, @NonNull View divider4, @NonNull ImageView menuBtnClose,
      @NonNull LinearLayout menuPhotoReportAbuse, @NonNull TextView title,
      @NonNull TextView tvMenuSeeProfile) {
    this.rootView = rootView;
    this.btnArchiveMulti = btnArchiveMulti;
    this.btnPinMulti = btnPinMulti;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.menuPhotoReportAbuse = menuPhotoReportAbuse;
    this.title = title;
    this.tvMenuSeeProfile = tvMenuSeeProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsMessageCenterMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent: the new root gets no parent layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsMessageCenterMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for that
    // parent. The addView below then attaches the root only when asked. A true flag with a null
    // parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.bts_message_center_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsMessageCenterMultiSelectBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that the ID of a failed lookup is still in scope
    // for the error message after the break.
    int id;
    missingId: {
      id = R.id.btn_archive_multi;
      LinearLayout btnArchiveMulti = ViewBindings.findChildViewById(rootView, id);
      if (btnArchiveMulti == null) {
        break missingId;
      }

      id = R.id.btn_pin_multi;
      TextView btnPinMulti = ViewBindings.findChildViewById(rootView, id);
      if (btnPinMulti == null) {
        break missingId;
      }

      // The two dividers are plain View fields, so any view class with these IDs satisfies the
      // check. The typed fields take their type from the generic return of findChildViewById, so a
      // view of another class under the same ID fails at the assignment with ClassCastException.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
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

      id = R.id.menu_photo_report_abuse;
      LinearLayout menuPhotoReportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoReportAbuse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Lookups run from btn_archive_multi to tv_menu_see_profile. For example, with both divider3
      // and title absent, the break comes at divider3 and only that name is reported.
      id = R.id.tv_menu_see_profile;
      TextView tvMenuSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSeeProfile == null) {
        break missingId;
      }

      // This line runs only after all eight lookups returned non-null. The root is cast to
      // LinearLayout, which throws ClassCastException for any other root type.
      return new BtsMessageCenterMultiSelectBinding((LinearLayout) rootView, btnArchiveMulti,
          btnPinMulti, divider3, divider4, menuBtnClose, menuPhotoReportAbuse, title,
          tvMenuSeeProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
