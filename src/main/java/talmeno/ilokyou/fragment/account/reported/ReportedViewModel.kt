package talmeno.ilokyou.fragment.account.reported

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.users.Account

@HiltViewModel
class ReportedViewModel @Inject constructor(
    private val api: AccountApi
) : CoroutineViewModel() {

    /**
     * A call made while a request is pending is ignored, and its callbacks never run.
     */
    private var fetching = false
    fun fetch(onSuccess: (Account) -> Unit, onError: () -> Unit) {
        if (fetching) return
        fetching = true

        uiScope.launch {
            try {
                onSuccess.invoke(api.getAccount())
            } catch (e: CallError) {
                Timber.e(e)
                onError.invoke()
            } finally {
                fetching = false
            }
        }
    }
}
