/*
 * Binds an archive header row by showing the archived count and reporting taps on the row as an
 * Archive action for that header item.
 */
package talmeno.ilokyou.fragment.messaging.messages_center.adapter.holder_setup

import talmeno.ilokyou.databinding.ItemMessageArchiveBinding
import talmeno.ilokyou.entity.messaging.message_center.MessageListBase
import talmeno.ilokyou.entity.messaging.message_center.MessagingHeader
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.ItemActions
import talmeno.ilokyou.util.setOnDebouncedClickListener

fun ItemMessageArchiveBinding.setUp(
    item: MessagingHeader,
    onItemAction: ((item: MessageListBase, action: ItemActions) -> Unit)?
) {
    tvNumbuersArchived.text = item.numberArchiced.toString()
    layoutInfoArchived.setOnDebouncedClickListener {
        // The callback is nullable, so with none given a tap does nothing.
        onItemAction?.invoke(item, ItemActions.Archive)
    }

}
