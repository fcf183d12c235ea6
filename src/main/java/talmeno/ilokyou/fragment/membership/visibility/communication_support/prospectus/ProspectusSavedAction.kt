/*
 * Runs after the prospectus patch succeeds. It copies the form's current values and any newly
 * uploaded picture URLs into the view model's prospectus info. It then marks the fragment as
 * having sent its data and pops the back stack. Because it reads the fragment's binding, it must
 * run while that view still exists.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

class ProspectusSavedAction(
    private val fragment: MyProspectusInfoFragment
) : () -> Unit {
    override fun invoke() {

        // Text fields are copied as strings, so an empty field stores an empty string rather than
        // null.
        fragment.viewModel.prospectusInfo.title = fragment.bind.tfTitre.text.toString()
        fragment.viewModel.prospectusInfo.subtitle = fragment.bind.tfSousTitre.text.toString()
        fragment.viewModel.prospectusInfo.job = fragment.bind.tfMetier.text.toString()
        fragment.viewModel.prospectusInfo.displayRating = fragment.bind.switchPhone.isChecked
        fragment.viewModel.prospectusInfo.presentation = fragment.bind.tfZoneDeText.text.toString()
        fragment.viewModel.prospectusInfo.service1 = fragment.bind.tfPrestation1.text.toString()
        fragment.viewModel.prospectusInfo.service2 = fragment.bind.tfPrestation2.text.toString()
        fragment.viewModel.prospectusInfo.service3 = fragment.bind.tfPrestation3.text.toString()
        fragment.viewModel.prospectusInfo.service4 = fragment.bind.tfPrestation4.text.toString()
        fragment.viewModel.prospectusInfo.service5 = fragment.bind.tfPrestation5.text.toString()
        fragment.viewModel.prospectusInfo.phone = fragment.bind.tfNumTel.text.toString()
        fragment.viewModel.prospectusInfo.addressText = fragment.bind.tfAdresse.text.toString()
        fragment.viewModel.prospectusInfo.companyName =
            fragment.bind.tfDenominationSociale.text.toString()
        fragment.viewModel.prospectusInfo.companyAddressText =
            fragment.bind.tfAdresseSociale.text.toString()
        fragment.viewModel.prospectusInfo.siret = fragment.bind.tfNumeroSiret.text.toString()
        fragment.viewModel.prospectusInfo.rcs = fragment.bind.tfNumeroRcs.text.toString()
        fragment.viewModel.prospectusInfo.legalStatus = fragment.bind.tfStatutJuridique.text.toString()
        // Share capital is the one numeric field: an empty field stores null, and otherwise the
        // text is parsed, so "15000" becomes 15000.
        fragment.viewModel.prospectusInfo.shareCapital =
            if (fragment.bind.tfMontantCapitalSocial.text.isNullOrEmpty()) {
                null
            } else {
                fragment.bind.tfMontantCapitalSocial.text.toString().toInt()
            }
        fragment.viewModel.prospectusInfo.other = fragment.bind.tfAutreChamp.text.toString()

        // The avatar's URLs replace the stored ones only when the temporary upload has a large
        // URL. The safe calls skip the assignment if usersUploads or the avatar entry is null.
        if (fragment.viewModel.tempProspectusAvatar?.pictureUrls?.large != null) {
            fragment.viewModel.prospectusInfo.usersUploads?.prospectusAvatar?.pictureUrls =
                fragment.viewModel.tempProspectusAvatar?.pictureUrls
        }
        // Each gallery image is checked on its small URL, unlike the avatar, and the same
        // null-skipping applies to images 1 to 4.
        if (fragment.viewModel.tempProspectusImage1?.pictureUrls?.small != null) {
            fragment.viewModel.prospectusInfo.usersUploads?.prospectusImage1?.pictureUrls =
                fragment.viewModel.tempProspectusImage1?.pictureUrls
        }
        if (fragment.viewModel.tempProspectusImage2?.pictureUrls?.small != null) {
            fragment.viewModel.prospectusInfo.usersUploads?.prospectusImage2?.pictureUrls =
                fragment.viewModel.tempProspectusImage2?.pictureUrls
        }
        if (fragment.viewModel.tempProspectusImage3?.pictureUrls?.small != null) {
            fragment.viewModel.prospectusInfo.usersUploads?.prospectusImage3?.pictureUrls =
                fragment.viewModel.tempProspectusImage3?.pictureUrls
        }
        if (fragment.viewModel.tempProspectusImage4?.pictureUrls?.small != null) {
            fragment.viewModel.prospectusInfo.usersUploads?.prospectusImage4?.pictureUrls =
                fragment.viewModel.tempProspectusImage4?.pictureUrls
        }

        fragment.viewModel.prospectusInfo.displayRating = fragment.bind.switchPhone.isChecked
        // The flag is set before the pop, so it is already true when the fragment leaves the back
        // stack.
        fragment.isDataSpendToBack = true
        fragment.parentFragmentManager.popBackStack()
    }
}
