/*
 * Draws a rounded bar of hues with a ring marker at the current hue, and turns a touch's
 * horizontal position into a hue. setColor only moves the marker, while a touch moves it and then
 * hands the fully saturated colour to the listener set by setBaseColorListener.
 */
package talmeno.ilokyou.view.color_picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A horizontal bar of hues. Touching it selects the hue under the finger and reports that hue as a
 * fully saturated colour.
 */
class ColorPicker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Seven stops at 0, 60, up to 360 degrees of hue, all at full saturation and value.
     */
    private val hueColors = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }
    private var hue = 0f
    private var baseColorListener: ((color: Int) -> Unit)? = null

    fun setBaseColorListener(listener: (color: Int) -> Unit) {
        baseColorListener = listener
    }

    /**
     * Moves the marker to the colour's hue without notifying the listener.
     */
    fun setColor(color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hue = hsv[0]
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient is fixed to 0..w, so it is rebuilt on every size change; null positions
        // spread the seven colours evenly.
        barPaint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, hueColors, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, barPaint)
        // Hue 0..360 maps onto 0..width, e.g. hue 180 on a 400 px bar puts the ring at x 200; the
        // stroke width is taken off the radius.
        canvas.drawCircle(hue / 360f * width, radius, radius - markerPaint.strokeWidth, markerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Before layout there is no width to divide by.
        if (width == 0) return false
        // Clamping keeps drags past either end at hue 0 or 360; e.g. x 100 on a 400 px bar gives
        // hue 90.
        hue = (event.x / width).coerceIn(0f, 1f) * 360f
        invalidate()
        baseColorListener?.invoke(Color.HSVToColor(floatArrayOf(hue, 1f, 1f)))
        // Claiming the down event keeps the moves of the same gesture coming here.
        return true
    }
}
