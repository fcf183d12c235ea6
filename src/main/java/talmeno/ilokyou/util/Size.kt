package talmeno.ilokyou.util

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts density-independent sizes to pixels.
 */
object Size {

    /**
     * For example 8dp at density 2 gives 16px.
     */
    fun dp(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).roundToInt()
}
