/*
 * Binds the views of the fragment_membership_menu layout to typed, final fields so callers can
 * reach each child without doing their own lookups. Control runs from either inflate overload,
 * which inflates the layout resource and may attach it to a parent, into bind, which finds every
 * child by id and passes them all to the private constructor. bind either returns a fully
 * populated binding or throws, so no instance ever holds a null child. Each binding refers to
 * exactly one inflated view tree, so a freshly inflated tree needs a new binding from inflate or
 * bind.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;
import talmeno.ilokyou.view.PastilleView;
import talmeno.ilokyou.view.TransactionItemView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and is assigned once in the constructor from a lookup that bind has already checked for null.
 * Callers can therefore use any field without a null check for as long as they hold the binding.
 */
public final class FragmentMembershipMenuBinding implements ViewBinding {

  /**
   * Holds the same object that was passed to bind, narrowed to ConstraintLayout. It stays private
   * and is exposed only through getRoot, unlike the child views, which are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnInfoTarif;

  @NonNull
  public final ImageView btnOptions;

  @NonNull
  public final AVButton btnSubscribePremier;

  @NonNull
  public final AVButton btnSubscribePremierPro;

  @NonNull
  public final CollapsingToolbarLayout collapsedToolAppBar;

  @NonNull
  public final ComposeView composeBooster;

  /**
   * Declared as plain View, so bind accepts any view class under this id and checks only that it
   * exists. A caller that needs more than the View API has to cast it.
   */
  @NonNull
  public final View dividerPro;

  @NonNull
  public final PastilleView imgUnpaid;

  @NonNull
  public final LinearLayout layoutBecomePremier;

  @NonNull
  public final LinearLayout layoutBecomePremierPro;

  @NonNull
  public final TransactionItemView layoutBooster;

  @NonNull
  public final TransactionItemView layoutCommunicationSupport;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TransactionItemView layoutDashboard;

  @NonNull
  public final TransactionItemView layoutDirectoryCustomer;

  @NonNull
  public final TransactionItemView layoutEditMyProfil;

  @NonNull
  public final TransactionItemView layoutInvoice;

  @NonNull
  public final TransactionItemView layoutItemCatalog;

  @NonNull
  public final LoadingViewFull layoutLoading;

  @NonNull
  public final TransactionItemView layoutManageReviews;

  @NonNull
  public final TransactionItemView layoutMyPerimeters;

  @NonNull
  public final TransactionItemView layoutMyProfil;

  @NonNull
  public final TransactionItemView layoutNeedHelp;

  @NonNull
  public final TransactionItemView layoutNewPayment;

  @NonNull
  public final TransactionItemView layoutOnlineFormation;

  @NonNull
  public final TransactionItemView layoutOrder;

  @NonNull
  public final LinearLayout layoutProTools;

  @NonNull
  public final TransactionItemView layoutSeeSearches;

  @NonNull
  public final TransactionItemView layoutSeoGoogle;

  @NonNull
  public final TransactionItemView layoutSettingsPro;

  @NonNull
  public final TransactionItemView layoutVideoTutorial;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvBadgeNew;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvMenuIntro;

  @NonNull
  public final TextView tvPerimetersTitle;

  @NonNull
  public final TextView tvPricePro;

  @NonNull
  public final TextView tvProTitle;

  @NonNull
  public final TextView tvVisibilityTitle;

  @NonNull
  public final TextView tvVisibilityUserLink;

  /**
   * Parameters follow the same order as the field declarations and the argument list in bind. Many
   * neighbouring parameters share the type TransactionItemView, so swapping two of them would
   * still compile but would wire the wrong views to the fields. When adding or removing a view,
   * change the field, this parameter list and the call in bind together, in matching positions.
   */
  private FragmentMembershipMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView btnInfoTarif, @NonNull ImageView btnOptions,
      @NonNull AVButton btnSubscribePremier, @NonNull AVButton btnSubscribePremierPro,
      @NonNull CollapsingToolbarLayout collapsedToolAppBar, @NonNull ComposeView composeBooster,
      @NonNull View dividerPro, @NonNull PastilleView imgUnpaid,
      @NonNull LinearLayout layoutBecomePremier, @NonNull LinearLayout layoutBecomePremierPro,
      @NonNull TransactionItemView layoutBooster,
      @NonNull TransactionItemView layoutCommunicationSupport,
      @NonNull LinearLayout layoutContent, @NonNull TransactionItemView layoutDashboard,
      @NonNull TransactionItemView layoutDirectoryCustomer,
      @NonNull TransactionItemView layoutEditMyProfil, @NonNull TransactionItemView layoutInvoice,
      @NonNull TransactionItemView layoutItemCatalog, @NonNull LoadingViewFull layoutLoading,
      @NonNull TransactionItemView layoutManageReviews,
      @NonNull TransactionItemView layoutMyPerimeters, @NonNull TransactionItemView layoutMyProfil,
      @NonNull TransactionItemView layoutNeedHelp, @NonNull TransactionItemView layoutNewPayment,
      @NonNull TransactionItemView layoutOnlineFormation, @NonNull TransactionItemView layoutOrder,
      @NonNull LinearLayout layoutProTools, @NonNull TransactionItemView layoutSeeSearches,
      @NonNull TransactionItemView layoutSeoGoogle, @NonNull TransactionItemView layoutSettingsPro,
      @NonNull TransactionItemView layoutVideoTutorial, @NonNull View shadow,
      @NonNull TextView tvBadgeNew, @NonNull TextView tvCompanyName, @NonNull TextView tvMenuIntro,
      @NonNull TextView tvPerimetersTitle, @NonNull TextView tvPricePro,
      @NonNull TextView tvProTitle, @NonNull TextView tvVisibilityTitle,
      @NonNull TextView tvVisibilityUserLink) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.btnInfoTarif = btnInfoTarif;
    this.btnOptions = btnOptions;
    this.btnSubscribePremier = btnSubscribePremier;
    this.btnSubscribePremierPro = btnSubscribePremierPro;
    this.collapsedToolAppBar = collapsedToolAppBar;
    this.composeBooster = composeBooster;
    this.dividerPro = dividerPro;
    this.imgUnpaid = imgUnpaid;
    this.layoutBecomePremier = layoutBecomePremier;
    this.layoutBecomePremierPro = layoutBecomePremierPro;
    this.layoutBooster = layoutBooster;
    this.layoutCommunicationSupport = layoutCommunicationSupport;
    this.layoutContent = layoutContent;
    this.layoutDashboard = layoutDashboard;
    this.layoutDirectoryCustomer = layoutDirectoryCustomer;
    this.layoutEditMyProfil = layoutEditMyProfil;
    this.layoutInvoice = layoutInvoice;
    this.layoutItemCatalog = layoutItemCatalog;
    this.layoutLoading = layoutLoading;
    this.layoutManageReviews = layoutManageReviews;
    this.layoutMyPerimeters = layoutMyPerimeters;
    this.layoutMyProfil = layoutMyProfil;
    this.layoutNeedHelp = layoutNeedHelp;
    this.layoutNewPayment = layoutNewPayment;
    this.layoutOnlineFormation = layoutOnlineFormation;
    this.layoutOrder = layoutOrder;
    this.layoutProTools = layoutProTools;
    this.layoutSeeSearches = layoutSeeSearches;
    this.layoutSeoGoogle = layoutSeoGoogle;
    this.layoutSettingsPro = layoutSettingsPro;
    this.layoutVideoTutorial = layoutVideoTutorial;
    this.shadow = shadow;
    this.tvBadgeNew = tvBadgeNew;
    this.tvCompanyName = tvCompanyName;
    this.tvMenuIntro = tvMenuIntro;
    this.tvPerimetersTitle = tvPerimetersTitle;
    this.tvPricePro = tvPricePro;
    this.tvProTitle = tvProTitle;
    this.tvVisibilityTitle = tvVisibilityTitle;
    this.tvVisibilityUserLink = tvVisibilityUserLink;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout. The object returned
   * is the root view that bind received, typically the one a fragment returns as its view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. With no parent, LayoutInflater cannot build
   * layout params from the root element's layout attributes, so those attributes are dropped. The
   * caller must place the returned root into a hierarchy itself.
   */
  @NonNull
  public static FragmentMembershipMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because the code calls
   * parent.addView directly and a null parent throws a NullPointerException there. When
   * attachToParent is false, parent may be null, or it may be supplied only so that layout params
   * are generated for the root.
   */
  @NonNull
  public static FragmentMembershipMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so LayoutInflater returns the inflated layout root. With true
    // it would return the parent instead, and bind would then search from the wrong view and cast
    // the parent to ConstraintLayout. The parent is still passed so that the root gets layout
    // params matching that parent's type.
    View root = inflater.inflate(R.layout.fragment_membership_menu, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If a required view is missing, the exception is thrown
      // after the root has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be an inflated fragment_membership_menu tree, or at least a
   * ConstraintLayout containing views with every id looked up below. Works by assigning each id to
   * the shared variable before each lookup, so that a break out of the labeled block leaves the
   * failing id in place for the error message.
   */
  @NonNull
  public static FragmentMembershipMenuBinding bind(@NonNull View rootView) {
    // Looks up every required child view in turn; the first missing one is reported by its
    // resource name.
    int id;
    // A break from this block skips the return and falls through to the throw. This is why id is
    // declared outside the block and set before each lookup rather than inside it. Lookups run in
    // a fixed order, and only the first failure is reported. For example, if both btn_options and
    // shadow are missing, the message names btn_options, because that lookup runs first.
    missingId: {
      id = R.id.app_bar;
      // The generic result type is inferred from the local variable, and the cast is checked on
      // assignment. A view that has this id but belongs to another class therefore throws a
      // ClassCastException here, not the missing-view exception.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_info_tarif;
      ImageView btnInfoTarif = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoTarif == null) {
        break missingId;
      }

      id = R.id.btn_options;
      ImageView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_premier;
      AVButton btnSubscribePremier = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribePremier == null) {
        break missingId;
      }

      id = R.id.btn_subscribe_premier_pro;
      AVButton btnSubscribePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribePremierPro == null) {
        break missingId;
      }

      id = R.id.collapsed_tool_app_bar;
      CollapsingToolbarLayout collapsedToolAppBar = ViewBindings.findChildViewById(rootView, id);
      if (collapsedToolAppBar == null) {
        break missingId;
      }

      id = R.id.compose_booster;
      ComposeView composeBooster = ViewBindings.findChildViewById(rootView, id);
      if (composeBooster == null) {
        break missingId;
      }

      id = R.id.divider_pro;
      // Only a null result fails this step. Because the local is a plain View, any view class
      // found under divider_pro passes.
      View dividerPro = ViewBindings.findChildViewById(rootView, id);
      if (dividerPro == null) {
        break missingId;
      }

      id = R.id.img_unpaid;
      PastilleView imgUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (imgUnpaid == null) {
        break missingId;
      }

      id = R.id.layout_become_premier;
      LinearLayout layoutBecomePremier = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomePremier == null) {
        break missingId;
      }

      id = R.id.layout_become_premier_pro;
      LinearLayout layoutBecomePremierPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutBecomePremierPro == null) {
        break missingId;
      }

      id = R.id.layout_booster;
      TransactionItemView layoutBooster = ViewBindings.findChildViewById(rootView, id);
      if (layoutBooster == null) {
        break missingId;
      }

      id = R.id.layout_communication_support;
      TransactionItemView layoutCommunicationSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommunicationSupport == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_dashboard;
      TransactionItemView layoutDashboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutDashboard == null) {
        break missingId;
      }

      id = R.id.layout_directory_customer;
      TransactionItemView layoutDirectoryCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDirectoryCustomer == null) {
        break missingId;
      }

      id = R.id.layout_edit_my_profil;
      TransactionItemView layoutEditMyProfil = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditMyProfil == null) {
        break missingId;
      }

      id = R.id.layout_invoice;
      TransactionItemView layoutInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoice == null) {
        break missingId;
      }

      id = R.id.layout_item_catalog;
      TransactionItemView layoutItemCatalog = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCatalog == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LoadingViewFull layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_manage_reviews;
      TransactionItemView layoutManageReviews = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageReviews == null) {
        break missingId;
      }

      id = R.id.layout_my_perimeters;
      TransactionItemView layoutMyPerimeters = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyPerimeters == null) {
        break missingId;
      }

      id = R.id.layout_my_profil;
      TransactionItemView layoutMyProfil = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyProfil == null) {
        break missingId;
      }

      id = R.id.layout_need_help;
      TransactionItemView layoutNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedHelp == null) {
        break missingId;
      }

      id = R.id.layout_new_payment;
      TransactionItemView layoutNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewPayment == null) {
        break missingId;
      }

      id = R.id.layout_online_formation;
      TransactionItemView layoutOnlineFormation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlineFormation == null) {
        break missingId;
      }

      id = R.id.layout_order;
      TransactionItemView layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layout_pro_tools;
      LinearLayout layoutProTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutProTools == null) {
        break missingId;
      }

      id = R.id.layout_see_searches;
      TransactionItemView layoutSeeSearches = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeeSearches == null) {
        break missingId;
      }

      id = R.id.layout_seo_google;
      TransactionItemView layoutSeoGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeoGoogle == null) {
        break missingId;
      }

      id = R.id.layout_settings_pro;
      TransactionItemView layoutSettingsPro = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsPro == null) {
        break missingId;
      }

      id = R.id.layout_video_tutorial;
      TransactionItemView layoutVideoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoTutorial == null) {
        break missingId;
      }

      id = R.id.shadow;
      // Like divider_pro, this is typed as plain View, so only the presence of a view with the
      // shadow id is checked.
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_badge_new;
      TextView tvBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNew == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_menu_intro;
      TextView tvMenuIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuIntro == null) {
        break missingId;
      }

      id = R.id.tv_perimeters_title;
      TextView tvPerimetersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerimetersTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_pro;
      TextView tvPricePro = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePro == null) {
        break missingId;
      }

      id = R.id.tv_pro_title;
      TextView tvProTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProTitle == null) {
        break missingId;
      }

      id = R.id.tv_visibility_title;
      TextView tvVisibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityTitle == null) {
        break missingId;
      }

      id = R.id.tv_visibility_user_link;
      TextView tvVisibilityUserLink = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibilityUserLink == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout but contains all the children therefore fails here with a
      // ClassCastException, not with the missing-view NullPointerException. The arguments must
      // stay in the constructor's parameter order.
      return new FragmentMembershipMenuBinding((ConstraintLayout) rootView, appBar, appBarLayout,
          btnInfoTarif, btnOptions, btnSubscribePremier, btnSubscribePremierPro,
          collapsedToolAppBar, composeBooster, dividerPro, imgUnpaid, layoutBecomePremier,
          layoutBecomePremierPro, layoutBooster, layoutCommunicationSupport, layoutContent,
          layoutDashboard, layoutDirectoryCustomer, layoutEditMyProfil, layoutInvoice,
          layoutItemCatalog, layoutLoading, layoutManageReviews, layoutMyPerimeters,
          layoutMyProfil, layoutNeedHelp, layoutNewPayment, layoutOnlineFormation, layoutOrder,
          layoutProTools, layoutSeeSearches, layoutSeoGoogle, layoutSettingsPro,
          layoutVideoTutorial, shadow, tvBadgeNew, tvCompanyName, tvMenuIntro, tvPerimetersTitle,
          tvPricePro, tvProTitle, tvVisibilityTitle, tvVisibilityUserLink);
    }
    // The name comes in package:type/entry form. A missing app_bar gives the message "Missing
    // required view with ID: talmeno.ilokyou:id/app_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not a checked exception or an
    // IllegalStateException. Code that wants to recover from a mismatched layout has to catch that
    // type, and the message is the only place that names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
