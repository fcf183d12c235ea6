/*
 * Reads UTM query parameters from an incoming Uri into a campaign record and renders that record
 * back as an mtm query string.
 */
package talmeno.ilokyou.app

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class CampaignItem(
    val campaign: String,
    val source: String?,
    val medium: String?,
    val content: String?
) {
    /**
     * Each value is percent-encoded and null fields are skipped; campaign "spring sale" with only
     * medium "mail" gives "/?mtm_campaign=spring%20sale&mtm_medium=mail".
     */
    override fun toString(): String {
        return "/?mtm_campaign=".plus(Uri.encode(campaign))
            .plus(source?.let { "&mtm_source=${Uri.encode(it)}" } ?: "")
            .plus(medium?.let { "&mtm_medium=${Uri.encode(it)}" } ?: "")
            .plus(content?.let { "&mtm_content=${Uri.encode(it)}" } ?: "")
    }

    companion object {
        /**
         * Returns null when the Uri has no utm_campaign parameter; each of the other three fields
         * stays null if its parameter is absent.
         */
        fun create(uri: Uri): CampaignItem? {
            return uri.getQueryParameter("utm_campaign")?.let {
                CampaignItem(
                    it,
                    uri.getQueryParameter("utm_source"),
                    uri.getQueryParameter("utm_medium"),
                    uri.getQueryParameter("utm_content")
                )
            }
        }
    }
}
