/*
 * Binds a date separator row in the message list by copying the item's text into its title view.
 */
package talmeno.ilokyou.fragment.messaging.messaging.items_view_holders

import talmeno.ilokyou.databinding.ViewHolderMessagingDateSeparatorBinding
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingDateSeparatorItem

fun ViewHolderMessagingDateSeparatorBinding.setup(item: MessagingDateSeparatorItem) {
    tvTitleTime.text = item.text
}
