/*
 * Loads comments for an item page by page from the social API and posts new comments, publishing
 * results through LiveData. A page cursor, the server's page count and a busy flag persist across
 * fetchComments calls. init must run before postComment, because the lateinit callback is invoked
 * after a post succeeds or fails with a CallError.
 */
package talmeno.ilokyou.fragment.social.comments

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.SocialApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Comment
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets

@HiltViewModel
class CommentsViewModel @Inject constructor(
    private val socialApi: SocialApi
) : CoroutineViewModel() {

    val comments = MutableLiveData<List<Comment>?>(null)
    val newComment = MutableLiveData<Comment?>(null)

    private lateinit var commentPosted: (Boolean, String?) -> Unit

    /**
     * Starts at Int.MAX_VALUE so the first request is never blocked by the page check; each
     * response replaces it with the server's count.
     */
    private var totalPage: Int = Int.MAX_VALUE
    private var fetchingComments = false
    var page = 1

    fun fetchComments(
        itemId: Int,
        refType: RefTypesAllobjets
    ) {
        // The busy flag stops overlapping fetches that would request the same page twice.
        if (fetchingComments) return
        if (page > totalPage) return
        fetchingComments = true
        uiScope.launch {
            try {
                val result = socialApi.getComments(
                        itemId,
                        refType,
                        page
                )
                result?.let {
                    totalPage = it.totalPage
                    // maxOf keeps the cursor moving forward: if nextPage is 1 while page is 3,
                    // page becomes 4.
                    page = maxOf(it.nextPage, page + 1)
                    // Each call publishes only the page just fetched; earlier pages are not merged
                    // here.
                    comments.value = result.comments
                }
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                // Cleared in finally so a failed or empty response does not block later fetches.
                fetchingComments = false
            }
        }
    }

    fun init(commentPosted: (isAddParam: Boolean, originalComment: String?) -> Unit) {
        this.commentPosted = commentPosted
    }

    fun postComment(
        refId: Int,
        refType: RefTypesAllobjets,
        comment: String
    ) {
        uiScope.launch {
            try {
                val result = socialApi.postComment(
                        refId,
                        refType,
                        comment
                )
                commentPosted(false, null)
                this@CommentsViewModel.newComment.value = result
            } catch (e: CallError) {
                Timber.w(e)
                // A personal-details rejection reports true with the rejected text; other
                // CallErrors report false with the text.
                if (e.apiError?.code == ApiErrors.PARAMETER_WITH_PERSONAL_DETAILS.code) {
                    commentPosted(true, comment)
                } else {
                    commentPosted(false, comment)
                }
            }

        }
    }

}
