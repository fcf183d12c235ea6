/*
 * Holds a display name and an optional address as a Parcelable value.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RdvUser(
    var displayName: String,
    var address: String?,
): Parcelable
