/*
 * Binds the fragment_messaging layout to typed view references. The inflate methods build the view
 * tree from the layout resource and hand its root to bind. bind looks up each required child view
 * by id and passes them, with the root cast to ConstraintLayout, to the private constructor. Only
 * bind calls the constructor, so every public field is set once, to a view that was checked to be
 * non-null. If any lookup fails, bind throws a NullPointerException naming the first missing id
 * instead of returning a partial binding.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.TransactionItemView;
import talmeno.ilokyou.view.ViewMultipleAvatar;
import talmeno.ilokyou.view.avatar_view.AvatarXmlView;

/**
 * Instances only hold references: no field is reassigned after construction, so a binding stays
 * tied to the one view tree it was bound to. Inflating again yields a new, separate binding with
 * its own views.
 */
public final class FragmentMessagingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view passed to bind, cast to
   * ConstraintLayout, and it is the parent under which every other field was looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor, from a lookup in bind that was
   * already checked against null; that check is what makes the NonNull annotations hold.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AvatarXmlView avatarView;

  @NonNull
  public final ImageView btnAddAttachment;

  @NonNull
  public final ImageView btnAddPicture;

  @NonNull
  public final ImageView btnPhoneCall;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnUserProfileOptions;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText edtMessageMessaging;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageButton imgNavigationDown;

  @NonNull
  public final LinearLayout layoutFirstMessage;

  @NonNull
  public final TransactionItemView layoutMeeting;

  @NonNull
  public final LinearLayout layoutMessagingAction;

  @NonNull
  public final LinearLayout layoutMessagingStatus;

  @NonNull
  public final TransactionItemView layoutOthers;

  @NonNull
  public final TransactionItemView layoutPayment;

  @NonNull
  public final TransactionItemView layoutReview;

  @NonNull
  public final ConstraintLayout layoutSearchDetails;

  @NonNull
  public final TransactionItemView layoutStopMessaging;

  @NonNull
  public final ConstraintLayout layoutUserProfile;

  @NonNull
  public final LinearLayoutCompat layoutUserProfileInfo;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final LottieAnimationView progressMessage;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final ConstraintLayout sendGroup;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvLastConnexion;

  @NonNull
  public final TextView tvMessagingStatusContent;

  @NonNull
  public final AVTextView tvNumberOfferor;

  @NonNull
  public final TextView tvSearchDescription;

  @NonNull
  public final TextView tvSearchPostedDate;

  @NonNull
  public final AVTextView tvSearchTypeTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewMultipleAvatar viewMultipleAvatar;

  @NonNull
  public final View viewToolTip;

  @NonNull
  public final View whiteShadow;

  /**
   * Does no checks of its own because bind has already rejected nulls. Adding a view to the layout
   * means adding a field, a parameter here in the same position, and a matching lookup in bind;
   * the long argument list in bind must line up with this parameter order.
   */
  private FragmentMessagingBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarView appBar,
      @NonNull AvatarXmlView avatarView, @NonNull ImageView btnAddAttachment,
      @NonNull ImageView btnAddPicture, @NonNull ImageView btnPhoneCall,
      @NonNull ImageView btnSend, @NonNull ImageView btnUserProfileOptions,
      @NonNull View divider, @NonNull EditText edtMessageMessaging, @NonNull ImageView imageView42,
      @NonNull ImageButton imgNavigationDown, @NonNull LinearLayout layoutFirstMessage,
      @NonNull TransactionItemView layoutMeeting, @NonNull LinearLayout layoutMessagingAction,
      @NonNull LinearLayout layoutMessagingStatus, @NonNull TransactionItemView layoutOthers,
      @NonNull TransactionItemView layoutPayment, @NonNull TransactionItemView layoutReview,
      @NonNull ConstraintLayout layoutSearchDetails,
      @NonNull TransactionItemView layoutStopMessaging, @NonNull ConstraintLayout layoutUserProfile,
      @NonNull LinearLayoutCompat layoutUserProfileInfo, @NonNull LoadingViewFull loadingView,
      @NonNull LottieAnimationView progressMessage, @NonNull RecyclerView rvMessage,
      @NonNull ConstraintLayout sendGroup, @NonNull TextView tvEmptyState,
      @NonNull TextView tvLastConnexion, @NonNull TextView tvMessagingStatusContent,
      @NonNull AVTextView tvNumberOfferor, @NonNull TextView tvSearchDescription,
      @NonNull TextView tvSearchPostedDate, @NonNull AVTextView tvSearchTypeTitle,
      @NonNull TextView tvUserName, @NonNull ViewMultipleAvatar viewMultipleAvatar,
      @NonNull View viewToolTip, @NonNull View whiteShadow) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatarView = avatarView;
    this.btnAddAttachment = btnAddAttachment;
    this.btnAddPicture = btnAddPicture;
    this.btnPhoneCall = btnPhoneCall;
    this.btnSend = btnSend;
    this.btnUserProfileOptions = btnUserProfileOptions;
    this.divider = divider;
    this.edtMessageMessaging = edtMessageMessaging;
    this.imageView42 = imageView42;
    this.imgNavigationDown = imgNavigationDown;
    this.layoutFirstMessage = layoutFirstMessage;
    this.layoutMeeting = layoutMeeting;
    this.layoutMessagingAction = layoutMessagingAction;
    this.layoutMessagingStatus = layoutMessagingStatus;
    this.layoutOthers = layoutOthers;
    this.layoutPayment = layoutPayment;
    this.layoutReview = layoutReview;
    this.layoutSearchDetails = layoutSearchDetails;
    this.layoutStopMessaging = layoutStopMessaging;
    this.layoutUserProfile = layoutUserProfile;
    this.layoutUserProfileInfo = layoutUserProfileInfo;
    this.loadingView = loadingView;
    this.progressMessage = progressMessage;
    this.rvMessage = rvMessage;
    this.sendGroup = sendGroup;
    this.tvEmptyState = tvEmptyState;
    this.tvLastConnexion = tvLastConnexion;
    this.tvMessagingStatusContent = tvMessagingStatusContent;
    this.tvNumberOfferor = tvNumberOfferor;
    this.tvSearchDescription = tvSearchDescription;
    this.tvSearchPostedDate = tvSearchPostedDate;
    this.tvSearchTypeTitle = tvSearchTypeTitle;
    this.tvUserName = tvUserName;
    this.viewMultipleAvatar = viewMultipleAvatar;
    this.viewToolTip = viewToolTip;
    this.whiteShadow = whiteShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout parameters for the root from a container.
    // Use the three-argument form when the view will sit inside a known ViewGroup so the root's
    // layout attributes are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater uses parent only to build layout
    // parameters for the root and returns the layout's own root. If attachToRoot were true, the
    // inflater would return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_messaging, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout missing a required view throws only after its root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Each found view goes into a local, and the constructor call is reached only if every lookup
   * succeeds. ViewBindings.findChildViewById searches the views below rootView and does not match
   * rootView itself.
   */
  @NonNull
  public static FragmentMessagingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A null result breaks out of this block and skips the return, so control falls through to the
    // error path with id still holding the id that failed. Because of this, the order of the
    // lookups decides which id is reported, and only that one is reported.
    missingId: {
      // id is reassigned before each lookup instead of passing the constant directly, so at any
      // break it equals the id of the check that just failed.
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The checks follow the alphabetical order of the field names. For example, if both btn_send
      // and divider were absent, the btn_send check runs first and breaks, so the message names
      // only btn_send.
      id = R.id.avatarView;
      AvatarXmlView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btn_add_attachment;
      ImageView btnAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttachment == null) {
        break missingId;
      }

      id = R.id.btn_add_picture;
      ImageView btnAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPicture == null) {
        break missingId;
      }

      id = R.id.btn_phone_call;
      ImageView btnPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneCall == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_user_profile_options;
      ImageView btnUserProfileOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnUserProfileOptions == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edt_message_messaging;
      EditText edtMessageMessaging = ViewBindings.findChildViewById(rootView, id);
      if (edtMessageMessaging == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.img_navigation_down;
      ImageButton imgNavigationDown = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationDown == null) {
        break missingId;
      }

      id = R.id.layout_first_message;
      LinearLayout layoutFirstMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstMessage == null) {
        break missingId;
      }

      id = R.id.layout_meeting;
      TransactionItemView layoutMeeting = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeeting == null) {
        break missingId;
      }

      id = R.id.layout_messaging_action;
      LinearLayout layoutMessagingAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessagingAction == null) {
        break missingId;
      }

      id = R.id.layout_messaging_status;
      LinearLayout layoutMessagingStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessagingStatus == null) {
        break missingId;
      }

      id = R.id.layout_others;
      TransactionItemView layoutOthers = ViewBindings.findChildViewById(rootView, id);
      if (layoutOthers == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      TransactionItemView layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_review;
      TransactionItemView layoutReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layout_search_details;
      ConstraintLayout layoutSearchDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchDetails == null) {
        break missingId;
      }

      id = R.id.layout_stop_messaging;
      TransactionItemView layoutStopMessaging = ViewBindings.findChildViewById(rootView, id);
      if (layoutStopMessaging == null) {
        break missingId;
      }

      id = R.id.layout_user_profile;
      ConstraintLayout layoutUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProfile == null) {
        break missingId;
      }

      id = R.id.layout_user_profile_info;
      LinearLayoutCompat layoutUserProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProfileInfo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_message;
      LottieAnimationView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.rv_message;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.send_group;
      ConstraintLayout sendGroup = ViewBindings.findChildViewById(rootView, id);
      if (sendGroup == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_last_connexion;
      TextView tvLastConnexion = ViewBindings.findChildViewById(rootView, id);
      if (tvLastConnexion == null) {
        break missingId;
      }

      id = R.id.tv_messaging_status_content;
      TextView tvMessagingStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagingStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_number_offeror;
      AVTextView tvNumberOfferor = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfferor == null) {
        break missingId;
      }

      id = R.id.tv_search_description;
      TextView tvSearchDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDescription == null) {
        break missingId;
      }

      id = R.id.tv_search_posted_date;
      TextView tvSearchPostedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPostedDate == null) {
        break missingId;
      }

      id = R.id.tv_search_type_title;
      AVTextView tvSearchTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewMultipleAvatar;
      ViewMultipleAvatar viewMultipleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewMultipleAvatar == null) {
        break missingId;
      }

      id = R.id.view_tool_tip;
      View viewToolTip = ViewBindings.findChildViewById(rootView, id);
      if (viewToolTip == null) {
        break missingId;
      }

      // This is the last check. Passing it means every local above is non-null, which the
      // constructor relies on.
      id = R.id.white_shadow;
      View whiteShadow = ViewBindings.findChildViewById(rootView, id);
      if (whiteShadow == null) {
        break missingId;
      }

      // The root is cast without a check. A rootView that is not a ConstraintLayout gets here only
      // after all child lookups succeed, and then fails with a ClassCastException rather than the
      // missing-view error.
      return new FragmentMessagingBinding((ConstraintLayout) rootView, appBar, avatarView,
          btnAddAttachment, btnAddPicture, btnPhoneCall, btnSend, btnUserProfileOptions, divider,
          edtMessageMessaging, imageView42, imgNavigationDown, layoutFirstMessage, layoutMeeting,
          layoutMessagingAction, layoutMessagingStatus, layoutOthers, layoutPayment, layoutReview,
          layoutSearchDetails, layoutStopMessaging, layoutUserProfile, layoutUserProfileInfo,
          loadingView, progressMessage, rvMessage, sendGroup, tvEmptyState, tvLastConnexion,
          tvMessagingStatusContent, tvNumberOfferor, tvSearchDescription, tvSearchPostedDate,
          tvSearchTypeTitle, tvUserName, viewMultipleAvatar, viewToolTip, whiteShadow);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the missing view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never holds a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
