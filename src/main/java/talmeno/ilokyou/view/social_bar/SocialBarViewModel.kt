/*
 * Sends like, unlike and share requests for newsfeed items through the social API. Each suspend
 * method sets its own busy flag before the call and clears it after it. It returns null when it
 * skips the request, and otherwise whether the response was successful. postShare launches its
 * call in the view model's UI scope and only logs a CallError.
 */
package talmeno.ilokyou.view.social_bar

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.SocialApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.newsfeed_items.SocialFooterItem
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets

class SocialBarViewModel(
    private val api: SocialApi
) : CoroutineViewModel() {

    // Guards against overlapping requests; a call made while one is running returns null
    private var postingLike = false
    /**
     * Separate from postingLike, so a delete can run while a like is being posted.
     */
    private var deleting = false

    /**
     * Null means skipped because a delete is running, false means the request failed or was
     * rejected, and true means it succeeded.
     */
    suspend fun deleteLike(item: SocialFooterItem): Boolean? {
        if (deleting) return null
        deleting = true
        var isSuccessful = false
        try {
            isSuccessful = api.deleteLike(item.itemType, item.itemId).isSuccessful
        } catch (e: CallError) {
            // A failed call counts as unsuccessful
        }
        deleting = false
        return isSuccessful
    }

    suspend fun postLike(item: SocialFooterItem): Boolean? {
        if (postingLike) return null
        postingLike = true
        var isSuccessful = false
        try {
            isSuccessful = api.postLike(item.itemType, item.itemId).isSuccessful
        } catch (e: CallError) {
            // A failed call counts as unsuccessful
        }
        postingLike = false
        return isSuccessful
    }

    /**
     * This method returns before the request finishes, and callers get no result.
     */
    fun postShare(refType: RefTypesAllobjets, refId: Int) {
        uiScope.launch {
            try {
                api.postShare(refId, refType)
            } catch (e: CallError) {
                Timber.d(e)
            }
        }
    }
}
