/*
 * Binds a coach item's title and content into the row and labels its button from the item's type.
 * Button taps go to the optional callback as a Btn action with the button as the view; without a
 * callback, a tap does nothing.
 */
package talmeno.ilokyou.fragment.messaging.messaging.items_view_holders

import android.view.View
import talmeno.ilokyou.databinding.ViewHolderMessagingAllocoachBinding
import talmeno.ilokyou.fragment.messaging.messaging.MessageItemActions
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingAllocoachBaseItem
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingBaseItem
import talmeno.ilokyou.util.setOnDebouncedClickListener

fun ViewHolderMessagingAllocoachBinding.setup(
    item: MessagingAllocoachBaseItem,
    onItemAction: ((MessagingBaseItem, MessageItemActions, View) -> Unit)?
) {
    tvMessageContentTitle.text = item.allocoachItem.title
    tvMessageContentDescription.text = item.allocoachItem.content
    // The label comes from the item's type, not from the item's own text.
    btnAction.text = item.allocoachItem.type.btnTitle



    btnAction.setOnDebouncedClickListener {
        onItemAction?.invoke(item, MessageItemActions.Btn, btnAction)
    }
}
