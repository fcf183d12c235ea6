/*
 * Binds the profile_review_options_bts layout. An inflate call builds the views, then bind looks
 * up two LinearLayouts, a divider View, an ImageView and two TextViews below the LinearLayout
 * root. Lookups stop at the first id that is absent and report it by resource name in a
 * NullPointerException, so a binding never holds a null field.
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

public final class ProfileReviewOptionsBtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCommentReview;

  @NonNull
  public final LinearLayout btnReviewBack;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMenuSeeProfile;

  private ProfileReviewOptionsBtsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCommentReview, @NonNull LinearLayout btnReviewBack,
      @NonNull View divider4, @NonNull ImageView menuBtnClose, @NonNull TextView title,
      @NonNull TextView tvMenuSeeProfile) {
    this.rootView = rootView;
    this.btnCommentReview = btnCommentReview;
    this.btnReviewBack = btnReviewBack;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvMenuSeeProfile = tvMenuSeeProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileReviewOptionsBtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a container; use the
    // three-argument form to have a parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileReviewOptionsBtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_review_options_bts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileReviewOptionsBtsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names exactly the view whose search
    // came back null.
    missingId: {
      id = R.id.btn_comment_review;
      // A view that carries this id but is not a LinearLayout fails at this assignment with a
      // ClassCastException rather than producing a null.
      LinearLayout btnCommentReview = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentReview == null) {
        break missingId;
      }

      id = R.id.btn_review_back;
      LinearLayout btnReviewBack = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewBack == null) {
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

      id = R.id.tv_menu_see_profile;
      TextView tvMenuSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSeeProfile == null) {
        break missingId;
      }

      // This point is reached only after every lookup succeeds, and the root cast requires the
      // layout's top view to be a LinearLayout.
      return new ProfileReviewOptionsBtsBinding((LinearLayout) rootView, btnCommentReview,
          btnReviewBack, divider4, menuBtnClose, title, tvMenuSeeProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, tv_menu_see_profile is checked last, so its absence is reported only when the
    // five earlier views are present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
