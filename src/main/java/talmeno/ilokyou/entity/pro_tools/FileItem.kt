/*
 * Describes one attached file, built locally with a uri or from server JSON by create; only the
 * constructor fields survive parceling.
 */
package talmeno.ilokyou.entity.pro_tools

import android.net.Uri
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import okhttp3.Call

import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString

@Parcelize
@StabilityInferred(parameters = 0)
data class FileItem(
    var id: Long = -1L,
    val name: String,
    var uri: Uri,
    var thumbnail: String,
    val extension: String
) : Parcelable {
    /**
     * Not parceled, so a restored copy has no callback and no pending Call.
     */
    @IgnoredOnParcel
    var updateTextUpload: ((Long) -> Unit)? = null

    @IgnoredOnParcel
    var requestAddFile: Call? = null

    companion object {
        fun create(json: JsonNode): FileItem {
            // Server files get Uri.EMPTY; extension is the text after the last dot of
            // original_filename, e.g. "a.b.pdf" gives "pdf".
            return FileItem(
                json.tryLong(arrayOf("id")),
                json.tryString(arrayOf("original_filename")),
                Uri.EMPTY,
                json.tryString(arrayOf("thumbnail")),
                json.tryString(arrayOf("original_filename"), "pdf").substringAfterLast('.')
            )
        }
    }
}
