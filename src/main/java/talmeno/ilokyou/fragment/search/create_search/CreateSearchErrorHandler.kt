/*
 * Turns a search-creation error code into feedback for the user. Each known code either shows a
 * red top toast or asks CreateSearchFragment to open one of its popups. Toast texts are literals
 * or string resources read through dialog, and the toast context comes from the fragment, so the
 * fragment must be attached when invoke runs.
 */
package talmeno.ilokyou.fragment.search.create_search

import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

class CreateSearchErrorHandler(
    private val createSearchFragment: CreateSearchFragment,
    private val dialog: GenericPopUpDialog
) : (Int?) -> Unit {

    override fun invoke(errorValue: Int?) {
        // Branches are tested top to bottom, so the literal 1 wins over any ApiErrors code equal
        // to it; null and codes not listed reach else.
        when (errorValue) {
            // Invalid address
            1 -> {
                PimpMyToast(createSearchFragment.requireContext())
                    .redTopToast("L'adresse sélectionnée semble incorrecte.")
            }
            ApiErrors.SERVICE_PROPOSAL.code -> {
                createSearchFragment.showInvalidTextPopup()
            }
            ApiErrors.ALREADY_POSTED_SEARCH_IN_SAME_CATEGORY.code -> {
                createSearchFragment.showDoubleTextPopup()
            }
            ApiErrors.MAX_PRIVATE_SEARCH_REACHED.code -> {
                PimpMyToast(createSearchFragment.requireContext())
                    .redTopToast(dialog.getString(R.string.daily_limit_reached))
            }
            ApiErrors.SEARCH_MODERATION_FAILED.code -> {
                PimpMyToast(createSearchFragment.requireContext())
                    .redTopToast(dialog.getString(R.string.unable_to_publish_request))
            }
            ApiErrors.PARAMETER_WITH_PERSONAL_DETAILS.code -> {
                PimpMyToast(createSearchFragment.requireContext())
                    .redTopToast("Oups ! Votre description ne doit pas contenir de coordonnées.")
            }
            else -> if (dialog.isAdded) {
                // The generic message is shown only while dialog reports isAdded; otherwise an
                // unknown error gives no feedback at all.
                PimpMyToast(createSearchFragment.requireContext())
                    .redTopToast(dialog.getString(R.string.oups_error_happened))
            }
        }
    }
}
