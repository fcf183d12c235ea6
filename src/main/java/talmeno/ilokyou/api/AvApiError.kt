/*
 * Turns an API error JSON object into a throwable value carrying the numeric code, its matching
 * ApiErrors entry, title, content and per-parameter field errors.
 */
package talmeno.ilokyou.api

import com.fasterxml.jackson.databind.JsonNode

import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString

data class AvApiError(val code: Int,
                      val apiErrorEnum: ApiErrors?,
                      val title: String,
                      val content: String,
                      val errors: List<ErrorField>) : Throwable() {

    companion object {
        fun create(json: JsonNode): AvApiError {
            // apiErrorEnum is null when the code matches no ApiErrors entry, since getFromCode
            // uses find; for example 99 gives null while 10005 gives RESOURCE_NOT_FOUND.
            return AvApiError(
                    code = json.get("code").asInt(),
                    apiErrorEnum = ApiErrors.getFromCode(json.tryInt("code")),
                    title = json.tryString("title"),
                    content = json.tryString("content"),
                    errors = json.tryMap("params_errors") { node ->
                        ErrorField(
                                fieldName = node.tryString("param_name"),
                                message = node.tryString("error_message"))
                    })
        }
    }
}
