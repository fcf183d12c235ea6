/*
 * Builds a user record for search results from one JSON API node, with every field read from the
 * node's relationships.leaseholder object. The record can be passed between Android components as
 * a Parcelable.
 */
package talmeno.ilokyou.entity.searches

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

/**
 * Parcelize generates the Parcelable code from the constructor properties. isFav is the only var,
 * so it alone can change after creation.
 */
@Parcelize
data class UserInfoSearch(
    val id: Long,
    val displayName: String,
    val avatar: String?,
    var isFav: Boolean,
    val isNewUser: Boolean,
    val isBoosterToday: Boolean,
    val status: StatusPro,
    val rating: Double,
    val reviewCount: Int,
    val online: DateTime?
): Parcelable {
    companion object {
        /**
         * Each try helper reads one key under relationships.leaseholder. The three flags fall back
         * to false when their key yields nothing. The integer part_pro_status is mapped through
         * StatusPro.fromApi, and online can be null because it uses tryDateTimeOrNull.
         */
        fun create(json: JsonNode) = UserInfoSearch(
            id = json.tryLong(arrayOf("relationships", "leaseholder", "id")),
            displayName = json.tryString(arrayOf("relationships", "leaseholder", "display_name")),
            avatar = json.tryAvatar("relationships", "leaseholder", "avatar_url"),
            isFav = json.tryBoolean(arrayOf("relationships", "leaseholder", "is_favorite"), false),
            isNewUser = json.tryBoolean(arrayOf("relationships", "leaseholder", "is_new_user"), false),
            isBoosterToday = json.tryBoolean(arrayOf("relationships", "leaseholder", "is_boosted_today"), false),
            status = StatusPro.fromApi(json.tryInt(arrayOf("relationships", "leaseholder", "part_pro_status"))),
            rating = json.tryDouble(arrayOf("relationships", "leaseholder", "user_ratings")),
            reviewCount = json.tryInt(arrayOf("relationships", "leaseholder", "user_ratings_count")),
            online = json.tryDateTimeOrNull("relationships", "leaseholder", "online_latest_activity_at")
        )
    }
}
