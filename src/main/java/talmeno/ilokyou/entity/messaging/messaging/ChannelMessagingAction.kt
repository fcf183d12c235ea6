/*
 * Parses one channel action from JSON into a parcelable pair of an id and its display options. The
 * id is passed in by the caller rather than read from the node. The node itself is read only by
 * the nested option factory.
 */
package talmeno.ilokyou.entity.messaging.messaging

import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryInt

@Parcelize
data class ChannelMessagingAction(
    var id: String,
    var option: ChannelMessagingActionOption
) : Parcelable {

    companion object {
        fun create(node: JsonNode, id: String): ChannelMessagingAction {
            return ChannelMessagingAction(
                id = id,
                option = ChannelMessagingActionOption.create(node)
            )
        }
    }

    @Parcelize
    data class ChannelMessagingActionOption(
        var isVisible: Boolean,
        var isDisabled: Boolean,
        var notification: Int
    ) : Parcelable {
        companion object {
            fun create(node: JsonNode): ChannelMessagingActionOption {
                // A missing flag leaves the action hidden and disabled, because is_visible
                // defaults to false and is_disabled to true.
                return ChannelMessagingActionOption(
                    isVisible = node.tryBoolean(arrayOf("is_visible"), false),
                    isDisabled = node.tryBoolean(arrayOf("is_disabled"), true),
                    notification = node.tryInt(arrayOf("notifications_count"))
                )
            }

        }
    }
}
