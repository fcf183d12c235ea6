/*
 * Binds the fragment_edit_profile layout to typed references to its views, which include the app
 * bar, tabs, a ViewPager2, profile images, phone and social sections, and a loading overlay.
 * inflate turns the layout into a view tree and passes its root to bind. bind fetches thirty-one
 * views by id, casts the root itself to fill rootLayout, and hands all of them to the private
 * constructor. The finished object exposes each view as a public final field and returns the same
 * root from getRoot. Any absent view aborts binding with an exception naming that id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.devzone.fillprogresslayout.FillProgressLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

/**
 * Each instance reflects exactly one inflated tree. Rebinding a new tree means calling bind or
 * inflate again, since no field can be reassigned.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Same object as rootLayout below; both are filled from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarView appBarView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView btnChangeBanner;

  @NonNull
  public final ImageView btnChangePic;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final ImageView btnWatchAllCompleted;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AVNewTextField edtProfileJob;

  @NonNull
  public final FillProgressLayout fillProgressLayout;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgAvatarBackground;

  @NonNull
  public final ImageView imgGradient;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final ImageView imgPastilleTopPicture;

  @NonNull
  public final LinearLayout layoutContentPhone;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutSocial;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ImageView pastilleAvatar;

  /**
   * Not looked up by id: bind sets it by casting the root. It is therefore always the same
   * reference that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchMaterial switchPhone;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout topLayoutPhone;

  @NonNull
  public final TextView tvPercentComplete;

  @NonNull
  public final AVTextView tvPhoneSticker;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Thirty-three references arrive in the same order bind lists them. Swapping two arguments of
   * the same type, such as the many ImageViews, would compile and silently misassign fields, so
   * the call site and the parameter list must change together.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppBarView appBarView,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView btnChangeBanner,
      @NonNull ImageView btnChangePic, @NonNull AVProgressButton btnValid,
      @NonNull ImageView btnWatchAllCompleted, @NonNull CollapsingToolbarLayout collapsingToolBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AVNewTextField edtProfileJob,
      @NonNull FillProgressLayout fillProgressLayout, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgAvatarBackground, @NonNull ImageView imgGradient,
      @NonNull ImageView imgHeader, @NonNull ImageView imgPastilleTopPicture,
      @NonNull LinearLayout layoutContentPhone, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout layoutSocial, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout linearLayout6, @NonNull FrameLayout loadingLayout,
      @NonNull ImageView pastilleAvatar, @NonNull ConstraintLayout rootLayout,
      @NonNull SwitchMaterial switchPhone, @NonNull TabLayout tabs, @NonNull TextView textView2,
      @NonNull LinearLayout topLayoutPhone, @NonNull TextView tvPercentComplete,
      @NonNull AVTextView tvPhoneSticker, @NonNull TextView tvPhoneTitle,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarView = appBarView;
    this.bottomLayout = bottomLayout;
    this.btnChangeBanner = btnChangeBanner;
    this.btnChangePic = btnChangePic;
    this.btnValid = btnValid;
    this.btnWatchAllCompleted = btnWatchAllCompleted;
    this.collapsingToolBar = collapsingToolBar;
    this.coordinatorLayout = coordinatorLayout;
    this.edtProfileJob = edtProfileJob;
    this.fillProgressLayout = fillProgressLayout;
    this.imgAvatar = imgAvatar;
    this.imgAvatarBackground = imgAvatarBackground;
    this.imgGradient = imgGradient;
    this.imgHeader = imgHeader;
    this.imgPastilleTopPicture = imgPastilleTopPicture;
    this.layoutContentPhone = layoutContentPhone;
    this.layoutPhone = layoutPhone;
    this.layoutSocial = layoutSocial;
    this.layoutTop = layoutTop;
    this.linearLayout6 = linearLayout6;
    this.loadingLayout = loadingLayout;
    this.pastilleAvatar = pastilleAvatar;
    this.rootLayout = rootLayout;
    this.switchPhone = switchPhone;
    this.tabs = tabs;
    this.textView2 = textView2;
    this.topLayoutPhone = topLayoutPhone;
    this.tvPercentComplete = tvPercentComplete;
    this.tvPhoneSticker = tvPhoneSticker;
    this.tvPhoneTitle = tvPhoneTitle;
    this.vpContent = vpContent;
  }

  /**
   * Gives the root typed as ConstraintLayout to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container. The root is left detached and without container layout parameters,
   * so the caller must attach it.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only shapes the root's layout parameters here. The
    // actual attach is the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so a layout missing any required id fails in the same
    // way whichever overload is used.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. Lookups run in the listed order and stop
   * at the first missing view, so one run reports at most one absent id.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block is left only by return or by break. Reaching the lines after it always
    // means a lookup returned null, and id then holds that lookup's resource id.
    missingId: {
      // id is reassigned before every lookup, so at any break it names exactly the view that was
      // not found.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarView;
      AppBarView appBarView = ViewBindings.findChildViewById(rootView, id);
      if (appBarView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_change_banner;
      ImageView btnChangeBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBanner == null) {
        break missingId;
      }

      id = R.id.btn_change_pic;
      ImageView btnChangePic = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePic == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.btn_watch_all_completed;
      ImageView btnWatchAllCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAllCompleted == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar;
      CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.edt_profile_job;
      AVNewTextField edtProfileJob = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileJob == null) {
        break missingId;
      }

      // FillProgressLayout comes from the com.devzone.fillprogresslayout package, not from the
      // platform or the app. It is still required like every other view here.
      id = R.id.fillProgressLayout;
      FillProgressLayout fillProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (fillProgressLayout == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar_background;
      ImageView imgAvatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarBackground == null) {
        break missingId;
      }

      id = R.id.img_gradient;
      ImageView imgGradient = ViewBindings.findChildViewById(rootView, id);
      if (imgGradient == null) {
        break missingId;
      }

      id = R.id.img_header;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.img_pastille_top_picture;
      ImageView imgPastilleTopPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPastilleTopPicture == null) {
        break missingId;
      }

      id = R.id.layout_content_phone;
      LinearLayout layoutContentPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentPhone == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_social;
      LinearLayout layoutSocial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocial == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pastille_avatar;
      ImageView pastilleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pastilleAvatar == null) {
        break missingId;
      }

      // This cast happens in the middle of the lookups. If an earlier view is missing, the
      // NullPointerException path wins; if all earlier views exist but the root is not a
      // ConstraintLayout, a ClassCastException is thrown here instead, before switch_phone is even
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.switch_phone;
      SwitchMaterial switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.top_layout_phone;
      LinearLayout topLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutPhone == null) {
        break missingId;
      }

      id = R.id.tv_percent_complete;
      TextView tvPercentComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentComplete == null) {
        break missingId;
      }

      id = R.id.tv_phone_sticker;
      // AVTextView and the other AV-prefixed types are app view classes. Because the local's type
      // drives the generic return of findChildViewById, a view of another class under this id
      // fails with a ClassCastException at this assignment rather than returning null.
      AVTextView tvPhoneSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSticker == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast again here; that cast cannot fail, since the same cast already succeeded
      // above. rootView and rootLayout receive the same object.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, appBarLayout, appBarView,
          bottomLayout, btnChangeBanner, btnChangePic, btnValid, btnWatchAllCompleted,
          collapsingToolBar, coordinatorLayout, edtProfileJob, fillProgressLayout, imgAvatar,
          imgAvatarBackground, imgGradient, imgHeader, imgPastilleTopPicture, layoutContentPhone,
          layoutPhone, layoutSocial, layoutTop, linearLayout6, loadingLayout, pastilleAvatar,
          rootLayout, switchPhone, tabs, textView2, topLayoutPhone, tvPercentComplete,
          tvPhoneSticker, tvPhoneTitle, vpContent);
    }
    // Example: if tabs is absent, every lookup before it has succeeded, id equals R.id.tabs, and
    // the message ends with the resource's full package:type/entry name, ending in id/tabs. A
    // later missing view such as vp_content would not be mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
