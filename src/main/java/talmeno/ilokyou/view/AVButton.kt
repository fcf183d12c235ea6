/*
 * Styles a MaterialButton from a main color resource, a size preset, an outlined flag and an icon,
 * and can wrap click listeners in a press animation. Each public property setter stores its value
 * and then reapplies the matching part of the styling. mainColor and setOutlined redraw the colors
 * through setAVButtonBackground, size redoes text size, font and padding, and iconDrw rescales the
 * icon. The icon is sized from the current preset and tinted from isOutlined and mainColor, so a
 * change to any of these reruns setSizedIcon. XML attributes are read once in init and pushed
 * through the same setters.
 */
package talmeno.ilokyou.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getColorStateList
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toDrawable
import com.google.android.material.button.MaterialButton
import talmeno.ilokyou.R

open class AVButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialButton(ContextThemeWrapper(context, R.style.AVButton), attrs, defStyleAttr) {
    /**
     * Holds the source drawable unscaled. The button shows a bitmap copy resized by setSizedIcon,
     * so a later size change rescales from this original and not from an already shrunk icon.
     */
    var iconDrw: Drawable? = null
        set(value) {
            field = value
            setSizedIcon()
        }

    /**
     * Read by setAVButtonBackground and setSizedIcon. Change it through setOutlined so the colors
     * are redrawn.
     */
    private var isOutlined = false

    var size = AVButtonSize.S
        set(value) {
            field = value
            setAVButtonSize()
        }

    /**
     * When false, iconTint is cleared and icons keep their own colors. Outside its initializer it
     * is assigned only from the av_isTintIcon attribute.
     */
    private var forceColorIcon = true

    @ColorRes
    var mainColor = R.color.neutral_100
        set(value) {
            field = value
            setAVButtonBackground()
        }

    // Setters for callers written in the Java form.
    @JvmName("callSetMainColor")
    fun setMainColor(value: Int) { mainColor = value }
    @JvmName("callSetIconDrw")
    fun setIconDrw(value: Drawable?) { iconDrw = value }

    /**
     * Property initializers assign the backing fields directly, so none of the setters in this
     * class run until init or a caller assigns a property.
     */
    var cornerRadiusPixel = rootView.resources.getDimensionPixelSize(R.dimen.button_radius)
        set(value) {
            field = value
            basicValueSetUp()
        }

    /**
     * Checked when a listener is attached, not when it is clicked, so a change affects only
     * listeners set afterwards.
     */
    private var showAnimation = false

    init {
        // Set before attribute reading, so the attribute can turn it off; otherwise every
        // listener attached from here on gets the press animation.
        showAnimation = true
        // Runs even without attributes: it zeroes MaterialButton's top and bottom insets and
        // applies the corner radius.
        basicValueSetUp()
        attrs?.let {
            val styledAttrs = this.context.theme.obtainStyledAttributes(
                it, R.styleable.AVButton, 0, 0
            )
            try {
                // Applied first with the non-outlined look; setOutlined below redraws the colors
                // once the outlined flag is known.
                mainColor = styledAttrs.getResourceId(R.styleable.AVButton_av_mainColor, R.color.neutral_100)
                // The attribute is an index into entries: 0 XS, 1 S (the default), 2 M, 3 L, 4
                // OLD. Any other index throws.
                size = AVButtonSize.entries[styledAttrs.getInt(R.styleable.AVButton_av_size, 1)]
                iconDrw = styledAttrs.getDrawable(R.styleable.AVButton_av_iconSrc)
                setOutlined(styledAttrs.getBoolean(R.styleable.AVButton_av_isOutlined, false))
                cornerRadiusPixel =
                    styledAttrs.getDimensionPixelSize(
                        R.styleable.AVButton_cornerRadiusPixel,
                        resources.getDimensionPixelSize(R.dimen.button_radius)
                    )
                showAnimation = styledAttrs.getBoolean(R.styleable.AVButton_av_showAnimation, true)
                forceColorIcon = styledAttrs.getBoolean(R.styleable.AVButton_av_isTintIcon, true)
                // Run again after forceColorIcon is read, because the earlier setters set the icon
                // tint using the default value of true.
                setSizedIcon()
                text = styledAttrs.getText(R.styleable.AVButton_android_text)
                // Runs after setOutlined so that setAVButtonBackground does not overwrite its
                // transparent stroke.
                if (styledAttrs.getBoolean(R.styleable.AVButton_av_isTextOnly, false)) {
                    textOnly()
                }
            } finally {
                styledAttrs.recycle()
            }
        }
    }

    private fun basicValueSetUp() {
            cornerRadius = cornerRadiusPixel
            insetBottom = 0
            insetTop = 0
        }


    /**
     * Outlined gives a transparent fill with an R.dimen.gu_1dp stroke, with text and icon in
     * mainColor. Filled gives a mainColor fill, zero stroke, a white icon, and white text, except
     * when mainColor is white, where the text switches to neutral_100.
     */
    private fun setAVButtonBackground() {
        if (isOutlined) {
            setTextColor(getColor(context, mainColor))
            backgroundTintList = (getColorStateList(context, R.color.transparent))
            strokeColor = getColorStateList(context, mainColor)
            strokeWidth = resources.getDimensionPixelSize(R.dimen.gu_1dp)
            iconTint = if (forceColorIcon) getColorStateList(context, mainColor) else null
        } else {
            setTextColor(getColor(context, if (mainColor == R.color.white) R.color.neutral_100 else R.color.white))
            backgroundTintList = (getColorStateList(context, mainColor))
            strokeColor = getColorStateList(context, mainColor)
            strokeWidth = resources.getDimensionPixelOffset(R.dimen.gu_0)
            iconTint = if (forceColorIcon) getColorStateList(context, R.color.white) else null
        }
    }

    private fun setAVButtonSize() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(size.textSize))
        typeface = Typeface.createFromAsset(context.assets, "fonts/tt_chocolates_demibold.otf")
        setPadding(
            resources.getDimensionPixelSize(size.dimenHorizontal),
            resources.getDimensionPixelSize(size.dimenVertical),
            resources.getDimensionPixelSize(size.dimenHorizontal),
            resources.getDimensionPixelSize(size.dimenVertical)
        )
        // The icon height follows the preset's text size, so the icon must be rescaled whenever
        // size changes.
        setSizedIcon()
    }

    private fun setSizedIcon() {
        iconDrw?.let {
            val textSizePixel = resources.getDimension(size.textSize).toInt()
            // Scales to the text-size height and keeps the aspect ratio using integer division: a
            // 48x24 drawable at 16px text becomes 32x16. The drawable must report a positive
            // intrinsic height, or the division fails.
            val b = it.toBitmap(it.intrinsicWidth * textSizePixel / it.intrinsicHeight, textSizePixel)
            icon = b.toDrawable(resources)
        } ?: run { icon = null }
        iconTint = if (forceColorIcon) {
            getColorStateList(
                context,
                if (isOutlined) mainColor else R.color.white
            )
        } else null
    }

    fun isOutlined() = isOutlined

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // With no text the icon gap uses R.dimen.gu_0; otherwise it uses R.dimen.gu_1.
        iconPadding = if (text.isNullOrEmpty()) {
            resources.getDimensionPixelSize(R.dimen.gu_0)
        } else {
            resources.getDimensionPixelSize(R.dimen.gu_1)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // A disabled button is dimmed to 30% opacity.
        alpha = (if (enabled) 1.0f else 0.3f)
        super.setEnabled(enabled)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        if (l != null && showAnimation) {
            // Play a short press animation and deliver the click when it ends
            super.setOnClickListener {
                val animAlpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f, 1f)
                    .apply {
                        duration = 100
                    }
                val animScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.8f, 1f)
                    .apply {
                        duration = 100
                    }
                val animScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.8f, 1f)
                    .apply {
                        duration = 100
                    }

                AnimatorSet().apply {
                    play(animAlpha).with(animScaleX).with(animScaleY)

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // do nothing
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            l.onClick(this@AVButton)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            // do nothing
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            // do nothing
                        }
                    })

                    start()
                }
            }
        } else super.setOnClickListener(l)
    }

    fun setOutlined(value: Boolean) {
        isOutlined = value
        setAVButtonBackground()
    }

    /**
     * Hides only the stroke; fill and text colors stay as they were. A later setOutlined call or
     * mainColor change sets the stroke color again.
     */
    fun textOnly() {
        strokeColor = getColorStateList(context, R.color.transparent)
    }
}
