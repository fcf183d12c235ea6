/*
 * Holds typed references to the views of the new_card_fragment layout, so callers reach them
 * without their own id lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind can also run on a tree that already exists. It finds each required child by id and
 * hands all of them to the private constructor. An instance exists only when every lookup
 * succeeded, so none of the public fields is ever null, and a missing child stops construction
 * with an exception naming its id.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVButton;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextField;
import talmeno.ilokyou.view.AppBarView;
import talmeno.ilokyou.view.LoadingViewFull;

public final class NewCardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBarView3;

  @NonNull
  public final AVProgressButton btnSave;

  @NonNull
  public final AVButton btnScanCard;

  @NonNull
  public final AppCompatCheckBox cbCardDefault;

  @NonNull
  public final AVTextField edtCardCsv;

  @NonNull
  public final AVTextField edtCardDate;

  @NonNull
  public final AVTextField edtCardNumber;

  @NonNull
  public final AVTextField edtCardVisibleName;

  @NonNull
  public final LoadingViewFull loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View view18;

  /**
   * Private, so bind is the only way to obtain an instance, and the non-null fields rest on its
   * checks.
   */
  private NewCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBarView3, @NonNull AVProgressButton btnSave,
      @NonNull AVButton btnScanCard, @NonNull AppCompatCheckBox cbCardDefault,
      @NonNull AVTextField edtCardCsv, @NonNull AVTextField edtCardDate,
      @NonNull AVTextField edtCardNumber, @NonNull AVTextField edtCardVisibleName,
      @NonNull LoadingViewFull loadingView, @NonNull NestedScrollView nestedScrollView,
      @NonNull View view18) {
    this.rootView = rootView;
    this.appBarView3 = appBarView3;
    this.btnSave = btnSave;
    this.btnScanCard = btnScanCard;
    this.cbCardDefault = cbCardDefault;
    this.edtCardCsv = edtCardCsv;
    this.edtCardDate = edtCardDate;
    this.edtCardNumber = edtCardNumber;
    this.edtCardVisibleName = edtCardVisibleName;
    this.loadingView = loadingView;
    this.nestedScrollView = nestedScrollView;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The inflater uses parent only to build
    // layout parameters for root, and attaching is done by hand below. That way bind always
    // receives the layout's own root rather than the parent that inflate returns after an attach.
    View root = inflater.inflate(R.layout.new_card_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCardFragmentBinding bind(@NonNull View rootView) {
    // Each step writes the id here before searching, so when a lookup fails and breaks out, id
    // still names the missing view. For example, with appBarView3 found but btn_save absent, id is
    // R.id.btn_save when the block is left, and that name goes into the message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because lookups
    // run in a fixed order, only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.appBarView3;
      AppBarView appBarView3 = ViewBindings.findChildViewById(rootView, id);
      if (appBarView3 == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AVProgressButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan_card;
      AVButton btnScanCard = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCard == null) {
        break missingId;
      }

      id = R.id.cb_card_default;
      AppCompatCheckBox cbCardDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbCardDefault == null) {
        break missingId;
      }

      id = R.id.edt_card_csv;
      AVTextField edtCardCsv = ViewBindings.findChildViewById(rootView, id);
      if (edtCardCsv == null) {
        break missingId;
      }

      id = R.id.edt_card_date;
      AVTextField edtCardDate = ViewBindings.findChildViewById(rootView, id);
      if (edtCardDate == null) {
        break missingId;
      }

      id = R.id.edt_card_number;
      AVTextField edtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNumber == null) {
        break missingId;
      }

      id = R.id.edt_card_visible_name;
      AVTextField edtCardVisibleName = ViewBindings.findChildViewById(rootView, id);
      if (edtCardVisibleName == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingViewFull loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups found a view. The cast assumes the layout's root is
      // a ConstraintLayout; any other root type fails here with ClassCastException.
      return new NewCardFragmentBinding((ConstraintLayout) rootView, appBarView3, btnSave,
          btnScanCard, cbCardDefault, edtCardCsv, edtCardDate, edtCardNumber, edtCardVisibleName,
          loadingView, nestedScrollView, view18);
    }
    // Turns the numeric id into its resource name, so the exception names the layout entry rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
