/*
 * Copies the prospectus form into viewModel.prospectusInfo, moves in any newly uploaded photos,
 * then opens the print preview for Premier users or shows a refusal toast to everyone else. It
 * runs as a no-argument function object bound to MyProspectusInfoFragment. It reaches the
 * fragment's viewModel, bind and parentFragmentManager through with(fragment). The model is
 * written before the premium check, so refused users still leave their edits in the view model.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import androidx.activity.addCallback
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.PimpMyToast

internal class PrintProspectusHandler(
    private val fragment: MyProspectusInfoFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Text fields are stored through toString(), so an empty field becomes an empty
            // string, not null.
            viewModel.prospectusInfo.title = bind.tfTitre.text.toString()
            viewModel.prospectusInfo.subtitle = bind.tfSousTitre.text.toString()
            viewModel.prospectusInfo.job = bind.tfMetier.text.toString()
            viewModel.prospectusInfo.displayRating = bind.switchPhone.isChecked
            viewModel.prospectusInfo.presentation = bind.tfZoneDeText.text.toString()
            viewModel.prospectusInfo.service1 = bind.tfPrestation1.text.toString()
            viewModel.prospectusInfo.service2 = bind.tfPrestation2.text.toString()
            viewModel.prospectusInfo.service3 = bind.tfPrestation3.text.toString()
            viewModel.prospectusInfo.service4 = bind.tfPrestation4.text.toString()
            viewModel.prospectusInfo.service5 = bind.tfPrestation5.text.toString()
            viewModel.prospectusInfo.phone = bind.tfNumTel.text.toString()
            viewModel.prospectusInfo.addressText = bind.tfAdresse.text.toString()
            viewModel.prospectusInfo.companyName = bind.tfDenominationSociale.text.toString()
            viewModel.prospectusInfo.companyAddressText = bind.tfAdresseSociale.text.toString()
            viewModel.prospectusInfo.siret = bind.tfNumeroSiret.text.toString()
            viewModel.prospectusInfo.rcs = bind.tfNumeroRcs.text.toString()
            viewModel.prospectusInfo.legalStatus = bind.tfStatutJuridique.text.toString()
            // Share capital is the only numeric field. Null or empty text gives null; otherwise
            // the text is parsed, so "5000" gives 5000, while "5 000" or "12a" makes toInt throw
            // NumberFormatException.
            viewModel.prospectusInfo.shareCapital =
                if (bind.tfMontantCapitalSocial.text.isNullOrEmpty()) {
                    null
                } else {
                    bind.tfMontantCapitalSocial.text!!.toInt()
                }
            viewModel.prospectusInfo.other = bind.tfAutreChamp.text.toString()

            // Mise à jour de Photos On
            if (viewModel.tempProspectusAvatar?.pictureUrls?.large != null) { // On vérifie si une URL de l'image est présente (nullable)
                viewModel.prospectusInfo.usersUploads?.prospectusAvatar?.pictureUrls = viewModel.tempProspectusAvatar?.pictureUrls // on stocke l'url
            }
            if (viewModel.tempProspectusImage1?.pictureUrls?.small != null) {
                viewModel.prospectusInfo.usersUploads?.prospectusImage1?.pictureUrls = viewModel.tempProspectusImage1?.pictureUrls
            }
            if (viewModel.tempProspectusImage2?.pictureUrls?.small != null) {
                viewModel.prospectusInfo.usersUploads?.prospectusImage2?.pictureUrls = viewModel.tempProspectusImage2?.pictureUrls
            }
            if (viewModel.tempProspectusImage3?.pictureUrls?.small != null) {
                viewModel.prospectusInfo.usersUploads?.prospectusImage3?.pictureUrls = viewModel.tempProspectusImage3?.pictureUrls
            }
            if (viewModel.tempProspectusImage4?.pictureUrls?.small != null) {
                viewModel.prospectusInfo.usersUploads?.prospectusImage4?.pictureUrls = viewModel.tempProspectusImage4?.pictureUrls
            }
            // Mise à jour de Photos Off

            viewModel.prospectusInfo.displayRating = bind.switchPhone.isChecked

            // This fragment flag is set before the premium check, so it becomes true whether or
            // not the preview opens.
            isDataSpendToBack = true

            with(bind) {
                // The loading state is cleared before branching, so it ends on both the preview
                // path and the refusal path.
                btnPrint.isLoading(false)

                if (dataHolder().currentUser.isPremierUser) {
                    // The callback is registered before the preview is added. Because it is tied
                    // to viewLifecycleOwner, it is removed once this fragment's view is destroyed.
                    requireActivity().onBackPressedDispatcher.addCallback(
                        viewLifecycleOwner,
                        onBackPressed = BackStackPopCallback(
                            fragment
                        )
                    )
                    parentFragmentManager.addFragment(MyProspectusImpressionFragment.create())
                } else {
                    PimpMyToast(requireContext()).redTopToast("Fonctionnalité réservée aux abonnés Premier.")
                }
            }
        }
    }
}
