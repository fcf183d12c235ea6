/*
 * Parcelable record of one favorited user, for passing between Android components; only the avatar
 * may be null.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.users.StatusPro

@Parcelize
data class FavoriteItem(
        val userId: Long,
        val firstName: String,
        val avatar: String?,
        val shareLink: String,
        val isNewUser: Boolean,
        val isPro: StatusPro,
): Parcelable
