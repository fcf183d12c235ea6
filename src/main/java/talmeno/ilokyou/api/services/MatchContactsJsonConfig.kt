/*
 * Shared kotlinx Json instance that skips unknown keys instead of failing decoding.
 */
package talmeno.ilokyou.api.services

import kotlinx.serialization.json.Json

internal val MatchContactServiceJson = Json {
    ignoreUnknownKeys = true
}
