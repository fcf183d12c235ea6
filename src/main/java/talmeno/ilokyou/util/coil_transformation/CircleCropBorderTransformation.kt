/*
 * Coil transformation that center-crops an image to a circle and can draw a border ring of the
 * given width and color along its edge. The stroke settings feed cacheKey, equals and hashCode, so
 * results with different borders are cached apart.
 */
package talmeno.ilokyou.util.coil_transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.size.Size
import coil.transform.Transformation
import kotlin.math.min

class CircleCropBorderTransformation (private val strokeConfig:StrokeConfig? = null) : Transformation {

    override val cacheKey: String = if (strokeConfig == null) {
        CircleCropBorderTransformation::class.java.name
    } else {
        "${CircleCropBorderTransformation::class.java.name}-${strokeConfig.color}-${strokeConfig.widthPx}"
    }

    override fun equals(other: Any?): Boolean = other is CircleCropBorderTransformation && other.strokeConfig == strokeConfig
    override fun hashCode(): Int = 31 * CircleCropBorderTransformation::class.java.hashCode() + strokeConfig.hashCode()

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // The circle fits the shorter side: a 300x200 input gives diameter 200 and r 100, and the
        // bitmap is drawn at (-50, 0), which crops 50 pixels from each side.
        val diameter = min(input.width, input.height)

        val outputConfig = input.config!!
        val output = Bitmap.createBitmap(diameter, diameter, outputConfig)

        val r = diameter / 2f
        val canvas = Canvas(output)
        canvas.drawCircle(r, r, r, paint)

        // SRC_IN keeps input pixels only where the circle was painted.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(
            input,
            r - input.width / 2f,
            r - input.height / 2f,
            paint
        )

        if (strokeConfig!=null){
            val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            strokePaint.style = Paint.Style.STROKE
            strokePaint.color = strokeConfig.color
            strokePaint.strokeWidth = strokeConfig.widthPx
            // The radius shrinks by half the stroke width so the whole ring stays inside the
            // bitmap.
            canvas.drawCircle(r, r,r-strokeConfig.widthPx/2f , strokePaint)
        }

        return output
    }

}
