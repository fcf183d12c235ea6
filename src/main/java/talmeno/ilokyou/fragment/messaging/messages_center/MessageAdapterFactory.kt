/*
 * Each call returns a new message list adapter with stable IDs turned on.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.fragment.messaging.messages_center.adapter.MessageListAdapter

internal object MessageAdapterFactory : () -> MessageListAdapter {
    override fun invoke(): MessageListAdapter = MessageListAdapter().apply { setHasStableIds(true) }
}
