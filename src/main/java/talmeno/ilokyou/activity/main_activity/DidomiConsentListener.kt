/*
 * Reacts to each consent change reported by the Didomi SDK by syncing Firebase Analytics
 * collection and Airship privacy features with the consent state that DidomiCmp reports.
 */
package talmeno.ilokyou.activity.main_activity

import com.google.firebase.analytics.FirebaseAnalytics
import com.urbanairship.UAirship
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import talmeno.ilokyou.entity.enums.DidomiCmp

class DidomiConsentListener(private val activity: MainActivity) : EventListener() {
    override fun consentChanged(event: ConsentChangedEvent) {
        // Runs the base listener's handling first, before the analytics and Airship settings are
        // updated.
        super.consentChanged(event)

        // Collection is enabled or disabled based on the GOOGLEANALYTICS entry's isEnabled result
        // at the moment the event arrives.
        FirebaseAnalytics.getInstance(activity.context).setAnalyticsCollectionEnabled(DidomiCmp.GOOGLEANALYTICS.isEnabled())

        //119 is the set of Airship privacy features toggled by the consent
        if (DidomiCmp.AIRSHIP.isEnabled()) {
            UAirship.shared().privacyManager.enable(119)
        } else {
            UAirship.shared().privacyManager.disable(119)
        }
    }
}
