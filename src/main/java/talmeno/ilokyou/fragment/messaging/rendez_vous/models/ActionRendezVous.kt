/*
 * Represents a meeting proposal shown in messaging, assembled in two steps. createFromInit parses
 * the meeting JSON and leaves display names, avatar, category and the address model blank.
 * fromMessaging then returns a copy with names, avatar, channel and category taken from a
 * MessagingItem. Parcelize generates the Parcelable code, so the object can be passed in Android
 * bundles.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous.models

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.address.UserAddressModel
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.requireDateTime
import talmeno.ilokyou.util.extensions.tryDoubleOrNull
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

@Parcelize
data class ActionRendezVous(
    val status: RdvStatus,
    val senderId: Long,
    val senderDisplayName: String = "",
    val recipientId: Long,
    val recipientDisplayName: String = "",
    val otherAvatar: String = "",
    val dateFormatted: String,
    val durationFormatted: String,
    val start: DateTime,
    val end: DateTime,
    val addressType: AddressTypRdv,
    val addressFormatted: String,
    val addressRendezVous: UserAddressModel,
    val latitude: Double?,
    val longitude: Double?,
    val information: String?,
    val channelId: Long = -1L,
    val meetingId: Long = -1L,
    val category: String,
    val offererUser: RdvUser,
    val searchUser: RdvUser
) : Parcelable {
    /**
     * Returns a new instance and leaves the receiver unchanged. Each side's name is the current
     * user's when that id is the current user; otherwise it is message.user's, so message.user is
     * treated as the other participant.
     */
    fun fromMessaging(message: MessagingItem): ActionRendezVous {
        // True when the message's offerId is the current user.
        val offererSameMe = message.offerId.isThisMe()
        // If the offer is mine, offererName takes the other user's name; otherwise it takes mine.
        val offererName = if (offererSameMe) message.user.displayName else dataHolder().currentUser.displayName
        // This is the mirror of offererName. For example, if the offer is mine, demandeurName is
        // my name.
        val demandeurName = if (offererSameMe) dataHolder().currentUser.displayName else message.user.displayName
        // The avatar always comes from message.user, the other participant.
        val otherAvatar = message.user.avatar

        // channelId becomes message.id, so an object from createFromInit keeps -1 there until this
        // runs. Both RdvUser addresses are set to null.
        return copy(
            senderDisplayName = if (senderId.isThisMe()) dataHolder().currentUser.displayName else message.user.displayName,
            recipientDisplayName = if (recipientId.isThisMe()) dataHolder().currentUser.displayName else message.user.displayName,
            otherAvatar = otherAvatar,
            channelId = message.id,
            category = message.search.category,
            offererUser = RdvUser(displayName = demandeurName, address = null),
            searchUser = RdvUser(displayName = offererName, address = null)
        )
    }

    companion object {
        /**
         * Builds the base object from the meeting JSON. Status and address type are mapped from
         * API strings through fromApi. Latitude, longitude and information may be null. meetingId
         * comes from "id", while channelId keeps its default of -1.
         */
        fun createFromInit(json: JsonNode): ActionRendezVous {
            val status = RdvStatus.fromApi(json.tryString("meeting_status"))
            // Category is left blank here and is filled in by fromMessaging from
            // message.search.category.
            return ActionRendezVous(
                status = status,
                senderId = json.tryLong("user_id"),
                recipientId = json.tryLong("recipient_user_id"),
                category = "",
                dateFormatted = json.tryString("date_formatted"),
                durationFormatted = json.tryString("duration_formatted"),
                start = json.requireDateTime("start_datetime"),
                end = json.requireDateTime("end_datetime"),
                addressType = AddressTypRdv.fromApi(json.tryString("address_type")),
                addressFormatted = json.tryString("address_formatted"),
                addressRendezVous = UserAddressModel.empty(),
                latitude = json.tryDoubleOrNull("address_latitude"),
                longitude = json.tryDoubleOrNull("address_longitude"),
                information = json.tryStringOrNull("informations"),
                meetingId = json.tryLong("id"),
                offererUser = RdvUser(displayName = "", address = null),
                searchUser = RdvUser(displayName = "", address = null)
            )
        }
    }
}
