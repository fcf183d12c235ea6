/*
 * Drop-down entry that pairs an activated flag with a mutable label.
 */
package talmeno.ilokyou.fragment.membership.company

import talmeno.ilokyou.view.AVNewTextFieldDropDownItem

data class DropInterest(val activated: Boolean, override var displayText: String) :
    AVNewTextFieldDropDownItem
