/*
 * Lists the customer-screen modes, each fixing four flags.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.new_

/**
 * fromOrder is true for the four Order constants; existing only for the NewExisting pair.
 */
enum class ProCustomerType (val showFounded: Boolean, val fromOrder: Boolean, val existing: Boolean, val edit: Boolean) {
    NewExistingList(true, false, true, false),
    NewWithAvList(true, false, false, false),
    NewFromPhoneList(false, false, false, false),
    /**
     * Same flags as NewFromPhoneList; only EditFromOrder sets edit.
     */
    EditFromList(false, false, false, false),
    NewExistingOrder(true, true, true, false),
    NewWithAvOrder(true, true, false, false),
    NewFromPhoneOrder(false, true, false, false),
    EditFromOrder(false, true, false, true)
}
