/*
 * Holds the mutable, parcelable state of one rendez-vous being set up between an offerer and a
 * searcher in a messaging channel. An instance starts from empty(), from an existing
 * ActionRendezVous, or from a channel's MessagingItem. updateFromApi later overwrites its times
 * and addresses in place from a JSON response. The formatted getters are recomputed on each read,
 * so they follow later changes to start and end.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous.models

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.tryDateTimeOrNull
import talmeno.ilokyou.util.extensions.tryStringOrNull

@Parcelize
data class InitRendezVousModel(
        var date: DateTime,
        var start: DateTime,
        var end: DateTime,
        var moreInfo: String?,
        val offererUser: RdvUser,
        val searchUser: RdvUser,
        var optInName: String,
        var channelId: Long,
        var existingMeetingId: Long,
        var selectedAddressType: AddressTypRdv = AddressTypRdv.None,
        var addressRendezVous: ResourceUserAddressModel? = null,
        var isOptIn: Boolean = false,
) : Parcelable {

    /**
     * Reads start rather than date, so it shows start's day even when updateFromApi set date from
     * a separate key.
     */
    val dateFormatted: String get() = Formatter.dd_slash_MM_slash_yyyy.print(start)

    val endFormatted: String get() = Formatter.hh_dots_mm.print(end)

    val startFormatted: String get() = Formatter.hh_dots_mm.print(start)

    companion object {
        // Placeholder whose times are all now and whose ids are -1; fromChannel fills in names and
        // the channel id afterwards.
        fun empty() = InitRendezVousModel(
                date = DateTime.now(),
                start = DateTime.now(),
                end = DateTime.now(),
                offererUser = RdvUser("", ""),
                searchUser = RdvUser("", null),
                moreInfo = null,
                optInName = "",
                channelId = -1,
                existingMeetingId = -1,
        )

        fun fromActionRdv(actRdv: ActionRendezVous): InitRendezVousModel {
            return InitRendezVousModel(
                    date = actRdv.start.withHourOfDay(0).withMinuteOfHour(1),
                    start = actRdv.start,
                    end = actRdv.end,
                    offererUser = actRdv.offererUser,
                    searchUser = actRdv.searchUser,
                    moreInfo = actRdv.information,
                    optInName = actRdv.recipientDisplayName,
                    channelId = actRdv.channelId,
                    existingMeetingId = actRdv.meetingId,
                    selectedAddressType = actRdv.addressType,
            )
        }

        fun fromChannel(messageItem: MessagingItem) : InitRendezVousModel {
            val isOfferer = messageItem.offerId.isThisMe
            // If the offer is the current user's, the other party (messageItem.user) is the
            // searcher; otherwise the roles swap.
            val nameSearcher = if (isOfferer) messageItem.user.displayName else dataHolder().currentUser.displayName
            val nameOfferer = if (isOfferer) dataHolder().currentUser.displayName else messageItem.user.displayName

            return empty().apply {
                this.offererUser.displayName = nameOfferer
                this.searchUser.displayName = nameSearcher
                // Always the other party's name, whichever role they hold.
                this.optInName = messageItem.user.displayName
                this.channelId = messageItem.id
            }
        }
    }

    /**
     * Mutates this instance and returns it; selectedAddressType must already be set, since it
     * decides whether a custom address is read.
     */
    fun updateFromApi(json: JsonNode): InitRendezVousModel {

        // When tryDateTimeOrNull returns null for a key, that value falls back to now; date gets
        // the same 00:01 truncation as in fromActionRdv.
        val date = json.tryDateTimeOrNull("date")?.withHourOfDay(0)?.withMinuteOfHour(1) ?: DateTime.now()
        val start = json.tryDateTimeOrNull("start_datetime") ?: DateTime.now()
        val end = json.tryDateTimeOrNull("end_datetime") ?: DateTime.now()

        val offererAddress = json.tryStringOrNull("offerer_address_formatted")
        val searchAddress = json.tryStringOrNull("search_address_formatted")

        // For any type other than Custom, addressRendezVous is cleared to null below, even if one
        // was set before.
        val customAddress = if (selectedAddressType == AddressTypRdv.Custom) {
            json.get("address_custom")?.let {
                ResourceUserAddressModel.create(it)
            }
        } else {
            null
        }

        this.date = date
        this.start = start
        this.end = end
        // When tryStringOrNull returns null, an earlier address is replaced with null.
        this.offererUser.address = offererAddress
        this.searchUser.address = searchAddress
        this.addressRendezVous = customAddress

        return this
    }
}
