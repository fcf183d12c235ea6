/*
 * A parcelable navigation target that opens `ChangeEditCardFragment` as a fragment and passes
 * along the optional card id held in `checkedCard`.
 */
package talmeno.ilokyou.fragment.payement_workflow.change_edit_card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class ChangeEditCardDestination(
    val checkedCard: Long? = null
) : Destination, Parcelable {
    override val type: DestinationType get() = DestinationType.Fragment
    override fun toFragment() = ChangeEditCardFragment.create(checkedCard)
}
