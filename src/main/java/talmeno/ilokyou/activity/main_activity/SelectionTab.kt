/*
 * Tab destination keyed by an optional selection id, where null is an allowed value that parceling
 * keeps.
 */
package talmeno.ilokyou.activity.main_activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

/**
 * Data class equality compares selectionId, so tabs with equal ids are equal.
 */
@Parcelize
data class SelectionTab(
    val selectionId: Int?
) : Destination, Parcelable {

    override val type: DestinationType
        get() = DestinationType.Tab
}
