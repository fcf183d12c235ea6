package talmeno.ilokyou.fragment.messaging.messages_center

import talmeno.ilokyou.R
import talmeno.ilokyou.util.string

/**
 * Constructor arguments, including the string() lookups, are evaluated once when the enum first
 * loads.
 */
enum class FilterMessagingOptions(val apiValue: String?, var displayStr: String, val tracker: String) {
    All(null, "", "All channels"),
    Unread("unreads", string(R.string.messages_filter_unread), "Unread "),
    Archived("archived", string(R.string.messages_filter_archived), "Archived "),
    SearchId("search_id", "Ma demande", ""),
    UserId("user_id", "DisplayName", "");
}
