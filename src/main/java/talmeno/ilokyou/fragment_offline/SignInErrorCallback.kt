/*
 * Sign-in failure callback that only logs the exception at error level through Timber.
 */
package talmeno.ilokyou.fragment_offline

import timber.log.Timber

internal object SignInErrorCallback : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        Timber.e(error)
    }
}
