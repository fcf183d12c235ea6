/*
 * Inflates or wraps the bts_existing_order_channel layout and exposes its root LinearLayout and
 * seven child views, among them the RecyclerView rvOrders, as typed final fields. Both inflate
 * overloads pass the root to bind. bind searches for the ids in declaration order and constructs
 * the binding only when every one is present. When one is absent, it throws a NullPointerException
 * naming the first missing id.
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

public final class BtsExistingOrderChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNew;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNrbOrder;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so all instances come from bind with non-null views.
   */
  private BtsExistingOrderChannelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNew,
      @NonNull LinearLayout layoutHeader, @NonNull ImageView menuBtnClose,
      @NonNull RecyclerView rvOrders, @NonNull TextView title, @NonNull TextView tvNrbOrder,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.layoutHeader = layoutHeader;
    this.menuBtnClose = menuBtnClose;
    this.rvOrders = rvOrders;
    this.title = title;
    this.tvNrbOrder = tvNrbOrder;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsExistingOrderChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsExistingOrderChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so this returns the inflated root rather than the parent; the
    // parent is still passed for layout params.
    View root = inflater.inflate(R.layout.bts_existing_order_channel, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; the root is added as its last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsExistingOrderChannelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first miss; for example, a missing rvOrders leaves id at R.id.rv_orders,
    // and title, tvNrbOrder and tvSubtitle are never looked up.
    missingId: {
      id = R.id.btn_new;
      TextView btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.menu_btn_close;
      ImageView menuBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (menuBtnClose == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_nrb_order;
      TextView tvNrbOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNrbOrder == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // lookups succeed.
      return new BtsExistingOrderChannelBinding((LinearLayout) rootView, btnNew, layoutHeader,
          menuBtnClose, rvOrders, title, tvNrbOrder, tvSubtitle);
    }
    // Only reached by a break, so id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
