/*
 * Defines button size presets, each a set of dimension resources for horizontal and vertical
 * padding, text size and icon size. The declaration order matters, because the av_size attribute
 * selects a preset by its index in entries.
 */
package talmeno.ilokyou.view

import androidx.annotation.DimenRes
import talmeno.ilokyou.R

enum class AVButtonSize(
    @DimenRes val dimenHorizontal: Int,
    @DimenRes val dimenVertical: Int,
    @DimenRes val textSize: Int,
    @DimenRes val iconSize: Int
) {
    XS(
        R.dimen.button_horizontal_xs,
        R.dimen.button_vertical_xs,
        R.dimen.sp_14,
        R.dimen.gu_2_5
    ),
    S(
        R.dimen.button_horizontal_s,
        R.dimen.button_vertical_s,
        R.dimen.text_label,
        R.dimen.gu_2_5
    ),
    M(
        R.dimen.button_horizontal_m,
        R.dimen.button_vertical_m,
        R.dimen.text_medium,
        R.dimen.gu_3
    ),
    L(
        R.dimen.button_horizontal_l,
        R.dimen.button_vertical_l,
        R.dimen.text_medium,
        R.dimen.gu_3
    ),
    OLD(
        R.dimen.button_horizontal_old,
        R.dimen.button_vertical_old,
        R.dimen.text_medium,
        R.dimen.gu_3
    )
}
