/*
 * Maps a JSON node to an Int.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import com.fasterxml.jackson.databind.JsonNode

internal object IsProActivePauseLambda : Function1<JsonNode, Int> {
    override fun invoke(it: JsonNode): Int {
        // Jackson's intValue returns 0 for non-numeric nodes.
        return it.intValue()
    }
}
