/*
 * Each call returns a new notification list adapter, with stable IDs enabled before it is handed
 * out.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.fragment.messaging.messages_center.adapter.NotificationListAdapter

internal object NotificationAdapterFactory : () -> NotificationListAdapter {
    override fun invoke(): NotificationListAdapter =
        NotificationListAdapter().apply { setHasStableIds(true) }
}
