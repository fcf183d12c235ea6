package talmeno.ilokyou.fragment.messaging.messaging

/**
 * NoOp Action to check if can send message
 */
internal object CheckCanSendMessageNoOp : Function0<Unit> by {}
