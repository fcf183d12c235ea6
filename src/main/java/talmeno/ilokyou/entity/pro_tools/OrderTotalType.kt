/*
 * Pairs each API total-type string with a layout resource and a height number.
 */
package talmeno.ilokyou.entity.pro_tools

import androidx.annotation.LayoutRes

import talmeno.ilokyou.R

enum class OrderTotalType(val apiValue: String, @LayoutRes val layoutId: Int, val height: Int) {
    Row("row", R.layout.fragment_pro_devis_new_edit_raw, 32),
    RowItalic("row_italic", R.layout.fragment_pro_devis_new_edit_raw_italic, 32),
    RowSmall("row_small", R.layout.fragment_pro_devis_new_edit_raw_small, 24),
    Separator("separator", R.layout.fragment_pro_devis_new_edit_divider, 9),
    OCBegin("open_close_begin", R.layout.fragment_pro_devis_new_edit_divider, 9),
    OCEnd("open_close_end", R.layout.fragment_pro_devis_new_edit_divider, 9),
    /**
     * This is the fallback for unmatched strings, with a layoutId of -1 and a height of 0 in place
     * of a real layout.
     */
    Unknown("", -1, 0);

    companion object {
        /**
         * For example, "row_small" gives RowSmall with height 24, and any unmatched string gives
         * Unknown.
         */
        fun fromApi(apiValue: String): OrderTotalType = entries.firstOrNull { it.apiValue == apiValue } ?: Unknown

    }

}
