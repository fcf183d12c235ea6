/*
 * Handler for the save choice of the quit dialog. It runs the fragment's validation and, only when
 * that reports no error, sends every form field plus the pending picture ids to the view model's
 * patch call. SaveProspectusSuccess and SaveProspectusError are wired in as the outcomes of that
 * call, and the dialog closes in both cases.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.util.GenericPopUpDialog

internal class QuitAndSave(private val fragment: MyProspectusInfoFragment, private val dialog: GenericPopUpDialog) : () -> Unit {

    override fun invoke() {
        fragment.matomoTracker.trackEvent("Prospectus Infos", "Quit & Save", "Quit modal")
        // Must run before isOnError is read on the next line; on error nothing is sent and only
        // the dialog closes.
        fragment.checkOnError()
        // Text fields go as they are. Pending pictures go as ids, or null when none was chosen.
        // Share capital is null when empty, otherwise parsed, so "1500" becomes 1500.
        if(!fragment.isOnError) fragment.viewModel.patchProspectusInfo(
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
            shareCapital = if (fragment.bind.tfMontantCapitalSocial.text.isNullOrEmpty()) null else fragment.bind.tfMontantCapitalSocial.text!!.toInt(),
            other = fragment.bind.tfAutreChamp.text,
            prospectusAvatar = fragment.viewModel.tempProspectusAvatar?.id,
            prospectusImage1 = fragment.viewModel.tempProspectusImage1?.id,
            prospectusImage2 = fragment.viewModel.tempProspectusImage2?.id,
            prospectusImage3 = fragment.viewModel.tempProspectusImage3?.id,
            prospectusImage4 = fragment.viewModel.tempProspectusImage4?.id,
            onSuccess = SaveProspectusSuccess(fragment),
            onError = SaveProspectusError(dialog)
        )
        // Runs without waiting for the patch result, so the dialog closes whether validation
        // passed or not.
        dialog.dismissAllowingStateLoss()
    }
}
