package talmeno.ilokyou.api.endpointsDirectory.endpoints

/**
 * Builds membership URLs for the home screen, booster options and planning, uploads, prospectus
 * and visit card previews, and print pages. The functions and getter properties all concatenate
 * the base URL each time.
 */
class MembershipEP(private val baseUrl: String) {

    fun memberShipHome(): String {
        return baseUrl + "api/membership/home"
    }

    fun memberShipOptionBooster(): String {
        return baseUrl + "api/membership/booster"
    }

    /**
     * Both values go straight into the query string. For example, planning "week" with page 1 ends
     * in "booster_planning?planning_type=week&page=1". The planning text is not encoded, so it
     * must already be query-safe.
     */
    fun memberShipPlanningOptionBooster(planning: String, page: Int): String {
        return "${baseUrl}api/membership/booster_planning?planning_type=$planning&page=$page"
    }

    fun postUploadPicture(): String {
        return baseUrl + "api/users_uploads/picture"
    }

    /**
     * Unlike most paths here, both preview URLs end with a trailing slash.
     */
    fun postProspectusPreview(): String {
        return baseUrl + "api/membership/prospectus_preview/"
    }

    fun postVisitCardPreview(): String {
        return baseUrl + "api/membership/visit_card_preview/"
    }

    /**
     * The prospectus and visit card properties each have a "_print" counterpart, which differs
     * only by that suffix on the membership path.
     */
    val prospectus: String
        get() = baseUrl + "api/membership/prospectus"

    val prospectusPrint: String
        get() = baseUrl + "api/membership/prospectus_print"

    val visitCard: String
        get() = baseUrl + "api/membership/visit_card"

    val visitCardPrint: String
        get() = baseUrl + "api/membership/visit_card_print"

}
