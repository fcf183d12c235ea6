/*
 * Five-star rating view inflated from a layout. fill chooses a filled, half or empty drawable for
 * each star from a float rating and reports a whole-star count to the fill listener. Styled
 * attributes can preset the rating and make the stars tappable, where tapping star i sets i + 1
 * stars through setStars.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import talmeno.ilokyou.R
import talmeno.ilokyou.util.setOnDebouncedClickListener

class StarsView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Rating last set through setStars; -1 until then.
     */
    private var stars: Float = -1f
    private var filledRes: Int = R.drawable.ic_star
    private var emptyRes: Int = R.drawable.ic_star_bright_grey
    private var halfRes: Int = R.drawable.ic_star_half
    private val starViews: Array<ImageView>
    private var interactive = false
    private var starsFillChangeListener: ((stars: Int) -> Unit)? = null

    init {
        View.inflate(context, R.layout.view_stars, this)

        starViews = arrayOf(
                findViewById(R.id.star_1),
                findViewById(R.id.star_2),
                findViewById(R.id.star_3),
                findViewById(R.id.star_4),
                findViewById(R.id.star_5)
        )
        attrs?.let { attributeSet ->
            context.theme.obtainStyledAttributes(
                    attributeSet, R.styleable.StarsView, 0, 0
            ).apply {
                try {
                    interactive = getBoolean(R.styleable.StarsView_interactive, false)
                    val defaultStars = getInt(R.styleable.StarsView_stars, -1)
                    // A preset rating goes straight to fill, so stars stays -1 until setStars is
                    // called.
                    if (defaultStars != -1) fill(defaultStars.toFloat())
                } finally {
                    recycle()
                }
            }
        }

        // interactive is read from the attributes above, so click handlers are attached only when
        // that attribute is true.
        if (interactive) starViews.forEachIndexed { i, imageView ->
            imageView.setOnDebouncedClickListener { setStars(i + 1) }
        }
    }

    fun fill(rating: Float) {
        val filledRes = AppCompatResources.getDrawable(context, filledRes)
        val halfRes = AppCompatResources.getDrawable(context, halfRes)
        val emptyRes = AppCompatResources.getDrawable(context, emptyRes)

        starViews.forEachIndexed { index, imageView ->
            when {
                // A star is full at 0.75 above its index and half at 0.25 above it. For 2.6, stars
                // 1–2 are full, star 3 is half (2.6 ≥ 2.25) and stars 4–5 are empty.
                rating >= (index.toDouble() + 0.75) -> {
                    imageView.setImageDrawable(filledRes)
                }

                rating >= (index.toDouble() + 0.25) -> {
                    imageView.setImageDrawable(halfRes)
                }

                else -> {
                    imageView.setImageDrawable(emptyRes)
                }
            }
        }

        // Ratings below 1 report 0; others round up, so 2.6 reports 3 and 3.0 reports 3.
        starsFillChangeListener?.invoke(if (rating < 1) 0 else Math.ceil(rating.toDouble()).toInt())
    }

    fun getStars() = stars

    fun setStars(value: Float) {
        // An unchanged value returns early, so fill and its listener run only on a real change.
        if (stars == value) return
        stars = value
        fill(value)
    }

    private fun setStars(value: Int) {
        setStars(value.toFloat())
    }
}
