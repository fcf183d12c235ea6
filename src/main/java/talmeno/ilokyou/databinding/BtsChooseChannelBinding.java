/*
 * Inflates or wraps the bts_choose_channel layout and holds its root LinearLayout plus seven child
 * views, including the RecyclerView rvChannels, as typed final fields. Either inflate overload
 * passes the new root to bind. bind resolves each id in declaration order and constructs the
 * binding only when all seven are found. Otherwise it throws a NullPointerException naming the
 * first absent id.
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

public final class BtsChooseChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNewPaypment;

  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView menuBtnClose;

  @NonNull
  public final RecyclerView rvChannels;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNbrChannels;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so bind is the only caller and every argument has already been null-checked.
   */
  private BtsChooseChannelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNewPaypment, @NonNull View divider4, @NonNull ImageView menuBtnClose,
      @NonNull RecyclerView rvChannels, @NonNull TextView title, @NonNull TextView tvNbrChannels,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnNewPaypment = btnNewPaypment;
    this.divider4 = divider4;
    this.menuBtnClose = menuBtnClose;
    this.rvChannels = rvChannels;
    this.title = title;
    this.tvNbrChannels = tvNbrChannels;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtsChooseChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtsChooseChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated view itself; attaching to the
    // parent is done separately below.
    View root = inflater.inflate(R.layout.bts_choose_channel, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the root is appended as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtsChooseChannelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups stop at the first miss; for example, a missing rvChannels leaves id at
    // R.id.rv_channels and skips title, tvNbrChannels and tvSubTitle.
    missingId: {
      id = R.id.btn_new_paypment;
      TextView btnNewPaypment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPaypment == null) {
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

      id = R.id.rv_channels;
      RecyclerView rvChannels = ViewBindings.findChildViewById(rootView, id);
      if (rvChannels == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_nbr_channels;
      TextView tvNbrChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrChannels == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new BtsChooseChannelBinding((LinearLayout) rootView, btnNewPaypment, divider4,
          menuBtnClose, rvChannels, title, tvNbrChannels, tvSubTitle);
    }
    // id still holds the value from the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
