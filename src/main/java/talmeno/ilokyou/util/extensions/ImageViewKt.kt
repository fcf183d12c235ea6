/*
 * Loads images into an ImageView through Coil, shaped by settings gathered in an ImageBuilder
 * lambda. load turns the builder's corner radius and stroke resources into pixel values and picks
 * the transformations. It then adds crossfade, the error and placeholder images and a listener
 * that forwards results to the builder's callbacks. It applies the caller's baseBuilder and
 * enqueues the request on Coil's shared loader. loadSvg builds its own loader with an SVG decoder
 * on each call, and the tint helpers recolour the background or drawable when one is set.
 */
package talmeno.ilokyou.util.extensions

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import coil.Coil
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.Transformation
import com.commit451.coiltransformations.CropTransformation
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.coil_transformation.CircleCropBorderTransformation
import talmeno.ilokyou.util.coil_transformation.RoundedCornersStrokedTransformation
import talmeno.ilokyou.util.coil_transformation.StrokeConfig

@Suppress("unused")
fun ImageView.load(
        data: Any?,
        builder: ImageBuilder.() -> Unit = {}
) {
    val imageBuilder = ImageBuilder.build(builder)
    val transformations = mutableListOf<Transformation>()

    // The radius is 0f when there is no cornerRadius or its dimenRes is null; otherwise the
    // dimension resource is converted to pixels.
    val radius = with(imageBuilder.cornerRadius) { this?.dimenRes?.let { dimenPx(it).toFloat() } ?: 0f }
    val strokeColorRes = imageBuilder.stroke?.colorRes
    val strokeDimenRes = imageBuilder.stroke?.dimenRes
    // A stroke is configured only when both the colour and the width resources are given; if
    // either is missing, the transformations receive a null config.
    val strokedConfig = if (strokeColorRes != null && strokeDimenRes != null) {
        StrokeConfig(
                dimenPx(strokeDimenRes).toFloat(),
                ContextCompat.getColor(context, strokeColorRes)
        )
    } else null

    // Round images take precedence: centerCrop and cornerRadius are ignored, so only the circle
    // crop is applied.
    if (imageBuilder.isRound) {
        transformations.add(CircleCropBorderTransformation(strokedConfig))
    } else {
        if (imageBuilder.centerCrop) {
            transformations.add(CropTransformation())
        }

        // Per-corner arguments run top-left, top-right, bottom-left, bottom-right, so with an 8px
        // radius DIAGONAL_FROM_TOP_LEFT gives (8, 0, 0, 8). The corner transformation is added
        // after the crop, so it rounds the already-cropped image.
        imageBuilder.cornerRadius?.cornerType?.let { type ->
            when (type) {
                CornerType.ALL -> {
                    RoundedCornersStrokedTransformation(strokedConfig, radius)
                }
                CornerType.TOP_LEFT -> {
                    RoundedCornersStrokedTransformation(strokedConfig, radius, 0f, 0f, 0f)
                }
                CornerType.TOP_RIGHT -> {
                    RoundedCornersStrokedTransformation(strokedConfig, 0f, radius, 0f, 0f)
                }
                CornerType.BOTTOM_LEFT -> {
                    RoundedCornersStrokedTransformation(strokedConfig, 0f, 0f, radius, 0f)
                }
                CornerType.BOTTOM_RIGHT -> {
                    RoundedCornersStrokedTransformation(strokedConfig, 0f, 0f, 0f, radius)
                }
                CornerType.TOP -> {
                    RoundedCornersStrokedTransformation(strokedConfig, radius, radius, 0f, 0f)
                }
                CornerType.BOTTOM -> {
                    RoundedCornersStrokedTransformation(strokedConfig, 0f, 0f, radius, radius)
                }
                CornerType.LEFT -> {
                    RoundedCornersStrokedTransformation(strokedConfig, radius, 0f, radius, 0f)
                }
                CornerType.RIGHT -> {
                    RoundedCornersStrokedTransformation(strokedConfig, 0f, radius, 0f, radius)
                }
                CornerType.DIAGONAL_FROM_TOP_LEFT -> {
                    RoundedCornersStrokedTransformation(strokedConfig, radius, 0f, 0f, radius)
                }
                CornerType.DIAGONAL_FROM_TOP_RIGHT -> {
                    RoundedCornersStrokedTransformation(strokedConfig, 0f, radius, radius, 0f)
                }
            }.let { transformations.add(it) }
        }
    }

    val loader = Coil.imageLoader(context)
    val builderImg = ImageRequest.Builder(context).data(data).target(this)
            .apply { crossfade(true) }.also { img ->
                imageBuilder.error?.let { img.error(it) }
                imageBuilder.placeHolder?.let { img.placeholder(it) }
                // Both callbacks are optional, and a null callback makes the result go unreported.
                img.listener(object : ImageRequest.Listener {
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        imageBuilder.onSuccess?.invoke(result)
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        imageBuilder.onError?.invoke(result.throwable)
                    }
                })
            }

    // baseBuilder runs after the error, placeholder and listener settings, so it can override
    // them. The transformations are set after it and replace any that baseBuilder set.
    builderImg.apply(imageBuilder.baseBuilder).transformations(transformations)

    // Enqueueing is asynchronous, so the function returns before the image is shown.
    loader.enqueue(builderImg.build())
}

/**
 * Gives Java callers a plain static loadInto(imageView, data, builder).
 */
@JvmName("loadInto")
fun load(imageView: ImageView, data: Any?, builder: ImageBuilder.() -> Unit = {}) = imageView.load(data, builder)

fun ImageView.loadSvg(url: String?) {
    // A null or empty URL leaves the view's current image untouched.
    if (url.isNullOrEmpty()) return

    val imageLoader = ImageLoader.Builder(context).components {
        add(SvgDecoder.Factory())
    }.build()

    // The second crossfade call sets the fade duration to 500 ms.
    val request = ImageRequest.Builder(context)
            .crossfade(true)
            .crossfade(500)
            .data(url)
            .target(this)
            .decoderFactory { result, options, _ -> SvgDecoder(result.source, options) }
            .build()

    imageLoader.enqueue(request)
}


@Suppress("unused")
fun ImageView.setBackgroundTint(@ColorRes colorRes: Int) {
    // A view with no background is silently left as is.
    background?.setTint(ContextCompat.getColor(context, colorRes))
}
@Suppress("unused")
fun ImageView.setTint(@ColorRes colorRes: Int) {
    // With no drawable set, nothing is tinted.
    drawable?.setTint(ContextCompat.getColor(context, colorRes))
}
