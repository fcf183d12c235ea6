/*
 * Wraps the view_holder_messaging_attachment layout in a typed object with ten views found by
 * resource ID, plus the root kept both as rootView and as layoutRoot. Callers either inflate the
 * layout here or pass an already inflated root to bind. Either way the same ordered lookup runs,
 * and the object is built only once every view is found.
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

import com.airbnb.lottie.LottieAnimationView;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;

public final class ViewHolderMessagingAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout in this layout, so code written against the ConstraintLayout of the same name
   * in other message bindings won't compile against it.
   */
  @NonNull
  public final LinearLayout backViewMessage;

  @NonNull
  public final LinearLayout containerMessage;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgLogoPdf;

  @NonNull
  public final LinearLayout layoutMessageStatus;

  /**
   * Same object as rootView, exposed publicly; it is not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * A LottieAnimationView rather than a platform ProgressBar, so progress is shown through the
   * animation library's API.
   */
  @NonNull
  public final LottieAnimationView pgbSend;

  @NonNull
  public final TextView tvPdfInfoSize;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvSentDate;

  @NonNull
  public final AVTextView tvStatus;

  /**
   * Arguments are positional and several share a type, so the order must match the call at the end
   * of bind.
   */
  private ViewHolderMessagingAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backViewMessage, @NonNull LinearLayout containerMessage,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgLogoPdf,
      @NonNull LinearLayout layoutMessageStatus, @NonNull ConstraintLayout layoutRoot,
      @NonNull LottieAnimationView pgbSend, @NonNull TextView tvPdfInfoSize,
      @NonNull TextView tvPdfName, @NonNull TextView tvSentDate, @NonNull AVTextView tvStatus) {
    this.rootView = rootView;
    this.backViewMessage = backViewMessage;
    this.containerMessage = containerMessage;
    this.imgAvatar = imgAvatar;
    this.imgLogoPdf = imgLogoPdf;
    this.layoutMessageStatus = layoutMessageStatus;
    this.layoutRoot = layoutRoot;
    this.pgbSend = pgbSend;
    this.tvPdfInfoSize = tvPdfInfoSize;
    this.tvPdfName = tvPdfName;
    this.tvSentDate = tvSentDate;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMessagingAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the view's layout
    // params then come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMessagingAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs; a
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_holder_messaging_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMessagingAttachmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_view_message;
      // findChildViewById is generic, so if a view with this ID exists but is not a LinearLayout,
      // the assignment throws ClassCastException rather than taking the missing-view path.
      LinearLayout backViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (backViewMessage == null) {
        break missingId;
      }

      id = R.id.container_message;
      LinearLayout containerMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerMessage == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_logo_pdf;
      ImageView imgLogoPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoPdf == null) {
        break missingId;
      }

      id = R.id.layout_message_status;
      LinearLayout layoutMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessageStatus == null) {
        break missingId;
      }

      // Reuses the root as layoutRoot instead of searching for it; this throws ClassCastException
      // if the root is not a ConstraintLayout, but only after the five lookups above have
      // succeeded.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.pgb_send;
      LottieAnimationView pgbSend = ViewBindings.findChildViewById(rootView, id);
      if (pgbSend == null) {
        break missingId;
      }

      id = R.id.tv_pdf_info_size;
      TextView tvPdfInfoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfInfoSize == null) {
        break missingId;
      }

      id = R.id.tv_pdf_name;
      TextView tvPdfName = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = R.id.tv_sent_date;
      TextView tvSentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSentDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AVTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Passes rootView cast a second time; it is the same object already held in layoutRoot.
      return new ViewHolderMessagingAttachmentBinding((ConstraintLayout) rootView,
          backViewMessage, containerMessage, imgAvatar, imgLogoPdf, layoutMessageStatus,
          layoutRoot, pgbSend, tvPdfInfoSize, tvPdfName, tvSentDate, tvStatus);
    }
    // id holds the last ID tried. If both img_logo_pdf and tv_status are absent, the lookup stops
    // at img_logo_pdf, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
