/*
 * Parses a parcelable summary of messaging actions from JSON. It holds a flag for whether any
 * action is needed and a list of actions, each with a type, a disabled flag and a notification
 * count. The outer create builds each list entry through Action.create.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.entity.messaging.messaging.ListOfAction
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
data class TinyMessagingActions(
    val actionNeeded: Boolean,
    val actions: List<Action>
) : Parcelable {

    @Parcelize
    data class Action(
        val actionType: ListOfAction,
        val isDisabled: Boolean,
        val notificationCount:Int
    ): Parcelable{
        companion object{
            /**
             * When fromApi returns null, the type falls back to Others. A missing is_disabled
             * defaults to true, so such an action counts as disabled.
             */
            fun create(node: JsonNode) = Action(
                ListOfAction.fromApi(node.tryString("action_type")) ?: ListOfAction.Others,
                node.tryBoolean("is_disabled", default = true),
                node.tryInt("notifications_count")
            )
        }

    }

    companion object{
        fun create(node: JsonNode): TinyMessagingActions{
            return TinyMessagingActions(
                node.tryBoolean("messaging_action_needed", default = false),
                node.tryMap("messaging_actions"){ actionNode ->
                    Action.create(actionNode)
                }
            )
        }
    }

}
