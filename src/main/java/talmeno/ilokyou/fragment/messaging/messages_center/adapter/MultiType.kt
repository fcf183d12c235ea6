/*
 * Modes given to MessageListViewHolder; any non-null value turns off swiping there.
 */
package talmeno.ilokyou.fragment.messaging.messages_center.adapter

enum class MultiType {
    Archive, Pin
}
