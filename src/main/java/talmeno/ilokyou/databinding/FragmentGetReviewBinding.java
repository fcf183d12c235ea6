/*
 * Gives typed access to the child views of the fragment_get_review layout, so callers don't need
 * their own id lookups. Either inflate method inflates the layout and passes its root to bind;
 * bind can also take a root view that is already inflated. bind looks up each required child by id
 * in a fixed order and builds an instance only when every lookup succeeds. If any lookup fails, it
 * throws NullPointerException naming the first missing id's resource name, and no binding is
 * returned. The root must be a LinearLayout because bind casts it, and no field changes after
 * construction.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.SegmentedControl;

/**
 * Each public field is final and holds a view found under the root; a caller changes those views,
 * never the references.
 */
public final class FragmentGetReviewBinding implements ViewBinding {
  /**
   * getRoot returns this reference; it is the same view passed to bind, narrowed to LinearLayout
   * by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null is a real guarantee for these fields, because the only caller of the constructor is
   * bind, and bind exits before construction if any lookup returns null.
   */
  @NonNull
  public final AVButton btnReactivePauseSp;

  @NonNull
  public final AVButton btnShare;

  @NonNull
  public final AVButton btnSubscribe;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgEmptyState;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutAbonnementPremier;

  @NonNull
  public final AppBarView layoutAppBar;

  @NonNull
  public final LinearLayout layoutAskReview;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final LinearLayout layoutFid;

  @NonNull
  public final LinearLayout layoutInformationOut;

  @NonNull
  public final LinearLayout layoutNothingSelected;

  @NonNull
  public final LinearLayout layoutPremierPaused;

  @NonNull
  public final LinearLayout layoutSearchBar;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final RecyclerView rvChannelUsers;

  @NonNull
  public final SegmentedControl segmentedControlInout;

  @NonNull
  public final AVTextView tvAbonnesPremier;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final AVTextView tvEnumerationOut;

  @NonNull
  public final TextView tvExplicationReview;

  @NonNull
  public final TextView tvNoResultSearch;

  @NonNull
  public final AVTextView tvTitleExplicationOut;

  @NonNull
  public final AVTextView tvTitleOut;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as given, without
   * checks or copies.
   */
  private FragmentGetReviewBinding(@NonNull LinearLayout rootView,
      @NonNull AVButton btnReactivePauseSp, @NonNull AVButton btnShare,
      @NonNull AVButton btnSubscribe, @NonNull AVProgressButton btnValid,
      @NonNull EditText edtSearch, @NonNull ImageView imgEmptyState, @NonNull ImageView ivSearch,
      @NonNull LinearLayout layoutAbonnementPremier, @NonNull AppBarView layoutAppBar,
      @NonNull LinearLayout layoutAskReview, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutEmptyState, @NonNull LinearLayout layoutFid,
      @NonNull LinearLayout layoutInformationOut, @NonNull LinearLayout layoutNothingSelected,
      @NonNull LinearLayout layoutPremierPaused, @NonNull LinearLayout layoutSearchBar,
      @NonNull LoadingViewFull loadingView, @NonNull RecyclerView rvChannelUsers,
      @NonNull SegmentedControl segmentedControlInout, @NonNull AVTextView tvAbonnesPremier,
      @NonNull TextView tvEmptyState, @NonNull AVTextView tvEnumerationOut,
      @NonNull TextView tvExplicationReview, @NonNull TextView tvNoResultSearch,
      @NonNull AVTextView tvTitleExplicationOut, @NonNull AVTextView tvTitleOut) {
    this.rootView = rootView;
    this.btnReactivePauseSp = btnReactivePauseSp;
    this.btnShare = btnShare;
    this.btnSubscribe = btnSubscribe;
    this.btnValid = btnValid;
    this.edtSearch = edtSearch;
    this.imgEmptyState = imgEmptyState;
    this.ivSearch = ivSearch;
    this.layoutAbonnementPremier = layoutAbonnementPremier;
    this.layoutAppBar = layoutAppBar;
    this.layoutAskReview = layoutAskReview;
    this.layoutButtons = layoutButtons;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutFid = layoutFid;
    this.layoutInformationOut = layoutInformationOut;
    this.layoutNothingSelected = layoutNothingSelected;
    this.layoutPremierPaused = layoutPremierPaused;
    this.layoutSearchBar = layoutSearchBar;
    this.loadingView = loadingView;
    this.rvChannelUsers = rvChannelUsers;
    this.segmentedControlInout = segmentedControlInout;
    this.tvAbonnesPremier = tvAbonnesPremier;
    this.tvEmptyState = tvEmptyState;
    this.tvEnumerationOut = tvEnumerationOut;
    this.tvExplicationReview = tvExplicationReview;
    this.tvNoResultSearch = tvNoResultSearch;
    this.tvTitleExplicationOut = tvTitleExplicationOut;
    this.tvTitleOut = tvTitleOut;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use the root's
   * layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToParent false, the root is inflated without layout params from
   * any container; the caller must add it to a parent if it is to be shown.
   */
  @NonNull
  public static FragmentGetReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentGetReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // keeps the root detached so this method decides when to add it.
    View root = inflater.inflate(R.layout.fragment_get_review, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the inflated
      // root is already in parent.
      parent.addView(root);
    }
    // Any exception from bind reaches the caller of inflate unchanged.
    return bind(root);
  }

  /**
   * Looks up ids under rootView only, so passing a view from a different layout fails on the first
   * id it lacks.
   */
  @NonNull
  public static FragmentGetReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // On any break, id holds the id whose lookup just failed, because each id is assigned before
    // its lookup. The order of the lookups sets which id is reported: if btn_share and
    // tv_title_out were both absent, the break happens at btn_share and the later lookups never
    // run.
    missingId: {
      id = R.id.btn_reactive_pause_sp;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // would throw ClassCastException on assignment, not the missing-view exception below.
      AVButton btnReactivePauseSp = ViewBindings.findChildViewById(rootView, id);
      if (btnReactivePauseSp == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AVButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      AVButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_valid;
      // This slot expects AVProgressButton, not the AVButton used for the three buttons before it;
      // a plain AVButton with this id would fail the cast.
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_empty_state;
      ImageView imgEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyState == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_abonnement_premier;
      LinearLayout layoutAbonnementPremier = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbonnementPremier == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      // The app bar is looked up as AppBarView, so the view with this id has to be that class or a
      // subclass.
      AppBarView layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.layout_ask_review;
      LinearLayout layoutAskReview = ViewBindings.findChildViewById(rootView, id);
      if (layoutAskReview == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_fid;
      LinearLayout layoutFid = ViewBindings.findChildViewById(rootView, id);
      if (layoutFid == null) {
        break missingId;
      }

      id = R.id.layout_information_out;
      LinearLayout layoutInformationOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformationOut == null) {
        break missingId;
      }

      id = R.id.layout_nothing_selected;
      LinearLayout layoutNothingSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutNothingSelected == null) {
        break missingId;
      }

      id = R.id.layout_premier_paused;
      LinearLayout layoutPremierPaused = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremierPaused == null) {
        break missingId;
      }

      id = R.id.layout_search_bar;
      LinearLayout layoutSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchBar == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_channel_users;
      // Only the RecyclerView reference is captured here; setting its adapter and layout manager
      // is left to the code using the binding.
      RecyclerView rvChannelUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelUsers == null) {
        break missingId;
      }

      id = R.id.segmented_control_inout;
      // Checked like the other views: a null here stops binding, even though the views before it
      // were found.
      SegmentedControl segmentedControlInout = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControlInout == null) {
        break missingId;
      }

      id = R.id.tv_abonnes_premier;
      AVTextView tvAbonnesPremier = ViewBindings.findChildViewById(rootView, id);
      if (tvAbonnesPremier == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_enumeration_out;
      AVTextView tvEnumerationOut = ViewBindings.findChildViewById(rootView, id);
      if (tvEnumerationOut == null) {
        break missingId;
      }

      id = R.id.tv_explication_review;
      TextView tvExplicationReview = ViewBindings.findChildViewById(rootView, id);
      if (tvExplicationReview == null) {
        break missingId;
      }

      id = R.id.tv_no_result_search;
      TextView tvNoResultSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_explication_out;
      AVTextView tvTitleExplicationOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExplicationOut == null) {
        break missingId;
      }

      id = R.id.tv_title_out;
      // Last required lookup; reaching past this check means every field has a non-null view.
      AVTextView tvTitleOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOut == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed, so a root that is not a
      // LinearLayout but holds every id throws ClassCastException here.
      return new FragmentGetReviewBinding((LinearLayout) rootView, btnReactivePauseSp, btnShare,
          btnSubscribe, btnValid, edtSearch, imgEmptyState, ivSearch, layoutAbonnementPremier,
          layoutAppBar, layoutAskReview, layoutButtons, layoutEmptyState, layoutFid,
          layoutInformationOut, layoutNothingSelected, layoutPremierPaused, layoutSearchBar,
          loadingView, rvChannelUsers, segmentedControlInout, tvAbonnesPremier, tvEmptyState,
          tvEnumerationOut, tvExplicationReview, tvNoResultSearch, tvTitleExplicationOut,
          tvTitleOut);
    }
    // Reached only through a break, so id is always the id of a failed lookup; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never see an instance with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
