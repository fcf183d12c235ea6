/*
 * Takes the Uri of a saved prospectus file and opens it in PdfViewerNewFragment. Before that, it
 * syncs the form and the uploaded photos into viewModel.prospectusInfo the same way
 * PrintProspectusHandler does. Unlike that handler, it has no premium check and never sets
 * isDataSpendToBack, and it clears btnShow rather than btnPrint.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import android.net.Uri
import androidx.activity.addCallback
import talmeno.ilokyou.fragment.utils.PdfViewerNewFragment
import talmeno.ilokyou.navigation.addFragment

internal class ProspectusSavedUriHandler(
    private val fragment: MyProspectusInfoFragment
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        with(fragment) {
            // Each text field is stored as its string form, so an empty field becomes "" rather
            // than null.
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
            // Blank capital text gives null. Any other text must parse as an Int: "10000" gives
            // 10000, while "10 000" throws NumberFormatException before the viewer is reached.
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

            with(bind) {
                btnShow.isLoading(false)
            }

            // Inside with(fragment), this refers to the fragment, so BackStackPopCallback gets the
            // same fragment. The callback lives with viewLifecycleOwner and is registered before
            // the viewer is added.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = BackStackPopCallback(
                    this
                )
            )
            // The uri received by invoke is passed unchanged to the viewer's factory.
            parentFragmentManager.addFragment(PdfViewerNewFragment.create(uri))
        }
    }
}
