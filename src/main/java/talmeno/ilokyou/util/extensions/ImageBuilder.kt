/*
 * Collects settings for loading an image with Coil: shape, border, corner radius, fallback
 * drawables, cropping, extra ImageRequest configuration and result callbacks. Callers create it
 * through build, whose lambda runs against a fresh instance. The callback setters depend on order:
 * onFinish overwrites onError and onSuccess, so a later onSuccess or onError assignment replaces
 * that half.
 */
package talmeno.ilokyou.util.extensions

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import coil.request.ImageRequest
import coil.request.SuccessResult
import timber.log.Timber
import talmeno.ilokyou.R

/**
 * Builder to simplify the Coil library use
 */

class ImageBuilder  {

    var isRound: Boolean = false

    var stroke: ImageBorder? = null

    var cornerRadius: CornerRadius? = null

    @DrawableRes
    var error: Int? = null

    @DrawableRes
    var placeHolder: Int? = null

    var centerCrop: Boolean = true

    var baseBuilder: ImageRequest.Builder.() -> Unit = {}

    var onSuccess: ((SuccessResult) -> Unit?)? = null

    // Errors are logged before being passed on to the given callback
    var onError: ((Throwable) -> Unit?)? = null
        set(value) {
            // Clearing with null stores null rather than a logging wrapper, so nothing is logged
            // once the callback is cleared.
            field = when (value) {
                null -> null
                else -> {
                    { throwable ->
                        Timber.e(throwable)
                        value(throwable)
                    }
                }
            }
        }

    // Runs on both error and success; replaces any earlier onError/onSuccess
    var onFinish: (() -> Unit?)? = null
        set(value) {
            // Null leaves the existing callbacks untouched, even wrappers left by an earlier
            // onFinish.
            if (value != null) {
                // This goes through the onError setter, so errors are still logged before value
                // runs.
                onError = { value() }
                onSuccess = { value() }
            }
            field = value
        }

    // Setters for callers written in the Java form.
    @JvmName("callSetCornerRadius")
    fun setCornerRadius(value: CornerRadius?) { cornerRadius = value }
    /**
     * The renamed JVM names avoid a clash with the properties' own setters, which share these
     * signatures.
     */
    @JvmName("callSetOnSuccess")
    fun setOnSuccess(value: ((SuccessResult) -> Unit?)?) { onSuccess = value }
    @JvmName("callSetOnError")
    fun setOnError(value: ((Throwable) -> Unit?)?) { onError = value }
    @JvmName("callSetOnFinish")
    fun setOnFinish(value: (() -> Unit?)?) { onFinish = value }

    fun avatar() {
        isRound = true
        errorAndPlaceHolder(R.drawable.avatar)
    }

    fun errorAndPlaceHolder(@DrawableRes reference: Int) {
        error = reference
        placeHolder = reference
    }

    /**
     * This also overwrites stroke, so calling it without an argument removes any earlier border.
     */
    fun rounded8Dp(stroke: ImageBorder? = null) {
        cornerRadius = CornerRadius(R.dimen.gu_1)
        this.stroke = stroke
    }

    companion object {
        fun build(
            builder: (ImageBuilder.() -> Unit) = {}
        ): ImageBuilder =
            ImageBuilder().apply {
                builder.invoke(this)
            }
    }

    data class ImageBorder(
        @DimenRes val dimenRes: Int,
        @ColorRes val colorRes: Int
    )

    data class CornerRadius(
        @DimenRes val dimenRes: Int,
        val cornerType: CornerType = CornerType.ALL,
    )
}
