/*
 * Copies a SiretStatus into the fragment's company fields and into viewModel.nextAccount's
 * activity status, which must be non-null or the !! throws.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments

import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.util.extensions.Formatter

internal class SiretStatusHandler(
    private val fragment: PersonnalInformationsContentProfileFragment
) : (Account.SiretStatus) -> Unit {

    override fun invoke(siretStatus: Account.SiretStatus) {

        with(fragment) {
            // A commercial name the user has already typed is kept; only a blank field takes the
            // looked-up name.
            if (bind.edtCommercialName.text.isNullOrBlank()) {
                bind.edtCommercialName.text = siretStatus.companyName ?: ""
                viewModel.nextAccount!!.activityStatus.commercialName = siretStatus.companyName
            }
            bind.edtApe.text = siretStatus.apeCode ?: ""
            viewModel.nextAccount!!.activityStatus.apply {
                apeCode = siretStatus.apeCode ?: ""
                workForce = siretStatus.workForce ?: ""
            }
            // A null createdAt gives an empty field and a null in the model, while null codes
            // become empty strings in both places.
            bind.edtCreate.text = siretStatus.createdAt?.let { Formatter.dd_slash_MM_slash_yyyy.print(it) } ?: ""
            viewModel.nextAccount!!.activityStatus.createdAt = siretStatus.createdAt

        }
    }
}
