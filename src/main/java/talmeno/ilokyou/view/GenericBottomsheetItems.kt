/*
 * Defines the four kinds of entry GenericBottomsheet can show: an icon row, a colored button,
 * plain text and a divider; the sheet handles each kind exhaustively.
 */
package talmeno.ilokyou.view

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import talmeno.ilokyou.R

sealed class GenericBottomsheetItems {
  data class BaseBtsItem(
    val title: String,
    @DrawableRes
    val img: Int,
    val listener: (GenericBottomsheet) -> Unit
  ) : GenericBottomsheetItems()

  data class BaseBtsButton(
    val text: String,
    @ColorRes
    val color: Int = R.color.neutral_100,
    val listener: (GenericBottomsheet) -> Unit
  ) : GenericBottomsheetItems()

  data class TextBtsItem(val text: String) : GenericBottomsheetItems()

  data object Divider : GenericBottomsheetItems()
}
