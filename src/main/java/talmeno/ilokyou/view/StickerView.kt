/*
 * A text label styled as a coloured sticker. Construction gives it default padding and a custom
 * font, then, when inflated from XML, reads an integer colour style and a text from the
 * StickerView styleable. setColorStyle maps each style constant to a text colour and a background,
 * which is either a drawable resource or one built by the setBackGround extension from colour
 * resources. changeForStatus picks one of two styles from a StatusPro and sets the text from its
 * string resource, so the label can be restyled at any time after construction.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import talmeno.ilokyou.R
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.dp
import talmeno.ilokyou.util.extensions.setBackGround

class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /**
     * Integer codes that setColorStyle switches on and that the stv_colorStyle attribute is read
     * as; a value outside 0 to 12 matches no branch and leaves the current colours unchanged.
     */
    companion object {
        const val COLOR_STYLE_GREEN = 0
        const val COLOR_STYLE_PINK = 1
        const val COLOR_STYLE_PURPLE = 2
        const val COLOR_STYLE_WHITE = 3
        const val COLOR_STYLE_BLUE = 4
        const val COLOR_STYLE_BLUE_WHITE = 5
        const val COLOR_STYLE_ORANGE = 6
        const val COLOR_DARK_SS = 7
        const val COLOR_RED = 8
        const val COLOR_GOLD = 9
        const val COLOR_NEUTRAL = 10
        const val COLOR_WHITE_FULL = 11
        const val COLOR_FOREST_DARK = 12

    }


    init {
        // A side gets the default only when it is zero: 8dp for left and right, 4dp for top and
        // bottom. A 12dp padding set in XML is kept, while an explicit 0 is replaced by the
        // default.
        setPadding(
            if (paddingLeft == 0) dp(8) else paddingLeft,
            if (paddingTop == 0) dp(4) else paddingTop,
            if (paddingRight == 0) dp(8) else paddingRight,
            if (paddingBottom == 0) dp(4) else paddingBottom,
        )
        // The typeface is created from the asset on every construction rather than shared between
        // instances.
        setTypeface(Typeface.createFromAsset(context.assets, "fonts/tt_chocolates_demibold.otf"), Typeface.NORMAL)

        // Without an AttributeSet, for example when the view is built in code, neither colour
        // style nor text is applied, so the view keeps the base text view's colours until
        // setColorStyle is called.
        attrs?.let { attributeSet ->
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.StickerView, 0, 0)
                .apply {
                    try {
                        // Indices within R.styleable.StickerView: 1 = colour style, 0 = text
                        val colorStyle = getInteger(R.styleable.StickerView_stv_colorStyle, COLOR_STYLE_GREEN)
                        setColorStyle(colorStyle)
                        val text = getText(R.styleable.StickerView_android_text)
                        this@StickerView.text = text
                    } finally {
                        // The TypedArray is recycled even if reading or styling throws.
                        recycle()
                    }
                }
        }
    }


    fun changeForStatus(statusPro: StatusPro){
        if (statusPro.isPro) {
            this.setColorStyle(COLOR_STYLE_PURPLE)
        }else{
            this.setColorStyle(COLOR_NEUTRAL)
        }

        // resourceName is used as a string resource id, so the text is resolved through the view's
        // current context.
        this.text = this.context.getText(statusPro.resourceName)
    }

    fun setColorStyle(style: Int) {
        when (style) {
            COLOR_STYLE_GREEN -> {
                setTextColor(color(R.color.green_80))
                setBackgroundResource(R.drawable.background_sticker_green)
            }

            COLOR_STYLE_PINK -> {
                setTextColor(color(R.color.pink_70))
                setBackgroundResource(R.drawable.background_sticker_pink)
            }

            COLOR_STYLE_PURPLE -> {
                setTextColor(color(R.color.grape_80))
                setBackgroundResource(R.drawable.background_sticker_grape_20)
            }

            COLOR_STYLE_WHITE -> {
                setTextColor(color(R.color.white))
                setBackgroundResource(R.drawable.background_sticker_white)
            }

            // Both blue codes give the same blue_70 text on the blue_20 drawable.
            COLOR_STYLE_BLUE, COLOR_STYLE_BLUE_WHITE -> {
                setTextColor(color(R.color.blue_70))
                setBackgroundResource(R.drawable.background_sticker_blue_20)
            }

            COLOR_STYLE_ORANGE -> {
                setTextColor(color(R.color.orange_70))
                setBackgroundResource(R.drawable.background_sticker_orange_20)
            }

            COLOR_RED -> {
                setTextColor(color(R.color.red_70))
                setBackgroundResource(R.drawable.background_sticker_red)
            }

            COLOR_GOLD -> {
                setTextColor(color(R.color.gold_70))
                // The gold, neutral, forest and full-white styles build the background from colour
                // resources through setBackGround instead of a drawable, passing the gu_0_5
                // dimension in pixels as the last argument.
                setBackGround(R.color.gold_20, R.color.transparent, 0, resources.getDimensionPixelSize(R.dimen.gu_0_5))
            }

            COLOR_NEUTRAL -> {
                setTextColor(color(R.color.neutral_90))
                setBackGround(R.color.neutral_20, R.color.transparent, 0, resources.getDimensionPixelSize(R.dimen.gu_0_5))
            }

            COLOR_FOREST_DARK -> {
                setTextColor(color(R.color.forest_30))
                setBackGround(R.color.forest_100, R.color.transparent, 0, resources.getDimensionPixelSize(R.dimen.gu_0_5))
            }


            COLOR_DARK_SS -> {
                setTextColor(color(R.color.text_color_primary))
                setBackgroundResource(R.drawable.background_sticker_content_b_g)
            }
            COLOR_WHITE_FULL -> {
                setTextColor(color(R.color.neutral_100))
               setBackGround(R.color.white, R.color.transparent, 0, resources.getDimensionPixelSize(R.dimen.gu_0_5))
            }
        }
    }
}
