/*
 * Cancels the wrapped OkHttp call each time it is invoked, ignoring the throwable.
 */
package talmeno.ilokyou.api.services

import okhttp3.Call

class CallCanceller(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        call.cancel()
    }
}
