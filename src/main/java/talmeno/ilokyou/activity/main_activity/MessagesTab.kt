/*
 * Tab destination that carries a search id and is parcelable so it can be passed through a Bundle.
 */
package talmeno.ilokyou.activity.main_activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

/**
 * Parcelize generates the parcel writing and CREATOR from searchId.
 */
@Parcelize
data class MessagesTab(
    val searchId: Long
) : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Tab
}
