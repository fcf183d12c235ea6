/*
 * Coil transformation that scales an image to fill the requested size, clips it to a rectangle
 * with its own radius per corner, and can outline that shape with a stroke. transform gets its
 * dimensions from calculateOutputSize, maps the input through a shader matrix, fills the rounded
 * path, then reuses that path for the stroke.
 */
package talmeno.ilokyou.util.coil_transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import coil.decode.DecodeUtils
import coil.size.Dimension
import coil.size.Scale
import coil.size.Size
import coil.size.isOriginal
import coil.transform.Transformation
import kotlin.math.roundToInt

class RoundedCornersStrokedTransformation(
    private val strokeConfig: StrokeConfig? = null,
    private val topLeft: Float = 0f,
    private val topRight: Float = 0f,
    private val bottomLeft: Float = 0f,
    private val bottomRight: Float = 0f
) : Transformation {
    /**
     * Negative radii fail at construction with IllegalArgumentException.
     */
    init {
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) {
            "All radii must be >= 0."
        }
    }

    /**
     * Uses one radius for all four corners.
     */
    @JvmOverloads
    constructor(
        strokeConfig: StrokeConfig?,
        radius: Float
    ) : this(strokeConfig, radius, radius, radius, radius)

    /**
     * Built from the four radii and the stroke, so each corner shape and outline is cached separately.
     */
    override val cacheKey: String =
        "${RoundedCornersStrokedTransformation::class.java.name}-" +
                "$topLeft,$topRight,$bottomLeft,$bottomRight" +
                "-${strokeConfig?.color},${strokeConfig?.widthPx}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RoundedCornersStrokedTransformation &&
                topLeft == other.topLeft &&
                topRight == other.topRight &&
                bottomLeft == other.bottomLeft &&
                bottomRight == other.bottomRight &&
                strokeConfig == other.strokeConfig
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        // A null strokeConfig hashes to 0 through Kotlin's nullable hashCode.
        result = 31 * result + strokeConfig.hashCode()
        return result
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val (width, height) = calculateOutputSize(input, size)
        val outputConfig = input.config!!
        val output = Bitmap.createBitmap(width, height, outputConfig)

        val canvas = Canvas(output)
        // Clears to transparent so the areas outside the rounded corners stay see-through.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val matrix = Matrix()
        // FILL takes the larger of the width and height ratios so the image covers the output. For
        // example, 200x100 into 100x100 gives scale 1 and dx -50, which crops 50 pixels on each
        // side.
        val scale = DecodeUtils.computeSizeMultiplier(
            srcWidth = input.width,
            srcHeight = input.height,
            dstWidth = width,
            dstHeight = height,
            scale = Scale.FILL
        ).toFloat()
        val dx = (width - input.width * scale) / 2
        val dy = (height - input.height * scale) / 2
        // Translate followed by preScale maps a source point p to p*scale+d, so scaling happens
        // before centering.
        matrix.setTranslate(dx, dy)
        matrix.preScale(scale, scale)

        // CLAMP repeats edge pixels if the scaled image leaves any gap.
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader

        // Path.addRoundRect expects x,y pairs clockwise from top-left, so bottomRight comes before
        // bottomLeft.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        val rectangle = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply {
            addRoundRect(rectangle, radii, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)

        if (strokeConfig!=null){
            val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
            strokePaint.style = Paint.Style.STROKE
            strokePaint.color = strokeConfig.color
            strokePaint.strokeWidth = strokeConfig.widthPx
            // The stroke is centered on the path at the bitmap edge, so its outer half falls
            // outside the canvas.
            canvas.drawPath(path, strokePaint)
        }

        return output
    }

    private fun calculateOutputSize(input: Bitmap, size: Size): Pair<Int, Int> {
        if (size.isOriginal) {
            return input.width to input.height
        }
        val width = size.width
        val height = size.height
        // When both sides are fixed pixels, the output takes them exactly, even if the aspect
        // ratio changes.
        if (width is Dimension.Pixels && height is Dimension.Pixels) {
            return width.px to height.px
        }

        // An undefined side becomes Int.MIN_VALUE, whose negative ratio loses to the defined side
        // under FILL. For example, 400x200 with width 100 and height undefined gives multiplier
        // 0.25 and an output of 100x50.
        val multiplier = DecodeUtils.computeSizeMultiplier(
            srcWidth = input.width,
            srcHeight = input.height,
            dstWidth = if (width is Dimension.Pixels) width.px else Int.MIN_VALUE,
            dstHeight = if (height is Dimension.Pixels) height.px else Int.MIN_VALUE,
            scale = Scale.FILL
        )
        return (multiplier * input.width).roundToInt() to (multiplier * input.height).roundToInt()
    }
}
