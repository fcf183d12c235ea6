/*
 * Each call creates a new contacts list adapter, passing true for both constructor flags.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.adapter.ContactsListAdapter

private object ContactsAdapterFactory : () -> ContactsListAdapter {
    override fun invoke(): ContactsListAdapter = ContactsListAdapter(true, true)
}
