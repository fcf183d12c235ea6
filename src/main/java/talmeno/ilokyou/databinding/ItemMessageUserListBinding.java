/*
 * Binds a message list row layout to typed references to its child views, so callers can reach
 * each child without doing their own lookups. A caller either inflates the layout through one of
 * the inflate overloads, both of which end in bind, or passes an already inflated row to bind
 * directly. bind resolves every required child by id under the root. Only when all are present
 * does it call the private constructor, so each public field of a returned binding holds a view.
 * If any child is absent, bind throws at once, naming the first missing id in lookup order.
 */
package talmeno.ilokyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import talmeno.ilokyou.R;
import talmeno.ilokyou.view.AVTextView;
import talmeno.ilokyou.view.avatar_view.AvatarXmlView;

/**
 * Instances exist only through bind, because the constructor is private. The final view references
 * are the only state, and they never change after construction.
 */
public final class ItemMessageUserListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of the
   * ViewBinding interface to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxArchive;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgArchiveUnarchive;

  @NonNull
  public final ImageView imgArchived;

  /**
   * This field and tvLastMessage use custom view classes, so the views at img_avatar_notification
   * and tv_last_message must be of those classes or subclasses, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final AvatarXmlView imgAvatarNotification;

  @NonNull
  public final ImageView imgBooster;

  @NonNull
  public final ImageView imgPinMulti;

  @NonNull
  public final ImageView imgPineUnpine;

  @NonNull
  public final ImageView imgPinned;

  @NonNull
  public final ImageView imgReadUnread;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgUnread;

  @NonNull
  public final LinearLayout layoutArchiveUnarchive;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutFront;

  @NonNull
  public final LinearLayout layoutMulti;

  @NonNull
  public final LinearLayout layoutPineUnpine;

  @NonNull
  public final LinearLayout layoutReadUnread;

  @NonNull
  public final LinearLayout linearLayout35;

  @NonNull
  public final TextView tvArchiveUnarchive;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final AVTextView tvLastMessage;

  @NonNull
  public final TextView tvNbrAvis;

  @NonNull
  public final TextView tvPineUnpine;

  @NonNull
  public final TextView tvRatingNote;

  @NonNull
  public final TextView tvReadUnread;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only stores the references; bind has already checked that each one is non-null, so no checks
   * are repeated here.
   */
  private ItemMessageUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxArchive, @NonNull View divider,
      @NonNull ImageView imgArchiveUnarchive, @NonNull ImageView imgArchived,
      @NonNull AvatarXmlView imgAvatarNotification, @NonNull ImageView imgBooster,
      @NonNull ImageView imgPinMulti, @NonNull ImageView imgPineUnpine,
      @NonNull ImageView imgPinned, @NonNull ImageView imgReadUnread, @NonNull ImageView imgStar,
      @NonNull ImageView imgUnread, @NonNull LinearLayout layoutArchiveUnarchive,
      @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutFront,
      @NonNull LinearLayout layoutMulti, @NonNull LinearLayout layoutPineUnpine,
      @NonNull LinearLayout layoutReadUnread, @NonNull LinearLayout linearLayout35,
      @NonNull TextView tvArchiveUnarchive, @NonNull TextView tvCategory,
      @NonNull AVTextView tvLastMessage, @NonNull TextView tvNbrAvis, @NonNull TextView tvPineUnpine,
      @NonNull TextView tvRatingNote, @NonNull TextView tvReadUnread, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.checkBoxArchive = checkBoxArchive;
    this.divider = divider;
    this.imgArchiveUnarchive = imgArchiveUnarchive;
    this.imgArchived = imgArchived;
    this.imgAvatarNotification = imgAvatarNotification;
    this.imgBooster = imgBooster;
    this.imgPinMulti = imgPinMulti;
    this.imgPineUnpine = imgPineUnpine;
    this.imgPinned = imgPinned;
    this.imgReadUnread = imgReadUnread;
    this.imgStar = imgStar;
    this.imgUnread = imgUnread;
    this.layoutArchiveUnarchive = layoutArchiveUnarchive;
    this.layoutContent = layoutContent;
    this.layoutFront = layoutFront;
    this.layoutMulti = layoutMulti;
    this.layoutPineUnpine = layoutPineUnpine;
    this.layoutReadUnread = layoutReadUnread;
    this.linearLayout35 = linearLayout35;
    this.tvArchiveUnarchive = tvArchiveUnarchive;
    this.tvCategory = tvCategory;
    this.tvLastMessage = tvLastMessage;
    this.tvNbrAvis = tvNbrAvis;
    this.tvPineUnpine = tvPineUnpine;
    this.tvRatingNote = tvRatingNote;
    this.tvReadUnread = tvReadUnread;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. With no parent, the
   * inflater cannot derive layout params for the root from one.
   */
  @NonNull
  public static ItemMessageUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ItemMessageUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is used only to build the
    // root's layout params, and attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_message_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, such as a recycled row, as long as it is a
   * ConstraintLayout holding every required child id. Otherwise it throws a ClassCastException or
   * a NullPointerException.
   */
  @NonNull
  public static ItemMessageUserListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id
    // whose lookup failed, and the code after the block can name it.
    int id;
    missingId: {
      // Each step assigns id before its lookup, which keeps id in step with the failing lookup.
      // For example, if check_box_archive and divider resolve but img_archive_unarchive does not,
      // the break leaves id equal to R.id.img_archive_unarchive, and the message ends with
      // id/img_archive_unarchive.
      id = R.id.check_box_archive;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but of another class raises a ClassCastException rather than yielding
      // null.
      CheckBox checkBoxArchive = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxArchive == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_archive_unarchive;
      ImageView imgArchiveUnarchive = ViewBindings.findChildViewById(rootView, id);
      if (imgArchiveUnarchive == null) {
        break missingId;
      }

      id = R.id.img_archived;
      ImageView imgArchived = ViewBindings.findChildViewById(rootView, id);
      if (imgArchived == null) {
        break missingId;
      }

      id = R.id.img_avatar_notification;
      AvatarXmlView imgAvatarNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatarNotification == null) {
        break missingId;
      }

      id = R.id.img_booster;
      ImageView imgBooster = ViewBindings.findChildViewById(rootView, id);
      if (imgBooster == null) {
        break missingId;
      }

      id = R.id.img_pin_multi;
      ImageView imgPinMulti = ViewBindings.findChildViewById(rootView, id);
      if (imgPinMulti == null) {
        break missingId;
      }

      id = R.id.img_pine_unpine;
      ImageView imgPineUnpine = ViewBindings.findChildViewById(rootView, id);
      if (imgPineUnpine == null) {
        break missingId;
      }

      id = R.id.img_pinned;
      ImageView imgPinned = ViewBindings.findChildViewById(rootView, id);
      if (imgPinned == null) {
        break missingId;
      }

      id = R.id.img_read_unread;
      ImageView imgReadUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgReadUnread == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.img_unread;
      ImageView imgUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgUnread == null) {
        break missingId;
      }

      id = R.id.layout_archive_unarchive;
      LinearLayout layoutArchiveUnarchive = ViewBindings.findChildViewById(rootView, id);
      if (layoutArchiveUnarchive == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_front;
      ConstraintLayout layoutFront = ViewBindings.findChildViewById(rootView, id);
      if (layoutFront == null) {
        break missingId;
      }

      id = R.id.layout_multi;
      LinearLayout layoutMulti = ViewBindings.findChildViewById(rootView, id);
      if (layoutMulti == null) {
        break missingId;
      }

      id = R.id.layout_pine_unpine;
      LinearLayout layoutPineUnpine = ViewBindings.findChildViewById(rootView, id);
      if (layoutPineUnpine == null) {
        break missingId;
      }

      id = R.id.layout_read_unread;
      LinearLayout layoutReadUnread = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadUnread == null) {
        break missingId;
      }

      id = R.id.linearLayout35;
      LinearLayout linearLayout35 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout35 == null) {
        break missingId;
      }

      id = R.id.tv_archive_unarchive;
      TextView tvArchiveUnarchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchiveUnarchive == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      AVTextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvNbrAvis;
      TextView tvNbrAvis = ViewBindings.findChildViewById(rootView, id);
      if (tvNbrAvis == null) {
        break missingId;
      }

      id = R.id.tv_pine_unpine;
      TextView tvPineUnpine = ViewBindings.findChildViewById(rootView, id);
      if (tvPineUnpine == null) {
        break missingId;
      }

      id = R.id.tv_rating_note;
      TextView tvRatingNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingNote == null) {
        break missingId;
      }

      id = R.id.tv_read_unread;
      TextView tvReadUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvReadUnread == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast to ConstraintLayout, so a root of
      // another type fails here even though all children were found.
      return new ItemMessageUserListBinding((ConstraintLayout) rootView, checkBoxArchive, divider,
          imgArchiveUnarchive, imgArchived, imgAvatarNotification, imgBooster, imgPinMulti,
          imgPineUnpine, imgPinned, imgReadUnread, imgStar, imgUnread, layoutArchiveUnarchive,
          layoutContent, layoutFront, layoutMulti, layoutPineUnpine, layoutReadUnread,
          linearLayout35, tvArchiveUnarchive, tvCategory, tvLastMessage, tvNbrAvis, tvPineUnpine,
          tvRatingNote, tvReadUnread, tvTime, tvUserName);
    }
    // getResourceName turns the saved numeric id into its package:type/entry name for the message.
    // It throws Resources.NotFoundException instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a dedicated exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
