/*
 * Finds the first action whose id equals the enum's API string; null entries never match.
 */
@file:JvmName("ChannelMessagingActionsKt")

package talmeno.ilokyou.entity.messaging.messaging

fun ChannelMessagingActions.getAction(action: ListOfAction): ChannelMessagingAction? {
    return this.actions.firstOrNull { it?.id == action.apiValue }
}
