/*
 * Resets local session data: the shared current user, the injected preferences and auth tokens,
 * then the contact-not-found and account tables on the IO dispatcher, and finally runs the
 * caller's callback back on the main dispatcher.
 */
package talmeno.ilokyou.persistence

import android.content.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import talmeno.ilokyou.app.AuthTokenHelper
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.singleton_component.ShareStore
import talmeno.ilokyou.entity.legacy.User

class Store @Inject constructor(
	@ShareStore private val preferences: SharedPreferences,
	private val authTokenHelper: AuthTokenHelper,
	internal val database: AppDatabase
) {
	private var clearing = false

	fun clear(onCleared: () -> Unit) {
		// A call made while a clear is still running is dropped, and its callback never runs.
		if (clearing) return
		clearing = true

		CoroutineScope(Dispatchers.Main.immediate).launch {
			try {
				dataHolder().currentUser = User()
				preferences.edit().clear().apply()
				authTokenHelper.clear()
				withContext(Dispatchers.IO) {
					database.contactNotFoundDao().clearContactTable()
					database.accountDao().clearAccountTable()
				}
				onCleared()
			} finally {
				// Reset in finally, so even when a step throws and onCleared is skipped, a later
				// clear can still run.
				clearing = false
			}
		}
	}
}
