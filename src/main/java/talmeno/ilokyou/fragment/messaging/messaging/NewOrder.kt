package talmeno.ilokyou.fragment.messaging.messaging

import kotlin.jvm.internal.Ref
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.AirShipTracker
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.fragment.messaging.MessagingExistingOrdersBts
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit.ProOrderEditDestination
import talmeno.ilokyou.view.AVProgressButton

/**
 * Creates a quote in the channel of the transaction sheet; the holder lets the callback close the
 * existing-orders sheet shown meanwhile.
 */
internal fun newOrder(bottomsheet: MessagingTransactionBottomsheet, btsOrder: Ref.ObjectRef<MessagingExistingOrdersBts?>) =
    bottomsheet.viewModel.createOrder(
        bottomsheet.vmMessaging.messageModel.value?.id ?: -1L, OrderStatus.NewQuote,
        NewOrderErrorAction(bottomsheet), NewOrderCallback(bottomsheet, btsOrder)
    )

internal fun newInvoice(bottomsheet: MessagingTransactionBottomsheet, btsInvoice: Ref.ObjectRef<MessagingExistingOrdersBts?>) =
    bottomsheet.viewModel.createOrder(
        bottomsheet.vmMessaging.messageModel.value?.id ?: -1L, OrderStatus.NewInvoice,
        NewInvoiceErrorHandler(bottomsheet), NewInvoiceSuccessHandler(bottomsheet, btsInvoice)
    )

/**
 * Same as the quote creation of ComponentClickGate: an error only stops the button's loader.
 */
internal fun newOrder(fragment: MessagingFragment, btnView: AVProgressButton, btsOrder: Ref.ObjectRef<MessagingExistingOrdersBts>) =
    fragment.actionViewModel.createOrder(
        fragment.viewModel.messageModel.value?.id ?: -1L, OrderStatus.NewQuote, StopLoadingOnError(btnView)
    ) { orderId ->
        AirShipTracker().event("quote_created")
        btsOrder.element?.dismissAllowingStateLoss()
        fragment.actRes.launch(NavigatorActivity.newIntent(fragment.requireContext(), ProOrderEditDestination(orderId)))
    }
