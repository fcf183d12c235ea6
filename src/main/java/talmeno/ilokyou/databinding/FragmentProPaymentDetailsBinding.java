/*
 * Binds the payment-details layout to typed fields, so callers reach each widget without repeated
 * id lookups. Both inflate overloads end in bind, and bind can also take a view that was inflated
 * elsewhere. bind resolves twelve child views by id in a fixed order and stops at the first absent
 * one, throwing with its resource name. When all twelve are found, the private constructor stores
 * them, and getRoot hands back the ConstraintLayout root.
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
import talmeno.ilokyou.view.AppBarView;

public final class FragmentProPaymentDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarView appBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutNoPic;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoPic;

  @NonNull
  public final TextView tvOrderNbr;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to build an instance, and every reference is final and set
   * exactly once here.
   */
  private FragmentProPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarView appBar, @NonNull ImageView avatar,
      @NonNull ConstraintLayout layoutAvatar, @NonNull LinearLayout layoutComment,
      @NonNull LinearLayout layoutNoPic, @NonNull TextView tvComment, @NonNull TextView tvDate,
      @NonNull TextView tvNoPic, @NonNull TextView tvOrderNbr, @NonNull TextView tvPaymentType,
      @NonNull TextView tvPrice, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.avatar = avatar;
    this.layoutAvatar = layoutAvatar;
    this.layoutComment = layoutComment;
    this.layoutNoPic = layoutNoPic;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvNoPic = tvNoPic;
    this.tvOrderNbr = tvOrderNbr;
    this.tvPaymentType = tvPaymentType;
    this.tvPrice = tvPrice;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, LayoutInflater cannot build layout params, so
   * the root's own layout_ attributes are dropped and the caller must attach the view itself.
   */
  @NonNull
  public static FragmentProPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still handed to the inflater so the root's layout params fit it, even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentProPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that inflate returns the layout root rather than the
    // parent; attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_pro_payment_details, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProPaymentDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being sought, so that when a break leaves the block it still names
    // the view that failed.
    int id;
    missingId: {
      id = R.id.appBar;
      // The result's type comes from the assignment, so a view with this id but of another class
      // raises ClassCastException rather than a null.
      AppBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_no_pic;
      LinearLayout layoutNoPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPic == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_pic;
      TextView tvNoPic = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPic == null) {
        break missingId;
      }

      id = R.id.tv_order_nbr;
      TextView tvOrderNbr = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNbr == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new FragmentProPaymentDetailsBinding((ConstraintLayout) rootView, appBar, avatar,
          layoutAvatar, layoutComment, layoutNoPic, tvComment, tvDate, tvNoPic, tvOrderNbr,
          tvPaymentType, tvPrice, tvUserName);
    }
    // getResourceName gives a readable name such as "talmeno.ilokyou:id/tv_price", which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
