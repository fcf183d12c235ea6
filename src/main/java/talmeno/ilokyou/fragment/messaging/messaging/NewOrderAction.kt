/*
 * Adapts the shared newOrder helper into a no-argument callback, handing on the bottom sheet and
 * the mutable holder of the orders sheet.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import kotlin.jvm.internal.Ref
import talmeno.ilokyou.fragment.messaging.MessagingExistingOrdersBts

internal class NewOrderAction(private val bottomsheet: MessagingTransactionBottomsheet, private val btsOrder: Ref.ObjectRef<MessagingExistingOrdersBts?>) : () -> Unit {
    override fun invoke() {
        newOrder(bottomsheet, btsOrder)
    }
}
