/*
 * Handles the quit modal's save choice. It logs a tracking event, validates the form through the
 * fragment and, only if no error was found, sends the field values and temporary upload ids to the
 * view model's patch call. On success ProspectusSavedAction runs; on failure UploadErrorHandler
 * runs. The dialog is dismissed either way, even when validation fails and nothing is sent.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.util.GenericPopUpDialog

class QuitAndSaveAction(
    private val fragment: MyProspectusInfoFragment,
    private val dialog: GenericPopUpDialog
) : () -> Unit {
    override fun invoke() {

        fragment.matomoTracker.trackEvent(
            "Prospectus Infos",
            "Quit & Save",
            "Quit modal"
        )
        // checkOnError must run first, because it sets the isOnError flag that the next line
        // reads.
        fragment.checkOnError()
        if (!fragment.isOnError) {
            // The leading parameters of patchProspectusInfo keep their defaults
            fragment.viewModel.patchProspectusInfo(
                title = fragment.bind.tfTitre.text,
                subtitle = fragment.bind.tfSousTitre.text,
                job = fragment.bind.tfMetier.text,
                displayRating = fragment.bind.switchPhone.isChecked,
                presentation = fragment.bind.tfZoneDeText.text,
                service1 = fragment.bind.tfPrestation1.text,
                service2 = fragment.bind.tfPrestation2.text,
                service3 = fragment.bind.tfPrestation3.text,
                service4 = fragment.bind.tfPrestation4.text,
                service5 = fragment.bind.tfPrestation5.text,
                phone = fragment.bind.tfNumTel.text,
                addressText = fragment.bind.tfAdresse.text,
                companyName = fragment.bind.tfDenominationSociale.text,
                companyAddressText = fragment.bind.tfAdresseSociale.text,
                siret = fragment.bind.tfNumeroSiret.text,
                rcs = fragment.bind.tfNumeroRcs.text,
                legalStatus = fragment.bind.tfStatutJuridique.text,
                shareCapital = if (fragment.bind.tfMontantCapitalSocial.text.isNullOrEmpty()) {
                    // Same conversion as in ProspectusSavedAction: an empty field sends null, and
                    // text such as "250" sends 250.
                    null
                } else {
                    fragment.bind.tfMontantCapitalSocial.text.toString().toInt()
                },
                other = fragment.bind.tfAutreChamp.text,
                prospectusAvatar = fragment.viewModel.tempProspectusAvatar?.id,
                prospectusImage1 = fragment.viewModel.tempProspectusImage1?.id,
                prospectusImage2 = fragment.viewModel.tempProspectusImage2?.id,
                prospectusImage3 = fragment.viewModel.tempProspectusImage3?.id,
                prospectusImage4 = fragment.viewModel.tempProspectusImage4?.id,
                onSuccess = ProspectusSavedAction(fragment),
                onError = UploadErrorHandler(fragment)
            )
        }
        // Allowing state loss lets the dismissal go through without throwing, even if the host's
        // state was already saved.
        dialog.dismissAllowingStateLoss()
    }
}
