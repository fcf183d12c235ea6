/*
 * A parcelable contact entry for lists. It can derive an accent-free initial letter and compare
 * content with another entry field by field.
 */
package talmeno.ilokyou.adapter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.apache.commons.lang3.StringUtils
import talmeno.ilokyou.util.extensions.capitalize

@Parcelize
data class ContactListItem(val id: Long, val firstName: String = "", val lastName: String? = null,
                           val commercialName: String? = null, val avatar: String = "NoAvatar",
                           val isPro: Boolean = false,
                           val isNewUser: Boolean = false,
                           val secondaryMessage: String = "",
                           val phone: String = "",
                           val isFav: Boolean = false,
                           val dueAmount: Double? = null) : Parcelable {

    fun firstLetter(): Char {
        return if (firstName.isBlank())
            // When the first name is blank, the first character of the last name is used instead,
            // or '*' when the last name is null or empty. For example, firstName " " with lastName
            // "Dupont" takes 'D'.
            StringUtils.stripAccents((lastName.takeUnless { it.isNullOrEmpty() } ?: "*")[0].toString().capitalize())[0]
        else StringUtils.stripAccents(firstName[0].toString().capitalize())[0]
    }

    /**
     * isPro is not compared, so a change to it alone counts as the same.
     */
    fun isSameThan(other: ContactListItem): Boolean {
        // The comparison covers every constructor property except isPro. Because dueAmount is a
        // Double?, null matches only null.
        return id == other.id &&
                firstName == other.firstName &&
                lastName == other.lastName &&
                commercialName == other.commercialName &&
                avatar == other.avatar &&
                secondaryMessage == other.secondaryMessage &&
                phone == other.phone &&
                isFav == other.isFav &&
                isNewUser == other.isNewUser &&
                dueAmount == other.dueAmount
    }


}
