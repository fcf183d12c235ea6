package talmeno.ilokyou.entity

/**
 * Indicates a reason for flagging.
 */
interface FlagReason {
    val id: Int
    val name: String
    val displayMessage: Boolean
}
