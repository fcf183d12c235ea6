/*
 * Parcelable navigation target whose toFragment passes its id and selection type to
 * UnsubscribeFragment1.create; being Parcelable lets it be saved in a Bundle and restored with
 * those values.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class UnsubscribeDestination(
    val id: Int,
    val selectionType: Selection.Type
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): Fragment = UnsubscribeFragment1.create(id, selectionType)
}
