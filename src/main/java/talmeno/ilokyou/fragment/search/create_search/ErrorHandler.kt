/*
 * Handles a failed search creation that arrives as a nullable error code. It first ends the
 * button's loading state, shows the main layout and hides the loading overlay, so the form can be
 * used again whatever the error. It then chooses the feedback by code: two codes open fragment
 * popups, and the others show a red top toast. A null or unlisted code falls through to the
 * generic oups_error_happened toast.
 */
package talmeno.ilokyou.fragment.search.create_search

import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.view.AVProgressButton

internal class ErrorHandler(
    private val btn: AVProgressButton,
    private val fragment: CreateSearchFragment
) : (Int?) -> Unit {

    override fun invoke(integer: Int?) {
        btn.isLoading(false)
        ViewUtils.ensureVisible(fragment.bind.mainLayout)
        ViewUtils.ensureGone(fragment.bind.popLoading)
        when (integer) {
            // Code 1 is a literal checked before the ApiErrors cases, and when takes the first
            // match, so if an ApiErrors code also equals 1 this address message wins.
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
                        .redTopToast("Oups ! Votre description ne doit pas contenir de coordonnées.")
            }
            else -> PimpMyToast(fragment.requireContext())
                    .redTopToast(fragment.getString(R.string.oups_error_happened))
        }
    }
}
