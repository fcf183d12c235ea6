/*
 * Gives the same per-code feedback as ErrorHandler, and takes the fragment as its first
 * constructor argument. It restores the main layout and hides the loading overlay before it clears
 * the button's loading state, which is the reverse of ErrorHandler's order. ServICE_PROPOSAL and
 * ALREADY_POSTED_SEARCH_IN_SAME_CATEGORY open fragment popups, and every other case shows a red
 * top toast.
 */
package talmeno.ilokyou.fragment.search.create_search

import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.view.AVProgressButton

internal class ErrorWithButtonHandler(
    private val fragment: CreateSearchFragment,
    private val btn: AVProgressButton
) : (Int?) -> Unit {

    override fun invoke(integer: Int?) {
        ViewUtils.ensureVisible(fragment.bind.mainLayout)
        ViewUtils.ensureGone(fragment.bind.popLoading)
        btn.isLoading(false)
        // A null code matches no branch except else, which gives the generic oups_error_happened
        // toast.
        when (integer) {
            // This literal 1 branch is checked ahead of the ApiErrors codes, so it takes priority
            // if one of them also equals 1.
            1 -> {
                PimpMyToast(fragment.requireContext())
                    .redTopToast("L'adresse sélectionnée semble incorrecte.")
            }
            ApiErrors.SERVICE_PROPOSAL.code -> {
                fragment.showInvalidTextPopup()
            }
            ApiErrors.ALREADY_POSTED_SEARCH_IN_SAME_CATEGORY.code -> {
                fragment.showDoubleTextPopup()
            }
            ApiErrors.MAX_PRIVATE_SEARCH_REACHED.code -> {
                PimpMyToast(fragment.requireContext())
                    .redTopToast(fragment.getString(R.string.daily_limit_reached))
            }
            ApiErrors.SEARCH_MODERATION_FAILED.code -> {
                PimpMyToast(fragment.requireContext())
                    .redTopToast(fragment.getString(R.string.unable_to_publish_request))
            }
            ApiErrors.PARAMETER_WITH_PERSONAL_DETAILS.code -> {
                PimpMyToast(fragment.requireContext())
                    .redTopToast(
                        "Oups ! Votre description ne doit pas contenir de coordonnées."
                    )
            }
            else -> PimpMyToast(fragment.requireContext())
                .redTopToast(fragment.getString(R.string.oups_error_happened))
        }
    }
}
