/*
 * Distinguishes queued screen views from events in the tracking queue.
 */
package talmeno.ilokyou.app

enum class MatomoEventType {
    Event,
    Screen,
}
