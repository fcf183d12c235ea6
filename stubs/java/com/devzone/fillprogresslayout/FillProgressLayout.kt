// Stand-in for FillProgressLayout, which no registry here serves: a LinearLayout that draws,
// behind its children, its progress background and a fill from the start edge covering the
// progress (0 to 100) share of its width.
package com.devzone.fillprogresslayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class FillProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var progress = 0
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = DEFAULT_PROGRESS_COLOR }

    init {
        // An empty bar laid out with wrap_content still shows.
        if (minimumHeight == 0) minimumHeight = (8 * resources.displayMetrics.density).toInt()
    }

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun setProgressBackgroundColor(@ColorRes colorRes: Int) {
        backgroundPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setProgressColor(@ColorRes colorRes: Int) {
        progressPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, h, backgroundPaint)
        val filled = w * progress / 100f
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            canvas.drawRect(w - filled, 0f, w, h, progressPaint)
        } else {
            canvas.drawRect(0f, 0f, filled, h, progressPaint)
        }
        super.dispatchDraw(canvas)
    }

    private companion object {
        /** A translucent grey fill that shows on light and dark backgrounds alike. */
        const val DEFAULT_PROGRESS_COLOR = 0x66888888
    }
}
