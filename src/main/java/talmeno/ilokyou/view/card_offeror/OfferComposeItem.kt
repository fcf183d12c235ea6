/*
 * Immutable value holding what one offeror card displays. As a data class, items with equal fields
 * compare equal, and copy() derives changed variants.
 */
package talmeno.ilokyou.view.card_offeror

import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem

data class OfferComposeItem(
    val userId: Long,
    val displayName: String,
    val description: String,
    val localisation: String,
    val lastConnection: String,
    val statusPro: StatusPro,
    val avatar: AvatarComposeItem,
    val isBoosted: Boolean,
    val isFav: Boolean,
    val picture: Pair<String, String>,
    val reviewValue: Double,
    val reviewCount: Int
)
