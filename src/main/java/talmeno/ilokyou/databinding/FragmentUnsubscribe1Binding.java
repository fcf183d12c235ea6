/*
 * Holds typed references to the views of the fragment_unsubscribe_1 layout, so callers reach them
 * without looking each one up. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind looks up each required child by id and stops at the first one it
 * cannot find. If all are found, it hands them to the private constructor, which keeps them in
 * final fields for the object's whole life. getRoot then returns the ConstraintLayout at the top
 * of that tree.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Instances come only from bind, because the constructor is private. Every public field is
 * non-null once construction succeeds, since bind refuses to build an instance when any lookup
 * returns null.
 */
public final class FragmentUnsubscribe1Binding implements ViewBinding {
  /**
   * This is the top of the inflated tree, kept private and exposed through getRoot. bind fills it
   * by casting the view it was given, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set once in the constructor. Adding, removing or retyping a
   * view means changing its lookup in bind, its field and the constructor parameter list together,
   * keeping the argument order in step.
   */
  @NonNull
  public final AppBarView appBarView6;

  @NonNull
  public final AVButton btnCancel;

  @NonNull
  public final AVProgressButton btnValid;

  /**
   * There are eight CheckBox fields, each from a distinct id under the root. bind looks them up in
   * the same order they are declared here.
   */
  @NonNull
  public final CheckBox cbBoosterBadge;

  @NonNull
  public final CheckBox cbBoosterGoogle;

  @NonNull
  public final CheckBox cbGoogle;

  @NonNull
  public final CheckBox cbHead;

  @NonNull
  public final CheckBox cbMarket;

  @NonNull
  public final CheckBox cbMessage;

  @NonNull
  public final CheckBox cbPicture;

  @NonNull
  public final CheckBox cbProTools;

  @NonNull
  public final ImageView ivBadgeUnsubBooster2;

  /**
   * Each field has the exact view subclass that bind asks for. findChildViewById returns its
   * result as the requested type, so if an id belongs to a view of another class in the layout,
   * bind fails with ClassCastException at that lookup rather than later.
   */
  @NonNull
  public final ConstraintLayout layoutBoosterBadge;

  @NonNull
  public final ConstraintLayout layoutBoosterGoogle;

  @NonNull
  public final LinearLayout layoutForSubscribe;

  @NonNull
  public final ConstraintLayout layoutGoogle;

  @NonNull
  public final ConstraintLayout layoutHead;

  @NonNull
  public final ConstraintLayout layoutMarket;

  @NonNull
  public final ConstraintLayout layoutMessage;

  @NonNull
  public final ConstraintLayout layoutPictures;

  @NonNull
  public final ConstraintLayout layoutProTools;

  @NonNull
  public final LinearLayout layoutSelectionBooster;

  @NonNull
  public final LinearLayout layoutSelectionPremier;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView10;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvDateForSubscribe;

  @NonNull
  public final TextView tvHeadBooster;

  @NonNull
  public final TextView tvTitleBoosterCard3;

  @NonNull
  public final TextView tvTitleCard2Booster;

  @NonNull
  public final TextView tvTrialDesc;

  /**
   * Stores each argument without checking it. The non-null promise rests on bind, the only caller,
   * having tested every view first.
   */
  private FragmentUnsubscribe1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView6, @NonNull AVButton btnCancel,
      @NonNull AVProgressButton btnValid, @NonNull CheckBox cbBoosterBadge,
      @NonNull CheckBox cbBoosterGoogle, @NonNull CheckBox cbGoogle, @NonNull CheckBox cbHead,
      @NonNull CheckBox cbMarket, @NonNull CheckBox cbMessage, @NonNull CheckBox cbPicture,
      @NonNull CheckBox cbProTools, @NonNull ImageView ivBadgeUnsubBooster2,
      @NonNull ConstraintLayout layoutBoosterBadge, @NonNull ConstraintLayout layoutBoosterGoogle,
      @NonNull LinearLayout layoutForSubscribe, @NonNull ConstraintLayout layoutGoogle,
      @NonNull ConstraintLayout layoutHead, @NonNull ConstraintLayout layoutMarket,
      @NonNull ConstraintLayout layoutMessage, @NonNull ConstraintLayout layoutPictures,
      @NonNull ConstraintLayout layoutProTools, @NonNull LinearLayout layoutSelectionBooster,
      @NonNull LinearLayout layoutSelectionPremier, @NonNull LoadingViewFull loadingView,
      @NonNull NestedScrollView nestedScrollView10, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tvDateForSubscribe,
      @NonNull TextView tvHeadBooster, @NonNull TextView tvTitleBoosterCard3,
      @NonNull TextView tvTitleCard2Booster, @NonNull TextView tvTrialDesc) {
    this.rootView = rootView;
    this.appBarView6 = appBarView6;
    this.btnCancel = btnCancel;
    this.btnValid = btnValid;
    this.cbBoosterBadge = cbBoosterBadge;
    this.cbBoosterGoogle = cbBoosterGoogle;
    this.cbGoogle = cbGoogle;
    this.cbHead = cbHead;
    this.cbMarket = cbMarket;
    this.cbMessage = cbMessage;
    this.cbPicture = cbPicture;
    this.cbProTools = cbProTools;
    this.ivBadgeUnsubBooster2 = ivBadgeUnsubBooster2;
    this.layoutBoosterBadge = layoutBoosterBadge;
    this.layoutBoosterGoogle = layoutBoosterGoogle;
    this.layoutForSubscribe = layoutForSubscribe;
    this.layoutGoogle = layoutGoogle;
    this.layoutHead = layoutHead;
    this.layoutMarket = layoutMarket;
    this.layoutMessage = layoutMessage;
    this.layoutPictures = layoutPictures;
    this.layoutProTools = layoutProTools;
    this.layoutSelectionBooster = layoutSelectionBooster;
    this.layoutSelectionPremier = layoutSelectionPremier;
    this.loadingView = loadingView;
    this.nestedScrollView10 = nestedScrollView10;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvDateForSubscribe = tvDateForSubscribe;
    this.tvHeadBooster = tvHeadBooster;
    this.tvTitleBoosterCard3 = tvTitleBoosterCard3;
    this.tvTitleCard2Booster = tvTitleCard2Booster;
    this.tvTrialDesc = tvTrialDesc;
  }

  /**
   * Returns the same root instance on every call: the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. Without a parent, the
   * inflater gives the root no layout params from a container.
   */
  @NonNull
  public static FragmentUnsubscribe1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot as false makes the inflater use parent only to build the root's layout
   * params; attaching is done by hand below when asked. attachToParent set to true needs a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentUnsubscribe1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unsubscribe_1, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the exception is thrown
      // after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids, not only one produced by inflate. The
   * search covers the views beneath rootView, and the first id not found aborts the whole bind.
   */
  @NonNull
  public static FragmentUnsubscribe1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned just before every lookup, so after a break it still holds the id of the
    // view that failed. Any null check breaks out of this labeled block, skips the return, and
    // lands on the exception code below. For example, if cb_head is absent, the lookups for
    // appBarView6 through cb_google succeed, id becomes R.id.cb_head, the check breaks, and the
    // message names cb_head. Later views are never looked up, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.appBarView6;
      AppBarView appBarView6 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView6 == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AVButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.cb_booster_badge;
      CheckBox cbBoosterBadge = ViewBindings.findChildViewById(rootView, id);
      if (cbBoosterBadge == null) {
        break missingId;
      }

      id = R.id.cb_booster_google;
      CheckBox cbBoosterGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cbBoosterGoogle == null) {
        break missingId;
      }

      id = R.id.cb_google;
      CheckBox cbGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cbGoogle == null) {
        break missingId;
      }

      id = R.id.cb_head;
      CheckBox cbHead = ViewBindings.findChildViewById(rootView, id);
      if (cbHead == null) {
        break missingId;
      }

      id = R.id.cb_market;
      CheckBox cbMarket = ViewBindings.findChildViewById(rootView, id);
      if (cbMarket == null) {
        break missingId;
      }

      id = R.id.cb_message;
      CheckBox cbMessage = ViewBindings.findChildViewById(rootView, id);
      if (cbMessage == null) {
        break missingId;
      }

      id = R.id.cb_picture;
      CheckBox cbPicture = ViewBindings.findChildViewById(rootView, id);
      if (cbPicture == null) {
        break missingId;
      }

      id = R.id.cb_pro_tools;
      CheckBox cbProTools = ViewBindings.findChildViewById(rootView, id);
      if (cbProTools == null) {
        break missingId;
      }

      id = R.id.iv_badge_unsub_booster_2;
      ImageView ivBadgeUnsubBooster2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeUnsubBooster2 == null) {
        break missingId;
      }

      id = R.id.layout_booster_badge;
      ConstraintLayout layoutBoosterBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoosterBadge == null) {
        break missingId;
      }

      id = R.id.layout_booster_google;
      ConstraintLayout layoutBoosterGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoosterGoogle == null) {
        break missingId;
      }

      id = R.id.layout_for_subscribe;
      LinearLayout layoutForSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutForSubscribe == null) {
        break missingId;
      }

      id = R.id.layout_google;
      ConstraintLayout layoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogle == null) {
        break missingId;
      }

      id = R.id.layout_head;
      ConstraintLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_market;
      ConstraintLayout layoutMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarket == null) {
        break missingId;
      }

      id = R.id.layout_message;
      ConstraintLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layout_pictures;
      ConstraintLayout layoutPictures = ViewBindings.findChildViewById(rootView, id);
      if (layoutPictures == null) {
        break missingId;
      }

      id = R.id.layout_pro_tools;
      ConstraintLayout layoutProTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutProTools == null) {
        break missingId;
      }

      id = R.id.layout_selection_booster;
      LinearLayout layoutSelectionBooster = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionBooster == null) {
        break missingId;
      }

      id = R.id.layout_selection_premier;
      LinearLayout layoutSelectionPremier = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionPremier == null) {
        break missingId;
      }

      // loadingView and the other custom view types are found the same way as platform views; only
      // the declared class differs.
      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView10;
      NestedScrollView nestedScrollView10 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView10 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_date_for_subscribe;
      TextView tvDateForSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDateForSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_head_booster;
      TextView tvHeadBooster = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadBooster == null) {
        break missingId;
      }

      id = R.id.tv_title_booster_card_3;
      TextView tvTitleBoosterCard3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBoosterCard3 == null) {
        break missingId;
      }

      id = R.id.tv_title_card_2_booster;
      TextView tvTitleCard2Booster = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCard2Booster == null) {
        break missingId;
      }

      id = R.id.tv_trial_desc;
      TextView tvTrialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialDesc == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException, and only after every lookup has passed.
      return new FragmentUnsubscribe1Binding((ConstraintLayout) rootView, appBarView6, btnCancel,
          btnValid, cbBoosterBadge, cbBoosterGoogle, cbGoogle, cbHead, cbMarket, cbMessage,
          cbPicture, cbProTools, ivBadgeUnsubBooster2, layoutBoosterBadge, layoutBoosterGoogle,
          layoutForSubscribe, layoutGoogle, layoutHead, layoutMarket, layoutMessage, layoutPictures,
          layoutProTools, layoutSelectionBooster, layoutSelectionPremier, loadingView,
          nestedScrollView10, tv3, tv4, tv5, tvDateForSubscribe, tvHeadBooster, tvTitleBoosterCard3,
          tvTitleCard2Booster, tvTrialDesc);
    }
    // This turns the numeric id into its full resource name, for example
    // "talmeno.ilokyou:id/btn_cancel" when btn_cancel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, so a caller
    // that wants to handle that case must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
