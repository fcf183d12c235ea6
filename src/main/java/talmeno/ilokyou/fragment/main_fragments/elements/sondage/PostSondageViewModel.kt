/*
 * Posts a chosen poll answer through the newsfeed API in a coroutine on uiScope and, on success,
 * passes the row position back to the caller's callback.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.sondage

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.NewsfeedApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel

@HiltViewModel
class PostSondageViewModel @Inject constructor(
    private val newsfeedApi: NewsfeedApi
) : CoroutineViewModel() {

    private var isPosting = false

    fun postAnswer(refId: Int, answerId: Int, position: Int, onSuccess: (position: Int) -> Unit) {
        // Calls made while a post is in flight are dropped, not queued.
        if (isPosting) return
        isPosting = true
        uiScope.launch {
            try {
                newsfeedApi.postAnswer(refId, answerId)
                onSuccess(position)
            } catch (error: CallError) {
                Timber.e(error)
            } finally {
                // Cleared after both success and a CallError, so a later call can post again.
                isPosting = false
            }
        }
    }
}
