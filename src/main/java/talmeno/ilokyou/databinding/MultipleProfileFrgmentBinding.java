/*
 * Holds typed references to the views of the multiple_profile_frgment layout, so callers reach
 * them without repeated lookups. Either inflate overload turns the layout resource into a view
 * tree and hands it to bind. bind can also be called directly on a tree inflated elsewhere. It
 * looks up each required child by id in a fixed order and passes them all to the private
 * constructor. The resulting object never changes after construction: every field is final and set
 * once, and getRoot exposes the top ConstraintLayout, which is also stored as rootLayout. A
 * missing child makes bind throw rather than return a partly filled binding.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.TransactionItemView;
import talmeno.ilokyou.view.ViewMultipleAvatar;

/**
 * Instances come only from bind, since the constructor is private; each one wraps exactly one
 * inflated tree and holds references to its views for as long as the binding itself is held.
 */
public final class MultipleProfileFrgmentBinding implements ViewBinding {
  /**
   * Backing field for getRoot; kept private even though the same object is also published through
   * the public rootLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.btn_continue. Like every public view field here, it is non-null, because bind
   * refuses to construct the binding when any lookup fails.
   */
  @NonNull
  public final TransactionItemView btnContinue;

  @NonNull
  public final TransactionItemView btnDecline;

  @NonNull
  public final AVButton btnPostPrivateSearch;

  @NonNull
  public final ImageView btnSelectProfile;

  @NonNull
  public final AVButton btnValid;

  @NonNull
  public final View dividerSelectProfile;

  /**
   * First of six navigation buttons: one next/preview pair without suffix, plus one pair each with
   * the MessingAction and PostSearch suffixes. Each button has its own id and its own field.
   */
  @NonNull
  public final ImageButton imgNavigationNext;

  @NonNull
  public final ImageButton imgNavigationNextMessingAction;

  @NonNull
  public final ImageButton imgNavigationNextPostSearch;

  @NonNull
  public final ImageButton imgNavigationPreview;

  @NonNull
  public final ImageButton imgNavigationPreviewMessingAction;

  @NonNull
  public final ImageButton imgNavigationPreviewPostSearch;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutInfo3Offerer;

  @NonNull
  public final ConstraintLayout layoutMessingAction;

  @NonNull
  public final LinearLayout layoutNetwork;

  @NonNull
  public final ConstraintLayout layoutOfferorSelected;

  @NonNull
  public final ConstraintLayout layoutPostSearch;

  @NonNull
  public final LoadingViewFull loadingLayout;

  /**
   * Not found by id: bind fills it by casting the root view itself, so rootLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final AVTextView tvHelp;

  @NonNull
  public final TextView tvLastAnswerDateMessingAction;

  @NonNull
  public final TextView tvLastAnswerDatePostSearch;

  @NonNull
  public final TextView tvNbrAsker;

  @NonNull
  public final AVTextView tvOfferorDeclinedMessagingAction;

  @NonNull
  public final TextView tvTitleNbrAsker;

  @NonNull
  public final TextView tvTitleSelect;

  @NonNull
  public final ViewMultipleAvatar viewMultipleAvatar;

  @NonNull
  public final FragmentContainerView vpMain;

  /**
   * Stores the views exactly as bind resolved them. It performs no checks of its own, so the
   * non-null guarantee on every field rests entirely on bind.
   */
  private MultipleProfileFrgmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransactionItemView btnContinue, @NonNull TransactionItemView btnDecline,
      @NonNull AVButton btnPostPrivateSearch, @NonNull ImageView btnSelectProfile,
      @NonNull AVButton btnValid, @NonNull View dividerSelectProfile,
      @NonNull ImageButton imgNavigationNext, @NonNull ImageButton imgNavigationNextMessingAction,
      @NonNull ImageButton imgNavigationNextPostSearch, @NonNull ImageButton imgNavigationPreview,
      @NonNull ImageButton imgNavigationPreviewMessingAction,
      @NonNull ImageButton imgNavigationPreviewPostSearch, @NonNull LinearLayout layoutActions,
      @NonNull LinearLayout layoutInfo3Offerer, @NonNull ConstraintLayout layoutMessingAction,
      @NonNull LinearLayout layoutNetwork, @NonNull ConstraintLayout layoutOfferorSelected,
      @NonNull ConstraintLayout layoutPostSearch, @NonNull LoadingViewFull loadingLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvError, @NonNull AVTextView tvHelp,
      @NonNull TextView tvLastAnswerDateMessingAction,
      @NonNull TextView tvLastAnswerDatePostSearch, @NonNull TextView tvNbrAsker,
      @NonNull AVTextView tvOfferorDeclinedMessagingAction, @NonNull TextView tvTitleNbrAsker,
      @NonNull TextView tvTitleSelect, @NonNull ViewMultipleAvatar viewMultipleAvatar,
      @NonNull FragmentContainerView vpMain) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDecline = btnDecline;
    this.btnPostPrivateSearch = btnPostPrivateSearch;
    this.btnSelectProfile = btnSelectProfile;
    this.btnValid = btnValid;
    this.dividerSelectProfile = dividerSelectProfile;
    this.imgNavigationNext = imgNavigationNext;
    this.imgNavigationNextMessingAction = imgNavigationNextMessingAction;
    this.imgNavigationNextPostSearch = imgNavigationNextPostSearch;
    this.imgNavigationPreview = imgNavigationPreview;
    this.imgNavigationPreviewMessingAction = imgNavigationPreviewMessingAction;
    this.imgNavigationPreviewPostSearch = imgNavigationPreviewPostSearch;
    this.layoutActions = layoutActions;
    this.layoutInfo3Offerer = layoutInfo3Offerer;
    this.layoutMessingAction = layoutMessingAction;
    this.layoutNetwork = layoutNetwork;
    this.layoutOfferorSelected = layoutOfferorSelected;
    this.layoutPostSearch = layoutPostSearch;
    this.loadingLayout = loadingLayout;
    this.rootLayout = rootLayout;
    this.tvError = tvError;
    this.tvHelp = tvHelp;
    this.tvLastAnswerDateMessingAction = tvLastAnswerDateMessingAction;
    this.tvLastAnswerDatePostSearch = tvLastAnswerDatePostSearch;
    this.tvNbrAsker = tvNbrAsker;
    this.tvOfferorDeclinedMessagingAction = tvOfferorDeclinedMessagingAction;
    this.tvTitleNbrAsker = tvTitleNbrAsker;
    this.tvTitleSelect = tvTitleSelect;
    this.viewMultipleAvatar = viewMultipleAvatar;
    this.vpMain = vpMain;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind casts the
   * root to that type before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent gives the root no layout params from a container and attaches it
   * nowhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MultipleProfileFrgmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the layout root rather than
   * the parent, and attaches manually only when asked. The parent still supplies layout params
   * during inflation. It must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static MultipleProfileFrgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multiple_profile_frgment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so a layout that lacks a required id fails here at
    // inflation time rather than later at first use of a field.
    return bind(root);
  }

  /**
   * Resolves every child in a fixed sequence and throws on the first missing one, so no binding
   * with a null field can escape. For example, if both btn_decline and tv_error are absent, the
   * exception names btn_decline, because it is checked first. The root must be a ConstraintLayout,
   * or the casts below throw ClassCastException.
   */
  @NonNull
  public static MultipleProfileFrgmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // Each successful lookup falls through to the next. Reaching the return inside the block means
    // all views exist, while any break jumps past it to the throw below with id still holding the
    // failed lookup.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // id. The result is cast to the declared type at this assignment, so a view of another class
      // under this id fails with ClassCastException instead.
      TransactionItemView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      TransactionItemView btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_post_private_search;
      AVButton btnPostPrivateSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnPostPrivateSearch == null) {
        break missingId;
      }

      id = R.id.btn_select_profile;
      ImageView btnSelectProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProfile == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      AVButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.divider_select_profile;
      View dividerSelectProfile = ViewBindings.findChildViewById(rootView, id);
      if (dividerSelectProfile == null) {
        break missingId;
      }

      id = R.id.img_navigation_next;
      ImageButton imgNavigationNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationNext == null) {
        break missingId;
      }

      id = R.id.img_navigation_next_messing_action;
      ImageButton imgNavigationNextMessingAction = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationNextMessingAction == null) {
        break missingId;
      }

      id = R.id.img_navigation_next_post_search;
      ImageButton imgNavigationNextPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationNextPostSearch == null) {
        break missingId;
      }

      id = R.id.img_navigation_preview;
      ImageButton imgNavigationPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationPreview == null) {
        break missingId;
      }

      id = R.id.img_navigation_preview_messing_action;
      ImageButton imgNavigationPreviewMessingAction = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationPreviewMessingAction == null) {
        break missingId;
      }

      id = R.id.img_navigation_preview_post_search;
      ImageButton imgNavigationPreviewPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgNavigationPreviewPostSearch == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layout_info_3_offerer;
      LinearLayout layoutInfo3Offerer = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo3Offerer == null) {
        break missingId;
      }

      id = R.id.layout_messing_action;
      ConstraintLayout layoutMessingAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessingAction == null) {
        break missingId;
      }

      id = R.id.layout_network;
      LinearLayout layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }

      id = R.id.layout_offeror_selected;
      ConstraintLayout layoutOfferorSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferorSelected == null) {
        break missingId;
      }

      id = R.id.layout_post_search;
      ConstraintLayout layoutPostSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostSearch == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingViewFull loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so no id is assigned for this step. A wrong
      // root type fails here with ClassCastException, not with the missing-view exception, and
      // only if every earlier lookup passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_help;
      AVTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_last_answer_date_messing_action;
      TextView tvLastAnswerDateMessingAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAnswerDateMessingAction == null) {
        break missingId;
      }

      id = R.id.tv_last_answer_date_post_search;
      TextView tvLastAnswerDatePostSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAnswerDatePostSearch == null) {
        break missingId;
      }

      id = R.id.tv_nbr_asker;
      TextView tvNbrAsker = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrAsker == null) {
        break missingId;
      }

      id = R.id.tv_offeror_declined_messaging_action;
      AVTextView tvOfferorDeclinedMessagingAction = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferorDeclinedMessagingAction == null) {
        break missingId;
      }

      id = R.id.tv_title_nbr_asker;
      TextView tvTitleNbrAsker = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNbrAsker == null) {
        break missingId;
      }

      id = R.id.tv_title_select;
      TextView tvTitleSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelect == null) {
        break missingId;
      }

      id = R.id.viewMultipleAvatar;
      ViewMultipleAvatar viewMultipleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewMultipleAvatar == null) {
        break missingId;
      }

      // Last lookup in the sequence; only after it succeeds is every one of the thirty view
      // arguments known to be non-null.
      id = R.id.vp_main;
      FragmentContainerView vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type, such as the ImageButtons or the TextViews, so a swap would still compile and
      // silently bind the wrong view.
      return new MultipleProfileFrgmentBinding((ConstraintLayout) rootView, btnContinue, btnDecline,
          btnPostPrivateSearch, btnSelectProfile, btnValid, dividerSelectProfile,
          imgNavigationNext, imgNavigationNextMessingAction, imgNavigationNextPostSearch,
          imgNavigationPreview, imgNavigationPreviewMessingAction, imgNavigationPreviewPostSearch,
          layoutActions, layoutInfo3Offerer, layoutMessingAction, layoutNetwork,
          layoutOfferorSelected, layoutPostSearch, loadingLayout, rootLayout, tvError, tvHelp,
          tvLastAnswerDateMessingAction, tvLastAnswerDatePostSearch, tvNbrAsker,
          tvOfferorDeclinedMessagingAction, tvTitleNbrAsker, tvTitleSelect, viewMultipleAvatar,
          vpMain);
    }
    // getResourceName yields "package:type/entry", for example "talmeno.ilokyou:id/tv_error", and
    // that string becomes the tail of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always the first missing view's id and never a later
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
