/*
 * Models one inventory observation and is Parcelable, so it can be passed between Android
 * components. Three factories decide its status. create builds a Created item from a JSON node,
 * createNew wraps a local Uri as a New item, and createButton makes a Button placeholder. status
 * and inventoryType are var, so callers can change them after construction, and doing so also
 * changes the results of equals and hashCode.
 */
package talmeno.ilokyou.fragment.inventory.models

import android.net.Uri
import android.os.Parcelable
import android.util.Base64
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryLong
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

@Parcelize
data class ObservationItem(
    val id: Long,
    val uri: Uri,
    val dataSmall: ByteArray?,
    val dataLarge: ByteArray?,
    val dataUrl: String?,
    val observation: String,
    val createdAtFormatted: String,
    var status: ObservationStatus,
    var inventoryType: InventoryType
) : Parcelable {
    /**
     * A data class would compare ByteArray fields by reference, so the two payload arrays are
     * compared by content here instead; a null array equals only another null array.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ObservationItem

        if (id != other.id) return false
        if (uri != other.uri) return false
        if (dataSmall != null) {
            if (other.dataSmall == null) return false
            if (!dataSmall.contentEquals(other.dataSmall)) return false
        } else if (other.dataSmall != null) return false
        if (dataLarge != null) {
            if (other.dataLarge == null) return false
            if (!dataLarge.contentEquals(other.dataLarge)) return false
        } else if (other.dataLarge != null) return false
        if (dataUrl != other.dataUrl) return false
        if (observation != other.observation) return false
        if (createdAtFormatted != other.createdAtFormatted) return false
        if (status != other.status) return false
        return inventoryType == other.inventoryType
    }

    /**
     * Mirrors equals by using contentHashCode for the arrays, so equal items hash alike; changing
     * status or inventoryType later changes the resulting hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + (dataSmall?.contentHashCode() ?: 0)
        result = 31 * result + (dataLarge?.contentHashCode() ?: 0)
        result = 31 * result + (dataUrl?.hashCode() ?: 0)
        result = 31 * result + observation.hashCode()
        result = 31 * result + createdAtFormatted.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + inventoryType.hashCode()
        return result
    }

    companion object {
        /**
         * Builds a Created item with an EMPTY Uri. data_small and data_large are Base64-decoded
         * with NO_WRAP only when present, and the JSON "comment" field becomes observation.
         */
        fun create(jsonNode: JsonNode, inventoryType: InventoryType): ObservationItem {
            return ObservationItem(
                jsonNode.tryLong("id"),
                Uri.EMPTY,
                jsonNode.tryStringOrNull("data_small")?.let { Base64.decode(it, Base64.NO_WRAP) },
                jsonNode.tryStringOrNull("data_large")?.let { Base64.decode(it, Base64.NO_WRAP) },
                jsonNode.tryStringOrNull("data_url"),
                jsonNode.tryString("comment"),
                jsonNode.tryString("created_at_formatted"),
                ObservationStatus.Created,
                inventoryType
            )
        }

        /**
         * Wraps a local Uri as a New item with id -1, no payloads or URL, empty texts and the
         * caller's inventoryType.
         */
        fun createNew(uri: Uri, inventoryType: InventoryType): ObservationItem {
            return ObservationItem(
                -1L,
                uri,
                null,
                null,
                null,
                "",
                "",
                ObservationStatus.New,
                inventoryType
            )
        }

        /**
         * Builds a Button placeholder with id -1 and an EMPTY Uri; its inventoryType is always
         * Before.
         */
        fun createButton(): ObservationItem {
            return ObservationItem(
                -1L,
                Uri.EMPTY,
                null,
                null,
                null,
                "",
                "",
                ObservationStatus.Button,
                InventoryType.Before
            )
        }
    }
}
