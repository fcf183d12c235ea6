/*
 * Shows a small bold, centered count badge at least gu_2 in size. XML attributes choose a bordered
 * look and a starting value, and each size change squares the view and rebuilds its background
 * from backRes through updateBackColor, using the new height.
 */
package talmeno.ilokyou.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.ViewUtils
import kotlin.math.max

@StabilityInferred(parameters = 0)
class PastilleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Read from pv_bordered at construction; later picks the border width passed on every
     * background rebuild.
     */
    private var bordered = false

    init {
        background = ContextCompat.getDrawable(context, R.drawable.badge_red)
        setTextColor(ContextCompat.getColor(context, R.color.white))
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)

        val min = context.resources.getDimensionPixelSize(R.dimen.gu_2)
        minimumHeight = min
        minimumWidth = min

        attrs?.let {
            context.theme.obtainStyledAttributes(it, R.styleable.PastilleView, 0, 0).apply {
                try {
                    bordered = getBoolean(R.styleable.PastilleView_pv_bordered, false)
                    background = ContextCompat.getDrawable(
                        context,
                        if (bordered) R.drawable.badge_red_bordered
                        else R.drawable.badge_red
                    )
                    // With no pv_value the badge shows "!"; a value such as "5" goes through
                    // setValue, and text that fails to parse is shown as is.
                    val value = getString(R.styleable.PastilleView_pv_value) ?: "!"
                    try {
                        setValue(Integer.parseInt(value))
                    } catch (e: Exception) {
                        setTextValue(value)
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun setTextValue(text: String) {
        this.text = text
    }

    @SuppressLint("ResourceAsColor")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For example w=30 and h=20 give a measured size of 30 by 30.
        val maxOf = max(w, h)
        val mesured = View.MeasureSpec.getSize(maxOf)
        setMeasuredDimension(mesured, mesured)
        // Runs after the squaring so the rebuilt background uses the current measured height.
        updateBackColor(backRes)
    }

    fun setValue(number: Int) {
        // Values of 10 or more collapse to "9+", so 12 shows "9+" and 3 shows "3".
        this.text = if (number >= 10) "9+" else "$number"
    }

    @get:ColorRes
    @field:ColorRes
    var backRes: Int = R.color.negative

    fun updateBackColor(@ColorRes colorRes: Int) {
        backRes = colorRes
        val h = measuredHeight
        // Passes white, a width of 3 when bordered or 0 otherwise, and half the measured height,
        // so a 30 px badge passes 15.
        ViewUtils.setBackGround(this, colorRes, R.color.white, if (bordered) 3 else 0, h / 2)
    }
}
