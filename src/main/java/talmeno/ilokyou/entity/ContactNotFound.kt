/*
 * Stores a phone contact as a Room row in contact_not_found, parcelable and diffable for list
 * display. It can be built from a PhoneList, and may carry a Reason and an end date.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.app.base.viewholder.DiffableItem
import talmeno.ilokyou.util.contact_helper.PhoneList
import java.util.Date

@Entity(
    tableName = "contact_not_found",
)
@Parcelize
data class ContactNotFound(
    @PrimaryKey
    var id: Long,
    val thumbnail: String? = null,
    val firstName: String,
    val phoneNumber: String?,
    val invitationLink: String,
    val alreadyInvited: Boolean = false,
    val reason: Reason? = null,
    val endDate: Date? = null,
) : DiffableItem<ContactNotFound>, Parcelable {
    /**
     * Copies the phone contact's fields, with isInvite becoming alreadyInvited. reason and endDate
     * stay null here.
     */
    constructor(phoneContact: PhoneList) : this(
        id = phoneContact.id,
        thumbnail = phoneContact.imagePath,
        firstName = phoneContact.name,
        phoneNumber = phoneContact.phoneNumber,
        invitationLink = phoneContact.invitationLink,
        alreadyInvited = phoneContact.isInvite
    )

    /**
     * Uses data-class equality, so a change in any field, endDate included, counts as a content
     * change.
     */
    override fun hasSameContentsAs(item: ContactNotFound): Boolean {
        return item == this
    }

    /**
     * Identity is the primary key alone, so a row that keeps its id but gets a new name is treated
     * as the same item.
     */
    override fun isSameAs(item: ContactNotFound): Boolean {
        return item.id == id
    }

    /**
     * intValue is the integer that stands for each reason, and fromInteger maps such an integer
     * back.
     */
    enum class Reason(val intValue: Int) {
        IGNORED(0),
        ALREADY_INVITED(1);

        companion object {
            // Unknown values fall back to IGNORED
            @JvmStatic
            fun fromInteger(x: Int): Reason {
                // For example, 1 gives ALREADY_INVITED and 5 gives IGNORED.
                return entries.firstOrNull { it.intValue == x } ?: IGNORED
            }
        }
    }
}
