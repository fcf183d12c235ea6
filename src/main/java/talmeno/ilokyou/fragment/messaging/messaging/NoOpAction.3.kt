package talmeno.ilokyou.fragment.messaging.messaging

/**
 * NoOp Bottomsheet Action
 */
internal object NoOpAction : Function0<Unit> by {}
