package talmeno.ilokyou.api.services

import okhttp3.Call

/**
 * Cancels the call for any cause, null included.
 */
internal class CancelCallOnCancellation(private val call: Call) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        call.cancel()
    }
}

/**
 * The cancellation handler that cancels this call.
 */
internal fun Call.cancelOnCancellation() = CancelCallOnCancellation(this)
