/*
 * Click callback that calls newOrder with the fragment, the button and the Ref holder itself, not
 * its value, so the sheet is read when the click happens.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import talmeno.ilokyou.fragment.messaging.MessagingExistingOrdersBts
import talmeno.ilokyou.view.AVProgressButton
import kotlin.jvm.internal.Ref

internal class NewOrderReference(
    private val fragment: MessagingFragment,
    private val btnView: AVProgressButton,
    private val btsOrder: Ref.ObjectRef<MessagingExistingOrdersBts>
) : () -> Unit {
    override fun invoke() {
        newOrder(fragment,btnView,btsOrder)
    }
}
