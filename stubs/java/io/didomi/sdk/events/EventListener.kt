// Stand-in for the Didomi consent SDK's event types (no registry here serves the SDK): a listener
// with no-op defaults, told by the Didomi stand-in when the user answers its notice.
package io.didomi.sdk.events

class ConsentChangedEvent

open class EventListener {
    open fun consentChanged(event: ConsentChangedEvent) {}
}
