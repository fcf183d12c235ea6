/*
 * Parcelable list row carrying a hint and an API value; viewType picks its layout, while toSend
 * and isValid are mutable and change after creation.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ForceElement(
    val hint: String,
    val apiValue: String,
    override val viewType: ViewType = ViewType.FIELD,
    var toSend: String? = null,
    var isValid: Boolean = false
) : Item, Parcelable {

    companion object {
        /**
         * Header row whose hint and apiValue stay empty.
         */
        fun title(): ForceElement {
            return ForceElement(
                "", "", viewType = ViewType.TITLE
            )
        }

        fun valid(): ForceElement {
            return ForceElement(
                "", "", viewType = ViewType.VALID
            )
        }
    }

}
