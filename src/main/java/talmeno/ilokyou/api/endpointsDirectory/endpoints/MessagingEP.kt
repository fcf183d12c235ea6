/*
 * Builds the full URL strings for the messaging channel API by appending fixed paths and query
 * parameters to the base URL given at construction. Each method is a pure string builder with no
 * state besides baseUrl, so calls can come in any order, and the caller sends the request. Paths
 * are glued straight onto baseUrl, so baseUrl must end with its own slash.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

import talmeno.ilokyou.fragment.messaging.messages_center.FilterMessagingOptions
import talmeno.ilokyou.fragment.messaging.rendez_vous.models.InitRendezVousModel

class MessagingEP(private val baseUrl: String) {
    // send first message of channel creation
    fun sendFirstMessage(): String = baseUrl + "api/messaging/channel"

    // get all messages channel
    fun messagesList(page: Int, filter: FilterMessagingOptions, filterValue: String?): String =
        baseUrl + "api/messaging/channels?page=" + page +
                "${if (!filterValue.isNullOrEmpty()) "&filter_value=" + filterValue else ""}" +
                "${if (!filter.apiValue.isNullOrEmpty()) "&filter_type=" + filter.apiValue else ""}"

    /**
     * Reuses the channel list path with filter_type fixed to user_id, and adds no page parameter.
     */
    fun searchUserMessages(userId: Long): String =
        baseUrl + "api/messaging/channels?filter_type=user_id&filter_value=$userId"

    // get init messaging parting from a search
    fun messagingInitiateChannel(searchId: Long, sourceType: String? = null): String =
        baseUrl + "api/messaging/initiate_channel?search_id=$searchId${sourceType?.let { "&source_type=$sourceType" } ?: ""}"

    // messaging instance screen
    fun messaging(messagingId: Long): String = baseUrl + "api/messaging/channel/" + messagingId

    /**
     * The path is the singular "/object", unlike messagingObject below, which uses the plural
     * "/objects".
     */
    fun sendMessage(messagingId: Long): String =
        baseUrl + "api/messaging/channel/" + messagingId + "/object"

    // messaging actions services step
    fun messagingAction(messagingId: Long): String =
        baseUrl + "api/messaging/channel/" + messagingId + "/actions"

    fun messagingObject(messagingId: Long): String =
        baseUrl + "api/messaging/channel/" + messagingId + "/objects"

    fun postRendezVous(channelId: Long): String =
        baseUrl + "api/messaging/channel/$channelId/meeting"

    fun confirmRdv(channelId: Long): String =
        baseUrl + "api/messaging/channel/$channelId/meeting_confirm"

    fun cancelRdv(channelId: Long): String =
        baseUrl + "api/messaging/channel/$channelId/meeting_cancel"

    fun refuseRdv(channelId: Long): String =
        baseUrl + "api/messaging/channel/$channelId/meeting_refuse"

    /**
     * existingMeetingId 0 or above adds the query, and -1 or below leaves the URL bare. For
     * example, channelId 7 with meeting 3 gives
     * "channel/7/initiate_meeting?existing_messaging_meeting_id=3", and with -1 it gives
     * "channel/7/initiate_meeting".
     */
    fun initRendezVous(rdv: InitRendezVousModel): String {
        val params =
            "${if (rdv.existingMeetingId > -1L) "?existing_messaging_meeting_id=${rdv.existingMeetingId}" else ""}"
        return baseUrl + "api/messaging/channel/${rdv.channelId}/initiate_meeting${params}"
    }

    /**
     * Points to the profile API rather than the messaging channel path.
     */
    fun getSearchContacts(contactType: String): String =
        baseUrl + "api/profile/contacts?contact_type=$contactType"

    /**
     * Each state change here has its opposite below under the same channel prefix: mark_as_read
     * and mark_as_unread, pin and unpin, archive and unarchive.
     */
    fun markAsReadMessaging(messagingId: Long) =
        baseUrl + "api/messaging/channel/" + messagingId + "/mark_as_read"

    fun markAsUnreadPineMessaging(messagingId: Long) =
        baseUrl + "api/messaging/channel/" + messagingId + "/mark_as_unread"

    fun pineMessaging(messagingId: Long) =
        baseUrl + "api/messaging/channel/" + messagingId + "/pin"

    fun unPineMessaging(messagingId: Long) =
        baseUrl + "api/messaging/channel/" + messagingId + "/unpin"

    fun archiveMessaging(messagingId: Long) =
        baseUrl + "api/messaging/channel/" + messagingId + "/archive"

    fun unArchiveMessaging(messagingId: Long) =
        baseUrl + "api/messaging/channel/" + messagingId + "/unarchive"

    /**
     * Takes no channel id and covers the whole messaging API.
     */
    fun unreadMessage() = baseUrl + "api/messaging/unreads"

    fun askForOrder(messagingId: Long) =
        baseUrl + "api/messaging/channel/" + messagingId + "/ask_for_order"

    fun createNewOrder(messagingId: Long) =
        baseUrl + "api/messaging/channel/" + messagingId + "/create_order"

    fun doNotContinueMessaging(messagingId: Long) =
        baseUrl + "api/messaging/channel/" + messagingId + "/do_not_continue"

    fun canAnswerPrivateSearch(messagingId: Long) =
        baseUrl + "api/messaging/channel/" + messagingId + "/can_answer_private_search"
}
