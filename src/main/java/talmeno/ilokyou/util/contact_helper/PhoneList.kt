/*
 * A contact entry for one phone number that extends ContactList, is Parcelable through @Parcelize,
 * and can be converted to a serializable JsonObjectPhone that pairs the inherited id with a
 * one-element number list.
 */
package talmeno.ilokyou.util.contact_helper

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
class PhoneList(
    var phoneId: String = "",
    var phoneNumber: String = "",
    var checked: Boolean = false,
    var invitationLink: String = "",
    var smsSent:Boolean = false
): ContactList() {
    @Serializable
    data class JsonObjectPhone(val id:Int, val phonesNumbers:List<String>)

    fun toJsonObjectPhone() : JsonObjectPhone {
        /**
         * The inherited id goes through toInt(), and the single phoneNumber is wrapped in a list.
         */
        return JsonObjectPhone(this.id.toInt(), listOf(this.phoneNumber))
    }
}
