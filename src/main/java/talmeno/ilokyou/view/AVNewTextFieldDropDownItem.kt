/*
 * Contract for drop-down items, each exposing a mutable displayText.
 */
package talmeno.ilokyou.view

interface AVNewTextFieldDropDownItem {
    var displayText: String
}
