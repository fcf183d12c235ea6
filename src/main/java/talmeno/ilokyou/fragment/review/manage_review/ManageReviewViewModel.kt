/*
 * Loads a manager's reviews page by page and posts or deletes comments through ReviewsApi. fetch
 * publishes Loading, Success or Error through manageReviewModel and appends each page's reviews to
 * reviewsStore. Three boolean flags each drop a new call of the same kind while one is running,
 * and each flag is cleared in finally.
 */
package talmeno.ilokyou.fragment.review.manage_review

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.api.services.ReviewsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.ReviewsForManager
import talmeno.ilokyou.entity.ReviewsModel

@HiltViewModel
class ManageReviewViewModel @Inject constructor(
    private val reviewsApi: ReviewsApi
) : CoroutineViewModel() {
    val manageReviewModel = MutableStateFlow<UiState<ReviewsForManager>>(UiState.Loading)
    /**
     * Read once when the view model is created, so every fetch uses this id.
     */
    private val userId = dataHolder().currentUser.id
    var fetching: Boolean = false
    private var posting: Boolean = false
    private var deleting: Boolean = false
    var page: Int = 1
    var reviewsStore: List<ReviewsModel> = emptyList()

    fun fetch(categoryId: Int = 0, filtre: String = "", resetPage: Boolean = false) {
        // A call made during a running fetch is dropped, even one that asks for a reset.
        if (fetching) return
        fetching = true
        if (resetPage) {
            page = 1
            reviewsStore = emptyList()
        }
        manageReviewModel.value = UiState.Loading
        uiScope.launch {
            try {
                val result = reviewsApi.getReviewsForManager(userId, page, categoryId, filtre)
                // Results are appended; a reset fetch empties this list before page 1 is requested.
                reviewsStore = reviewsStore + result.reviews
                manageReviewModel.value = UiState.Success(result)
                // Advances only after success: page 1 loads, then the next fetch asks for page 2,
                // while a failed page is requested again.
                page++
            } catch (e: CallError) {
                manageReviewModel.value = UiState.Error(e)
                Timber.e(e)
            } finally { fetching = false }
        }
    }

    /**
     * The userId parameter shadows the field, so the caller's id is the one sent.
     */
    fun postComment(userId: Long, searchId: Long, message: String, onSuccess: () -> Unit,  onError: (CallError) -> Unit) {
        if (posting) return
        posting = true
        uiScope.launch {
            try { reviewsApi.postComment(userId, message, searchId); onSuccess() }
            catch(e: CallError) { Timber.e(e); onError(e) }
            finally { posting = false }
        }
    }

    fun deleteComment(searchId: Long, userId: Long, onSuccess: () -> Unit,  onError: (CallError) -> Unit) {
        if (deleting) return
        deleting = true
        uiScope.launch {
            // onSuccess runs only if deleteComment returns without a CallError.
            try { reviewsApi.deleteComment(searchId, userId); onSuccess() }
            catch(e: CallError) { Timber.e(e); onError(e) }
            finally { deleting = false }
        }
    }
}
