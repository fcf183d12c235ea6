package talmeno.ilokyou.fragment.messaging.messaging

/**
 * Action to check if can send message
 */
internal class CheckCanSendMessageAction(
    private val action: Function0<Unit>
) : Function0<Unit> by action
