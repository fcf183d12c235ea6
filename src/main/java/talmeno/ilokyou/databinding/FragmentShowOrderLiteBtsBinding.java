/*
 * Binds the fragment_show_order_lite_bts layout, whose root is a LinearLayout, to five typed
 * fields. Inflation always goes through bind, which looks up each ID in turn and throws at the
 * first absent one, so an instance exists only when all five views were found.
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

public final class FragmentShowOrderLiteBtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final LinearLayout menuPhotoSeeProfile;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMenuSeeHistory;

  private FragmentShowOrderLiteBtsBinding(@NonNull LinearLayout rootView, @NonNull View divider4,
      @NonNull ImageView menuBtnClose, @NonNull LinearLayout menuPhotoSeeProfile,
      @NonNull TextView title, @NonNull TextView tvMenuSeeHistory) {
    // Only bind reaches this constructor, after every argument was checked for null.
    this.rootView = rootView;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.menuPhotoSeeProfile = menuPhotoSeeProfile;
    this.title = title;
    this.tvMenuSeeHistory = tvMenuSeeHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowOrderLiteBtsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowOrderLiteBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_show_order_lite_bts, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowOrderLiteBtsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the most recent lookup, so a break reports the first view that was
    // missing, in the order divider4, menu_btn_close, menu_photo_see_profile, title,
    // tv_menu_see_history.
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

      id = R.id.menu_photo_see_profile;
      LinearLayout menuPhotoSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuPhotoSeeProfile == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_menu_see_history;
      TextView tvMenuSeeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSeeHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new FragmentShowOrderLiteBtsBinding((LinearLayout) rootView, divider4, menuBtnClose,
          menuPhotoSeeProfile, title, tvMenuSeeHistory);
    }
    // Converts the ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
