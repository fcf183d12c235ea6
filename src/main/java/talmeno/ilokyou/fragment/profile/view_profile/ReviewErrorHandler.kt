package talmeno.ilokyou.fragment.profile.view_profile

import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.showError

/**
 * Error callback set up in [ProfileFragment.setUpView] for the external review request.
 *
 * @param fragment The [ProfileFragment] that initiated the request.
 */
internal class ReviewErrorHandler(private val fragment: ProfileFragment) : (CallError) -> Unit {

    /**
     * Called when the request fails.
     */
    override fun invoke(error: CallError) {
        // A missing api error, enum or code falls through to the default message. The code is
        // compared as an Int against the ApiErrors codes.
        when (error.apiError?.apiErrorEnum?.code?.toInt()) {
            ApiErrors.EXTERNAL_REVIEW_ALREADY_EXISTING.code -> {
                // Show the user that you already reviewed this pro.
                val dialog = GenericPopUpDialog()
                dialog.title = "Évaluer ${fragment.profileUser.profile.displayName}"
                dialog.message = "Vous avez déjà laissé un avis à " +
                        fragment.profileUser.profile.displayName
                // With no close button, CONTINUER is the only button the dialog shows.
                dialog.hideCloseButton = true
                dialog.addTextViewButton(
                    "CONTINUER",
                    R.color.information,
                    DismissAlreadyReviewedPopUp(dialog),
                )
                // The dialog goes in the child manager, so it belongs to this fragment.
                dialog.show(fragment.childFragmentManager)
            }
            ApiErrors.EXTERNAL_REVIEW_LIMIT_REACHED.code -> {
                // Show the user that the pro has already reached the limit of external reviews.
                val dialog = GenericPopUpDialog()
                dialog.title = "Trop tard !"
                // The limit of 4 in this text is fixed here and not read from the error.
                dialog.message =
                    "${fragment.profileUser.profile.displayName} a déjà recueilli 4 avis auprès " +
                            "d’anciens clients et ne peut pas en recevoir d’autres."
                dialog.hideCloseButton = true
                dialog.addTextViewButton(
                    "CONTINUER",
                    R.color.information,
                    DismissLimitReachedPopUp(dialog),
                )
                dialog.show(fragment.childFragmentManager)
            }
            else -> {
                // Show the default error message.
                error.showError(fragment.bind.root)
            }
        }
    }
}
