/*
 * Parcelable row for a user search result in messaging, built from a JSON node by create. id and
 * display_name are read through the require helpers and the other fields through the try helpers.
 * The pro flag comes from mapping part_pro_status through StatusPro.fromApi.
 */
package talmeno.ilokyou.entity.messaging.message_center

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.util.extensions.requireLong
import talmeno.ilokyou.util.extensions.requireString
import talmeno.ilokyou.util.extensions.tryAvatar
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryInt

/**
 * These defaults apply only to direct construction, because create passes every field.
 */
@Parcelize
data class MessageListUserSearchItem (
    val id: Long,
    val displayName: String = "",
    val avatar: String = "NoAvatar",
    val isPro: Boolean = false,
    val isNewUser: Boolean = false,
    val isFav: Boolean = false,
    val messagingCount: Int = 0
): Parcelable {
    companion object {
        fun create(node: JsonNode): MessageListUserSearchItem {
            return MessageListUserSearchItem(
                id = node.requireLong("id"),
                displayName = node.requireString("display_name"),
                avatar = node.tryAvatar("avatar_url"),
                isPro = StatusPro.fromApi(node.tryInt("part_pro_status")).isPro,
                isNewUser = node.tryBoolean("is_new_user"),
                isFav = node.tryBoolean("is_favorite"),
                messagingCount = node.tryInt("messaging_channels_count")
            )
        }
    }
}
