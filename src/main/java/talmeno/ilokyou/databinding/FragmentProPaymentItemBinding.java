/*
 * Binds the payment-item layout to thirteen typed fields through the same three entry points: two
 * inflate overloads that end in bind, and bind itself for a view inflated elsewhere. bind resolves
 * each child by id in the order written, keeping the current id in a local. The first null lookup
 * jumps past the constructor to an exception naming that id. getRoot returns the ConstraintLayout
 * root that bind cast and stored.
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

public final class FragmentProPaymentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and set only by the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutNoPic;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final TextView tvTopDate;

  @NonNull
  public final TextView tvType;

  /**
   * Private and reached only from bind, which passes views in the same order as the parameter
   * list.
   */
  private FragmentProPaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull View divider, @NonNull ImageView imageView21,
      @NonNull ConstraintLayout layoutAvatar, @NonNull LinearLayout layoutNoPic,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout topContainer,
      @NonNull TextView tvName, @NonNull TextView tvNoPic, @NonNull TextView tvPrice,
      @NonNull TextView tvSecondary, @NonNull TextView tvTopDate, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.imageView21 = imageView21;
    this.layoutAvatar = layoutAvatar;
    this.layoutNoPic = layoutNoPic;
    this.layoutTop = layoutTop;
    this.topContainer = topContainer;
    this.tvName = tvName;
    this.tvNoPic = tvNoPic;
    this.tvPrice = tvPrice;
    this.tvSecondary = tvSecondary;
    this.tvTopDate = tvTopDate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and false, so the returned root
   * is detached and its layout_ attributes are ignored.
   */
  @NonNull
  public static FragmentProPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root itself, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pro_payment_item, parent, false);
    // Attaching separately keeps the returned view the root; a null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProPaymentItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the failing id.
    int id;
    // The labeled block lets every failed lookup share one exit to the error path. For example, if
    // tv_secondary is absent, the first ten lookups succeed, the eleventh breaks out, and id is
    // R.id.tv_secondary.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      // Generic return typed by the assignment; since the target is View, no class mismatch can
      // fail this line.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView21;
      // An id present but bound to a non-ImageView fails here with ClassCastException, not the
      // missing-view exception.
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_no_pic;
      LinearLayout layoutNoPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPic == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_secondary;
      TextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      id = R.id.tv_top_date;
      TextView tvTopDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null; the cast assumes the root inflated from
      // this layout is a ConstraintLayout.
      return new FragmentProPaymentItemBinding((ConstraintLayout) rootView, avatar, divider,
          imageView21, layoutAvatar, layoutNoPic, layoutTop, topContainer, tvName, tvNoPic,
          tvPrice, tvSecondary, tvTopDate, tvType);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // talmeno.ilokyou:id/tv_type".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null returned, so a binding is either
    // complete or not created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
