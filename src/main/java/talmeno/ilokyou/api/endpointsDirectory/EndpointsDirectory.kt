/*
 * Builds one endpoint helper object per API area, each sharing the same injected base URL. Callers
 * take a helper from here and read full request URLs from it. Every accessor constructs a fresh
 * helper on each call, so no helper is cached or shared. As a result, every URL produced
 * downstream starts with the same base string.
 */
package talmeno.ilokyou.api.endpointsDirectory

import javax.inject.Inject
import talmeno.ilokyou.api.endpointsDirectory.endpoints.AccountEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.AvailableNowEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.BlogEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.BusinessCardsEp
import talmeno.ilokyou.api.endpointsDirectory.endpoints.CashBalanceEp
import talmeno.ilokyou.api.endpointsDirectory.endpoints.ChargeBeEp
import talmeno.ilokyou.api.endpointsDirectory.endpoints.FidEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.GalleryEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.InventoryEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.MangoPayEp
import talmeno.ilokyou.api.endpointsDirectory.endpoints.MembershipEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.MessagingEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.MessengerEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.NetworkEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.NewsFeedEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.OfflineEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.PaymentEp
import talmeno.ilokyou.api.endpointsDirectory.endpoints.ProToolsEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.ProfileEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.ResourcesEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.ReviewEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.SearchEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.ServicesPredictionEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.SocialEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.SubscriptionsEP
import talmeno.ilokyou.api.endpointsDirectory.endpoints.ThematicsEP
import talmeno.ilokyou.di.hilt.singleton_component.ApiUrl

class EndpointsDirectory @Inject constructor(@ApiUrl private val baseUrl: String) {


    /**
     * Each accessor returns a new, stateless instance, which makes calling it repeatedly harmless
     * beyond a small allocation.
     */
    fun membershipEp() = MembershipEP(baseUrl)

    fun accountEP() = AccountEP(baseUrl)

    fun messagingEP() = MessagingEP(baseUrl)

    fun profileEp() = ProfileEP(baseUrl)

    fun socialEp() = SocialEP(baseUrl)

    fun resourcesEp() = ResourcesEP(baseUrl)

    fun searchEp() = SearchEP(baseUrl)

    fun newsfeedEp() = NewsFeedEP(baseUrl)

    fun galleryEp() = GalleryEP(baseUrl)

    fun offlineEp() = OfflineEP(baseUrl)

    fun networkEP() = NetworkEP(baseUrl)

    fun inventoryEp() = InventoryEP(baseUrl)

    fun reviewEp() = ReviewEP(baseUrl)

    /**
     * The name differs from the type it returns: this accessor gives a ThematicsEP built on the
     * shared base URL.
     */
    fun momentsEP() = ThematicsEP(baseUrl)

    fun messengerEP() = MessengerEP(baseUrl)

    fun servicesPredictionEp() = ServicesPredictionEP(baseUrl)

    fun cashBalanceEp() = CashBalanceEp(baseUrl)

    fun paymentEp() = PaymentEp(baseUrl)

    fun availableNowEp() = AvailableNowEP(baseUrl)

    fun fidEp() = FidEP(baseUrl)

    fun chargeBeEp() = ChargeBeEp(baseUrl)

    fun mangoPayEp() = MangoPayEp(baseUrl)

    fun subscriptionEp() = SubscriptionsEP(baseUrl)

    fun businessCardsEp() = BusinessCardsEp(baseUrl)

    fun proToolsEp() = ProToolsEP(baseUrl)

    fun blogEP() = BlogEP(baseUrl)

}
