/*
 * Fetches one review for a search and user pair through the reviews API on the UI coroutine scope
 * and passes the result to callbacks from the caller. A flag drops repeat calls while a request is
 * running and is cleared in finally, whatever the outcome.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ReviewsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.UserWithReview

@HiltViewModel
class OptionReviewViewModel @Inject constructor(
    private val api: ReviewsApi,
) : CoroutineViewModel() {

    /**
     * Set before the coroutine starts; while it is true, further calls return at once and neither
     * callback runs.
     */
    private var getReviewLocker = false

    fun getReview(
        searchId: Long,
        userId: Long,
        onError: (CallError) -> Unit,
        onSuccess: (UserWithReview.Review?) -> Unit,
    ) {
        if (getReviewLocker) return

        getReviewLocker = true

        uiScope.launch {
            try {
                val review = api.getReview(
                    searchId,
                    userId,
                )

                // The review may be null and is passed on unchanged.
                onSuccess(review)

            } catch (e: CallError) {
                onError(e)
                Timber.e(e)

            } catch (e: Exception) {
                // Errors other than CallError are only logged, so neither callback fires.
                Timber.e(e)

            } finally {
                getReviewLocker = false
            }
        }
    }
}
