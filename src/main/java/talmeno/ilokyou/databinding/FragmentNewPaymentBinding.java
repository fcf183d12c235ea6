/*
 * Gives typed references to the root and 25 child widgets of the fragment_new_payment layout, so
 * callers skip repeated id lookups. Control runs from either inflate overload into bind, which
 * finds each widget by id in a fixed order and passes them all to the private constructor. The
 * object is fully populated or never built: if any id is missing, bind throws instead of returning
 * a partial binding. The fields are final and set once, so a binding stays tied to the single view
 * tree it was built from.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.SegmentedControl;
import talmeno.ilokyou.view.StickerView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class FragmentNewPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVButton btnAddCard;

  @NonNull
  public final AVProgressButton btnValid;

  @NonNull
  public final AppCompatCheckBox cbAvSold;

  @NonNull
  public final AppCompatCheckBox cbUnderstood;

  @NonNull
  public final View divider4;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final ImageView imgCardType;

  @NonNull
  public final LinearLayout layoutAsk;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final LinearLayout layoutSelectedCard;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final SegmentedControl segcTop;

  @NonNull
  public final StickerView stkCardStatus;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentMethodErrorMessage;

  @NonNull
  public final TextView tvPaymentOption;

  @NonNull
  public final AVTextView tvPaymentSafe;

  @NonNull
  public final TextView tvPaymentSafeInfo;

  @NonNull
  public final TextView tvPriceErrorMessage;

  @NonNull
  public final TextView tvTitleSelectedCard;

  @NonNull
  public final TextView tvUndestood;

  @NonNull
  public final View viewSeparator;

  private FragmentNewPaymentBinding(@NonNull LinearLayout rootView, @NonNull AVButton btnAddCard,
      @NonNull AVProgressButton btnValid, @NonNull AppCompatCheckBox cbAvSold,
      @NonNull AppCompatCheckBox cbUnderstood, @NonNull View divider4, @NonNull EditText edtPrice,
      @NonNull ImageView imgCardType, @NonNull LinearLayout layoutAsk,
      @NonNull ConstraintLayout layoutPrice, @NonNull LinearLayout layoutSelectedCard,
      @NonNull ImageView menuBtnClose, @NonNull RadioButton radioSelect,
      @NonNull SegmentedControl segcTop, @NonNull StickerView stkCardStatus,
      @NonNull TextView textView12, @NonNull TextView title, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPaymentMethodErrorMessage, @NonNull TextView tvPaymentOption,
      @NonNull AVTextView tvPaymentSafe, @NonNull TextView tvPaymentSafeInfo,
      @NonNull TextView tvPriceErrorMessage, @NonNull TextView tvTitleSelectedCard,
      @NonNull TextView tvUndestood, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnValid = btnValid;
    this.cbAvSold = cbAvSold;
    this.cbUnderstood = cbUnderstood;
    this.divider4 = divider4;
    this.edtPrice = edtPrice;
    this.imgCardType = imgCardType;
    this.layoutAsk = layoutAsk;
    this.layoutPrice = layoutPrice;
    this.layoutSelectedCard = layoutSelectedCard;
    this.menuBtnClose = menuBtnClose;
    this.radioSelect = radioSelect;
    this.segcTop = segcTop;
    this.stkCardStatus = stkCardStatus;
    this.textView12 = textView12;
    this.title = title;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentMethodErrorMessage = tvPaymentMethodErrorMessage;
    this.tvPaymentOption = tvPaymentOption;
    this.tvPaymentSafe = tvPaymentSafe;
    this.tvPaymentSafeInfo = tvPaymentSafeInfo;
    this.tvPriceErrorMessage = tvPriceErrorMessage;
    this.tvTitleSelectedCard = tvTitleSelectedCard;
    this.tvUndestood = tvUndestood;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the same LinearLayout that bind was given, which is the view a host attaches or
   * returns as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent and no attaching; the inflated root then gets no layout
   * params from a parent.
   */
  @NonNull
  public static FragmentNewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static FragmentNewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view, so the next step can choose whether to attach.
    View root = inflater.inflate(R.layout.fragment_new_payment, parent, false);
    // Attaching here, not inside inflate, keeps root pointing at the layout's own root view; with
    // attachToRoot true LayoutInflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // The id checks run after any attaching, so a missing view can throw while root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one inflated here; rootView must be a
   * LinearLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentNewPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block has two exits: the return at its end when every view is found, or a break
    // that leaves id holding the id that failed.
    missingId: {
      // Each step sets id before the lookup, so at a break id names exactly the view that was
      // missing.
      id = R.id.btn_add_card;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the id; the result is cast to the local's declared type.
      AVButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        // Stops at the first miss, so when several views are missing only the earliest in this
        // order is reported; for example, without both edt_price and title, the message names
        // edt_price.
        break missingId;
      }

      id = R.id.btn_valid;
      AVProgressButton btnValid = ViewBindings.findChildViewById(rootView, id);
      if (btnValid == null) {
        break missingId;
      }

      id = R.id.cb_av_sold;
      AppCompatCheckBox cbAvSold = ViewBindings.findChildViewById(rootView, id);
      if (cbAvSold == null) {
        break missingId;
      }

      id = R.id.cb_understood;
      AppCompatCheckBox cbUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (cbUnderstood == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.img_card_type;
      ImageView imgCardType = ViewBindings.findChildViewById(rootView, id);
      if (imgCardType == null) {
        break missingId;
      }

      id = R.id.layout_ask;
      LinearLayout layoutAsk = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsk == null) {
        break missingId;
      }

      id = R.id.layout_price;
      ConstraintLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.layout_selected_card;
      LinearLayout layoutSelectedCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedCard == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.radio_select;
      RadioButton radioSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioSelect == null) {
        break missingId;
      }

      id = R.id.segc_top;
      SegmentedControl segcTop = ViewBindings.findChildViewById(rootView, id);
      if (segcTop == null) {
        break missingId;
      }

      id = R.id.stk_card_status;
      StickerView stkCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (stkCardStatus == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_payment_method;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_method_error_message;
      TextView tvPaymentMethodErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethodErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_payment_option;
      TextView tvPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOption == null) {
        break missingId;
      }

      id = R.id.tv_payment_safe;
      AVTextView tvPaymentSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSafe == null) {
        break missingId;
      }

      id = R.id.tv_payment_safe_info;
      TextView tvPaymentSafeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSafeInfo == null) {
        break missingId;
      }

      id = R.id.tv_price_error_message;
      TextView tvPriceErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_title_selected_card;
      TextView tvTitleSelectedCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSelectedCard == null) {
        break missingId;
      }

      id = R.id.tv_undestood;
      TextView tvUndestood = ViewBindings.findChildViewById(rootView, id);
      if (tvUndestood == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null views.
      return new FragmentNewPaymentBinding((LinearLayout) rootView, btnAddCard, btnValid, cbAvSold,
          cbUnderstood, divider4, edtPrice, imgCardType, layoutAsk, layoutPrice, layoutSelectedCard,
          menuBtnClose, radioSelect, segcTop, stkCardStatus, textView12, title, tvPaymentMethod,
          tvPaymentMethodErrorMessage, tvPaymentOption, tvPaymentSafe, tvPaymentSafeInfo,
          tvPriceErrorMessage, tvTitleSelectedCard, tvUndestood, viewSeparator);
    }
    // Turns the numeric id into its resource name so the message is readable; this line is
    // reachable only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The null check fails fast here rather than leaving a null field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
