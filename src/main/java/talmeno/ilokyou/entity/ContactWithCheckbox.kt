/*
 * Pairs a PhoneList contact with a mutable selection flag, and create wraps a contact as
 * unchecked.
 */
package talmeno.ilokyou.entity

import talmeno.ilokyou.util.contact_helper.PhoneList

data class ContactWithCheckbox(val contact: PhoneList, var isChecked: Boolean = false) {
    companion object {
        fun create(contact: PhoneList): ContactWithCheckbox {
            return ContactWithCheckbox(contact = contact)
        }
    }
}
