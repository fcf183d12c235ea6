/*
 * Declares three constants, Click, LongPress and Btn, with no other state.
 */
package talmeno.ilokyou.fragment.messaging.messaging

enum class MessageItemActions {
    Click, LongPress, Btn
}
