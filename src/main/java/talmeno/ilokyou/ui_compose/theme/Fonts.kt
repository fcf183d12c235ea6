/*
 * Builds one font family from four bundled font files, then a Material Typography that uses it as
 * the default and sets five text styles, with colors from the neutral palette.
 */
package talmeno.ilokyou.ui_compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import talmeno.ilokyou.R

/**
 * Compose chooses a file by the requested weight and style; the medium file gives no weight, so it
 * registers at the default, FontWeight.Normal.
 */
val fonts = androidx.compose.ui.text.font.FontFamily(
    Font(R.font.tt_chocolates_medium),
    Font(R.font.tt_chocolates_bold, FontWeight.Bold),
    Font(R.font.tt_chocolates_demibold, FontWeight.SemiBold),
    Font(R.font.tt_chocolates_medium_italic, FontWeight.Normal, FontStyle.Italic))

/**
 * h1 and h2 differ only in weight (SemiBold and Bold); subtitle1 and subtitle2 differ only in size
 * (16 and 12 sp). Styles not set keep Material defaults.
 */
val typography = Typography(
    defaultFontFamily = fonts,
    h1 = TextStyle(
        color = AVColors.Neutral.Neut100.color,
        fontSize = 16.sp,
        fontFamily = fonts,
        fontWeight = FontWeight.SemiBold
    ),
    h2 = TextStyle(
        color = AVColors.Neutral.Neut100.color,
        fontSize = 16.sp,
        fontFamily = fonts,
        fontWeight = FontWeight.Bold,
    ),
    subtitle1 = TextStyle(
        color = AVColors.Neutral.Neut80.color,
        fontSize = 16.sp,
        fontFamily = fonts,
        fontWeight = FontWeight.Normal
    ),
    subtitle2 = TextStyle(
        color = AVColors.Neutral.Neut80.color,
        fontSize = 12.sp,
        fontFamily = fonts,
        fontWeight = FontWeight.Normal
    ),
    body1 = TextStyle(
        color = AVColors.Neutral.Neut100.color,
        fontSize = 16.sp,
        fontFamily = fonts,
        fontWeight = FontWeight.Normal
    )
)
