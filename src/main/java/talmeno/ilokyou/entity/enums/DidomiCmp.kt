/*
 * Consent vendors, each holding an identifier that is checked against the Didomi SDK's globally
 * enabled vendors.
 */
package talmeno.ilokyou.entity.enums

import io.didomi.sdk.Didomi

enum class DidomiCmp( private val vendorId: String){
    AIRSHIP("c:airship-aLWAxL6L"), MATOMO("c:matomoana-kK6CjrRp"), GOOGLEANALYTICS("c:googleana-4TXnJigR")
    ;

    /**
     * Returns false until the SDK is ready, so early calls report no consent.
     */
    fun isEnabled() = if (Didomi.getInstance().isReady()) Didomi.getInstance().getUserStatus().getVendors().getGlobalConsent().getEnabled().contains(vendorId)  else false
}
