/*
 * Binds a notification row and wires its front and back click targets. The title shows only when
 * it is non-blank, and the new-indicator and time colour follow the read state. A front tap marks
 * the item read through NotificationApi and item.m, reports Click, and opens the resolved deep
 * link. A back tap deletes the item through item.m and reports Delete.
 */
package talmeno.ilokyou.fragment.messaging.messages_center.adapter.holder_setup

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import talmeno.ilokyou.R
import talmeno.ilokyou.api.services.NotificationApi
import talmeno.ilokyou.app.deep_link.DeeplinkResolver
import talmeno.ilokyou.databinding.ItemNotificationCenterBinding
import talmeno.ilokyou.entity.messaging.message_center.MessageListNotifItem
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.ItemActions
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.goTo
import talmeno.ilokyou.util.extensions.load

fun ItemNotificationCenterBinding.setUp(
    item: MessageListNotifItem,
    onItemAction: ((MessageListNotifItem, ItemActions) -> Unit)?,
) {
    // Title
    tvTitle.isVisible = item.title?.isBlank()?.not() ?: false
    tvTitle.text = item.title

    tvTime.text = item.dateFormatted
    tvDescription.text = item.description

    imgNewNotification.isVisible = !item.m.isRead

    // On first bind, caches the time view's original colours in its tag. An unread row can then
    // restore them after the same reused view was set to neutral_60.
    if (tvTime.tag == null) tvTime.tag = tvTime.textColors
    if (item.m.isRead) {
        tvTime.setTextColor(ContextCompat.getColor(root.context, R.color.neutral_60))
    } else {
        (tvTime.tag as? ColorStateList)?.let { tvTime.setTextColor(it) }
    }

    // With no avatar, the image view keeps whatever an earlier bind loaded.
    item.avatar?.let { avatar ->
        imgAvatarNotification.load(avatar) {
            avatar()
        }
    }
    layoutFront.setOnDebouncedClickListener {
        if (!item.m.isRead) {
            ViewUtils.ensureGone(imgNewNotification)
            tvTime.setTextColor(ContextCompat.getColor(root.context, R.color.neutral_60))
        }
        // This check still sees the item as unread, because markRead runs only inside it after the
        // UI update above.
        if (!item.m.isRead) {
            NotificationApi.readNotification(item)
            item.m.markRead()
        }
        onItemAction?.invoke(item, ItemActions.Click)
        DeeplinkResolver.resolveDL(item.deepLink)?.let { intent ->
            root.context?.goTo(intent)
        }
    }
    layoutBack.setOnDebouncedClickListener {
        item.m.delete()
        onItemAction?.invoke(item, ItemActions.Delete)
    }
}
