/*
 * Holds the neutral palette as enum entries, each wrapping an opaque Compose Color; the typography
 * styles take their text colors from it.
 */
package talmeno.ilokyou.ui_compose.theme

import androidx.compose.ui.graphics.Color

object AVColors {
    enum class Neutral(val color:Color){
        /**
         * Shades darken as the number rises, from white at Neut00 to the darkest at Neut100.
         */
        Neut00(Color(0xFFFFFFFF)),
        Neut10(Color(0xFFF2F8FF)),
        Neut15(Color(0xFFDFE8F2)),
        Neut20(Color(0xFFCCD7E5)),
        Neut30(Color(0xFFB0BFD1)),
        Neut40(Color(0xFF91A3BA)),
        Neut50(Color(0xFF778BA3)),
        Neut60(Color(0xFF5D728C)),
        Neut70(Color(0xFF495C75)),
        Neut80(Color(0xFF374A61)),
        Neut90(Color(0xFF26364A)),
        Neut100(Color(0xFF172433)),
    }
}
