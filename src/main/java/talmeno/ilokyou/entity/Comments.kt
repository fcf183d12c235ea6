/*
 * Holds one page of comments together with its paging counters, and is parcelable so it can be
 * passed between Android components. The secondary constructor builds it from a response's meta
 * and data JSON nodes.
 */
package talmeno.ilokyou.entity

import android.os.Parcelable
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.util.extensions.tryInt

@Parcelize
data class Comments(
    val commentSize: Int,
    val nextPage: Int,
    val actualPage: Int,
    val totalPage: Int,
    val resultPerPage: Int,
    val comments: List<Comment>,
) : Parcelable {
    /**
     * Each counter is read from meta's pagination object by its key through tryInt, and each child
     * of data becomes a Comment in order.
     */
    constructor(meta: JsonNode, data: JsonNode) : this(
        meta["pagination"].tryInt(arrayOf("count")),
        meta["pagination"].tryInt(arrayOf("next_page")),
        meta["pagination"].tryInt(arrayOf("page")),
        meta["pagination"].tryInt(arrayOf("page_count")),
        meta["pagination"].tryInt(arrayOf("per_page")),
        data.map { Comment(it) }
    )
}
