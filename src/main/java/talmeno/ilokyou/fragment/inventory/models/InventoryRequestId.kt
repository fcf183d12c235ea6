/*
 * Parcelable pair of nullable, mutable request ids for the user and the recipient.
 */
package talmeno.ilokyou.fragment.inventory.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InventoryRequestId(var userRequestId: String?, var recipientRequestId: String?) : Parcelable
