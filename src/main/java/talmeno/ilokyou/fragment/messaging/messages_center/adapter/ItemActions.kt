/*
 * Fixed set of action values, from Click to UnSelect, for list items.
 */
package talmeno.ilokyou.fragment.messaging.messages_center.adapter

enum class ItemActions {
    Click, Delete, Archive, Pine, Read,
    Select, UnSelect
}
