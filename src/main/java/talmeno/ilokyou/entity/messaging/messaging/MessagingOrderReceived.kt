/*
 * Holds one received order as parcelable data, with no parsing of its own.
 */
package talmeno.ilokyou.entity.messaging.messaging

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessagingOrderReceived(
    val id: Long,
    val date: String,
    val title: String,
    val price: Long
): Parcelable
