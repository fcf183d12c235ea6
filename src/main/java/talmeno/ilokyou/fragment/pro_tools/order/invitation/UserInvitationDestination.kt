/*
 * Navigation target that opens the invitation fragment for one order, with a flag choosing between
 * the invoice and revive flows.
 */
package talmeno.ilokyou.fragment.pro_tools.order.invitation

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class UserInvitationDestination(val isInvoice: Boolean, val orderId: Long) : Destination, Parcelable {
    override val type: DestinationType = DestinationType.Fragment
    override fun toFragment(): UserInvitationFragment = UserInvitationFragment.create(isInvoice, orderId)

}
