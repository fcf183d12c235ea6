/*
 * Wraps the view tree inflated from R.layout.fragment_pro_devis_recap and exposes fifty of its
 * descendant views as typed, final public fields, with the root kept privately. Both inflate
 * overloads lead into bind, which looks up every required id under the root in a fixed order. Only
 * when all lookups succeed does it call the private constructor that stores the references. A
 * missing view stops binding with a NullPointerException naming the first absent id, so a returned
 * binding never holds a null field. Instances keep no state beyond these references and do no work
 * after construction.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class FragmentProDevisRecapBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reached only through getRoot. bind casts the view it is given to
   * ConstraintLayout before storing it here, so a root of any other class fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AVButton btnAskAcompteOrPayment;

  @NonNull
  public final AVButton btnPreview;

  @NonNull
  public final AVButton btnSend;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * Typed as plain View, so any view class found under this id is accepted. Typed fields such as
   * the AVButton and RecyclerView ones instead reject a view of the wrong class when bind assigns
   * it.
   */
  @NonNull
  public final View discountDivider;

  @NonNull
  public final View dividerFile;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  /**
   * The declared type here is LinearLayout, and bind looks up R.id.imageView35 with that type. If
   * the layout's element under this id changes class, bind throws ClassCastException rather than
   * reporting a missing view.
   */
  @NonNull
  public final LinearLayout imageView35;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutConditionsContent;

  @NonNull
  public final LinearLayout layoutConditionsTop;

  @NonNull
  public final LinearLayout layoutDepositContent;

  @NonNull
  public final LinearLayout layoutDepositTop;

  @NonNull
  public final LinearLayout layoutDiscountContent;

  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final LinearLayout layoutInsuranceContent;

  @NonNull
  public final LinearLayout layoutInsuranceTop;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutNoPic;

  @NonNull
  public final LinearLayout layoutRecapContent;

  @NonNull
  public final LinearLayout layoutRecapTop;

  @NonNull
  public final LinearLayout layoutSelectedCat;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final LinearLayout linearLayout33;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView4;

  @NonNull
  public final ProgressBar pgbValid;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TableLayout tableLayoutTotal;

  @NonNull
  public final TextView tvAllowVat;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvInsuranceSecondary;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvPaymentDays;

  @NonNull
  public final TextView tvPaymentLate;

  @NonNull
  public final TextView tvSelectedCat;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserCompany;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to create an instance, and it supplies every argument already
   * checked non-null. Arguments are positional and many share a type; for example, swapping two
   * LinearLayout arguments would still compile while binding the wrong views. The order must
   * therefore match the call at the end of bind exactly.
   */
  private FragmentProDevisRecapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull ImageView avatar,
      @NonNull AVButton btnAskAcompteOrPayment, @NonNull AVButton btnPreview,
      @NonNull AVButton btnSend, @NonNull ConstraintLayout constraintLayout7,
      @NonNull View discountDivider, @NonNull View dividerFile, @NonNull ImageView imageView24,
      @NonNull ImageView imageView25, @NonNull LinearLayout imageView35,
      @NonNull ConstraintLayout layoutAvatar, @NonNull ConstraintLayout layoutButtons,
      @NonNull LinearLayout layoutConditionsContent, @NonNull LinearLayout layoutConditionsTop,
      @NonNull LinearLayout layoutDepositContent, @NonNull LinearLayout layoutDepositTop,
      @NonNull LinearLayout layoutDiscountContent, @NonNull LinearLayout layoutFile,
      @NonNull LinearLayout layoutInsuranceContent, @NonNull LinearLayout layoutInsuranceTop,
      @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutNoPic,
      @NonNull LinearLayout layoutRecapContent, @NonNull LinearLayout layoutRecapTop,
      @NonNull LinearLayout layoutSelectedCat, @NonNull LinearLayout layoutUser,
      @NonNull LinearLayout linearLayout23, @NonNull LinearLayout linearLayout24,
      @NonNull LinearLayout linearLayout33, @NonNull LoadingViewFull loadingView,
      @NonNull NestedScrollView nestedScrollView4, @NonNull ProgressBar pgbValid,
      @NonNull RecyclerView rvFiles, @NonNull RecyclerView rvItems,
      @NonNull TableLayout tableLayoutTotal, @NonNull TextView tvAllowVat,
      @NonNull TextView tvDeposit, @NonNull TextView tvDescription, @NonNull TextView tvDiscount,
      @NonNull TextView tvInsuranceSecondary, @NonNull TextView tvNoPic,
      @NonNull TextView tvPaymentDays, @NonNull TextView tvPaymentLate,
      @NonNull TextView tvSelectedCat, @NonNull TextView tvTotal, @NonNull TextView tvTotalText,
      @NonNull TextView tvUserAddress, @NonNull TextView tvUserCompany,
      @NonNull TextView tvUserName) {
    // Plain field assignment with no checks or side effects. Any validation of the views has
    // already happened in bind before this runs.
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatar = avatar;
    this.btnAskAcompteOrPayment = btnAskAcompteOrPayment;
    this.btnPreview = btnPreview;
    this.btnSend = btnSend;
    this.constraintLayout7 = constraintLayout7;
    this.discountDivider = discountDivider;
    this.dividerFile = dividerFile;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView35 = imageView35;
    this.layoutAvatar = layoutAvatar;
    this.layoutButtons = layoutButtons;
    this.layoutConditionsContent = layoutConditionsContent;
    this.layoutConditionsTop = layoutConditionsTop;
    this.layoutDepositContent = layoutDepositContent;
    this.layoutDepositTop = layoutDepositTop;
    this.layoutDiscountContent = layoutDiscountContent;
    this.layoutFile = layoutFile;
    this.layoutInsuranceContent = layoutInsuranceContent;
    this.layoutInsuranceTop = layoutInsuranceTop;
    this.layoutNext = layoutNext;
    this.layoutNoPic = layoutNoPic;
    this.layoutRecapContent = layoutRecapContent;
    this.layoutRecapTop = layoutRecapTop;
    this.layoutSelectedCat = layoutSelectedCat;
    this.layoutUser = layoutUser;
    this.linearLayout23 = linearLayout23;
    this.linearLayout24 = linearLayout24;
    this.linearLayout33 = linearLayout33;
    this.loadingView = loadingView;
    this.nestedScrollView4 = nestedScrollView4;
    this.pgbValid = pgbValid;
    this.rvFiles = rvFiles;
    this.rvItems = rvItems;
    this.tableLayoutTotal = tableLayoutTotal;
    this.tvAllowVat = tvAllowVat;
    this.tvDeposit = tvDeposit;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvInsuranceSecondary = tvInsuranceSecondary;
    this.tvNoPic = tvNoPic;
    this.tvPaymentDays = tvPaymentDays;
    this.tvPaymentLate = tvPaymentLate;
    this.tvSelectedCat = tvSelectedCat;
    this.tvTotal = tvTotal;
    this.tvTotalText = tvTotalText;
    this.tvUserAddress = tvUserAddress;
    this.tvUserCompany = tvUserCompany;
    this.tvUserName = tvUserName;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the layout
   * root without a cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. Because the inflater then has no parent to
   * generate layout parameters from, the returned root is detached and the caller must place it in
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentProDevisRecapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the inflated root
   * through addView. When attachToParent is false, parent is used only so the inflater can build
   * the root's layout parameters.
   */
  @NonNull
  public static FragmentProDevisRecapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred here by passing false. With true, LayoutInflater would return
    // the parent instead of the layout's own root, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_pro_devis_recap, parent, false);
    // Adding the root only after inflation gives the same result as inflating attached, while
    // still letting the layout root, not the parent, flow into bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout lacking a required id fails here
    // even after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but succeeds only if rootView is a ConstraintLayout and every id below can
   * be found under it. This lets callers bind a tree they inflated themselves, as long as it came
   * from the same layout.
   */
  @NonNull
  public static FragmentProDevisRecapBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null. The code after the block can then name that id in the exception.
    missingId: {
      // The lookup order here decides which id is reported when several are missing. If both
      // app_bar and avatar were absent, the break happens on app_bar first, so only that id
      // appears in the message.
      id = R.id.app_bar;
      // findChildViewById returns a generic type that is cast to the declared local type on
      // assignment. A view of a different class under the id therefore raises ClassCastException
      // here instead of producing null.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_ask_acompte_or_payment;
      AVButton btnAskAcompteOrPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnAskAcompteOrPayment == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      AVButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AVButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.discount_divider;
      View discountDivider = ViewBindings.findChildViewById(rootView, id);
      if (discountDivider == null) {
        break missingId;
      }

      id = R.id.divider_file;
      View dividerFile = ViewBindings.findChildViewById(rootView, id);
      if (dividerFile == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView35;
      LinearLayout imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      // The lookups share one pattern: set id, fetch, break on null. Any newly added step must set
      // id before its lookup, or a failure would report the previous id instead.
      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_conditions_content;
      LinearLayout layoutConditionsContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutConditionsContent == null) {
        break missingId;
      }

      id = R.id.layout_conditions_top;
      LinearLayout layoutConditionsTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutConditionsTop == null) {
        break missingId;
      }

      id = R.id.layout_deposit_content;
      LinearLayout layoutDepositContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositContent == null) {
        break missingId;
      }

      id = R.id.layout_deposit_top;
      LinearLayout layoutDepositTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositTop == null) {
        break missingId;
      }

      id = R.id.layout_discount_content;
      LinearLayout layoutDiscountContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountContent == null) {
        break missingId;
      }

      id = R.id.layout_file;
      LinearLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layout_insurance_content;
      LinearLayout layoutInsuranceContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsuranceContent == null) {
        break missingId;
      }

      id = R.id.layout_insurance_top;
      LinearLayout layoutInsuranceTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsuranceTop == null) {
        break missingId;
      }

      id = R.id.layout_next;
      LinearLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layout_no_pic;
      LinearLayout layoutNoPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPic == null) {
        break missingId;
      }

      id = R.id.layout_recap_content;
      LinearLayout layoutRecapContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecapContent == null) {
        break missingId;
      }

      id = R.id.layout_recap_top;
      LinearLayout layoutRecapTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecapTop == null) {
        break missingId;
      }

      id = R.id.layout_selected_cat;
      LinearLayout layoutSelectedCat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedCat == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.linearLayout23;
      LinearLayout linearLayout23 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout23 == null) {
        break missingId;
      }

      id = R.id.linearLayout24;
      LinearLayout linearLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout24 == null) {
        break missingId;
      }

      id = R.id.linearLayout33;
      LinearLayout linearLayout33 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout33 == null) {
        break missingId;
      }

      // LoadingViewFull, AppBarView and AVButton are the app's own view classes. They are located
      // exactly like platform views, and only their class must match for the typed assignment to
      // succeed.
      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView4;
      NestedScrollView nestedScrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView4 == null) {
        break missingId;
      }

      id = R.id.pgb_valid;
      ProgressBar pgbValid = ViewBindings.findChildViewById(rootView, id);
      if (pgbValid == null) {
        break missingId;
      }

      // bind only locates the two RecyclerViews. It sets no adapter or layout manager on either of
      // them.
      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.table_layout_total;
      TableLayout tableLayoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTotal == null) {
        break missingId;
      }

      // The TextView lookups only fetch the views and set no text on them. Their content is
      // whatever the inflated layout declared until other code changes it.
      id = R.id.tv_allow_vat;
      TextView tvAllowVat = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowVat == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_insurance_secondary;
      TextView tvInsuranceSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceSecondary == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_payment_days;
      TextView tvPaymentDays = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDays == null) {
        break missingId;
      }

      id = R.id.tv_payment_late;
      TextView tvPaymentLate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLate == null) {
        break missingId;
      }

      id = R.id.tv_selected_cat;
      TextView tvSelectedCat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCat == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Ids are taken exactly as the layout names them; this one is camelCase while its neighbours
      // use underscores. Renaming either side breaks the compile or the lookup.
      id = R.id.tvTotalText;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_company;
      TextView tvUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCompany == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all fifty views were found.
      // Removing a view from the layout without removing its lookup here makes every bind call
      // throw.
      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when no break occurred. The cast turns the generic View parameter into the
      // ConstraintLayout the constructor requires, and the remaining arguments follow the
      // constructor's parameter order one for one.
      return new FragmentProDevisRecapBinding((ConstraintLayout) rootView, appBar, avatar,
          btnAskAcompteOrPayment, btnPreview, btnSend, constraintLayout7, discountDivider,
          dividerFile, imageView24, imageView25, imageView35, layoutAvatar, layoutButtons,
          layoutConditionsContent, layoutConditionsTop, layoutDepositContent, layoutDepositTop,
          layoutDiscountContent, layoutFile, layoutInsuranceContent, layoutInsuranceTop, layoutNext,
          layoutNoPic, layoutRecapContent, layoutRecapTop, layoutSelectedCat, layoutUser,
          linearLayout23, linearLayout24, linearLayout33, loadingView, nestedScrollView4, pgbValid,
          rvFiles, rvItems, tableLayoutTotal, tvAllowVat, tvDeposit, tvDescription, tvDiscount,
          tvInsuranceSecondary, tvNoPic, tvPaymentDays, tvPaymentLate, tvSelectedCat, tvTotal,
          tvTotalText, tvUserAddress, tvUserCompany, tvUserName);
    }
    // Converts the numeric id left by the break into its full resource name in the
    // package:type/entry form, so the message identifies the layout element rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a null return, so callers never receive a partial
    // binding. For example, a missing tv_total view would produce the message "Missing required
    // view with ID: " followed by that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
