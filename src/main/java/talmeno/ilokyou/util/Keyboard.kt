package talmeno.ilokyou.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a given view.
 */
object Keyboard {

    private fun View.inputMethodManager() =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Hides the keyboard attached to the view's window; the focus is left where it is.
     */
    fun hide(view: View) {
        view.inputMethodManager().hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hides the keyboard and clears the focus, so it does not come back on its own.
     */
    fun forceDismiss(view: View) {
        hide(view)
        view.clearFocus()
        view.rootView.findFocus()?.clearFocus()
    }

    fun showAndFocusOn(view: View) {
        view.requestFocus()
        view.inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hide() = Keyboard.hide(this)
