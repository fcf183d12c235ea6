/*
 * Maps each messaging action to the string the API uses for it, so JSON ids and enum values can be
 * converted both ways.
 */
package talmeno.ilokyou.entity.messaging.messaging

enum class ListOfAction(val apiValue: String) {
    BestPractices("best_practices"),
    ShowSearch("show_search"),
    SearchContractService("show_search_contract_service"),
    SearchContractObject("show_search_contract_object"),
    Meeting("meeting"),
    Inventory("inventory"),
    StopMessaging("do_not_continue"),
    Pay("pay"),
    BePaid("be_paid"),
    CreateQuote("create_quote"),
    CreateInvoice("create_invoice"),
    AskForAQuote("ask_for_a_quote"),
    AskForAInvoice("ask_for_an_invoice"),
    QuoteReceived("quote_received"),
    InvoiceReceived("invoice_received"),
    LeaveReview("leave_review"),
    AskForReview("ask_for_review"),
    DFHistory("orders_history"),
    Others("messaging_actions");

    companion object {
        /**
         * Scans the entries in order, so fromApi("pay") gives Pay, while an unknown or null string
         * gives null.
         */
        fun fromApi(apiValue: String?): ListOfAction? {
            return entries.firstOrNull { it.apiValue == apiValue }
        }
    }
}
