/*
 * Pairs one unsubscribe reason with a list of promo offers.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

data class ReasonPromoOffers(
    val reason: UnsubscribeFragment2.ReasonUnsubscribeSP,
    val offers: List<UnsubscribeFragment2.PromoOffer>
)
