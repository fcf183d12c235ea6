/*
 * Turns one JSON error entry into an AvApiError through AvApiError.create, for
 * patchDgfipMissingInformationsExecuteAsync's "errors" mapping.
 */
package talmeno.ilokyou.api.services

import com.fasterxml.jackson.databind.JsonNode
import talmeno.ilokyou.api.AvApiError

internal object PatchDgfipMissingInformationsErrorMapper :
    (JsonNode) -> AvApiError {
        override fun invoke(jsonNode: JsonNode): AvApiError {
            return AvApiError.create(jsonNode)
        }
    }
