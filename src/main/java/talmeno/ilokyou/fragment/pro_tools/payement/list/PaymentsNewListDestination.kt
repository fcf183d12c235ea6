/*
 * Parcelable navigation destination that opens PaymentsNewListFragment for an optional customer
 * name; @Parcelize generates the parceling code so the destination can travel inside a Bundle.
 */
package talmeno.ilokyou.fragment.pro_tools.payement.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class PaymentsNewListDestination( val customerName: String? = null) : Parcelable, Destination {

    override val type = DestinationType.Fragment

    override fun toFragment(): PaymentsNewListFragment =
        PaymentsNewListFragment.create(customerName)

}
