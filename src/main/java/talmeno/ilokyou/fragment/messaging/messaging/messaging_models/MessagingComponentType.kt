/*
 * Lists each kind of component message by its API string and gives every kind the display settings
 * its card uses. These are an optional button label, the flags hideButtonIfMe, showPrice and
 * showStatut, and a text and a background colour resource. getFromApi turns a wire string into an
 * entry and falls back to Unknown.
 */
package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

import androidx.annotation.ColorRes
import talmeno.ilokyou.R

enum class MessagingComponentType(
    val apiValue: String,
    val btnTitle: String?,
    val hideButtonIfMe: Boolean,
    val showPrice: Boolean,
    val showStatut: Boolean,
    @ColorRes val textColorRes: Int,
    @ColorRes val backColorRes: Int

) {
    /**
     * Fallback entry: an empty API value, no button label, every flag off, and transparent text
     * and background colours.
     */
    Unknown(
        "", null, false, false, false,
        R.color.transparent, R.color.transparent
    ),
    /**
     * Has no button label and no status, and is the only entry that uses the red colours.
     */
    DoNotContinue(
        "do_not_continue", null, false, false, false,
        R.color.red_70, R.color.red_20
    ),
    PrivateSearch(
        "private_search", "Consulter", false, false, true,
        R.color.blue_80, R.color.blue_20
    ),
    QuoteModified(
        "quote_modified", null, true, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    /**
     * QuoteRequest, InvoiceRequest and ReviewRequest set hideButtonIfMe, and so do QuoteModified,
     * PaymentRequest and PaymentCreated; every other entry leaves it off.
     */
    QuoteRequest(
        "quote_request", "Faire un devis", true, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    QuoteCreated(
        "quote_created", "Consulter", false, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    QuoteSigned(
        "quote_signed", "Consulter", false, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    /**
     * Both deposit entries that are signed or marked as signed use the "Payer l'acompte" label,
     * while QuoteWithDepositPaid goes back to "Consulter".
     */
    QuoteWithDepositSigned(
        "quote_with_deposit_signed", "Payer l'acompte", false, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    QuoteRefused(
        "quote_refused", "Consulter", false, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    QuoteMarkedAsSigned(
        "quote_marked_as_signed", "Consulter", false, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    QuoteMarkedAsRefused(
        "quote_marked_as_refused", "Consulter", false, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    QuoteWithDepositMarkedAsSigned(
        "quote_with_deposit_marked_as_signed", "Payer l'acompte", false, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    QuoteWithDepositPaid(
        "quote_with_deposit_paid", "Consulter", false, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    InvoiceCreated(
        "invoice_created", "Consulter", false, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    InvoiceRequest(
        "invoice_request", "Faire une facture", true, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    InvoiceWithDueAmount(
        "invoice_with_due_amount", "Payer", false, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    InvoiceWithDueAmountPaid(
        "invoice_with_due_amount_paid", "Consulter", false, false, true,
        R.color.grape_80, R.color.grape_20
    ),
    /**
     * The two payment entries are the only ones with showPrice set, and both use the forest
     * colours.
     */
    PaymentRequest(
        "payment_request", "Payer", true, true, true,
        R.color.forest_100, R.color.forest_30
    ),
    PaymentCreated(
        "payment_created", "Enregistrer l’encaissement", true, true, true,
        R.color.forest_100, R.color.forest_30
    ),
    ReviewRequest(
        "review_request", "Laisser un avis", true, false, true,
        R.color.gold_80, R.color.gold_20
    ),
    ReviewCreated(
        "review_created", "Consulter", false, false, true,
        R.color.gold_80, R.color.gold_20
    ),
    /**
     * The API value "meeting_requested" differs from the entry name, so a lookup with
     * "meeting_request" returns Unknown.
     */
    MeetingRequest(
        "meeting_requested", "Consulter", false, false, true,
        R.color.blue_80, R.color.blue_20
    ),
    MeetingRefused(
        "meeting_refused", "Consulter", false, false, true,
        R.color.blue_80, R.color.blue_20
    ),
    MeetingAccepted(
        "meeting_accepted", "Consulter", false, false, true,
        R.color.blue_80, R.color.blue_20
    ),
    MeetingCanceled(
        "meeting_canceled", "Consulter", false, false, true,
        R.color.blue_80, R.color.blue_20
    ),
    /**
     * InventoryStarted and InventoryExpired have no button label, unlike InventorySigned.
     */
    InventoryStarted(
        "inventory_started", null, false, false, true,
        R.color.blue_80, R.color.blue_20
    ),
    InventorySigned(
        "inventory_signed", "Consulter", false, false, true,
        R.color.blue_80, R.color.blue_20
    ),
    InventoryExpired(
        "inventory_expired", null, false, false, true,
        R.color.blue_80, R.color.blue_20
    )
    ;

    companion object {
        /**
         * Scans the entries in declaration order and compares strings exactly, case included. For
         * example, "quote_signed" returns QuoteSigned, while "Quote_Signed" matches nothing and
         * returns Unknown.
         */
        fun getFromApi(apiValue: String): MessagingComponentType = entries
            .firstOrNull { it.apiValue == apiValue }
            ?: Unknown
    }
}
