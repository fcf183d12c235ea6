/*
 * A gallery photo keyed by its Uri, with flags for whether it can be deleted and whether it is
 * uploading. The diff methods let a list update only the changed flag.
 */
package talmeno.ilokyou.entity.users

import android.net.Uri
import talmeno.ilokyou.entity.Photo

data class PhotoGallery(

        val photo           : Photo?,
        val uri             : Uri,

        val description     : String,
        val category        : String,
        var deletable       : Boolean,
        val uploading       : Boolean,

        ) : Item {

    /**
     * Identity rests on uri alone, so the same photo with a new description or flag still counts
     * as the same item.
     */
    override fun isSameAs(item: Item)              = item is PhotoGallery && item.uri == uri

    override fun hasSameContentsAs(item: Item)     = item == this

    object Payloads {
        const val DELETABLE: Int = 0
        const val UPLOADING: Int = 1
    }

    /**
     * Only one payload is returned, and deletable is checked first. If both flags change,
     * DELETABLE wins; other field changes give null.
     */
    override fun getChangesPayload(item: Item): Any? = when {

        item !is PhotoGallery  -> null
        item.deletable != deletable -> Payloads.DELETABLE
        item.uploading != uploading -> Payloads.UPLOADING

        else              -> null

    }
}
