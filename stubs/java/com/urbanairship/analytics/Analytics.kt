// Stand-in for the Airship SDK's analytics (no registry here serves the SDK): it records the
// current screen and sends no event.
package com.urbanairship.analytics

class CustomEvent private constructor(val eventName: String) {
    class Builder(private val eventName: String) {
        fun build() = CustomEvent(eventName)
    }
}

class Analytics {
    var currentScreen: String? = null
        private set

    /** Sends nothing: Airship's server can't be had. */
    fun addEvent(event: CustomEvent) {}

    fun trackScreen(screen: String?) {
        currentScreen = screen
    }
}
