/*
 * Configures a JsonBuilder so decoding skips JSON fields the target lacks.
 */
package talmeno.ilokyou.api.services

import kotlinx.serialization.json.JsonBuilder

internal object IgnoreUnknownKeysBuilder: (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.ignoreUnknownKeys = true
    }
}
