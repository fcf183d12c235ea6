package talmeno.ilokyou.api.endpointsDirectory.endpoints

/**
 * Covers the profile tools for flyers and visit cards. Each tool has a base path (the properties),
 * a "/pdf" path for generation and a "/preferences" path for updates. All of them are derived from
 * the same base URL.
 */
class BusinessCardsEp(private val baseUrl: String) {

    fun generateFlyer() = "${baseUrl}api/profile/tools/flyer/pdf"

    fun generateBusinessCard() = "${baseUrl}api/profile/tools/visit_card/pdf"

    val businessCardSub: String get() = "${baseUrl}api/profile/tools/visit_card"

    val flyerSub: String get() = "${baseUrl}api/profile/tools/flyer"

    fun patchBusinessCard() = "${baseUrl}api/profile/tools/visit_card/preferences"

    fun patchFlyer() = "${baseUrl}api/profile/tools/flyer/preferences"

}
