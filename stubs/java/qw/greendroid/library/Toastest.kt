// Stand-in for Toastest, which no registry here serves: builds an android.widget.Toast whose view
// is a TextView in the given typeface, colour and size, on the given background, with the icon at
// its start.
package qw.greendroid.library

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

class Toastest {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION") // A custom view is the only way to style a toast's text.
        fun custom(
            context: Context,
            message: String,
            icon: Drawable?,
            background: Drawable?,
            typeface: Typeface,
            textColor: Int,
            textSize: Int,
            duration: Int
        ): Toast {
            val density = context.resources.displayMetrics.density
            val padding = (12 * density).toInt()
            val view = TextView(context).apply {
                text = message
                this.typeface = typeface
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
                gravity = Gravity.CENTER_VERTICAL
                this.background = background
                setPadding(padding * 2, padding, padding * 2, padding)
                compoundDrawablePadding = padding
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            }
            return Toast(context).apply {
                this.duration = duration
                this.view = view
            }
        }

        /** Places the toast at the given edge, with no offset. */
        fun Toast.makeGravity(gravity: Int) {
            setGravity(gravity, 0, 0)
        }
    }
}
