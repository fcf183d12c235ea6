// Stand-in for the Airship SDK (urbanairship-core), which no registry here serves: it sends
// nothing; privacy features, the notification switch, the contact's identity and the attributes
// are kept in memory.
package com.urbanairship

import com.urbanairship.actions.DeepLinkListener
import com.urbanairship.analytics.Analytics
import java.util.Date

class UAirship private constructor() {
    val privacyManager = PrivacyManager()
    val pushManager = PushManager()
    val analytics = Analytics()
    val contact = Contact()
    val channel = AirshipChannel()

    /** Airship hands it the link of an opened push; no push is opened here. */
    var deepLinkListener: DeepLinkListener? = null

    companion object {
        private val instance by lazy { UAirship() }

        @JvmStatic
        fun shared(): UAirship = instance
    }
}

/** Holds the enabled features as a bit mask. */
class PrivacyManager {
    var enabledFeatures = 0
        private set

    fun enable(features: Int) {
        enabledFeatures = enabledFeatures or features
    }

    fun disable(features: Int) {
        enabledFeatures = enabledFeatures and features.inv()
    }
}

class PushManager {
    var userNotificationsEnabled = false
}

/** Collects edits and writes them to its target map on apply(). */
class AttributeEditor internal constructor(private val target: MutableMap<String, Any>) {
    private val edits = linkedMapOf<String, Any>()

    fun setAttribute(key: String, value: String): AttributeEditor = also { edits[key] = value }
    fun setAttribute(key: String, value: Int): AttributeEditor = also { edits[key] = value }
    fun setAttribute(key: String, value: Date): AttributeEditor = also { edits[key] = value }

    fun apply() {
        target.putAll(edits)
        edits.clear()
    }
}

class Contact {
    var namedUserId: String? = null
        private set
    val attributes = mutableMapOf<String, Any>()

    fun identify(namedUserId: String) {
        this.namedUserId = namedUserId
    }

    fun editAttributes() = AttributeEditor(attributes)
}

class AirshipChannel {
    /** The channel id comes from registering with Airship's server, which never happens here. */
    val id: String? = null
    val attributes = mutableMapOf<String, Any>()

    fun editAttributes() = AttributeEditor(attributes)
}
