/*
 * Binds one conversation row of the message list to its view binding. preConfigure shows the
 * multi-select overlay for archive or pin selection, and setUp fills the row from a
 * MessageListUserItem. setUp sets most views in both branches of each state, such as read or
 * unread, pinned or not, and archived or not, so a reused row takes on the new item's look. Both
 * functions are extensions on the generated binding, and the shown code makes neither depend on
 * the other having run first.
 */
package talmeno.ilokyou.fragment.messaging.messages_center.adapter.holder_setup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ItemMessageUserListBinding
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.entity.messaging.message_center.MessageObjectType
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.MultiType
import talmeno.ilokyou.util.color
import talmeno.ilokyou.util.reviewsCountText
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.removeDrawable
import talmeno.ilokyou.util.extensions.setStartDrawable
import talmeno.ilokyou.util.extensions.toAvString
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem

/**
 * Archive mode shows the checkbox and hides the pin icon, and Pin mode does the reverse. A null or
 * any other mode hides only layoutMulti and leaves the inner views as they were.
 */
fun ItemMessageUserListBinding.preConfigure(multiType: MultiType?) {
    when (multiType) {
        MultiType.Archive -> {
            ViewUtils.ensureGone(imgPinMulti)
            ViewUtils.ensureVisible(checkBoxArchive)
            ViewUtils.ensureVisible(layoutMulti)
        }
        MultiType.Pin -> {
            ViewUtils.ensureVisible(imgPinMulti)
            ViewUtils.ensureGone(checkBoxArchive)
            ViewUtils.ensureVisible(layoutMulti)
        }
        else -> ViewUtils.ensureGone(layoutMulti)
    }
}

fun ItemMessageUserListBinding.setUp(item: MessageListUserItem) {
    tvUserName.text = item.recipient.displayName
    // Disposes the composition left from an earlier binding before the new avatar state is
    // assigned.
    imgAvatarNotification.disposeComposition()
    imgAvatarNotification.avatarItem.value =
        AvatarComposeItem(
            item.recipient.id,
            item.recipient.avatar,
            item.recipient.isNew,
            item.recipient.statusPro.isPro,
            item.recipient.lastActivity,
            false,
        )
    // Text and Unknown clear the start icon, and File and Picture set a 16dp icon. Any other type
    // leaves whatever drawable the view already had.
    when (item.lastMessageObject) {
        MessageObjectType.Text -> {
            tvLastMessage.removeDrawable()
        }
        MessageObjectType.Unknown -> {
            tvLastMessage.removeDrawable()
        }
        MessageObjectType.File -> {
            tvLastMessage.setStartDrawable(R.drawable.ic_paperclip_dp16_regular)
        }
        MessageObjectType.Picture -> {
            tvLastMessage.setStartDrawable(R.drawable.ic_image_dp16_regular)
        }
        else -> {
        }
    }
    tvLastMessage.text = item.lastMessage
    // Unread rows get the demi-bold font and neutral_100 for the text colour and background tint.
    // Read rows get the medium font and neutral_70. Both branches set all three, so a reused view
    // never keeps the other state's styling.
    if (item.unreaded) {
        tvLastMessage.typeface =
            ResourcesCompat.getFont(root.context, R.font.chocolates_demi_bold)
        tvLastMessage.setTextColor(color(R.color.neutral_100))
        tvLastMessage.backgroundTintList =
            ContextCompat.getColorStateList(root.context, R.color.neutral_100)
    } else {
        tvLastMessage.typeface =
            ResourcesCompat.getFont(root.context, R.font.chocolates_medium)
        tvLastMessage.setTextColor(color(R.color.neutral_70))
        tvLastMessage.backgroundTintList =
            ContextCompat.getColorStateList(root.context, R.color.neutral_70)
    }
    tvCategory.text = item.category
    tvTime.text = item.dateTimeFormatted
    imgUnread.isVisible = item.unreaded
    // The time is drawn in the information colour only while the conversation is unread.
    tvTime.setTextColor(
        if (item.unreaded) {
            ContextCompat.getColor(root.context, R.color.information)
        } else {
            ContextCompat.getColor(root.context, R.color.neutral_100)
        },
    )
    imgBooster.isVisible = item.recipient.isBoosterToday
    imgArchived.isVisible = item.isArchived
    // Dims every direct child of layoutContent to half opacity for archived conversations. The
    // non-archived branch resets the alpha to 1, which a reused row needs.
    for (view in layoutContent.children) {
        view.alpha = if (item.isArchived) 0.5f else 1f
    }
    tvNbrAvis.text = reviewsCountText(tvNbrAvis.resources, item.recipient.reviewsCount)
    // The rating is shown as the toAvString form followed by "/5". A global rating of exactly 0.0
    // also swaps in the grey star.
    tvRatingNote.text = "${item.recipient.globalRating.toAvString()}/5"
    if (item.recipient.globalRating == 0.0) {
        imgStar.setImageResource(R.drawable.ic_star_bright_grey)
    } else {
        imgStar.setImageResource(R.drawable.ic_star)
    }
    imgPinned.isVisible = item.isPinned
    // The swipe actions offer the opposite of the current state. A pinned row shows the unpin icon
    // and label, and an unpinned row shows pin.
    if (item.isPinned) {
        imgPinMulti.setImageDrawable(
            ContextCompat.getDrawable(
                root.context,
                R.drawable.ic_unpin_multi,
            ),
        )
        tvPineUnpine.text = string(R.string.messages_channel_list_unpin_cta)
        imgPineUnpine.setImageDrawable(
            ContextCompat.getDrawable(
                root.context,
                R.drawable.ic_thumbstack_slash_dp16_regular,
            ),
        )
    } else {
        imgPinMulti.setImageDrawable(
            ContextCompat.getDrawable(root.context, R.drawable.ic_pin_multi),
        )
        tvPineUnpine.text = string(R.string.messages_channel_list_pin_cta)
        imgPineUnpine.setImageDrawable(
            ContextCompat.getDrawable(root.context, R.drawable.ic_thumbtack_dp16_regular),
        )
    }
    // Archived rows offer "reactivate" with the inbox-out icon, and others offer "archive" with
    // inbox-in.
    if (item.isArchived) {
        tvArchiveUnarchive.text = string(R.string.messages_channel_list_reactivate_cta)
        imgArchiveUnarchive.setImageDrawable(
            ContextCompat.getDrawable(root.context, R.drawable.ic_inbox_out_dp16_regular),
        )
    } else {
        tvArchiveUnarchive.text = string(R.string.messages_channel_list_archive_cta_basic)
        imgArchiveUnarchive.setImageDrawable(
            ContextCompat.getDrawable(root.context, R.drawable.ic_inbox_in_dp16_regular),
        )
    }
    // An unread row offers marking as read, and a read row offers marking as not read.
    if (item.unreaded) {
        tvReadUnread.text = string(R.string.messages_channel_read)
        imgReadUnread.setImageDrawable(
            ContextCompat.getDrawable(root.context, R.drawable.ic_comment_check_dp16_regular),
        )
    } else {
        tvReadUnread.text = string(R.string.messages_channel_not_read)
        imgReadUnread.setImageDrawable(
            ContextCompat.getDrawable(root.context, R.drawable.ic_unread_comment_dp16_regular),
        )
    }
    // The checkbox reads its state from the item, so a selection survives the row being reused.
    checkBoxArchive.isChecked = item.isBoxChecked
}
