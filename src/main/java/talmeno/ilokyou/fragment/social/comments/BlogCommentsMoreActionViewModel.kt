/*
 * Sends the comment delete request for the comment action sheet and, only on success, notifies the
 * caller and closes the sheet.
 */
package talmeno.ilokyou.fragment.social.comments

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.SocialApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel

@HiltViewModel
class BlogCommentsMoreActionViewModel @Inject constructor(
    private val socialApi: SocialApi
) : CoroutineViewModel() {

    /**
     * The steps run in order: on a CallError neither callback runs, so the list is not updated and
     * the sheet stays open, with only a warning logged.
     */
    fun deleteComment(commentId: Int, onDeleteComment: () -> Unit, dismiss: () -> Unit) {
        uiScope.launch {
            try {
                socialApi.deleteComment(commentId)
                onDeleteComment()
                dismiss()
            } catch (errorCall: CallError) {
                Timber.w(errorCall)
            }
        }
    }
}
