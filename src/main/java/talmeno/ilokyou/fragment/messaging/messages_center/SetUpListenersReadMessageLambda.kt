package talmeno.ilokyou.fragment.messaging.messages_center

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

import talmeno.ilokyou.entity.messaging.message_center.MessageListBase
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem

internal class SetUpListenersReadMessageLambda(private val fragment: MessagesCenterFragment, private val item: MessageListBase) {
    suspend fun readMessage() {
        // Sends the inverse of the current unread flag, so each call toggles it; the cast throws
        // for non-user items.
        fragment.viewModel.readUnReadMessage(item.id, !(item as MessageListUserItem).unreaded, item.isPinned)
            .flowOn(Dispatchers.Main)
            .collectLatest(ReadStateCollector(fragment, item)::invoke)
    }

}
