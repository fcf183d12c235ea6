/*
 * Binds the recommand_bottom_sheet layout, giving callers a divider, a search field, an
 * empty-state container, a close button, a contacts recycler and an explanation text under a
 * LinearLayout root. Both inflate overloads build the views and pass them to bind, which requires
 * all six children by id and throws a NullPointerException naming the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVNewTextField;

public final class RecommandBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View because only the id has to resolve, not any widget class.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final AVNewTextField edtSearch;

  @NonNull
  public final LinearLayout layoutEmptyState;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvExplain;

  private RecommandBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull View divider4,
      @NonNull AVNewTextField edtSearch, @NonNull LinearLayout layoutEmptyState,
      @NonNull ImageView menuBtnClose, @NonNull RecyclerView rvContacts,
      @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.edtSearch = edtSearch;
    this.layoutEmptyState = layoutEmptyState;
    this.menuBtnClose = menuBtnClose;
    this.rvContacts = rvContacts;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommandBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout parameters; attaching, when requested,
    // is done with addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.recommand_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommandBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The six ids are checked in declaration order with id set first, so when only rv_contacts is
    // absent the loop breaks at it and the message names rv_contacts.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // findChildViewById is generic and takes its type from this assignment, so a view with this
      // id that is not an AVNewTextField fails here with ClassCastException.
      AVNewTextField edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.layout_empty_state;
      LinearLayout layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so missing views are
      // reported before a wrong root type.
      return new RecommandBottomSheetBinding((LinearLayout) rootView, divider4, edtSearch,
          layoutEmptyState, menuBtnClose, rvContacts, tvExplain);
    }
    // getResourceName converts the id left by the break into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
