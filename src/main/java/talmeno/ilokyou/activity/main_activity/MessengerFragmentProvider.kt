/*
 * Supplies a MessagesCenterFragment on demand by calling MessagesCenterFragment.create() each time
 * it is invoked.
 */
package talmeno.ilokyou.activity.main_activity

import talmeno.ilokyou.fragment.messaging.messages_center.MessagesCenterFragment

internal object MessengerFragmentProvider : () -> MessagesCenterFragment {
    override fun invoke(): MessagesCenterFragment {
        return MessagesCenterFragment.create()
    }
}
