/*
 * Maps a search-creation error code to user feedback with the same branches as
 * CreateSearchErrorHandler, except that the generic fallback toast is shown without checking
 * dialog.isAdded. Each message is either a red top toast built on the fragment's context or a
 * popup opened by CreateSearchFragment.
 */
package talmeno.ilokyou.fragment.search.create_search

import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast

class CreateSearchErrorHandlerUnguarded(
    private val createSearchFragment: CreateSearchFragment,
    private val dialog: GenericPopUpDialog
) : (Int?) -> Unit {

    override fun invoke(errorValue: Int?) {
        // A null errorValue and any code not listed go to else; the literal 1 is matched before
        // any ApiErrors code.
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
            else -> {
                // Runs for every unmatched code with no attachment check, and requireContext
                // throws if the fragment is detached.
                PimpMyToast(createSearchFragment.requireContext())
                    .redTopToast(dialog.getString(R.string.oups_error_happened))
            }
        }
    }
}
