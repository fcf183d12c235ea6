/*
 * Parcelable navigation target that, as a fragment destination, passes its four values unchanged
 * to DSFragment.create.
 */
package talmeno.ilokyou.fragment.payement_workflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class DSecurePayDestination(
    val url: String,
    val iAmAsker: Boolean?,
    val form: PostRequestForm,
    val fromChannel: Boolean
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): DSFragment {
        return DSFragment.create(
            url = url,
            iAmAsker = iAmAsker,
            form = form,
            fromChannel = fromChannel
        )
    }
}
