/*
 * Gives typed access to twenty required child views of the fragment_subscription_tools_seo layout,
 * whose root is a ConstraintLayout. inflate builds the view tree and passes its root to bind. bind
 * looks up each child by ID, in the same order the fields are declared, and calls the private
 * constructor only when all are found. A child that is absent ends the lookups with a
 * NullPointerException naming its ID. A child that has the wrong class ends them with a
 * ClassCastException at its assignment. Each inflate or bind call produces a separate holder, with
 * no state shared between holders.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * All fields are final and set once in the private constructor, which only bind calls, so no
 * holder can exist with a null view reference.
 */
public final class FragmentSubscriptionToolsSeoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AVButton btnBecomePremier;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final TextView getMoreClientsLabel;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ConstraintLayout layoutBtnCopy;

  @NonNull
  public final LinearLayout layoutMoreCustomers;

  @NonNull
  public final LinearLayout layoutPremier;

  @NonNull
  public final LinearLayout layoutSeo;

  @NonNull
  public final LinearLayout layoutTipsVisibility;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView11;

  /**
   * pgbLoading and prbLoading are two separate ProgressBar views under different IDs, and bind
   * requires both.
   */
  @NonNull
  public final ProgressBar pgbLoading;

  @NonNull
  public final ProgressBar prbLoading;

  /**
   * Both switches are SwitchMaterial from Material Components. A view of another class under
   * sw_accept_seo or sw_is_priority_google makes bind throw ClassCastException at the assignment,
   * not the missing-ID error.
   */
  @NonNull
  public final SwitchMaterial swAcceptSeo;

  @NonNull
  public final SwitchMaterial swIsPriorityGoogle;

  @NonNull
  public final TextView swIsPriorityGoogleLabel;

  @NonNull
  public final AVTextView swIsPriorityGooglePremierSticker;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvSeoAddress;

  /**
   * Stores the references without checking them. The null checks live in bind, its only caller.
   */
  private FragmentSubscriptionToolsSeoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AVButton btnBecomePremier, @NonNull LinearLayout btnCopy,
      @NonNull TextView getMoreClientsLabel, @NonNull ImageView imgShare,
      @NonNull ConstraintLayout layoutBtnCopy, @NonNull LinearLayout layoutMoreCustomers,
      @NonNull LinearLayout layoutPremier, @NonNull LinearLayout layoutSeo,
      @NonNull LinearLayout layoutTipsVisibility, @NonNull LoadingViewFull loadingView,
      @NonNull NestedScrollView nestedScrollView11, @NonNull ProgressBar pgbLoading,
      @NonNull ProgressBar prbLoading, @NonNull SwitchMaterial swAcceptSeo,
      @NonNull SwitchMaterial swIsPriorityGoogle, @NonNull TextView swIsPriorityGoogleLabel,
      @NonNull AVTextView swIsPriorityGooglePremierSticker, @NonNull TextView textView6,
      @NonNull TextView tvSeoAddress) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBecomePremier = btnBecomePremier;
    this.btnCopy = btnCopy;
    this.getMoreClientsLabel = getMoreClientsLabel;
    this.imgShare = imgShare;
    this.layoutBtnCopy = layoutBtnCopy;
    this.layoutMoreCustomers = layoutMoreCustomers;
    this.layoutPremier = layoutPremier;
    this.layoutSeo = layoutSeo;
    this.layoutTipsVisibility = layoutTipsVisibility;
    this.loadingView = loadingView;
    this.nestedScrollView11 = nestedScrollView11;
    this.pgbLoading = pgbLoading;
    this.prbLoading = prbLoading;
    this.swAcceptSeo = swAcceptSeo;
    this.swIsPriorityGoogle = swIsPriorityGoogle;
    this.swIsPriorityGoogleLabel = swIsPriorityGoogleLabel;
    this.swIsPriorityGooglePremierSticker = swIsPriorityGooglePremierSticker;
    this.textView6 = textView6;
    this.tvSeoAddress = tvSeoAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionToolsSeoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off. The caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionToolsSeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root's layout parameters be built for that container. It
    // also keeps the returned view as the layout's own root, which bind needs for its lookups and
    // its cast.
    View root = inflater.inflate(R.layout.fragment_subscription_tools_seo, parent, false);
    // Requires a non-null parent when attachToParent is true. Otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionToolsSeoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All twenty lookups share one id variable and one exit. Any null breaks out of the block, and
    // the code after it reports the ID that was tried last.
    missingId: {
      // This uses R.id.appBar, a different resource name from the R.id.app_bar that the sign-order
      // binding uses, so the two layouts name their app bars differently.
      id = R.id.appBar;
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_become_premier;
      AVButton btnBecomePremier = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePremier == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.get_more_clients_label;
      TextView getMoreClientsLabel = ViewBindings.findChildViewById(rootView, id);
      if (getMoreClientsLabel == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layout_btn_copy;
      ConstraintLayout layoutBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnCopy == null) {
        break missingId;
      }

      id = R.id.layout_more_customers;
      LinearLayout layoutMoreCustomers = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreCustomers == null) {
        break missingId;
      }

      id = R.id.layout_premier;
      LinearLayout layoutPremier = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremier == null) {
        break missingId;
      }

      id = R.id.layout_seo;
      LinearLayout layoutSeo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeo == null) {
        break missingId;
      }

      id = R.id.layout_tips_visibility;
      LinearLayout layoutTipsVisibility = ViewBindings.findChildViewById(rootView, id);
      if (layoutTipsVisibility == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView11;
      NestedScrollView nestedScrollView11 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView11 == null) {
        break missingId;
      }

      id = R.id.pgb_loading;
      ProgressBar pgbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgbLoading == null) {
        break missingId;
      }

      id = R.id.prb_loading;
      ProgressBar prbLoading = ViewBindings.findChildViewById(rootView, id);
      if (prbLoading == null) {
        break missingId;
      }

      id = R.id.sw_accept_seo;
      SwitchMaterial swAcceptSeo = ViewBindings.findChildViewById(rootView, id);
      if (swAcceptSeo == null) {
        break missingId;
      }

      id = R.id.sw_is_priority_google;
      SwitchMaterial swIsPriorityGoogle = ViewBindings.findChildViewById(rootView, id);
      if (swIsPriorityGoogle == null) {
        break missingId;
      }

      id = R.id.sw_is_priority_google_label;
      TextView swIsPriorityGoogleLabel = ViewBindings.findChildViewById(rootView, id);
      if (swIsPriorityGoogleLabel == null) {
        break missingId;
      }

      id = R.id.sw_is_priority_google_premier_sticker;
      // Declared as AVTextView, so the view with this ID must be that class or a subclass. A plain
      // TextView here would fail at the assignment even though the ID is found.
      AVTextView swIsPriorityGooglePremierSticker = ViewBindings.findChildViewById(rootView, id);
      if (swIsPriorityGooglePremierSticker == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // This is the last lookup, reached only after the nineteen before it succeeded. If this view
      // alone is missing, the message names tv_seo_address after nineteen successful searches.
      id = R.id.tv_seo_address;
      TextView tvSeoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeoAddress == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last. A root of another type shows up as a
      // ClassCastException only after all twenty children were found.
      return new FragmentSubscriptionToolsSeoBinding((ConstraintLayout) rootView, appBar,
          btnBecomePremier, btnCopy, getMoreClientsLabel, imgShare, layoutBtnCopy,
          layoutMoreCustomers, layoutPremier, layoutSeo, layoutTipsVisibility, loadingView,
          nestedScrollView11, pgbLoading, prbLoading, swAcceptSeo, swIsPriorityGoogle,
          swIsPriorityGoogleLabel, swIsPriorityGooglePremierSticker, textView6, tvSeoAddress);
    }
    // getResourceName returns the name in package:type/entry form, which identifies the missing
    // view more precisely than a bare number would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
