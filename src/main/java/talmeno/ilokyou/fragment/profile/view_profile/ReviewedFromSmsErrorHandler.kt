package talmeno.ilokyou.fragment.profile.view_profile

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.util.PimpMyToast

/**
 * Error callback used by [ProfileFragment.reviewedFromSms].
 *
 * @param fragment The [ProfileFragment] that initiated the request.
 */
internal class ReviewedFromSmsErrorHandler(
    private val fragment: ProfileFragment,
) : (CallError) -> Unit {

    /**
     * Called when the request fails.
     */
    override fun invoke(error: CallError) {
        // Show the user that there has been an error.
        val pimpMyToast = PimpMyToast(fragment.context)
        // Every failure gets the same generic error toast; nothing from the CallError is read or
        // shown to the user.
        pimpMyToast.error()
    }
}
