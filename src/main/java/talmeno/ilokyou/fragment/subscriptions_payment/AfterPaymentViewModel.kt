/*
 * Keeps the survey answers shared by the activity's fragments and submits them. post sends the
 * whole qa list tagged "subscription_creation" from uiScope and reports the result through the
 * callbacks.
 */
package talmeno.ilokyou.fragment.subscriptions_payment

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.QuestionAnswer

@HiltViewModel
class AfterPaymentViewModel @Inject constructor(
    private val resourcesApi: ResourcesApi,
) : CoroutineViewModel() {

    /**
     * Callers change this list directly before post; posting sends its current contents and leaves
     * them in place.
     */
    val qa: MutableList<QuestionAnswer> = mutableListOf()

    private var postJob: Job? = null
    fun post(onSuccess: () -> Unit, onError: (CallError) -> Unit) {
        // A call made while a request is pending replaces that request; only the latest callbacks run.
        postJob?.cancel()

        postJob = uiScope.launch {
            try {
                resourcesApi.formAnswer(qa, "subscription_creation")
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError(e)
            }
        }
    }


}
