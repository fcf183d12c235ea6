/*
 * Binds the full_complete_profile_bottom_sheet layout, whose root is a LinearLayout rather than
 * the ConstraintLayout used by the other bindings here, and exposes eight required children,
 * including a bare View, a nested ConstraintLayout and an ImageView. inflate builds the tree and
 * passes it to bind. bind looks up the eight IDs in turn, stops at the first that resolves to
 * nothing and throws with that ID's resource name; otherwise it hands all the views to the private
 * constructor. getRoot returns the root typed as LinearLayout, so callers need no cast.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class FullCompleteProfileBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so bind accepts whatever view class the layout uses for divider4.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout layoutAttraction;

  @NonNull
  public final LinearLayoutCompat layoutContentProfile;

  @NonNull
  public final LinearLayout layoutFid;

  /**
   * A ConstraintLayout nested inside the LinearLayout root; in this binding ConstraintLayout
   * appears only as a child type.
   */
  @NonNull
  public final ConstraintLayout layoutLevelInfo;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView title;

  private FullCompleteProfileBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View divider4, @NonNull LinearLayout layoutAttraction,
      @NonNull LinearLayoutCompat layoutContentProfile, @NonNull LinearLayout layoutFid,
      @NonNull ConstraintLayout layoutLevelInfo, @NonNull ImageView menuBtnClose,
      @NonNull TextView textView7, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.layoutAttraction = layoutAttraction;
    this.layoutContentProfile = layoutContentProfile;
    this.layoutFid = layoutFid;
    this.layoutLevelInfo = layoutLevelInfo;
    this.menuBtnClose = menuBtnClose;
    this.textView7 = textView7;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullCompleteProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element have no parent to build layout params
    // from, and the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullCompleteProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_complete_profile_bottom_sheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null, this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullCompleteProfileBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches the children of rootView, not rootView itself, so an ID on the
    // root element would never satisfy these lookups.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.layout_attraction;
      LinearLayout layoutAttraction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttraction == null) {
        break missingId;
      }

      id = R.id.layout_content_profile;
      LinearLayoutCompat layoutContentProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentProfile == null) {
        break missingId;
      }

      id = R.id.layout_fid;
      LinearLayout layoutFid = ViewBindings.findChildViewById(rootView, id);
      if (layoutFid == null) {
        break missingId;
      }

      id = R.id.layout_level_info;
      ConstraintLayout layoutLevelInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevelInfo == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast here is to LinearLayout; passing a view tree whose root is a ConstraintLayout,
      // such as one from the other layouts, throws ClassCastException.
      return new FullCompleteProfileBottomSheetBinding((LinearLayout) rootView, divider4,
          layoutAttraction, layoutContentProfile, layoutFid, layoutLevelInfo, menuBtnClose,
          textView7, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
