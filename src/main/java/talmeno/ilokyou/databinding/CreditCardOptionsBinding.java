/*
 * Binds the credit_card_options layout to its seven named children: two LinearLayout rows, two
 * divider views, a close ImageView and two TextViews, under a LinearLayout root. Inflate creates
 * the view tree from the layout resource and passes it to bind. Bind resolves every id in a fixed
 * order and returns an instance only when all seven are present; otherwise it throws a
 * NullPointerException naming the first missing id. The instance holds final references, so each
 * field stays bound to the same view for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class CreditCardOptionsBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns this exact LinearLayout, not a
   * copy or wrapper.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCardDefault;

  @NonNull
  public final LinearLayout btnDeleteCard;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCardDefault;

  private CreditCardOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCardDefault, @NonNull LinearLayout btnDeleteCard,
      @NonNull View divider3, @NonNull View divider4, @NonNull ImageView menuBtnClose,
      @NonNull TextView title, @NonNull TextView tvCardDefault) {
    this.rootView = rootView;
    this.btnCardDefault = btnCardDefault;
    this.btnDeleteCard = btnDeleteCard;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.title = title;
    this.tvCardDefault = tvCardDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's XML layout_ attributes; the caller must add the
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's top view whatever
    // attachToParent says.
    View root = inflater.inflate(R.layout.credit_card_options, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws from addView before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each id is searched below rootView, one after another, and the first null result ends the
    // block with that id still held in id.
    missingId: {
      id = R.id.btn_card_default;
      LinearLayout btnCardDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnCardDefault == null) {
        break missingId;
      }

      id = R.id.btn_delete_card;
      LinearLayout btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      // divider3 and divider4 are looked up as plain View, so any view type under those ids
      // satisfies the binding.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_card_default;
      TextView tvCardDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDefault == null) {
        break missingId;
      }

      // All seven lookups passed at this point; casting rootView assumes the layout's top element
      // is a LinearLayout.
      return new CreditCardOptionsBinding((LinearLayout) rootView, btnCardDefault, btnDeleteCard,
          divider3, divider4, menuBtnClose, title, tvCardDefault);
    }
    // The numeric id is turned into its full resource name so the exception text identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
