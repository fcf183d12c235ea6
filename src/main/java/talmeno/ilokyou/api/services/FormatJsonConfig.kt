/*
 * Configures kotlinx JSON so fields not declared in the target class are skipped.
 */
package talmeno.ilokyou.api.services

import kotlinx.serialization.json.JsonBuilder

internal object FormatJsonConfig : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) = json.run {
        ignoreUnknownKeys = true
    }
}
