/*
 * Wraps the view_holder_messaging_component layout in a typed object holding twenty-two views.
 * Twenty-one are found by resource ID, and one is the root itself, cast to ConstraintLayout and
 * stored twice, as rootView and layoutRoot. The inflate overloads build the tree and hand its root
 * to bind. bind checks every lookup in a fixed order and builds the object only when all succeed,
 * so every public field is non-null for the object's whole life. Several fields differ in type
 * from same-named fields in the sibling message bindings, such as btnAction here and pgbSend, a
 * plain ProgressBar.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVProgressButton;
import talmeno.ilokyou.view.AVTextView;

public final class ViewHolderMessagingComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backViewMessage;

  /**
   * An AVProgressButton here, unlike the btnAction of the allocoach binding, so callers get
   * whatever that class adds over a plain button.
   */
  @NonNull
  public final AVProgressButton btnAction;

  @NonNull
  public final ConstraintLayout containerMessage;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgComponent;

  /**
   * Holds the inventory views, tvInventoryDateSign and tvInventoryStatus; every instance holds
   * this layout and meetingLayout together, since bind requires both.
   */
  @NonNull
  public final LinearLayout inventoryLayout;

  @NonNull
  public final LinearLayout layoutMessageStatus;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout meetingLayout;

  /**
   * A plain ProgressBar, whereas the attachment binding's field of the same name is a
   * LottieAnimationView.
   */
  @NonNull
  public final ProgressBar pgbSend;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this ID.
   */
  @NonNull
  public final View separatorLeftView;

  @NonNull
  public final View separatorRightView;

  /**
   * AVTextView, unlike its TextView neighbours; tvRdvDate is the only other field of this type.
   */
  @NonNull
  public final AVTextView tvInventoryDateSign;

  @NonNull
  public final TextView tvInventoryStatus;

  @NonNull
  public final TextView tvMessageContentAmount;

  @NonNull
  public final TextView tvMessageContentDescription;

  @NonNull
  public final TextView tvMessageContentTime;

  @NonNull
  public final TextView tvMessageContentTitle;

  @NonNull
  public final TextView tvRdvAddress;

  @NonNull
  public final AVTextView tvRdvDate;

  @NonNull
  public final TextView tvRdvHours;

  @NonNull
  public final TextView tvStatus;

  /**
   * Twenty-three positional arguments, most of them TextView. Swapping two same-typed arguments
   * still compiles, so this order and the call at the end of bind must change together.
   */
  private ViewHolderMessagingComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backViewMessage, @NonNull AVProgressButton btnAction,
      @NonNull ConstraintLayout containerMessage, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgComponent, @NonNull LinearLayout inventoryLayout,
      @NonNull LinearLayout layoutMessageStatus, @NonNull ConstraintLayout layoutRoot,
      @NonNull LinearLayout meetingLayout, @NonNull ProgressBar pgbSend,
      @NonNull View separatorLeftView, @NonNull View separatorRightView,
      @NonNull AVTextView tvInventoryDateSign, @NonNull TextView tvInventoryStatus,
      @NonNull TextView tvMessageContentAmount, @NonNull TextView tvMessageContentDescription,
      @NonNull TextView tvMessageContentTime, @NonNull TextView tvMessageContentTitle,
      @NonNull TextView tvRdvAddress, @NonNull AVTextView tvRdvDate, @NonNull TextView tvRdvHours,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.backViewMessage = backViewMessage;
    this.btnAction = btnAction;
    this.containerMessage = containerMessage;
    this.imgAvatar = imgAvatar;
    this.imgComponent = imgComponent;
    this.inventoryLayout = inventoryLayout;
    this.layoutMessageStatus = layoutMessageStatus;
    this.layoutRoot = layoutRoot;
    this.meetingLayout = meetingLayout;
    this.pgbSend = pgbSend;
    this.separatorLeftView = separatorLeftView;
    this.separatorRightView = separatorRightView;
    this.tvInventoryDateSign = tvInventoryDateSign;
    this.tvInventoryStatus = tvInventoryStatus;
    this.tvMessageContentAmount = tvMessageContentAmount;
    this.tvMessageContentDescription = tvMessageContentDescription;
    this.tvMessageContentTime = tvMessageContentTime;
    this.tvMessageContentTitle = tvMessageContentTitle;
    this.tvRdvAddress = tvRdvAddress;
    this.tvRdvDate = tvRdvDate;
    this.tvRdvHours = tvRdvHours;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMessagingComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which is valid only because attaching is
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMessagingComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects;
    // attaching is done separately below, and only when the caller asks.
    View root = inflater.inflate(R.layout.view_holder_messaging_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMessagingComponentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Inside this block each successful lookup adds one local; leaving it by break skips the
    // constructor, so no partly filled binding is ever built.
    missingId: {
      id = R.id.back_view_message;
      ConstraintLayout backViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (backViewMessage == null) {
        break missingId;
      }

      id = R.id.btn_action;
      AVProgressButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.container_message;
      ConstraintLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_component;
      ImageView imgComponent = ViewBindings.findChildViewById(rootView, id);
      if (imgComponent == null) {
        break missingId;
      }

      id = R.id.inventory_layout;
      LinearLayout inventoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (inventoryLayout == null) {
        break missingId;
      }

      id = R.id.layout_message_status;
      LinearLayout layoutMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageStatus == null) {
        break missingId;
      }

      // The root is cast, not looked up, after seven lookups and before meeting_layout. A root
      // that is not a ConstraintLayout throws ClassCastException here only if those seven views
      // exist; if meeting_layout is also missing, that goes unreported.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.meeting_layout;
      LinearLayout meetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingLayout == null) {
        break missingId;
      }

      id = R.id.pgb_send;
      ProgressBar pgbSend = ViewBindings.findChildViewById(rootView, id);
      if (pgbSend == null) {
        break missingId;
      }

      id = R.id.separator_left_view;
      // With the View type, a separator of any widget class passes this lookup; only a missing ID
      // fails.
      View separatorLeftView = ViewBindings.findChildViewById(rootView, id);
      if (separatorLeftView == null) {
        break missingId;
      }

      id = R.id.separator_right_view;
      View separatorRightView = ViewBindings.findChildViewById(rootView, id);
      if (separatorRightView == null) {
        break missingId;
      }

      id = R.id.tv_inventory_date_sign;
      AVTextView tvInventoryDateSign = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryDateSign == null) {
        break missingId;
      }

      id = R.id.tv_inventory_status;
      TextView tvInventoryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryStatus == null) {
        break missingId;
      }

      id = R.id.tv_message_content_amount;
      TextView tvMessageContentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContentAmount == null) {
        break missingId;
      }

      id = R.id.tv_message_content_description;
      TextView tvMessageContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContentDescription == null) {
        break missingId;
      }

      id = R.id.tv_message_content_time;
      TextView tvMessageContentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContentTime == null) {
        break missingId;
      }

      id = R.id.tv_message_content_title;
      TextView tvMessageContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_rdv_address;
      TextView tvRdvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRdvAddress == null) {
        break missingId;
      }

      id = R.id.tv_rdv_date;
      // findChildViewById is generic, so a view with this ID that is not an AVTextView throws
      // ClassCastException on assignment instead of reaching the missing-ID path.
      AVTextView tvRdvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRdvDate == null) {
        break missingId;
      }

      id = R.id.tv_rdv_hours;
      TextView tvRdvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvRdvHours == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside layoutRoot; both arguments refer to the
      // same ConstraintLayout.
      return new ViewHolderMessagingComponentBinding((ConstraintLayout) rootView,
          backViewMessage, btnAction, containerMessage, imgAvatar, imgComponent, inventoryLayout,
          layoutMessageStatus, layoutRoot, meetingLayout, pgbSend, separatorLeftView,
          separatorRightView, tvInventoryDateSign, tvInventoryStatus, tvMessageContentAmount,
          tvMessageContentDescription, tvMessageContentTime, tvMessageContentTitle, tvRdvAddress,
          tvRdvDate, tvRdvHours, tvStatus);
    }
    // id is the last ID assigned, that is, the first lookup that came back empty in the order
    // above. With both btn_action and tv_status absent, the message names only btn_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
