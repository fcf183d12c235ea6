/*
 * Returns a lambda that passes a color string to setOnColorClick, then dismisses bts.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import talmeno.ilokyou.fragment.utils.ColorPickerBts

internal fun AppearanceDfFragment.colorClickHandler(bts: ColorPickerBts) = {color: String ->
    setOnColorClick(color)
    bts.dismissAllowingStateLoss()
}
