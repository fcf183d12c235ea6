/*
 * Holds app-wide constants and URL builders. Most support links are computed on each access from
 * dataHolder, picking the pro or standard support host from the current user's isPro flag. depMode
 * is a mutable process-wide setting.
 */
package talmeno.ilokyou.app

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.net.toUri
import kotlin.jvm.JvmStatic
import talmeno.ilokyou.di.dataHolder

@StabilityInferred(parameters = 0)
object Global {
    const val PREF_APP = "talmeno"
    const val REGISTER_CONTACT_EMAIL = "support_mobile@helpdesk.example"
    /**
     * These two URLs read the base URL once, when Global is first initialized, and do not follow
     * later changes to it.
     */
    val eulaUrl: String = iLokYouUrl + "/page/conditions-generales-de-vente-et-d-utilisation"
    val cppUrl: String = "$iLokYouUrl/page/charte-confidentialite"

    enum class DepMode(val apiValue: Boolean) {
        Full(true),
        Light(false);

        companion object {
            /**
             * true maps to Full and false to Light.
             */
            fun fromApi(value: Boolean): DepMode = entries.find { it.apiValue == value } ?: Full
        }
    }

    var depMode = DepMode.Light

    /**
     * Built once and shared; validateKyc reuses it and clears the query and path on every call, so
     * earlier calls leave nothing behind.
     */
    private val baseUriBuilder = dataHolder().baseUrl().toUri().buildUpon()

    @JvmStatic
    private val getSupportUrl : String get() =
        if (dataHolder().currentUser.pro.isPro) "https://support-pro.example"
        else "https://support.example"

    fun certificationHelpUri(): Uri =
        (getSupportUrl + "/hc/fr/search?query=v%C3%A9rifier+mon+mobile").toUri()

    fun faqMyByRegulatedSearch(): Uri =
        (getSupportUrl + "/hc/fr/search?query=Quelles-sont-les-activit%C3%A9s-r%C3%A9glement%C3%A9es").toUri()

    val helperUri: Uri
        get() =
            if (dataHolder().currentUser.pro.isPro) "https://support-pro.example".toUri()
            else "https://support.example".toUri()

    val iLokYouUrl: String
        get() = dataHolder().baseUrl()


    val proToolsUriHelper: Uri = "https://premier-help.example/hc/fr".toUri()

    val zenDeskUri: Uri
        get() = (
                if (dataHolder().currentUser.pro.isPro)
                    "https://support-pro.example/hc/fr/requests/new"
                else "https://support.example/hc/fr/requests/new")
            .toUri()

    /**
     * For a token t this yields the base URL with path profil/identite and query at=t&view=inapp,
     * with the token encoded.
     */
    fun validateKyc(authToken: String): Uri = baseUriBuilder.clearQuery().path("").appendEncodedPath("profil/identite")
        .appendQueryParameter("at", authToken)
        .appendQueryParameter("view", "inapp").build()

}
