/*
 * Holds typed references to the views of the fragment_pro_devis_new_edit layout that carry the ids
 * looked up in bind, so screen code reaches them without its own lookups. Control enters through
 * either inflate, which builds the view tree from the layout and passes its root to bind. bind can
 * also be called directly on a tree that is already inflated. bind finds each required id under
 * the root and then either builds an instance through the private constructor or throws, naming
 * the first id it could not find. Every field is final and set only in that constructor, so a
 * built instance always refers to one complete view tree.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

/**
 * Implements ViewBinding, whose one method, getRoot, is met below. The constructor is private, so
 * instances come only from bind, including through the inflate overloads, which end in bind.
 */
public final class FragmentProDevisNewEditBinding implements ViewBinding {
  /**
   * Holds the same View object that was passed to bind, after bind cast it to ConstraintLayout. It
   * is private and is exposed only through getRoot, so callers cannot swap the root while the
   * other fields still point into the old tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.app_bar, the first id bind checks. A layout without this id fails before any
   * other lookup, and the error names app_bar.
   */
  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final AVButton btnAddArticle;

  @NonNull
  public final AVButton btnAddFile;

  @NonNull
  public final AVButton btnAddSection;

  /**
   * Typed as a TextView rather than a button class. Code driving it gets the TextView API, and
   * click handling is whatever listener the caller sets on it.
   */
  @NonNull
  public final TextView btnChangeCat;

  @NonNull
  public final TextView btnChangeUser;

  /**
   * Typed as a plain ImageView, unlike btnEdit and the other ImageButton fields, so only ImageView
   * methods are available without a cast.
   */
  @NonNull
  public final ImageView btnDrag;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageButton btnEditB;

  @NonNull
  public final ImageButton btnEditConditions;

  @NonNull
  public final ImageButton btnEditInsurance;

  @NonNull
  public final AVButton btnNewCustomer;

  @NonNull
  public final AVButton btnPreview;

  @NonNull
  public final AVButton btnSend;

  /**
   * Also an ImageView, not an ImageButton, so it has the same API limits as btnDrag.
   */
  @NonNull
  public final ImageView btnUserEdit;

  /**
   * An AppCompatCheckBox. Its checked state lives in the widget itself, and this binding neither
   * reads it nor sets any listener on it.
   */
  @NonNull
  public final AppCompatCheckBox cbAcompte;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  /**
   * An AutoCompleteTextView. Any adapter for its suggestions must be set by the caller, because
   * the binding only finds the widget.
   */
  @NonNull
  public final AutoCompleteTextView dropType;

  @NonNull
  public final EditText edtDescriptionTxt;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView imageView25;

  /**
   * Despite its name, this field is a LinearLayout, and bind looks it up as one. A view of another
   * type under R.id.imageView35 makes bind fail with a ClassCastException.
   */
  @NonNull
  public final LinearLayout imageView35;

  @NonNull
  public final LinearLayout layoutAcompte;

  @NonNull
  public final LinearLayout layoutAcompteContent;

  @NonNull
  public final LinearLayout layoutAcompteTop;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutConditionsContent;

  @NonNull
  public final LinearLayout layoutConditionsTop;

  /**
   * A material TextInputLayout bound to R.id.layout_drop_type. It is a separate field from
   * dropType, so error or hint changes go through this reference.
   */
  @NonNull
  public final TextInputLayout layoutDropType;

  @NonNull
  public final LinearLayout layoutEmptyItem;

  @NonNull
  public final LinearLayout layoutInsuranceContent;

  @NonNull
  public final LinearLayout layoutInsuranceTop;

  @NonNull
  public final LinearLayout layoutItemsError;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final LinearLayout layoutNoPic;

  @NonNull
  public final LinearLayout layoutPriced;

  @NonNull
  public final LinearLayout layoutRecapTop;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutRootDeposit;

  @NonNull
  public final LinearLayout layoutSelectedCat;

  @NonNull
  public final ConstraintLayout layoutSend;

  @NonNull
  public final LinearLayout layoutTextError;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final LinearLayout linearLayout23;

  @NonNull
  public final LinearLayout linearLayout24;

  @NonNull
  public final LinearLayout linearLayout33;

  /**
   * The app's own LoadingViewFull. It is looked up like any platform widget and must exist in the
   * layout, or bind fails on R.id.loading_view.
   */
  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView4;

  @NonNull
  public final ProgressBar pgbCustomerLoader;

  @NonNull
  public final ProgressBar pgbValid;

  /**
   * A RecyclerView. Nothing here sets an adapter or layout manager, so the caller must set both
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvFiles;

  /**
   * The second RecyclerView, bound to R.id.rv_items. It has the same setup rule as rvFiles:
   * adapter and layout manager come from the caller.
   */
  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final LinearLayout tableLayoutTotal;

  /**
   * Typed as a material TextInputEditText, not a TextView, despite the tv prefix. It is editable
   * and returns its text as an Editable.
   */
  @NonNull
  public final TextInputEditText tvAcompte;

  @NonNull
  public final TextView tvAllowVat;

  /**
   * Typed as a ConstraintLayout container, despite the tv prefix. It holds no text of its own in
   * this binding.
   */
  @NonNull
  public final ConstraintLayout tvDescription;

  @NonNull
  public final TextView tvInsuranceSecondary;

  @NonNull
  public final TextView tvItemsError;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvPaymentDays;

  @NonNull
  public final TextView tvPaymentLate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricedTitle;

  @NonNull
  public final TextView tvSelectedCat;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalText;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserAddressError;

  @NonNull
  public final TextView tvUserCompany;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameError;

  /**
   * Takes the root, then one argument per public field, in the same order as the call at the end
   * of bind. Many parameters share a type, so swapping two TextView arguments still compiles but
   * binds the wrong views.
   */
  private FragmentProDevisNewEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull ImageView avatar, @NonNull AVButton btnAddArticle,
      @NonNull AVButton btnAddFile, @NonNull AVButton btnAddSection, @NonNull TextView btnChangeCat,
      @NonNull TextView btnChangeUser, @NonNull ImageView btnDrag, @NonNull ImageButton btnEdit,
      @NonNull ImageButton btnEditB, @NonNull ImageButton btnEditConditions,
      @NonNull ImageButton btnEditInsurance, @NonNull AVButton btnNewCustomer,
      @NonNull AVButton btnPreview, @NonNull AVButton btnSend, @NonNull ImageView btnUserEdit,
      @NonNull AppCompatCheckBox cbAcompte, @NonNull ConstraintLayout constraintLayout7,
      @NonNull AutoCompleteTextView dropType, @NonNull EditText edtDescriptionTxt,
      @NonNull ImageView imageView24, @NonNull ImageView imageView25,
      @NonNull LinearLayout imageView35, @NonNull LinearLayout layoutAcompte,
      @NonNull LinearLayout layoutAcompteContent, @NonNull LinearLayout layoutAcompteTop,
      @NonNull ConstraintLayout layoutAvatar, @NonNull LinearLayout layoutConditionsContent,
      @NonNull LinearLayout layoutConditionsTop, @NonNull TextInputLayout layoutDropType,
      @NonNull LinearLayout layoutEmptyItem, @NonNull LinearLayout layoutInsuranceContent,
      @NonNull LinearLayout layoutInsuranceTop, @NonNull LinearLayout layoutItemsError,
      @NonNull LinearLayout layoutNext, @NonNull LinearLayout layoutNoPic,
      @NonNull LinearLayout layoutPriced, @NonNull LinearLayout layoutRecapTop,
      @NonNull LinearLayout layoutRoot, @NonNull LinearLayout layoutRootDeposit,
      @NonNull LinearLayout layoutSelectedCat, @NonNull ConstraintLayout layoutSend,
      @NonNull LinearLayout layoutTextError, @NonNull LinearLayout layoutUser,
      @NonNull LinearLayout linearLayout23, @NonNull LinearLayout linearLayout24,
      @NonNull LinearLayout linearLayout33, @NonNull LoadingViewFull loadingView,
      @NonNull NestedScrollView nestedScrollView4, @NonNull ProgressBar pgbCustomerLoader,
      @NonNull ProgressBar pgbValid, @NonNull RecyclerView rvFiles, @NonNull RecyclerView rvItems,
      @NonNull LinearLayout tableLayoutTotal, @NonNull TextInputEditText tvAcompte,
      @NonNull TextView tvAllowVat, @NonNull ConstraintLayout tvDescription,
      @NonNull TextView tvInsuranceSecondary, @NonNull TextView tvItemsError,
      @NonNull TextView tvNoPic, @NonNull TextView tvPaymentDays, @NonNull TextView tvPaymentLate,
      @NonNull TextView tvPrice, @NonNull TextView tvPricedTitle, @NonNull TextView tvSelectedCat,
      @NonNull TextView tvTextCount, @NonNull TextView tvTotal, @NonNull TextView tvTotalText,
      @NonNull TextView tvUserAddress, @NonNull TextView tvUserAddressError,
      @NonNull TextView tvUserCompany, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameError) {
    // The assignments have no null checks. Non-null values are ensured by bind, the only caller,
    // which leaves before construction as soon as any lookup returns null.
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatar = avatar;
    this.btnAddArticle = btnAddArticle;
    this.btnAddFile = btnAddFile;
    this.btnAddSection = btnAddSection;
    this.btnChangeCat = btnChangeCat;
    this.btnChangeUser = btnChangeUser;
    this.btnDrag = btnDrag;
    this.btnEdit = btnEdit;
    this.btnEditB = btnEditB;
    this.btnEditConditions = btnEditConditions;
    this.btnEditInsurance = btnEditInsurance;
    this.btnNewCustomer = btnNewCustomer;
    this.btnPreview = btnPreview;
    this.btnSend = btnSend;
    this.btnUserEdit = btnUserEdit;
    this.cbAcompte = cbAcompte;
    this.constraintLayout7 = constraintLayout7;
    this.dropType = dropType;
    this.edtDescriptionTxt = edtDescriptionTxt;
    this.imageView24 = imageView24;
    this.imageView25 = imageView25;
    this.imageView35 = imageView35;
    this.layoutAcompte = layoutAcompte;
    this.layoutAcompteContent = layoutAcompteContent;
    this.layoutAcompteTop = layoutAcompteTop;
    this.layoutAvatar = layoutAvatar;
    this.layoutConditionsContent = layoutConditionsContent;
    this.layoutConditionsTop = layoutConditionsTop;
    this.layoutDropType = layoutDropType;
    this.layoutEmptyItem = layoutEmptyItem;
    this.layoutInsuranceContent = layoutInsuranceContent;
    this.layoutInsuranceTop = layoutInsuranceTop;
    this.layoutItemsError = layoutItemsError;
    this.layoutNext = layoutNext;
    this.layoutNoPic = layoutNoPic;
    this.layoutPriced = layoutPriced;
    this.layoutRecapTop = layoutRecapTop;
    this.layoutRoot = layoutRoot;
    this.layoutRootDeposit = layoutRootDeposit;
    this.layoutSelectedCat = layoutSelectedCat;
    this.layoutSend = layoutSend;
    this.layoutTextError = layoutTextError;
    this.layoutUser = layoutUser;
    this.linearLayout23 = linearLayout23;
    this.linearLayout24 = linearLayout24;
    this.linearLayout33 = linearLayout33;
    this.loadingView = loadingView;
    this.nestedScrollView4 = nestedScrollView4;
    this.pgbCustomerLoader = pgbCustomerLoader;
    this.pgbValid = pgbValid;
    this.rvFiles = rvFiles;
    this.rvItems = rvItems;
    this.tableLayoutTotal = tableLayoutTotal;
    this.tvAcompte = tvAcompte;
    this.tvAllowVat = tvAllowVat;
    this.tvDescription = tvDescription;
    this.tvInsuranceSecondary = tvInsuranceSecondary;
    this.tvItemsError = tvItemsError;
    this.tvNoPic = tvNoPic;
    this.tvPaymentDays = tvPaymentDays;
    this.tvPaymentLate = tvPaymentLate;
    this.tvPrice = tvPrice;
    this.tvPricedTitle = tvPricedTitle;
    this.tvSelectedCat = tvSelectedCat;
    this.tvTextCount = tvTextCount;
    this.tvTotal = tvTotal;
    this.tvTotalText = tvTotalText;
    this.tvUserAddress = tvUserAddress;
    this.tvUserAddressError = tvUserAddressError;
    this.tvUserCompany = tvUserCompany;
    this.tvUserName = tvUserName;
    this.tvUserNameError = tvUserNameError;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. It returns the exact object given
   * to bind, so the fragment can hand it back as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no parent, the inflater has nothing to build
   * LayoutParams from, so the root's own layout_ attributes are dropped, and the caller must
   * attach the returned root itself.
   */
  @NonNull
  public static FragmentProDevisNewEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so both entry points share one inflate-then-bind
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it. Passing null with true throws a NullPointerException after the layout is
   * inflated.
   */
  @NonNull
  public static FragmentProDevisNewEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false. The inflater can then build LayoutParams for the root from
    // parent, and the call returns the layout root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_pro_devis_new_edit, parent, false);
    // Attaches by hand, after inflation, when asked to. addView uses the LayoutParams the inflater
    // just built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the exception comes from
    // bind, and the root stays added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView is the top view of this layout, a ConstraintLayout, with all required
   * ids somewhere beneath it. A tree from another layout fails either at its first missing id or
   * at the final cast.
   */
  @NonNull
  public static FragmentProDevisNewEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its id is reported in the exception below.
    int id;
    // A labeled block stands in for a chain of nested ifs. Each break skips the return and falls
    // through to the throw, with id still holding the id that was just tried.
    missingId: {
      // id is set before each lookup so the throw can report it. If app_bar is missing, id stays
      // R.id.app_bar and the message names app_bar.
      id = R.id.app_bar;
      // findChildViewById is generic, so the declared type is applied at this assignment. A view
      // under app_bar that is not an AppBarView throws a ClassCastException here, before the null
      // check.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_add_article;
      AVButton btnAddArticle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddArticle == null) {
        break missingId;
      }

      id = R.id.btn_add_file;
      AVButton btnAddFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFile == null) {
        break missingId;
      }

      id = R.id.btn_add_section;
      AVButton btnAddSection = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSection == null) {
        break missingId;
      }

      id = R.id.btn_change_cat;
      TextView btnChangeCat = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCat == null) {
        break missingId;
      }

      id = R.id.btn_change_user;
      TextView btnChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeUser == null) {
        break missingId;
      }

      id = R.id.btn_drag;
      ImageView btnDrag = ViewBindings.findChildViewById(rootView, id);
      if (btnDrag == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_edit_b;
      ImageButton btnEditB = ViewBindings.findChildViewById(rootView, id);
      if (btnEditB == null) {
        break missingId;
      }

      id = R.id.btn_edit_conditions;
      ImageButton btnEditConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnEditConditions == null) {
        break missingId;
      }

      id = R.id.btn_edit_insurance;
      ImageButton btnEditInsurance = ViewBindings.findChildViewById(rootView, id);
      if (btnEditInsurance == null) {
        break missingId;
      }

      id = R.id.btn_new_customer;
      AVButton btnNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnNewCustomer == null) {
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

      id = R.id.btn_user_edit;
      ImageView btnUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnUserEdit == null) {
        break missingId;
      }

      id = R.id.cb_acompte;
      AppCompatCheckBox cbAcompte = ViewBindings.findChildViewById(rootView, id);
      if (cbAcompte == null) {
        break missingId;
      }

      // This id and R.id.edtDescriptionTxt use camel case, unlike the snake-case ids around them.
      // Renaming either one in the layout means changing the matching constant here.
      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.drop_type;
      AutoCompleteTextView dropType = ViewBindings.findChildViewById(rootView, id);
      if (dropType == null) {
        break missingId;
      }

      id = R.id.edtDescriptionTxt;
      EditText edtDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (edtDescriptionTxt == null) {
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

      // The lookup is typed as LinearLayout to match the imageView35 field. The type in the layout
      // must agree, or the assignment throws instead of breaking out.
      id = R.id.imageView35;
      LinearLayout imageView35 = ViewBindings.findChildViewById(rootView, id);
      if (imageView35 == null) {
        break missingId;
      }

      id = R.id.layout_acompte;
      LinearLayout layoutAcompte = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcompte == null) {
        break missingId;
      }

      id = R.id.layout_acompte_content;
      LinearLayout layoutAcompteContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcompteContent == null) {
        break missingId;
      }

      id = R.id.layout_acompte_top;
      LinearLayout layoutAcompteTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcompteTop == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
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

      id = R.id.layout_drop_type;
      TextInputLayout layoutDropType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropType == null) {
        break missingId;
      }

      id = R.id.layout_empty_item;
      LinearLayout layoutEmptyItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyItem == null) {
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

      id = R.id.layout_items_error;
      LinearLayout layoutItemsError = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemsError == null) {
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

      id = R.id.layout_priced;
      LinearLayout layoutPriced = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriced == null) {
        break missingId;
      }

      id = R.id.layout_recap_top;
      LinearLayout layoutRecapTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecapTop == null) {
        break missingId;
      }

      id = R.id.layout_root;
      LinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.layout_root_deposit;
      LinearLayout layoutRootDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootDeposit == null) {
        break missingId;
      }

      id = R.id.layout_selected_cat;
      LinearLayout layoutSelectedCat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedCat == null) {
        break missingId;
      }

      id = R.id.layout_send;
      ConstraintLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutSend == null) {
        break missingId;
      }

      id = R.id.layout_text_error;
      LinearLayout layoutTextError = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextError == null) {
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

      id = R.id.pgb_customer_loader;
      ProgressBar pgbCustomerLoader = ViewBindings.findChildViewById(rootView, id);
      if (pgbCustomerLoader == null) {
        break missingId;
      }

      id = R.id.pgb_valid;
      ProgressBar pgbValid = ViewBindings.findChildViewById(rootView, id);
      if (pgbValid == null) {
        break missingId;
      }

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
      LinearLayout tableLayoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutTotal == null) {
        break missingId;
      }

      // Typed as TextInputEditText, so the view under tv_acompte must be that material class or a
      // subclass, not a plain EditText.
      id = R.id.tv_acompte;
      TextInputEditText tvAcompte = ViewBindings.findChildViewById(rootView, id);
      if (tvAcompte == null) {
        break missingId;
      }

      id = R.id.tv_allow_vat;
      TextView tvAllowVat = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowVat == null) {
        break missingId;
      }

      // The view under tv_description must be a ConstraintLayout. A TextView placed there fails
      // with a ClassCastException, not with the missing-view message.
      id = R.id.tv_description;
      ConstraintLayout tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_insurance_secondary;
      TextView tvInsuranceSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceSecondary == null) {
        break missingId;
      }

      id = R.id.tv_items_error;
      TextView tvItemsError = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsError == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_priced_title;
      TextView tvPricedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPricedTitle == null) {
        break missingId;
      }

      id = R.id.tv_selected_cat;
      TextView tvSelectedCat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCat == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_address_error;
      TextView tvUserAddressError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddressError == null) {
        break missingId;
      }

      id = R.id.tv_user_company;
      TextView tvUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCompany == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last of 73 lookups. Only when this one also succeeds does control reach the
      // constructor call.
      id = R.id.tv_user_name_error;
      TextView tvUserNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameError == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded. A layout with all
      // 73 ids but another root type throws a ClassCastException here rather than the missing-view
      // error.
      return new FragmentProDevisNewEditBinding((ConstraintLayout) rootView, appBar, avatar,
          btnAddArticle, btnAddFile, btnAddSection, btnChangeCat, btnChangeUser, btnDrag, btnEdit,
          btnEditB, btnEditConditions, btnEditInsurance, btnNewCustomer, btnPreview, btnSend,
          btnUserEdit, cbAcompte, constraintLayout7, dropType, edtDescriptionTxt, imageView24,
          imageView25, imageView35, layoutAcompte, layoutAcompteContent, layoutAcompteTop,
          layoutAvatar, layoutConditionsContent, layoutConditionsTop, layoutDropType, layoutEmptyItem,
          layoutInsuranceContent, layoutInsuranceTop, layoutItemsError, layoutNext, layoutNoPic,
          layoutPriced, layoutRecapTop, layoutRoot, layoutRootDeposit, layoutSelectedCat, layoutSend,
          layoutTextError, layoutUser, linearLayout23, linearLayout24, linearLayout33, loadingView,
          nestedScrollView4, pgbCustomerLoader, pgbValid, rvFiles, rvItems, tableLayoutTotal,
          tvAcompte, tvAllowVat, tvDescription, tvInsuranceSecondary, tvItemsError, tvNoPic,
          tvPaymentDays, tvPaymentLate, tvPrice, tvPricedTitle, tvSelectedCat, tvTextCount, tvTotal,
          tvTotalText, tvUserAddress, tvUserAddressError, tvUserCompany, tvUserName,
          tvUserNameError);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string. For example, a missing loading_view yields a name ending in id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying the resource name. For example:
    // Missing required view with ID: followed by the name ending in id/tv_total.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
