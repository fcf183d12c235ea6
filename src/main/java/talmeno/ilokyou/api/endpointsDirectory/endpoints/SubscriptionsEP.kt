/*
 * Builds the server URLs for subscription, selection, booster, cancellation and pause calls by
 * joining the constructor's baseUrl with fixed paths, ids and query values. One method returns an
 * OkHttp HttpUrl; every other method returns a String made by plain concatenation. The class keeps
 * no state beyond baseUrl, so its methods can be called in any order.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionFilter

/**
 * The String methods put their path straight after baseUrl with no separator, so baseUrl needs a
 * trailing slash for that path to start a new segment.
 */
class SubscriptionsEP(private val baseUrl: String) {

    fun subscription(id: Long, categoryId: Int = 0, searchId: Long = 0, convertFromStandard: Boolean = false): HttpUrl {
        // The !! throws if baseUrl cannot be parsed as an http or https URL.
        var url = baseUrl.toHttpUrlOrNull()!!.newBuilder().addEncodedPathSegments("api/subscriptions/subscription/$id")
        // Zero, the default, or a negative value leaves the parameter out, and searchId below
        // works the same way; id 7, categoryId 3 and searchId 0 give
        // .../subscription/7?category_id=3.
        if (categoryId > 0) {
            url = url.addEncodedQueryParameter("category_id","$categoryId")
        }
        if (searchId > 0) {
            url = url.addEncodedQueryParameter("search_id","$searchId")
        }
        if (convertFromStandard) {
            url = url.addEncodedQueryParameter("transform_from_selection_standard", "true")
        }
        return url.build()
    }

    fun subscriptionOpenPaymentOrUpdate() = "${baseUrl}api/subscriptions/open_payment_or_update"
    fun subscriptionOpenPaymentOrUpdate(id : Int) = "${baseUrl}api/subscriptions/open_payment_or_update/$id"
    fun getPerimeters() = "${baseUrl}api/profile/my_perimeters"
    fun getSelectionSearchesAndPrice() = "${baseUrl}api/subscriptions/get_selection_searches_and_price"
    fun getManageSubs() = "${baseUrl}api/subscriptions/manage"
    /**
     * Begins with & because the no-argument form already ends in a query holding
     * subscription_type=sp.
     */
    fun newSelectionPremier(searchId: Long) = newSelectionPremier()+"&search_id=$searchId"
    fun newSelectionPremier() : String = "${baseUrl}api/subscriptions/subscription/new?subscription_type=sp"
    fun newSelectionStandard() = "${baseUrl}api/subscriptions/subscription/new?subscription_type=ss"
    /**
     * A null categories drops that parameter, and none of the values are URL-encoded.
     */
    fun resumeSelectionPremier(
        addressRefId: Long,
        radius: Int,
        categories: String?,
    ) = newSelectionPremier() +
            "&new_address_ref_id="+addressRefId +
            "&new_radius="+radius +
            (if (categories != null) "&new_categories_ids=$categories" else "")

    /**
     * A null page is written into the URL as the text null, and SelectionFilter.All sends no
     * filter parameter.
     */
    fun fetchSelections(page: String?, filter: SelectionFilter) : String =
        "${baseUrl}api/searches/perimeters_feed?pagination_data=$page" +
                if (filter == SelectionFilter.All) "" else "&filter=${filter.apiValue}"

    fun getSubscriptionInfo(id: Long) = "${baseUrl}api/subscriptions/subscription/$id/creation-confirmation"
    fun unsubscribeChangestatus(selectId: Long) = "${baseUrl}api/subscriptions/subscription/$selectId/ask_for_cancellation"
    fun getInitiateCancel(id: Int) = "${baseUrl}api/subscriptions/subscription/$id/initiate_cancel"
    fun unsubscribe(selectId: Long) = "${baseUrl}api/subscriptions/subscription/$selectId/cancel"
    fun cancelResiliation() = "${baseUrl}api/subscriptions/cancel_subscription_resiliation"
    fun askCustomerSupportRequest(): String = "${baseUrl}api/subscriptions/customer_support_request"
    /**
     * A non-null existingSubscriptionId becomes a path segment and forcEvenIfInTrial is then
     * ignored; so (null, true) ends in initiate_booster?force_even_if_in_trial=true.
     */
    fun subscriptionBoosterInit(existingSubscriptionId : Int?, forcEvenIfInTrial : Boolean? = null) = "${baseUrl}api/subscriptions/initiate_booster" +
            (if (existingSubscriptionId != null) "/$existingSubscriptionId" else
                (if (forcEvenIfInTrial != null) "?force_even_if_in_trial=$forcEvenIfInTrial" else ""))
    fun subscriptionBoosterOpenPayment() = "${baseUrl}api/subscriptions/booster_open_payment_or_update"

    fun trialExtend(selectId: Long): String = "${baseUrl}api/subscriptions/subscription/$selectId/trial_extend"

    // Scheduled pause
    fun pauseSubscription(selectId: Long): String = "${baseUrl}api/subscriptions/subscription/$selectId/pause"
    /**
     * pauseType goes into the query without encoding.
     */
    fun initiatePause(subId: Long, pauseType: String): String = "${baseUrl}api/subscriptions/subscription/$subId/initiate_pause?pause_type=$pauseType" //endpoint d'initiation de la pause
    fun cancelSchedulePause(selectId: Long): String = "${baseUrl}api/subscriptions/subscription/$selectId/cancel_scheduled_pause" //endpoint d'annulation de la pause future
    fun resumePause(selectId: Long): String = "${baseUrl}api/subscriptions/subscription/$selectId/resume" //endpoint de remise en ligne avancée


}
