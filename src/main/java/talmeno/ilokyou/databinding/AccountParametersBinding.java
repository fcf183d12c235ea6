/*
 * Binds the account_parameters layout to typed, final view fields. The single-argument inflate
 * delegates to the three-argument one. That one expands the layout, optionally adds it to a
 * parent, and passes its root to bind. bind finds each required child by ID below that root, stops
 * at the first one missing, and otherwise passes them all to the private constructor. The root
 * must be a LinearLayout and is reached through getRoot. The binding holds only references set
 * once in the constructor, so no order of calls applies beyond getting the instance first.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;

/**
 * Instances come only from bind, so every public field refers to a view that was found under the
 * same root.
 */
public final class AccountParametersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout about;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView appVersionNumber;

  @NonNull
  public final ConstraintLayout availableHourLayout;

  @NonNull
  public final ConstraintLayout balance;

  @NonNull
  public final ConstraintLayout changePassword;

  @NonNull
  public final LinearLayout devIcons;

  @NonNull
  public final ConstraintLayout disconnect;

  @NonNull
  public final LinearLayout div0;

  @NonNull
  public final LinearLayout div11;

  @NonNull
  public final LinearLayout div19;

  @NonNull
  public final LinearLayout div2;

  @NonNull
  public final LinearLayout div20;

  @NonNull
  public final LinearLayout div3;

  @NonNull
  public final LinearLayout div4;

  @NonNull
  public final LinearLayout div6;

  @NonNull
  public final LinearLayout div9;

  @NonNull
  public final LinearLayout divFid;

  @NonNull
  public final ConstraintLayout editMyInformations;

  @NonNull
  public final ConstraintLayout faq;

  @NonNull
  public final ConstraintLayout fid;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgFid;

  @NonNull
  public final ImageView imgSiretWarning;

  @NonNull
  public final ImageView imgWarningProfile;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final ConstraintLayout seeMySearch;

  @NonNull
  public final ConstraintLayout seePublicProfile;

  @NonNull
  public final ConstraintLayout shareApp;

  @NonNull
  public final TextView tvAvailableHourStatus;

  /**
   * tvFid, tvPersonnalInfos and tvPrimDem17 are AVTextView, while tvPrimDem18 and the other text
   * fields are plain TextView. The view under each ID in the layout must be assignable to the
   * declared type, or bind fails with ClassCastException.
   */
  @NonNull
  public final AVTextView tvFid;

  @NonNull
  public final AVTextView tvPersonnalInfos;

  @NonNull
  public final AVTextView tvPrimDem17;

  @NonNull
  public final TextView tvPrimDem18;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWalletAmount;

  @NonNull
  public final ConstraintLayout viewSignalments;

  /**
   * Private and called only from bind, and it stores each argument as given. Several parameters
   * share a type, such as the div layouts, so a swapped argument in bind would still compile;
   * bind's argument order must follow this list.
   */
  private AccountParametersBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout about, @NonNull AppBarView appBar,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView appVersionNumber,
      @NonNull ConstraintLayout availableHourLayout, @NonNull ConstraintLayout balance,
      @NonNull ConstraintLayout changePassword, @NonNull LinearLayout devIcons,
      @NonNull ConstraintLayout disconnect, @NonNull LinearLayout div0, @NonNull LinearLayout div11,
      @NonNull LinearLayout div19, @NonNull LinearLayout div2, @NonNull LinearLayout div20,
      @NonNull LinearLayout div3, @NonNull LinearLayout div4, @NonNull LinearLayout div6,
      @NonNull LinearLayout div9, @NonNull LinearLayout divFid,
      @NonNull ConstraintLayout editMyInformations, @NonNull ConstraintLayout faq,
      @NonNull ConstraintLayout fid, @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull ImageView imageView37, @NonNull ImageView imageView8, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgFid, @NonNull ImageView imgSiretWarning,
      @NonNull ImageView imgWarningProfile, @NonNull LinearLayout linearLayout12,
      @NonNull ConstraintLayout seeMySearch, @NonNull ConstraintLayout seePublicProfile,
      @NonNull ConstraintLayout shareApp, @NonNull TextView tvAvailableHourStatus,
      @NonNull AVTextView tvFid, @NonNull AVTextView tvPersonnalInfos,
      @NonNull AVTextView tvPrimDem17, @NonNull TextView tvPrimDem18,
      @NonNull TextView tvUserName, @NonNull TextView tvWalletAmount,
      @NonNull ConstraintLayout viewSignalments) {
    // Plain assignments only: no view is changed or looked up again, so building the binding has
    // no side effect on the hierarchy.
    this.rootView = rootView;
    this.about = about;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.appVersionNumber = appVersionNumber;
    this.availableHourLayout = availableHourLayout;
    this.balance = balance;
    this.changePassword = changePassword;
    this.devIcons = devIcons;
    this.disconnect = disconnect;
    this.div0 = div0;
    this.div11 = div11;
    this.div19 = div19;
    this.div2 = div2;
    this.div20 = div20;
    this.div3 = div3;
    this.div4 = div4;
    this.div6 = div6;
    this.div9 = div9;
    this.divFid = divFid;
    this.editMyInformations = editMyInformations;
    this.faq = faq;
    this.fid = fid;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView37 = imageView37;
    this.imageView8 = imageView8;
    this.imgAvatar = imgAvatar;
    this.imgFid = imgFid;
    this.imgSiretWarning = imgSiretWarning;
    this.imgWarningProfile = imgWarningProfile;
    this.linearLayout12 = linearLayout12;
    this.seeMySearch = seeMySearch;
    this.seePublicProfile = seePublicProfile;
    this.shareApp = shareApp;
    this.tvAvailableHourStatus = tvAvailableHourStatus;
    this.tvFid = tvFid;
    this.tvPersonnalInfos = tvPersonnalInfos;
    this.tvPrimDem17 = tvPrimDem17;
    this.tvPrimDem18 = tvPrimDem18;
    this.tvUserName = tvUserName;
    this.tvWalletAmount = tvWalletAmount;
    this.viewSignalments = viewSignalments;
  }

  /**
   * Returns exactly the view bind received, already cast to LinearLayout; when inflate did not
   * attach, this is the view the caller must add to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() somewhere
    // itself. With no parent, LayoutInflater has nothing to build layout params from, so the
    // root's layout_* attributes yield none.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static AccountParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false so that inflate returns the layout's own root rather than parent, which
    // is what bind needs; parent is still passed so the root gets layout params built from it.
    View root = inflater.inflate(R.layout.account_parameters, parent, false);
    if (attachToParent) {
      // Added after inflating, with the params already set; if bind then throws, the root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. rootView must be a LinearLayout, or the
   * cast at the end throws ClassCastException, which happens only after every child lookup has
   * succeeded.
   */
  @NonNull
  public static AccountParametersBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed null check breaks to the throw after this block, while success returns from
    // inside it, so the throw is reached only when a view is missing.
    missingId: {
      // id is set before each lookup so that after a break it still holds the ID that was not
      // found. For example, with no balance view in the layout, the lookups from about to
      // available_hour_layout succeed, id becomes R.id.balance, the lookup returns null, and the
      // message names balance.
      id = R.id.about;
      // findChildViewById searches rootView's descendants, not rootView itself. Its generic return
      // type lets the result go straight into a ConstraintLayout variable, so a view with this ID
      // but of another type throws ClassCastException here.
      ConstraintLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // app_bar_layout is a separate ID from app_bar, so both must exist under the root.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_version_number;
      TextView appVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (appVersionNumber == null) {
        break missingId;
      }

      id = R.id.available_hour_layout;
      ConstraintLayout availableHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableHourLayout == null) {
        break missingId;
      }

      id = R.id.balance;
      ConstraintLayout balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.change_password;
      ConstraintLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.dev_icons;
      LinearLayout devIcons = ViewBindings.findChildViewById(rootView, id);
      if (devIcons == null) {
        break missingId;
      }

      id = R.id.disconnect;
      ConstraintLayout disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      // The div_* LinearLayouts are checked like the other children: if any one of them is absent,
      // bind throws.
      id = R.id.div_0;
      LinearLayout div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      id = R.id.div_11;
      LinearLayout div11 = ViewBindings.findChildViewById(rootView, id);
      if (div11 == null) {
        break missingId;
      }

      id = R.id.div_19;
      LinearLayout div19 = ViewBindings.findChildViewById(rootView, id);
      if (div19 == null) {
        break missingId;
      }

      id = R.id.div_2;
      LinearLayout div2 = ViewBindings.findChildViewById(rootView, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.div_20;
      LinearLayout div20 = ViewBindings.findChildViewById(rootView, id);
      if (div20 == null) {
        break missingId;
      }

      id = R.id.div_3;
      LinearLayout div3 = ViewBindings.findChildViewById(rootView, id);
      if (div3 == null) {
        break missingId;
      }

      id = R.id.div_4;
      LinearLayout div4 = ViewBindings.findChildViewById(rootView, id);
      if (div4 == null) {
        break missingId;
      }

      id = R.id.div_6;
      LinearLayout div6 = ViewBindings.findChildViewById(rootView, id);
      if (div6 == null) {
        break missingId;
      }

      id = R.id.div_9;
      LinearLayout div9 = ViewBindings.findChildViewById(rootView, id);
      if (div9 == null) {
        break missingId;
      }

      id = R.id.div_fid;
      LinearLayout divFid = ViewBindings.findChildViewById(rootView, id);
      if (divFid == null) {
        break missingId;
      }

      id = R.id.edit_my_informations;
      ConstraintLayout editMyInformations = ViewBindings.findChildViewById(rootView, id);
      if (editMyInformations == null) {
        break missingId;
      }

      id = R.id.faq;
      ConstraintLayout faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.fid;
      ConstraintLayout fid = ViewBindings.findChildViewById(rootView, id);
      if (fid == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // Image lookups follow the same rule: an ImageView must exist under each ID, or bind throws
      // before any later ID is checked.
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_fid;
      ImageView imgFid = ViewBindings.findChildViewById(rootView, id);
      if (imgFid == null) {
        break missingId;
      }

      id = R.id.img_siret_warning;
      ImageView imgSiretWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgSiretWarning == null) {
        break missingId;
      }

      id = R.id.img_warning_profile;
      ImageView imgWarningProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningProfile == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.see_my_search;
      ConstraintLayout seeMySearch = ViewBindings.findChildViewById(rootView, id);
      if (seeMySearch == null) {
        break missingId;
      }

      id = R.id.see_public_profile;
      ConstraintLayout seePublicProfile = ViewBindings.findChildViewById(rootView, id);
      if (seePublicProfile == null) {
        break missingId;
      }

      id = R.id.share_app;
      ConstraintLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.tv_available_hour_status;
      TextView tvAvailableHourStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableHourStatus == null) {
        break missingId;
      }

      // AVTextView lookups rely on the same generic inference, so the view with tv_fid must be an
      // AVTextView or a subtype of it.
      id = R.id.tv_fid;
      AVTextView tvFid = ViewBindings.findChildViewById(rootView, id);
      if (tvFid == null) {
        break missingId;
      }

      id = R.id.tv_personnal_infos;
      AVTextView tvPersonnalInfos = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonnalInfos == null) {
        break missingId;
      }

      id = R.id.tvPrimDem17;
      AVTextView tvPrimDem17 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimDem17 == null) {
        break missingId;
      }

      id = R.id.tvPrimDem18;
      TextView tvPrimDem18 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimDem18 == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_amount;
      TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      // This is the last lookup, and a layout missing several views reports only the earliest in
      // this order, so restoring one can expose the next on a later run.
      id = R.id.view_signalments;
      ConstraintLayout viewSignalments = ViewBindings.findChildViewById(rootView, id);
      if (viewSignalments == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null, matching the
      // @NonNull fields.
      return new AccountParametersBinding((LinearLayout) rootView, about, appBar, appBarLayout,
          appVersionNumber, availableHourLayout, balance, changePassword, devIcons, disconnect,
          div0, div11, div19, div2, div20, div3, div4, div6, div9, divFid, editMyInformations, faq,
          fid, imageView19, imageView20, imageView37, imageView8, imgAvatar, imgFid, imgSiretWarning,
          imgWarningProfile, linearLayout12, seeMySearch, seePublicProfile, shareApp,
          tvAvailableHourStatus, tvFid, tvPersonnalInfos, tvPrimDem17, tvPrimDem18, tvUserName,
          tvWalletAmount, viewSignalments);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException for an ID with no name. Either way the caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
