/*
 * Maps a JSON node to its int value; Jackson returns 0 for non-numeric nodes.
 */
package talmeno.ilokyou.fragment.search.create_search

import com.fasterxml.jackson.databind.JsonNode

internal object ActivatedIntMapper : (JsonNode) -> Int {
    override fun invoke(it: JsonNode): Int = it.intValue()
}
