/*
 * Analytics event names: each constant's eventName is the string that gets logged. The groups
 * cover user status, screen views, search creation, navigation clicks, messaging actions,
 * transactions and registration. Some constant names differ from their strings, so look up the
 * string rather than guessing it from the name.
 */
package talmeno.ilokyou.app.events

enum class FireBaseEvents(val eventName: String) {
    UserIsPart("user_is_part"),
    UserIsPro("user_is_pro"),

    ScreenCreateSearch("screen_create_search"),
    ScreenCreateSearchPublic("screen_create_search_public"),
    ScreenCreateSearchPrivate("screen_create_search_private"),
    ScreenChannelOpen("screen_channel_open"),

    ShowAvailableNowOfferor("show_available_now_offeror"),
    BtnSelectUser("btn_select_user"),

    SearchCreated("search_created"),
    PrivateSearchCreated("search_private_created"),
    PublicSearchCreated("search_public_created"),

    NavClickNewsFeed("navigation_click_newsfeed"),
    NavClickNetwork("navigation_click_network"),
    NavClickMessenger("navigation_click_messenger"),
    NavClickSubscriptions("navigation_click_subscription"),
    NavClickNetworkTrend("navigation_click_network_trend"),
    NavClickNetworkTrendFirstTime("navigation_click_network_trend_first"),
    NavClickSearch("navigation_click_search"),
    /**
     * Logs as a plus-button click, not as "search_pro".
     */
    NavClickSearchPro("navigation_click_plus_button"),
    NavClickInvoice("navigation_click_invoice"),
    NavClickQuote("navigation_click_quote"),

    BtsClickSearch("bts_click_search"),

    MessagingActionOpen("messaging_actions_open"),
    MessagingActionsClick("messaging_actions_click"),
    MessagingActionsPayment("messaging_actions_payment"),
    MessagingActionsQuote("messaging_actions_quote"),
    MessagingActionsInvoice("messaging_actions_invoice"),
    MessagingActionsReview("messaging_actions_review"),
    MessagingActionsStop("messaging_actions_stop"),

    ReviewSent("review_sent"),
    ReviewAsked("review_asked"),
    PaymentSent("payment_sent"),
    /**
     * The logged string is "payment_ask", unlike the "_asked" form used by ReviewAsked.
     */
    PaymentAsked("payment_ask"),
    ChannelClose("channel_closed"),
    QuoteSent("quote_sent"),
    InvoiceSent("invoice_sent"),
    PremierCreated("premier_created"),

    /**
     * The logged string has no step suffix, even though the constant name has one.
     */
    NavRegisterStep2("navigation_register"),
    RegisterCompleted("register_completed")
}
