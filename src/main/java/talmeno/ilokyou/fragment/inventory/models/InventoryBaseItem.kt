/*
 * Parcelable value holding a user id, an otherDisplayName and a channel id.
 */
package talmeno.ilokyou.fragment.inventory.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryBaseItem(val userId: Long, val otherDisplayName: String, val channelId: Long) : Parcelable
