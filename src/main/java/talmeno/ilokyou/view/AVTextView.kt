/*
 * Shrinks each compound drawable so its longer side equals the text size in pixels, keeping its
 * aspect ratio, before passing it to the superclass. All three drawable setters run resizeIcons on
 * every side and then call super. cancelResizeIcon, read from XML in init or set later, turns the
 * shrinking off.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import talmeno.ilokyou.R

class AVTextView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

	/**
	 * Only drawables set after a change see it; drawables already set keep the bounds they were
	 * given.
	 */
	var cancelResizeIcon = false

	private fun resizeIcons(draw: Drawable?) {
		draw ?: return

		if (cancelResizeIcon) return

		// original size of drawable
		val h = draw.bounds.bottom
		// bottom and right serve as height and width, which holds only while the bounds start at
		// zero.
		val w = draw.bounds.right

		// size of text in pixel
		val textSize = this.textSize.toInt()
		var bounds = Rect(0, 0, textSize, textSize)
		// scale the longer side to the text size, keeping the aspect ratio
		when {
			// With w 24, h 48 and textSize 36 the result is 18×36; integer division truncates.
			// Equal sides, including all-zero bounds, fall through to a square textSize×textSize.
			h > w -> {
				bounds = Rect(0, 0, textSize * w / h, textSize)
			}

			h < w -> {
				bounds = Rect(0, 0, textSize, textSize * h / w)
			}
		}
		draw.bounds = bounds
	}

	override fun setCompoundDrawables(
		left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?
	) {
		resizeIcons(left)
		resizeIcons(top)
		resizeIcons(right)
		resizeIcons(bottom)
		super.setCompoundDrawables(left, top, right, bottom)
	}

	override fun setCompoundDrawablesRelative(
		start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?
	) {
		resizeIcons(start)
		resizeIcons(top)
		resizeIcons(end)
		resizeIcons(bottom)
		super.setCompoundDrawablesRelative(start, top, end, bottom)
	}

	override fun setCompoundDrawablesWithIntrinsicBounds(
		left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?
	) {
		resizeIcons(left)
		resizeIcons(top)
		resizeIcons(right)
		resizeIcons(bottom)
		super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
	}

	init {
		if (attrs != null) {
			val a = context.theme.obtainStyledAttributes(attrs, R.styleable.AVTextView, 0, 0)
			try {
				cancelResizeIcon = a.getBoolean(R.styleable.AVTextView_atv_cancelResizeIcon, false)
			} finally {
				a.recycle()
			}
		}
	}
}
