/*
 * Pairs a description with an optional uri and optional bytes. It is Parcelable so it can travel
 * in an Intent or Bundle.
 */
package talmeno.ilokyou.entity

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoWithDescription(
    val uri: Uri?,
    val description: String,
    val base64: ByteArray?
): Parcelable {

    companion object {
        /**
         * Defaults base64 to null, so callers that have only a uri can leave it out.
         */
        fun create(uri: Uri?, description: String, base64: ByteArray? = null) =
            PhotoWithDescription(uri, description, base64)
    }
}
