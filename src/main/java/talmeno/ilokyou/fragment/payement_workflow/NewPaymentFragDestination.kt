/*
 * Parcelable fragment destination that carries a PaymentStartItem, the asker flag and an optional
 * RequestPaymentItem, and becomes a fragment by passing all three to
 * NewPaymentFragment.createEmpty.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.payment.RequestPaymentItem
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class NewPaymentFragDestination(
    val source: PaymentStartItem,
    val iAmAsker: Boolean,
    val paymentItem: RequestPaymentItem? = null
) : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * When no payment item was given, null is passed on to createEmpty.
     */
    override fun toFragment(): NewPaymentFragment =
        NewPaymentFragment.createEmpty(source, iAmAsker, paymentItem)

}
