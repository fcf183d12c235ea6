/*
 * Sends screen views and events to two Matomo trackers and logs campaign data to Firebase
 * Analytics. While the main tracker has no user id, screen() and trackEvent() store entries in
 * savedObjects instead of sending them. Setting userId, either directly or through a login
 * refresh, sends that queue. Every hit goes to liteTracker, and to tracker only when
 * DidomiCmp.MATOMO.isEnabled() is true.
 */
package talmeno.ilokyou.app

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.matomo.sdk.Tracker
import org.matomo.sdk.extra.TrackHelper
import timber.log.Timber
import talmeno.ilokyou.BuildConfig
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.di.hilt.entry_point.EntryPointModule
import talmeno.ilokyou.entity.enums.DidomiCmp

class MatomoTracker(
    private val tracker: Tracker,
    private val liteTracker: Tracker,
    private val context: Context,
    private val store: AuthTokenHelper
) {
    /**
     * liteTracker's user id is cleared here and not set anywhere else in this class, so its hits
     * carry no user id from this code.
     */
    init {
        liteTracker.setUserId(null)
    }

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun firebaseEvent(eventName: String, bundle: Bundle = Bundle()) {
        analytics.logEvent(eventName, bundle)
    }

    /**
     * A non-null value becomes Firebase's default event parameters and logs a campaign_ event with
     * the same bundle; assigning null only stores null and leaves the earlier defaults in place.
     */
    var campaign: CampaignItem? = null
        set(value) {
            if (value != null) {
                Bundle().let {
                    it.putString("campaign", value.campaign)
                    it.putString("medium", value.medium)
                    it.putString("source", value.source)
                    analytics.setDefaultEventParameters(it)
                    firebaseEvent("campaign_${value.campaign}", it)
                }
            }
            field = value
        }

    /**
     * Set on the first replay and not cleared in this class, so the queue is replayed at most once
     * per instance.
     */
    private var sending = false

    private fun sendLostEvents() {
        if (sending) {
            return
        }
        sending = true
        // userId is already set here, so screen() and trackEvent() send directly instead of
        // queueing again; a queued screen with a null name is dropped.
        savedObjects.forEach { savedObject ->
            if (savedObject.type == MatomoEventType.Screen) {
                savedObject.name?.let { screen(it) }
            } else {
                trackEvent(savedObject.category, savedObject.action, savedObject.name)
            }
        }
        savedObjects.clear()
    }

    /**
     * Reads "-1" whenever the main tracker has no user id, which is the value screen() and
     * trackEvent() check before queueing.
     */
    var userId: String
        get() = tracker.userId ?: "-1"
        set(value) {
            // Assigning "-1" reports a MatomoUserIdException and, if a token is stored, refreshes
            // the user and takes the id from dataHolder in the callback; without a token, hits
            // keep queueing.
            if (value == "-1") {
                FirebaseCrashlytics.getInstance().recordException(MatomoUserIdException())
                val token = store.token
                if (token != null) {
                    try {
                        EntryPointModule.resolve(context).myLoginApi().loginUpdateUser(token) {
                            tracker.setUserId(dataHolder().currentUser.id.toString())
                            sendLostEvents()
                        }
                    } catch (e: CallError) {
                        Timber.e(e)
                    }
                }
            } else {
                // The id is set before the replay so that replayed calls pass the "-1" check.
                tracker.setUserId(value)
                sendLostEvents()
            }
        }

    private var trackHelper: TrackHelper = TrackHelper.track()

    private val savedObjects = arrayListOf<MatomoSavedObjects>()

    fun screen(name: String) {
        if (userId == "-1") {
            // The campaign suffix is applied when the queued entry is sent.
            savedObjects.add(MatomoSavedObjects.createScreen(name))
        } else {
            // Dimensions: 1 app version, 2 the READ_CONTACTS check result (0 granted, -1 denied),
            // 3 premier flag, 4 booster flag, 5 the localized pro label.
            val screen = trackHelper
                .screen("$name${campaign ?: ""}")
                .dimension(1, BuildConfig.VERSION_NAME)
                .dimension(
                    2,
                    ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS").toString()
                )
                .dimension(
                    3,
                    dataHolder().currentUser.isPremierUser.toString()
                )
                .dimension(
                    4,
                    dataHolder().currentUser.isBooster.toString()
                )
                .dimension(
                    5,
                    context.getString(dataHolder().currentUser.pro.resourceName)
                )
                .title(name)
            screen.with(liteTracker)
            if (DidomiCmp.MATOMO.isEnabled()) {
                screen.with(tracker)
            }
        }
    }

    fun trackEvent(category: String, action: String, name: String?) {
        if (userId == "-1") {
            savedObjects.add(MatomoSavedObjects.createEvent(category, action, name))
            return
        }
        trackHelper
            .event(category, action)
            .name(name)
            .with(liteTracker)
        if (DidomiCmp.MATOMO.isEnabled()) {
            trackHelper
                .event(category, action)
                .name(name)
                .with(tracker)
        }
    }
}
