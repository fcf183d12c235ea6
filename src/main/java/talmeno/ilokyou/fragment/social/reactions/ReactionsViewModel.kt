/*
 * Fetches the like reactions for one social item through SocialApi in uiScope and appends them to
 * a live list that the fragment observes. socialFooterItem must be assigned before
 * counterOfLikeFetch() is called; otherwise the lateinit access throws.
 */
package talmeno.ilokyou.fragment.social.reactions

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.SocialApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import talmeno.ilokyou.util.lifecycle.NonNullLiveData

@HiltViewModel
class ReactionsViewModel @Inject constructor(
    private val socialApi: SocialApi
) : CoroutineViewModel() {
    private var counterOfLikeFetching = false
    lateinit var socialFooterItem: SocialFooterItem
    val reactionsList = NonNullLiveData(mutableListOf<ReactionItem>())
    private val sizeLd = MutableLiveData<Int?>(null)


    fun counterOfLikeFetch() {
        // The flag drops overlapping calls, and it is cleared in finally so a failed call can be
        // retried.
        if (counterOfLikeFetching) return
        counterOfLikeFetching = true
        uiScope.launch {
            try {
                val pair = socialApi.getCountOfLikeReactions(
                    socialFooterItem.itemId.toLong(),
                    socialFooterItem.itemType
                )

                sizeLd.value = pair.second

                // Items are appended to the list already held, so each successful fetch adds to it
                // rather than replacing it.
                reactionsList.value.addAll(pair.first)
                // Mutating the list in place keeps the same reference, so observers are notified
                // explicitly.
                reactionsList.notifyDataChanged()

            } catch (apiError: CallError) {
                // Only CallError is caught here; any other exception is not caught in this block.
                Timber.e(apiError)
            } finally {
                counterOfLikeFetching = false
            }
        }

    }
}
