package talmeno.ilokyou.entity.pro_tools

import talmeno.ilokyou.fragment.pro_tools.order.options_bts.BaseOptionsBts
import talmeno.ilokyou.view.StickerView

/**
 * Status of a quote or an invoice. apiValue is the server's order_status; title and btnText label
 * the order screen and its main button, text and stickerColor the status sticker; editable
 * statuses open the editor; bts makes the options sheet of the status, if it has one. NewQuote and
 * NewInvoice are documents being created: they go to the server as a draft quote and an invoice
 * to emit, and fromApi gives Draft and ToSend for those values.
 */
enum class OrderStatus(
    val apiValue: String,
    val orderType: OrderType,
    val title: String,
    val btnText: String,
    val text: String,
    val stickerColor: Int,
    val editable: Boolean,
    val bts: () -> BaseOptionsBts?
) {
    None("", OrderType.Quote, "", "", "", StickerView.COLOR_STYLE_WHITE, false, OrderStatusNoOptions),
    Draft("draft", OrderType.Quote, "Devis", "Envoyer le devis", "Brouillon", StickerView.COLOR_STYLE_WHITE, true, OrderStatusDraftOptions1),
    Sent("sent", OrderType.Quote, "Devis", "Relancer", "Envoyé", StickerView.COLOR_STYLE_BLUE, false, OrderStatusSentOptions),
    Signed("signed", OrderType.Quote, "Devis", "Créer la facture", "Signé", StickerView.COLOR_STYLE_GREEN, false, OrderStatusSignedOptions),
    Refused("refused", OrderType.Quote, "Devis", "Modifier", "Refusé", StickerView.COLOR_STYLE_PINK, true, OrderStatusRefusedOptions),
    ToSend("to_emit", OrderType.Invoice, "Facture", "Émettre la facture", "À émettre", StickerView.COLOR_STYLE_ORANGE, true, OrderStatusToSendOptions5),
    Invoiced("invoiced", OrderType.Invoice, "Facture", "Envoyer la facture", "Émise", StickerView.COLOR_STYLE_PURPLE, false, OrderStatusInvoicedOptions),
    Payed("paid", OrderType.Invoice, "Facture", "Envoyer la facture", "Payée", StickerView.COLOR_STYLE_GREEN, false, OrderStatusPayedOptions),
    NewQuote("draft", OrderType.Quote, "Nouveau devis", "Envoyer le devis", "Brouillon", StickerView.COLOR_STYLE_WHITE, true, OrderStatusDraftOptions8),
    NewInvoice("to_emit", OrderType.Invoice, "Nouvelle facture", "Émettre la facture", "À émettre", StickerView.COLOR_STYLE_ORANGE, true, OrderStatusToSendOptions9);

    companion object {
        /**
         * An unknown or missing value gives None.
         */
        fun fromApi(apiValue: String?): OrderStatus = values().firstOrNull { it.apiValue == apiValue } ?: None
    }
}
