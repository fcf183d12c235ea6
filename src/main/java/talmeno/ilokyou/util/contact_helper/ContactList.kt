/*
 * Parcelable contact model with id, name, phone flag, path, optional image path and invite flag,
 * all mutable with defaults.
 */
package talmeno.ilokyou.util.contact_helper

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@StabilityInferred(parameters = 0)
@Parcelize
open class ContactList(
    var id: Long = 0L,
    var name: String = "",
    var hasPhone: Boolean = false,
    var path: String = "",
        var imagePath:String? = null,
        var isInvite:Boolean = false
) : Parcelable
