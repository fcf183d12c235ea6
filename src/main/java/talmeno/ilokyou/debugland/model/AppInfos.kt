/*
 * Holds version and build details, and every field defaults to an empty string.
 */
package talmeno.ilokyou.debugland.model

data class AppInfos(
    val versionName: String = "",
    val buildType: String = "",
    val versionCode: String = ""
)
