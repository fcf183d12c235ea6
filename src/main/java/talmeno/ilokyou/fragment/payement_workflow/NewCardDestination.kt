/*
 * Parcelable fragment destination whose single flag, false unless given, is handed to
 * NewCardFragment.create each time toFragment is called.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class NewCardDestination(
    val default: Boolean = false
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): NewCardFragment =
        NewCardFragment.create(default)
}
