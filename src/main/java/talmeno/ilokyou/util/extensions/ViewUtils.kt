package talmeno.ilokyou.util.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.appcompat.widget.SwitchCompat
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import talmeno.ilokyou.R
import talmeno.ilokyou.util.Size
import talmeno.ilokyou.util.fadeIn
import talmeno.ilokyou.util.setMargins

/**
 * The ensure* functions only write the visibility when it changes.
 */
fun View.ensureVisible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

fun View.ensureGone() {
    if (visibility != View.GONE) visibility = View.GONE
}

fun View.ensureInvisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

fun ensureVisible(vararg views: View) = views.forEach { it.ensureVisible() }

fun ensureGone(vararg views: View) = views.forEach { it.ensureGone() }

fun visible(vararg views: View) = ensureVisible(*views)

/**
 * A disabled view is dimmed and every view inside it is disabled too, so none of them takes clicks.
 */
fun View.enableContent(enable: Boolean) {
    alpha = if (enable) 1f else 0.3f
    setEnabledWithChildren(enable)
}

@JvmName("enableContentOf")
fun enableContent(view: View, enable: Boolean) = view.enableContent(enable)

private fun View.setEnabledWithChildren(enable: Boolean) {
    isEnabled = enable
    if (this is ViewGroup) children.forEach { it.setEnabledWithChildren(enable) }
}

/**
 * Fades out, and the view turns GONE when the fade ends.
 */
fun View.fadeOut(): ViewPropertyAnimator = talmeno.ilokyou.util.fadeOut(this)

fun View.ensureGoneAnimate(animate: Boolean) {
    if (visibility == View.GONE) return
    if (animate) fadeOut() else ensureGone()
}

fun View.ensureVisibleAnimate(animate: Boolean) {
    if (visibility == View.VISIBLE) return
    if (animate) fadeIn() else ensureVisible()
}

/**
 * Replaces the background with a rounded rectangle. Stroke width and corner radius are in pixels.
 */
fun View.setBackGround(
    @ColorRes colorBgRes: Int,
    @ColorRes colorStrokeRes: Int,
    strokeWidth: Int,
    cornerRadius: Number
) {
    background = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, colorBgRes))
        setStroke(strokeWidth, ContextCompat.getColor(context, colorStrokeRes))
        this.cornerRadius = cornerRadius.toFloat()
    }
}

fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) = setMargins(left, top, right, bottom)

/**
 * Sizes in pixels, or MATCH_PARENT / WRAP_CONTENT.
 */
fun View.setHeWi(height: Int, width: Int) {
    layoutParams = layoutParams.apply {
        this.height = height
        this.width = width
    }
}

fun View.setPaddingTop(top: Int) = updatePadding(top = top)

fun View.dp(value: Int): Int = Size.dp(context, value)

fun View.dimension(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.color(@ColorRes id: Int): Int = context.color(id)

/**
 * Each trigger's click shows or hides this view, then calls the matching callback. The current
 * visibility is kept until the first click.
 */
fun View.applyCollapse(
    triggers: Array<out View>,
    onCollapsed: () -> Unit = {},
    onExpanded: () -> Unit = {}
) {
    triggers.forEach { trigger ->
        trigger.setOnClickListener {
            if (isVisible) {
                ensureGone()
                onCollapsed()
            } else {
                ensureVisible()
                onExpanded()
            }
        }
    }
}

fun View.bindVisible(value: LiveData<Boolean>, owner: LifecycleOwner) =
    value.observe(owner) { isVisible = it }

fun View.bindEnabled(value: LiveData<Boolean>, owner: LifecycleOwner) =
    value.observe(owner) { isEnabled = it }

/**
 * Runs the action each time a downward scroll reaches the end of the content.
 */
fun NestedScrollView.onBottomReached(action: () -> Unit) {
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, scrollY, _, oldScrollY ->
        if (scrollY > oldScrollY && !view.canScrollVertically(1)) action()
    })
}

fun ProgressBar.setTint(@ColorRes colorRes: Int) {
    val tint = ContextCompat.getColorStateList(context, colorRes)
    indeterminateTintList = tint
    progressTintList = tint
}

fun SwitchCompat.setTint(@ColorRes thumbColorRes: Int, @ColorRes trackColorRes: Int) {
    thumbTintList = ContextCompat.getColorStateList(context, thumbColorRes)
    trackTintList = ContextCompat.getColorStateList(context, trackColorRes)
}

/**
 * Scores under 40 show in the negative colour, the others in the positive one.
 */
fun ProgressBar.setScoreColor(scoreValue: Int) {
    progressTintList = ColorStateList.valueOf(
        ContextCompat.getColor(context, if (scoreValue < 40) R.color.negative else R.color.positive)
    )
}

/**
 * The same helpers, called with the view as first argument.
 */
object ViewUtils {
    fun ensureVisible(view: View) = view.ensureVisible()

    fun ensureGone(view: View) = view.ensureGone()

    fun ensureInvisible(view: View) = view.ensureInvisible()

    fun enableContent(view: View, enable: Boolean) = view.enableContent(enable)

    fun setBackGround(view: View, @ColorRes colorBgRes: Int, @ColorRes colorStrokeRes: Int, strokeWidth: Int, cornerRadius: Number) =
        view.setBackGround(colorBgRes, colorStrokeRes, strokeWidth, cornerRadius)

    fun setPaddingTop(view: View, top: Int) = view.setPaddingTop(top)

    fun setPaddingBottom(view: View, bottom: Int) = view.updatePadding(bottom = bottom)

    fun applyCollapse(view: View, triggers: Array<out View>, onCollapsed: () -> Unit = {}, onExpanded: () -> Unit = {}) =
        view.applyCollapse(triggers, onCollapsed, onExpanded)

    /**
     * Runs the action when the animation ends.
     */
    fun doOnFinish(animation: Animation, action: () -> Unit) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) = action()
        })
    }
}
