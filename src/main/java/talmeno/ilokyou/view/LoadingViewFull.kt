/*
 * Fills its area with a white background and one centered indeterminate progress spinner, tinted
 * neutral_100 by default, with a setter to change that tint later.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import talmeno.ilokyou.R

@StabilityInferred(parameters = 0)
class LoadingViewFull @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Created in code and added as the only child during init.
     */
    private val progressBar = ProgressBar(context)

    init {
        setBackground(ContextCompat.getDrawable(context, R.color.white))
        gravity = Gravity.CENTER
        progressBar.indeterminateTintList = ContextCompat.getColorStateList(context, R.color.neutral_100)
        addView(progressBar)
    }

    /**
     * Swaps the spinner tint to the given color resource; callable at any time after construction.
     */
    fun setProgressBarColor(@ColorRes colorResId: Int) {
        progressBar.indeterminateTintList = ContextCompat.getColorStateList(context, colorResId)
    }
}
