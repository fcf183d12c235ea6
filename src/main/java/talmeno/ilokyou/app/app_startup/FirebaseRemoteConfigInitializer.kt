package talmeno.ilokyou.app.app_startup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import timber.log.Timber
import talmeno.ilokyou.app.events.FireBaseConfig

/**
 * Kept despite looking unused because androidx.startup creates initializers from their class name,
 * not from a call in code.
 */
@Suppress("unused")
class FirebaseRemoteConfigInitializer : Initializer<Unit> {
    init {
        timber.log.Timber.tag("Test_Launch").i("FirebaseRemoteConfigInitializer init")
    }

    /**
     * Create and/or initialize a component of the application.
     *
     * @param context application context.
     */
    override fun create(context: Context) {
        Timber.tag("Test_Launch").i("FirebaseRemoteConfigInitializer create")
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // Default settings, so the library's standard minimum fetch interval applies.
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        // Until a fetch is activated, or if every fetch fails, Remote Config getters return these
        // defaults.
        remoteConfig.setDefaultsAsync(FireBaseConfig.defaultConfig())
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    remoteConfig.activate()
                }
            }
    }

    /**
     * @return A list of dependencies that this [Initializer] depends on. This is
     * used by [androidx.startup.InitializationProvider] to determine
     * the order of initialization.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return arrayListOf()
    }
}
