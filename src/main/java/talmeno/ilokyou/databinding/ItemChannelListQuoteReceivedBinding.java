/*
 * Binds the item_channel_list_quote_received layout, exposing its ConstraintLayout root and seven
 * child views: a divider, two icons, an info container and three text views. inflate builds the
 * tree and passes it to bind, which looks the children up one at a time in a fixed order. Only
 * when every lookup succeeds is the binding built; the first failure stops the chain and is turned
 * into a NullPointerException naming that view's resource ID. No other state is kept beyond these
 * final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;

public final class ItemChannelListQuoteReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icOpen;

  @NonNull
  public final ImageView icPdf;

  /**
   * Holds the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final TextView tvInfoFile;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  private ItemChannelListQuoteReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView icOpen, @NonNull ImageView icPdf,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout layoutInfo,
      @NonNull TextView tvInfoFile, @NonNull TextView tvPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.icOpen = icOpen;
    this.icPdf = icPdf;
    this.layout = layout;
    this.layoutInfo = layoutInfo;
    this.tvInfoFile = tvInfoFile;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelListQuoteReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelListQuoteReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root; the optional
    // attach follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_channel_list_quote_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelListQuoteReceivedBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookup order is divider, ic_open, ic_pdf, layout_info, tv_info_file, tv_price, tv_time,
      // and the first missing one is reported: a layout lacking both ic_pdf and tv_time produces a
      // message naming ic_pdf.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_open;
      ImageView icOpen = ViewBindings.findChildViewById(rootView, id);
      if (icOpen == null) {
        break missingId;
      }

      id = R.id.ic_pdf;
      ImageView icPdf = ViewBindings.findChildViewById(rootView, id);
      if (icPdf == null) {
        break missingId;
      }

      // Cast without a lookup because the layout root is the passed view; a root of any other
      // class throws ClassCastException here, after the first three lookups have already passed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_info_file;
      TextView tvInfoFile = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFile == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, so every field of the new binding
      // is set.
      return new ItemChannelListQuoteReceivedBinding((ConstraintLayout) rootView, divider, icOpen,
          icPdf, layout, layoutInfo, tvInfoFile, tvPrice, tvTime);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
