/*
 * Binds the inflated complete_profile_bottom_sheet layout to typed references for its thirteen
 * named child views and exposes its LinearLayout root. Callers either inflate through one of the
 * two inflate overloads, which both end in bind, or call bind on a view tree they already hold.
 * Bind looks up every child id in a fixed order and either builds the immutable binding holding
 * all of them or throws when any one is absent. No field is ever null once an instance exists, so
 * callers can use them without checks.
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

import com.devzone.fillprogresslayout.FillProgressLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;

public final class CompleteProfileBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns the same LinearLayout the
   * layout was inflated into.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnCompleteProfile;

  @NonNull
  public final View divider4;

  @NonNull
  public final FillProgressLayout fillProgressLayout;

  @NonNull
  public final LinearLayout layoutAttraction;

  @NonNull
  public final LinearLayout layoutFid;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final LinearLayout menuPhotoSeeProfile;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPercentComplete;

  @NonNull
  public final TextView tvTitle;

  private CompleteProfileBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnCompleteProfile, @NonNull View divider4,
      @NonNull FillProgressLayout fillProgressLayout, @NonNull LinearLayout layoutAttraction,
      @NonNull LinearLayout layoutFid, @NonNull LinearLayout linearLayout6,
      @NonNull ImageView menuBtnClose, @NonNull LinearLayout menuPhotoSeeProfile,
      @NonNull TextView textView2, @NonNull TextView textView7, @NonNull TextView title,
      @NonNull TextView tvPercentComplete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCompleteProfile = btnCompleteProfile;
    this.divider4 = divider4;
    this.fillProgressLayout = fillProgressLayout;
    this.layoutAttraction = layoutAttraction;
    this.layoutFid = layoutFid;
    this.linearLayout6 = linearLayout6;
    this.menuBtnClose = menuBtnClose;
    this.menuPhotoSeeProfile = menuPhotoSeeProfile;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.title = title;
    this.tvPercentComplete = tvPercentComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's own layout_
   * width, height and margin attributes from the XML are dropped.
   */
  @NonNull
  public static CompleteProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteProfileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params matching its type; attaching is
    // always left to the next step, so the returned binding wraps the root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.complete_profile_bottom_sheet, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly; the one-argument overload always passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteProfileBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first absent id, so if both divider4 and title
    // were missing the error would name divider4 only; reordering these blocks changes which id is
    // reported.
    missingId: {
      id = R.id.btn_complete_profile;
      AVButton btnCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.fillProgressLayout;
      FillProgressLayout fillProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (fillProgressLayout == null) {
        break missingId;
      }

      id = R.id.layout_attraction;
      LinearLayout layoutAttraction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttraction == null) {
        break missingId;
      }

      id = R.id.layout_fid;
      LinearLayout layoutFid = ViewBindings.findChildViewById(rootView, id);
      if (layoutFid == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.tv_percent_complete;
      TextView tvPercentComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; a root of any other type
      // makes bind fail with a ClassCastException after all lookups succeed.
      return new CompleteProfileBottomSheetBinding((LinearLayout) rootView, btnCompleteProfile,
          divider4, fillProgressLayout, layoutAttraction, layoutFid, linearLayout6, menuBtnClose,
          menuPhotoSeeProfile, textView2, textView7, title, tvPercentComplete, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException instead if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
