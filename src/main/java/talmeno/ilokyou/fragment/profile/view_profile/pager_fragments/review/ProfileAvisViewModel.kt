/*
 * Posts and deletes comments through the reviews API and loads a profile user's reviews page by
 * page into LiveData. Each operation has its own busy flag, set before launching on uiScope and
 * cleared in finally, so a repeat call made while one runs is ignored. user must be set before
 * getReviews does anything.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ReviewsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.users.ProfileUser

@HiltViewModel
class ProfileAvisViewModel @Inject
constructor(private val api: ReviewsApi) : CoroutineViewModel() {
    private var deleting = false
    private var getting = false
    private var posting = false
    var previewProfile = false

    var user: ProfileUser? = null

    var reviews: MutableLiveData<List<UserWithReview.Review>> = MutableLiveData(listOf())
    // Next page to request; a reset sets it to 1 and each successful fetch adds one.
    private var page = 2
    // Bumped on each reset so that a fetch started before it is discarded.
    private var fetchGeneration = 0

    var complimentList: List<Pair<String, Int>> = listOf()

    fun deleteComment(
        searchId: Long,
        userId: Long,
        onSuccess: () -> Unit,
        onError: (e: CallError) -> Unit
    ) {
        // A call made while a delete runs returns without invoking either callback.
        if (deleting) return

        deleting = true
        uiScope.launch {
            try {
                api.deleteComment(searchId, userId)
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                deleting = false
            }
        }
    }

    fun postComment(
        userId: Long,
        searchId: Long,
        message: String,
        onSuccess: () -> Unit,
        onError: (e: CallError) -> Unit
    ) {
        if (posting) return

        posting = true
        uiScope.launch {
            try {
                api.postComment(userId, message, searchId)
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            } finally {
                posting = false
            }
        }
    }

    fun getReviews(category: Int = 0, resetPage: Boolean = false) {
        if (user == null) return

        // A reset clears getting even if an older fetch is still running, so the new fetch starts
        // at once.
        if (resetPage) {
            fetchGeneration++
            getting = false
            page = 1
            reviews.value = listOf()
        }

        // Stops once the loaded count reaches reviewCount; with a reviewCount of 0, nothing is
        // ever requested.
        if (reviews.value!!.size >= user!!.profile.reviewCount) return
        // Outside a reset, a call made while a fetch runs is dropped, not queued.
        if (getting) return

        getting = true
        val generation = fetchGeneration
        uiScope.launch {
            try {
                val list = api.getReviews(user!!.id, page, category)
                if (generation != fetchGeneration) return@launch
                reviews.value = reviews.value?.plus(list.filterNotNull())
                page++
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                // Only the current generation clears the flag, so a stale fetch that finishes late
                // cannot unlock a newer one.
                if (generation == fetchGeneration) getting = false
            }
        }
    }

}
