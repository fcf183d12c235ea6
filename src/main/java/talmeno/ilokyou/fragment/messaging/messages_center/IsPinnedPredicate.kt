package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.entity.messaging.message_center.MessageListBase
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem

private object IsPinnedPredicate : ((MessageListBase) -> Boolean) {
    override fun invoke(it: MessageListBase): Boolean {
        // Only user items can be pinned; any other entry counts as unpinned.
        return (it as? MessageListUserItem)?.isPinned ?: false
    }

}
