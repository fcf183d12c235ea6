/*
 * Handles a tap on the private post action. It marks the shared clicked state, logs an analytics
 * event if a tracker was given, then shows a green toast naming the recipient.
 */
package talmeno.ilokyou.view.card_offeror

import android.content.Context

import androidx.compose.runtime.MutableState

import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.util.PimpMyToast

internal class ActionPrivatePostClick(
    private val matomoTracker: MatomoTracker?,
    private val context: Context,
    private val displayName: String,
    private val clicked: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        clicked.value = true
        matomoTracker?.trackEvent("Search in progress", "Post private", "Post")
        PimpMyToast(context).greenTopToast("Votre demande à été envoyée en privé à $displayName")
    }
}
