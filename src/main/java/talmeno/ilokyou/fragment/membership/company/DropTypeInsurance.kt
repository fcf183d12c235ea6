/*
 * Drop-down entry that keeps apiValue apart from the editable displayText.
 */
package talmeno.ilokyou.fragment.membership.company

import talmeno.ilokyou.view.AVNewTextFieldDropDownItem

data class DropTypeInsurance(val apiValue: String, override var displayText: String) :
    AVNewTextFieldDropDownItem
