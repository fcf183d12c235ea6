/*
 * Holds typed references to the views of the app_rating_bottom_sheet layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up the divider, the close button
 * and the star row by id. It stops at the first one that is absent and throws with that id's
 * resource name. The star row is wrapped in its own InteractiveStarsBinding, so callers reach its
 * children through userStars rather than through a plain View.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class AppRatingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  /**
   * This is a nested binding built from the included view found under R.id.user_stars, so it is
   * not a View.
   */
  @NonNull
  public final InteractiveStarsBinding userStars;

  private AppRatingBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull View divider4,
      @NonNull ImageView menuBtnClose, @NonNull InteractiveStarsBinding userStars) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.userStars = userStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only gives the root its LayoutParams, and
    // attaching is done by the addView step below. That step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_rating_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRatingBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of the block with id still set to that view's id, so the code after
    // the block can name exactly which view was missing.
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

      id = R.id.user_stars;
      View userStars = ViewBindings.findChildViewById(rootView, id);
      if (userStars == null) {
        break missingId;
      }
      // The nested bind runs before the constructor call, so any failure inside
      // InteractiveStarsBinding.bind surfaces from here.
      InteractiveStarsBinding binding_userStars = InteractiveStarsBinding.bind(userStars);

      // rootView is cast to LinearLayout, so a root of any other class throws ClassCastException
      // even after every lookup has succeeded.
      return new AppRatingBottomSheetBinding((LinearLayout) rootView, divider4, menuBtnClose,
          binding_userStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
