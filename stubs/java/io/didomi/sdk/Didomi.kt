// Stand-in for the Didomi consent SDK, which no registry here serves: it is ready as soon as it is
// initialised, shows its notice as a plain dialog, and keeps the user's consent in memory. The
// vendor list comes from the maker's console, which can't be had, so no vendor is ever enabled.
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener

class DidomiInitializeParameters(
    val apiKey: String,
    val localConfigurationPath: String?,
    val remoteConfigurationUrl: String?,
    val providerId: String?,
    val disableDidomiRemoteConfig: Boolean
)

class UserStatus(private val vendors: Vendors) {
    fun getVendors(): Vendors = vendors

    class Vendors(private val globalConsent: Ids) {
        fun getGlobalConsent(): Ids = globalConsent
    }

    class Ids(private val enabled: Set<String>) {
        fun getEnabled(): Set<String> = enabled
    }
}

class Didomi private constructor() {
    private var ready = false
    private val readyCallbacks = mutableListOf<() -> Unit>()
    private val listeners = mutableListOf<EventListener>()

    /** null until the user answers the notice. */
    private var userAgreed: Boolean? = null

    /** The vendors the notice asks consent for: configured on the maker's console, so none here. */
    private val noticeVendors = emptySet<String>()
    private var enabledVendors = emptySet<String>()

    /** Called once as the app's process starts: the answer, kept in memory only, starts unknown. */
    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        userAgreed = null
        enabledVendors = emptySet()
        listeners.clear()
        ready = true
        readyCallbacks.toList().forEach { it() }
        readyCallbacks.clear()
    }

    fun isReady(): Boolean = ready

    /** Runs the callback at once when ready, else as soon as initialize is called. */
    fun onReady(callback: () -> Unit) {
        if (ready) callback() else readyCallbacks.add(callback)
    }

    fun addEventListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun getUserStatus(): UserStatus =
        UserStatus(UserStatus.Vendors(UserStatus.Ids(enabledVendors)))

    /** Shows the notice only while the user has not answered it. */
    fun setupUI(activity: FragmentActivity) {
        if (userAgreed == null) forceShowNotice(activity)
    }

    fun forceShowNotice(activity: FragmentActivity) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle("Vos choix de confidentialité")
            .setMessage(
                "Nous et nos partenaires utilisons des traceurs pour la mesure d'audience et les " +
                    "notifications. Vous pouvez accepter ou refuser."
            )
            .setCancelable(false)
            .setPositiveButton("Accepter") { _, _ -> answer(true) }
            .setNegativeButton("Refuser") { _, _ -> answer(false) }
            .show()
    }

    private fun answer(agreed: Boolean) {
        userAgreed = agreed
        enabledVendors = if (agreed) noticeVendors else emptySet()
        val event = ConsentChangedEvent()
        listeners.toList().forEach { it.consentChanged(event) }
    }

    companion object {
        private val shared by lazy { Didomi() }

        @JvmStatic
        fun getInstance(): Didomi = shared
    }
}
