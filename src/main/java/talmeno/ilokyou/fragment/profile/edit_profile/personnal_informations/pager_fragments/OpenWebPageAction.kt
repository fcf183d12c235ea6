/*
 * When invoked, opens the URI held in Global through the fragment's openWebPage extension.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments

import talmeno.ilokyou.app.Global
import talmeno.ilokyou.util.extensions.openWebPage

internal class OpenWebPageAction(
    private val fragment: PersonnalInformationsContentProfileFragment
) : () -> Unit {

    override fun invoke() {
        fragment.openWebPage(Global.zenDeskUri)
    }
}
