/*
 * When invoked, shows a green top toast with a fixed French message saying an email has just been
 * sent.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments

import talmeno.ilokyou.util.PimpMyToast

internal class CertifEmailSentAction(
    private val fragment: PersonnalInformationsContentProfileFragment
) : () -> Unit {

    override fun invoke() {
        PimpMyToast(fragment.context).greenTopToast("Un email vient de vous être envoyé.")
    }
}
