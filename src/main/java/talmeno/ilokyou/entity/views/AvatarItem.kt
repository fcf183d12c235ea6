/*
 * Parcelable data class holding an avatar url, numeric id, two flags and an optional last-activity
 * value.
 */
package talmeno.ilokyou.entity.views

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class AvatarItem(
    val url: String,
    val id: Long,
    val isNew: Boolean,
    val isPro: Boolean,
    val lastActivity: Int?
): Parcelable
