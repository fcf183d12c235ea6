/*
 * Blocks a user through UsersApi on uiScope and runs an optional callback only after the call
 * succeeds.
 */
package talmeno.ilokyou.fragment.main_fragments

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.UsersApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.fragment.social.report.ReportDestination

@HiltViewModel
class MoreActionsViewModel @Inject constructor(
    private val userApi: UsersApi
) : CoroutineViewModel() {
    private var blocking = false
    fun block(userId: Int, refId: Long, refType: ReportDestination.Type, onBlocked: (() -> Unit)? = null) {
        if (userId == -1 || blocking) return
        uiScope.launch {
            try {
                // The flag is set only once the coroutine runs, so it guards against repeat calls
                // only from that point on.
                blocking = true
                userApi.block(userId, refId, refType)
                onBlocked?.invoke()
            } catch (e: CallError) {
                // A CallError is only logged and onBlocked is skipped, so the caller gets no
                // failure signal.
                Timber.e(e)
            } finally {
                blocking = false
            }
        }
    }
}
