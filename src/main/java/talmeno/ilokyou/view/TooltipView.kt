/*
 * An image button that reads an optional text from the TooltipView styleable at construction and
 * calls showTooltip on every click.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageButton

import talmeno.ilokyou.R

class TooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
 ) : AppCompatImageButton(
    context,
    attrs,
    defStyleAttr
) {
     var text: String? = null
     init {

         context.theme.obtainStyledAttributes(
             attrs,
             R.styleable.TooltipView,
             defStyleAttr,0).apply {
             // The TypedArray is recycled in finally even when reading throws; text stays null
             // when ttv_text is absent.
             text = try {
                 getString(R.styleable.TooltipView_ttv_text)
             }finally {
                 recycle()
             }


         }

        setOnClickListener {
            showTooltip()
        }
    }

     private fun showTooltip() {
    }


}
