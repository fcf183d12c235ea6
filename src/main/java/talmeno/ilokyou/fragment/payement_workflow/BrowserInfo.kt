/*
 * Bundles five browser-related strings, including screen height, width and time zone.
 */
package talmeno.ilokyou.fragment.payement_workflow

data class BrowserInfo(
    val header: String,
    val colorDeath: String,
    val height: String,
    val width: String,
    val timeZone: String
)
