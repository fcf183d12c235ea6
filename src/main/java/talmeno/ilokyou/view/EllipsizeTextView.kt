package talmeno.ilokyou.view

import android.content.Context
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that, when its text does not fit in maxLines, cuts the text and ends it with a
 * given tail instead of "…". For example "Bordeaux (Gironde) - 2 km" with the tail "...) - 2 km"
 * may show "Bordeaux (Gir...) - 2 km".
 */
class EllipsizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var ellipsizeText: String? = null
    private var minLength = 0
    private var fullText: CharSequence? = null
    private var isCutting = false

    /**
     * Sets the tail shown after a cut text; at least length characters of the text are kept
     * before it.
     */
    fun setEllipsizeText(ellipsizeText: String, length: Int) {
        this.ellipsizeText = ellipsizeText
        minLength = length
        requestLayout()
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!isCutting) fullText = text
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val tail = ellipsizeText ?: return
        val full = (fullText ?: text).toString()
        val width = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        if (width <= 0) return

        var shown = full
        if (!fits(full, width)) {
            var end = full.length
            while (end > minLength && !fits(full.take(end) + tail, width)) end--
            shown = full.take(end) + tail
        }
        if (shown != text.toString()) {
            isCutting = true
            setText(shown)
            isCutting = false
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun fits(value: String, width: Int): Boolean =
        StaticLayout.Builder.obtain(value, 0, value.length, paint, width).build().lineCount <= maxLines
}
