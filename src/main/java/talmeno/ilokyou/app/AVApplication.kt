/*
 * Application entry point that wires process-wide services at startup: it registers lifecycle
 * callbacks, publishes itself through the companion's instance, hooks the Airship deep link
 * listener to DeeplinkResolver and initializes the Didomi consent SDK, showing a red toast if that
 * throws. The companion also holds a shared banner flag and a map formatter.
 */
package talmeno.ilokyou.app

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.urbanairship.UAirship
import dagger.hilt.android.HiltAndroidApp
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import timber.log.Timber
import talmeno.ilokyou.app.deep_link.DeeplinkResolver
import talmeno.ilokyou.util.PimpMyToast

@HiltAndroidApp
@StabilityInferred(parameters = 0)
class AVApplication : Hilt_AVApplication() {
    private val mCallbacks: Application.ActivityLifecycleCallbacks

    init {
        Timber.tag("Test_Launch").d("AVApplication init")
        mCallbacks = talmeno.ilokyou.app.ActivityLifecycleCallbacks()
    }

    override fun onCreate() {

        Timber.tag("Test_Launch").d("AVApplication onCreate")
        // Registered before super.onCreate, so the callbacks are already attached when the base
        // class runs its own startup.
        registerActivityLifecycleCallbacks(mCallbacks)

        super.onCreate()

        // instance stays null until this line, and its private setter means only onCreate assigns
        // it.
        instance = this
        UAirship.shared().deepLinkListener = DeeplinkResolver.airshipDeepLinkListener

        try {
            Didomi.getInstance().initialize(
                this,
                DidomiInitializeParameters("YOUR_DIDOMI_API_KEY", null, null, null, false)
            )
        } catch (e: Exception) {
            PimpMyToast(this).redTopToast("Non")
        }
    }

    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
    }

    companion object {
        @JvmStatic
        var instance: AVApplication? = null
            private set
        var hasShowBanner: Boolean = false

        /**
         * Writes one line per entry as key, a space and the bracketed value; a single pair a to 1
         * gives "a [1]\n".
         */
        fun toString(map: Map<String, String>): String {
            val stringBuilder = StringBuilder()
            for ((key, value) in map) {
                stringBuilder.append(key).append(" [").append(value).append("]\n")
            }
            return stringBuilder.toString()
        }
    }
}
