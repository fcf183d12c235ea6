/*
 * Builds Customer objects from JSON nodes and turns them into contact list items. Two factories
 * read the same address, contact and amount keys but differ in where the id and avId come from:
 * create falls back from customer_id to id and looks up a user id in nested or top-level fields,
 * while createForSearch reads id for both. The object is Parcelable, so it can be passed between
 * Android components, and firstLetter and toContactListItem provide display values from its
 * fields.
 */
package talmeno.ilokyou.entity.pro_tools

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import org.apache.commons.lang3.StringUtils
import talmeno.ilokyou.adapter.ContactListItem
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.toCashMoney
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryDouble
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryLongOrNull
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

/**
 * Most fields are mutable so callers can edit a customer after parsing; neither factory sets open,
 * so it always starts false.
 */
@Parcelize
class Customer(
    var id: Long,
    var firstName: String,
    var lastName: String?,
    var commercialName: String?,
    val locationFormatted: String,
    val avatar: String,
    var email: String,
    var address: String,
    val latitude: Double,
    val longitude: Double,
    var tokenAdd: String,
    val avId: Long?,
    var phone: String,
    val dueAmount: Double,
    val canSave: Boolean,
    var open: Boolean = false
) : Parcelable {

    // Uses the last name (or "*" when missing) if the first name is blank
    fun firstLetter() = (if (firstName.isBlank()) StringUtils.stripAccents(capitalize((lastName?.ifEmpty { "*" }
        ?: "*")[0].toString()))[0]
    else {
        // The first name's first character is capitalized and then has its accent stripped, so an
        // initial such as É becomes E.
        StringUtils.stripAccents(capitalize(firstName[0].toString()))[0]
    })

    /**
     * secondaryMessage is left empty only when dueAmount is exactly 0.0; any other value,
     * negatives included, shows the remaining-to-pay text with the amount formatted by
     * toCashMoney.
     */
    fun toContactListItem() = ContactListItem(
        id = id,
        firstName = firstName,
        lastName = lastName,
        commercialName = commercialName,
        avatar = avatar,
        dueAmount = dueAmount,
        secondaryMessage = if (dueAmount == 0.0) {
            ""
        } else {
            "Reste à payer : ${dueAmount.toCashMoney()}"
        },
        phone = phone
    )

    companion object {
        // Each lookup passes the next one as its default: avId tries relationships.user.user_id,
        // then user_id, then customer_user_id. A missing due_amount becomes 0.0, and a missing
        // can_save_pro_customer becomes true.
        fun create(node: JsonNode) =
            Customer(
                node.tryLong("customer_id", default = node.tryLong("id")),
                node.tryString("first_name"),
                node.tryStringOrNull("last_name"),
                node.tryStringOrNull("commercial_name"),
                node.tryString("location_formatted"),
                node.tryString("avatar_url", default = "NoAvatar"),
                node.tryString("email_address"),
                node.tryString("address_name"),
                node.tryDouble("address_latitude"),
                node.tryDouble("address_longitude"),
                node.tryString("token_add"),
                node.tryLongOrNull(
                    "relationships", "user", "user_id",
                    default = node.tryLongOrNull("user_id", default = node.tryLongOrNull("customer_user_id"))
                ),
                node.tryString("mobile_phone"),
                node.tryDouble("due_amount", default = 0.0),
                node.tryBoolean("can_save_pro_customer", default = true)
            )
        // For search results, id defaults to -1 when absent, and avId is read from that same id
        // key, so the two hold the same number whenever id is present.
        fun createForSearch(node: JsonNode) =
            Customer(
                node.tryLong("id", default = -1L),
                node.tryString("first_name"),
                node.tryStringOrNull("last_name"),
                node.tryStringOrNull("commercial_name"),
                node.tryString("location_formatted"),
                node.tryString("avatar_url", default = "NoAvatar"),
                node.tryString("email_address"),
                node.tryString("address_name"),
                node.tryDouble("address_latitude"),
                node.tryDouble("address_longitude"),
                node.tryString("token_add"),
                node.tryLongOrNull("id"),
                node.tryString("mobile_phone"),
                node.tryDouble("due_amount", default = 0.0),
                node.tryBoolean("can_save_pro_customer", default = true)
            )
    }
}
