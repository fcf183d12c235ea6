package talmeno.ilokyou.util

import android.view.View
import android.view.ViewGroup

/**
 * Sets the margins in pixels; a view whose layout params hold no margins is left unchanged.
 */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        layoutParams = it
    }
}
