/*
 * Shows styled toasts through the Toastest library, taking the background drawable and text color
 * from an AVToastColors entry. The public helpers either resolve a string resource or take plain
 * text. They then delegate to myToast, which places the toast at the top by default, or to
 * myToastTracking, which picks the position from the tracking color. The error overloads show an
 * API error title when one is present and a generic message otherwise. A null context makes every
 * call do nothing.
 */
package talmeno.ilokyou.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import qw.greendroid.library.Toastest
import qw.greendroid.library.Toastest.Companion.makeGravity
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.entity.enums.AVToastColors

class PimpMyToast(private val context: Context?, var view: View? = null) {

    fun error() =
        redTopToast(R.string.oups_error_happened)

    fun redTopToast(@StringRes text: Int) =
        myToast(context?.getString(text), AVToastColors.RED)

    fun orangeTopToast(@StringRes text: Int) =
        myToast(context?.getString(text), AVToastColors.ORANGE)

    fun airShipTopToast(text: String) =
        myToastTracking(text, AVToastColors.TRACKING_AIRSHIP)

    fun firebaseTopToast(text: String) =
        myToastTracking(text, AVToastColors.TRACKING_FIREBASE)

    fun greenTopToast(text: String) =
        myToast(text, AVToastColors.GREEN)

    fun matomoTopToast(text: String) =
        myToastTracking(text, AVToastColors.TRACKING_MATOMO)

    fun greenTopToast(@StringRes text: Int) =
        myToast(context?.getString(text), AVToastColors.GREEN)

    fun orangeTopToast(text: String) =
        myToast(text, AVToastColors.ORANGE)

    fun redTopToast(text: String) =
        myToast(text, AVToastColors.RED)

    /**
     * Shows nothing and returns null when the context or the text is null, so a string resource
     * requested without a context is dropped silently. An IllegalArgumentException thrown while
     * building the toast is logged and swallowed.
     */
    private fun myToast(
        text: String?,
        toastColors: AVToastColors,
        icon: Drawable? = null,
        gravity: Int = Gravity.TOP
    ) = if (context != null && text != null)
        try {
            Toastest.custom(
                context,
                text,
                icon,
                ContextCompat.getDrawable(context, toastColors.backG),
                ResourcesCompat.getFont(context, R.font.tt_chocolates_demibold)!!,
                ContextCompat.getColor(context, toastColors.textColor),
                16,
                1,
            ).also { it.makeGravity(gravity) }.show()
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    else
        null

    private fun myToastTracking(
        text: String?,
        toastColors: AVToastColors
    ) = if (context != null && text != null)
        try {
            Toastest.custom(
                context,
                text,
                null,
                ContextCompat.getDrawable(context, toastColors.backG),
                ResourcesCompat.getFont(context, R.font.tt_chocolates_demibold)!!,
                ContextCompat.getColor(context, toastColors.textColor),
                16,
                1,
            ).also {
                // Position depends on the tracking source: Airship goes at the start, Firebase at
                // the bottom, and Matomo or any other color at the top.
                it.makeGravity(
                    when (toastColors) {
                        AVToastColors.TRACKING_AIRSHIP -> Gravity.START
                        AVToastColors.TRACKING_FIREBASE -> Gravity.BOTTOM
                        AVToastColors.TRACKING_MATOMO -> Gravity.TOP
                        else -> Gravity.TOP

                    }
                )
            }.show()
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    else
        null

    fun error(e: UiState.Error) {
        // A missing apiError, or a null, empty or whitespace-only title, falls back to the generic
        // error message; otherwise the title is shown in red.
        if (e.error.apiError?.title.isNullOrBlank())
            error()
        else
            redTopToast(e.error.apiError!!.title)
    }

    /**
     * Same fallback as the UiState.Error overload, but reads apiError directly from the CallError.
     */
    fun error(e: CallError) {
        if (e.apiError?.title.isNullOrBlank())
            error()
        else
            redTopToast(e.apiError!!.title)
    }

}
