/*
 * Maps the network_more_actions layout, rooted at a LinearLayout, to typed fields for seven
 * children. inflate produces the hierarchy and passes the root to bind. bind searches for each
 * child by id and stops at the first one not found, throwing with its resource name. It builds the
 * object only after all seven are present.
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

public final class NetworkMoreActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout, so this field gives a container, not a Button.
   */
  @NonNull
  public final LinearLayout btnPay;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout layoutProfileClose;

  @NonNull
  public final ImageView menuProfileBtnClose;

  @NonNull
  public final LinearLayout menuProfileReportAbuse;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMenuProfileReportAbuse;

  private NetworkMoreActionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnPay,
      @NonNull View divider4, @NonNull LinearLayout layoutProfileClose,
      @NonNull ImageView menuProfileBtnClose, @NonNull LinearLayout menuProfileReportAbuse,
      @NonNull TextView title, @NonNull TextView tvMenuProfileReportAbuse) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.divider4 = divider4;
    this.layoutProfileClose = layoutProfileClose;
    this.menuProfileBtnClose = menuProfileBtnClose;
    this.menuProfileReportAbuse = menuProfileReportAbuse;
    this.title = title;
    this.tvMenuProfileReportAbuse = tvMenuProfileReportAbuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkMoreActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. The inflater never attaches, so the returned view is
    // always the new root that bind expects.
    View root = inflater.inflate(R.layout.network_more_actions, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkMoreActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before every lookup so that, on a break, it names the failed view. For example,
      // a missing divider4 with btn_pay present reports divider4.
      id = R.id.btn_pay;
      LinearLayout btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.layout_profile_close;
      LinearLayout layoutProfileClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileClose == null) {
        break missingId;
      }

      id = R.id.menu_profile_btn_close;
      ImageView menuProfileBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileBtnClose == null) {
        break missingId;
      }

      id = R.id.menu_profile_report_abuse;
      LinearLayout menuProfileReportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (menuProfileReportAbuse == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_menu_profile_report_abuse;
      TextView tvMenuProfileReportAbuse = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuProfileReportAbuse == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException
      // after all seven lookups pass.
      return new NetworkMoreActionsBinding((LinearLayout) rootView, btnPay, divider4,
          layoutProfileClose, menuProfileBtnClose, menuProfileReportAbuse, title,
          tvMenuProfileReportAbuse);
    }
    // getResourceName gives the full name of the missing id, with package, type and entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
