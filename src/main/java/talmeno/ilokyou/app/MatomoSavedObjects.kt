/*
 * Holds one screen view or event that MatomoTracker keeps until a user id is known and then sends.
 */
package talmeno.ilokyou.app

data class MatomoSavedObjects(
    val type: MatomoEventType,
    val category: String,
    val action: String,
    val name: String?,
) {
    companion object {
        /**
         * Screens carry only a name; category and action stay empty strings.
         */
        fun createScreen(name: String): MatomoSavedObjects = MatomoSavedObjects(MatomoEventType.Screen, "", "", name)
        fun createEvent(
            category: String,
            action: String,
            name: String?
        ): MatomoSavedObjects = MatomoSavedObjects(MatomoEventType.Event, category, action, name)
    }
}
