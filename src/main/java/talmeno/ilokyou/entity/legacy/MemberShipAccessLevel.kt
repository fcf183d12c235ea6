package talmeno.ilokyou.entity.legacy

enum class MemberShipAccessLevel(val apiValue: String) {
    Full("full"),
    RestrictedPaused("restricted_paused"),
    RestrictedPreview("restricted_preview"),
    NotAllowed("not_allowed");

    companion object {
        fun fromApi(value: String): MemberShipAccessLevel {
            // Exact, case-sensitive match; any unrecognized value falls back to NotAllowed.
            return entries.firstOrNull { it.apiValue == value } ?: NotAllowed
        }
    }
}
