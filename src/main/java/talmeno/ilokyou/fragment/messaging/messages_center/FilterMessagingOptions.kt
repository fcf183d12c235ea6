/*
 * Enum of message-list filters, each pairing the API query value, the label shown to the user and
 * a tracking label; viewId links some options to filter radio buttons, and getFromId maps a button
 * back to its option.
 */
package talmeno.ilokyou.fragment.messaging.messages_center

import android.view.View
import talmeno.ilokyou.R
import talmeno.ilokyou.util.string

enum class FilterMessagingOptions(val apiValue: String?, var displayStr: String, val tracker: String) {
    All(null, "", "All channels"),
    Unread("unreads", string(R.string.messages_filter_unread), "Unread "),
    Archived("archived", string(R.string.messages_filter_archived), "Archived "),
    SearchId("search_id", "Ma demande", ""),
    UserId("user_id", "DisplayName", "");

    // The radio button of the filter sheet that shows this option; options without one use NO_ID.
    val viewId: Int
        get() = when (this) {
            All -> R.id.raio_filter_all
            Unread -> R.id.raio_filter_unread
            else -> View.NO_ID
        }

    companion object {
        /**
         * Matches in declaration order, so an id shared by several options, such as NO_ID,
         * resolves to the first of them (Archived); an unmatched id gives All.
         */
        fun getFromId(viewId: Int): FilterMessagingOptions = entries.firstOrNull { it.viewId == viewId } ?: All
    }
}
