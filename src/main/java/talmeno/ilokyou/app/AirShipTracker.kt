/*
 * Thin wrapper over the shared Airship analytics: event records a custom event built from the name
 * alone, and screen records a screen view.
 */
package talmeno.ilokyou.app

import androidx.compose.runtime.internal.StabilityInferred
import com.urbanairship.UAirship
import com.urbanairship.analytics.CustomEvent

@StabilityInferred(parameters = 1)
class AirShipTracker {

    fun event(name: String) {
        val event = CustomEvent.Builder(name).build()
        UAirship.shared().analytics.addEvent(event)
    }

    fun screen(name: String) {
        UAirship.shared().analytics.trackScreen(name)
    }

}
