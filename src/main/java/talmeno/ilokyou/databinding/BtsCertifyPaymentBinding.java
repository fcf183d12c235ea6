/*
 * Inflates or wraps the bts_certify_payment layout and exposes its root LinearLayout and ten child
 * views as typed final fields. Both inflate overloads end in bind. bind looks up each required id
 * beneath the root in a fixed order and builds the binding only after every lookup succeeds. The
 * first id with no matching view stops the lookups and is reported by resource name in a
 * NullPointerException, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;

public final class BtsCertifyPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVProgressButton btnContinue;

  @NonNull
  public final TextView btnSendAgain;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final EditText number1;

  @NonNull
  public final EditText number2;

  @NonNull
  public final EditText number3;

  @NonNull
  public final EditText number4;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvExplain;

  /**
   * Private, so instances come only from bind, which has already checked every view argument
   * against null.
   */
  private BtsCertifyPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull AVProgressButton btnContinue, @NonNull TextView btnSendAgain,
      @NonNull View divider4, @NonNull ImageView menuBtnClose, @NonNull EditText number1,
      @NonNull EditText number2, @NonNull EditText number3, @NonNull EditText number4,
      @NonNull TextView title, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSendAgain = btnSendAgain;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.title = title;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsCertifyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is attached nowhere and its layout attributes are not
    // turned into parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsCertifyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is requested, because with true LayoutInflater returns
    // the parent rather than the inflated view, and bind needs the layout's own root; the parent
    // is still passed so layout params are built for it.
    View root = inflater.inflate(R.layout.bts_certify_payment, parent, false);
    // Attaching after inflation adds the root as the parent's last child; parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsCertifyPaymentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // A miss breaks out of this labeled block and skips the remaining ids; for example, if number3
    // is absent, id still holds R.id.number3, and number4, title and tvExplain are never searched.
    missingId: {
      id = R.id.btn_continue;
      AVProgressButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_send_again;
      TextView btnSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAgain == null) {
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

      id = R.id.number1;
      EditText number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      EditText number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      EditText number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number4;
      EditText number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new BtsCertifyPaymentBinding((LinearLayout) rootView, btnContinue, btnSendAgain,
          divider4, menuBtnClose, number1, number2, number3, number4, title, tvExplain);
    }
    // Reached only through a break, so id is the first required id in lookup order that had no
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
