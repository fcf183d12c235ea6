/*
 * Keeps the auth token in the injected SharedPreferences under KEY_AUTH_TOKEN; token reads storage
 * on every access, so it is null until setToken stores a value.
 */
package talmeno.ilokyou.app

import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import timber.log.Timber

@StabilityInferred(parameters = 0)
class AuthTokenHelper(private val sharedPreferences: SharedPreferences) {

    val token: String?
        get() {
            return sharedPreferences.getString(KEY_AUTH_TOKEN, null)
        }

    fun setToken(token: String?) {
        Timber.d("Setting auth token.")
        sharedPreferences.edit().putString(KEY_AUTH_TOKEN, token).apply()
    }

    fun clear() {
        Timber.d("Clearing auth token.")
        // Clears every key in these preferences, not only the token.
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        const val KEY_AUTH_TOKEN = "AUTH_TOKEN"
    }
}
