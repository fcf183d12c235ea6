/*
 * When invoked, shows a red top toast with a fixed French message saying email certification
 * failed, built from the fragment's current context.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments

import talmeno.ilokyou.util.PimpMyToast

internal class CertifEmailErrorAction(
    private val fragment: PersonnalInformationsContentProfileFragment
) : () -> Unit {

    override fun invoke() {
        PimpMyToast(fragment.context).redTopToast("Une erreur est survenue lors de la certification de l'email.")
    }
}
