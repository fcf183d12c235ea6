/*
 * Function object that turns one JSON node into a history LiteOrder via
 * LiteOrder.createForHistory.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.entity.pro_tools.LiteOrder

internal object DfHistoryOrderMapper : (JsonNode) -> LiteOrder {
    override fun invoke(it: JsonNode): LiteOrder {
        return LiteOrder.createForHistory(it)
    }
}
