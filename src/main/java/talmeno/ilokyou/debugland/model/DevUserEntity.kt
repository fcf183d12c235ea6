/*
 * Describes one development user: identity, token, profile text, environment number and
 * subscription flags.
 */
package talmeno.ilokyou.debugland.model

data class DevUserEntity (
    val uid: Long,
    val token: String,
    val name: String,
    val description: String,
    val avatar: String,
    val environment: Int,
    val statusPro: String,
    val isPro: Boolean,
    val isPremier: Boolean,
    val isBooster: Boolean,
)
