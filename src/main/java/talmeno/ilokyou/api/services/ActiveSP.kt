/*
 * Parcelable record of a subscription's type, id and name.
 */
package talmeno.ilokyou.api.services

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveSP(val type: String, val id: Long, val subscriptionName: String): Parcelable
