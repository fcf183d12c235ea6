/*
 * Carries a failed call as a Throwable with an optional status, cause, parsed API error and source
 * JSON.
 */
package talmeno.ilokyou.api

import com.fasterxml.jackson.databind.JsonNode

data class CallError(
    val status: Int?,
    val error: Throwable?,
    val apiError: AvApiError? = null,

    /**
     * Raw Json the error was created from, if any
     */
    val jsonNode: JsonNode? = null
) : Throwable() {

    companion object {
        /**
         * Status stays null, and apiError is parsed only when json is non-null.
         */
        fun createCustom(e: Throwable, json: JsonNode?): CallError =
            CallError(status = null, error = e, apiError = json?.let { AvApiError.create(it) }, jsonNode = json)
    }
}
