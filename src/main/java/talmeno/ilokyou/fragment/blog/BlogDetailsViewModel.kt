/*
 * Loads one blog article and posts comments for the blog details screen, and publishes the results
 * through LiveData. Each operation runs in uiScope and has its own busy flag, so a second call
 * made while one is still running is dropped, not queued. Posting reports its outcome twice: first
 * through the caller's callback, then through newComment.
 */
package talmeno.ilokyou.fragment.blog

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.BlogApi
import talmeno.ilokyou.api.services.SocialApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Comment
import talmeno.ilokyou.entity.newsfeed_items.BlogArticle
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets

@HiltViewModel
class BlogDetailsViewModel @Inject constructor(
    private val api: BlogApi,
    private val socialApi: SocialApi
) : CoroutineViewModel() {

    private var fetching = false
    private var posting = false
    /**
     * Stays null until the first successful fetchData call.
     */
    val blogArticleLiveData = MutableLiveData<BlogArticle>(null)
    val comments = MutableLiveData<List<Comment>>(mutableListOf())
    /**
     * Holds only the most recently posted comment. Each successful post replaces it.
     */
    val newComment = MutableLiveData<Comment>(null)

    fun fetchData(blogArticleId: Long) {
        // The flag is cleared in finally, so a failed fetch does not block later calls.
        if(fetching) return
        fetching = true
        uiScope.launch {
            try {
                val article = api.getArticle(blogArticleId)
                blogArticleLiveData.value = article
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                fetching = false
            }
        }
    }

    // commentPosted receives whether the comment was rejected for containing personal details,
    // and the comment text when posting failed.
    fun postComment(
        refId: Int,
        refType: RefTypesAllobjets,
        comment: String,
        commentPosted: (fpi: Boolean, error: String?) -> Unit
    ) {
        if(posting) return
        posting = true
        uiScope.launch {
            try {
                val postedComment = socialApi.postComment(refId, refType, comment)
                // The callback runs before newComment is set, so the caller learns of success
                // before observers receive the comment.
                commentPosted(false, null)
                newComment.value = postedComment
            } catch (e: CallError) {
                Timber.w(e)
                // If apiError is null, the safe call makes this comparison false, so the generic
                // failure branch runs.
                if (e.apiError?.code == ApiErrors.PARAMETER_WITH_PERSONAL_DETAILS.code)
                    commentPosted(true, comment)
                else {
                    commentPosted(false, comment)
                }
            } finally {
                posting = false
            }
        }
    }
}
