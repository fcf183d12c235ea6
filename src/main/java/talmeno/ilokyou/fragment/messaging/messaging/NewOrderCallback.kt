/*
 * Handles a newly created quote: closes this transaction sheet and any existing-orders sheet, logs
 * an analytics event, then opens the order editor for that quote.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import kotlin.jvm.internal.Ref

import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.fragment.messaging.MessagingExistingOrdersBts
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit.ProOrderEditDestination

internal class NewOrderCallback(private val bottomsheet: MessagingTransactionBottomsheet,
                                private val btsOrder: Ref.ObjectRef<MessagingExistingOrdersBts?>):Function1<Long, Unit>
{
    override fun invoke(receivedQuoteID: Long) {
        if (bottomsheet.isAdded) bottomsheet.dismissAllowingStateLoss()
        AirShipTracker().event("quote_created")
        // The holder is read at call time, so whichever sheet was stored in it last is the one
        // dismissed.
        btsOrder.element?.dismissAllowingStateLoss()
        // Opens nothing when the sheet has no context or actRes is null.
        bottomsheet.apply { val ctx = context ?: return@apply; actRes?.launch(NavigatorActivity.newIntent(ctx, ProOrderEditDestination(receivedQuoteID))) }
    }
}
