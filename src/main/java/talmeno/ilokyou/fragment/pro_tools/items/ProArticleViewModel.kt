/*
 * Loads, adds, patches and deletes pro-tools articles through ProToolsApi, and loads article
 * tutorials through ResourcesApi. Each call launches a coroutine in uiScope and reports its
 * outcome through the caller's callbacks rather than a return value. A per-operation flag drops a
 * repeat call while one of the same kind is running, and neither callback fires for the dropped
 * call. The pricing conditions saved by fetchAll decide the VAT flag that patchArticle sends.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.ProToolsApi
import talmeno.ilokyou.api.services.ResourcesApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.Tutorial
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.PricingConditionsModel

@HiltViewModel
class ProArticleViewModel @Inject constructor(
    private val api: ProToolsApi,
    private val resourcesApi: ResourcesApi
) : CoroutineViewModel() {

    /**
     * Each busy flag is set before the launch and cleared in finally, so it resets after success,
     * after CallError and after any other exception.
     */
    private var fetching = false

    private var adding = false

    private var patching = false

    private var deleting = false

    private var tutorialFetching = false

    /**
     * Holds the meta of the last successful fetchAll and stays null until then.
     */
    var pricingConditions: PricingConditionsModel? = null

    val tutorialList = MutableLiveData<List<Tutorial>>(null)

    fun fetchAll(
        onError: () -> Unit,
        onSuccess: (List<Article>) -> Unit
    ) {
        if (fetching) return

        fetching = true
        uiScope.launch {
            // Only CallError is handled here, and any other exception leaves the coroutine after
            // finally has cleared the flag.
            try {
                val response = api.getArticles()
                // This is stored before onSuccess runs, so the callback can already read the new
                // conditions.
                pricingConditions = response.meta
                onSuccess(response.data)
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } finally {
                fetching = false
            }
        }
    }

    fun addArticle(
        article: Article,
        allowVat: Boolean,
        onError: () -> Unit,
        onSuccess: (Article) -> Unit
    ) {
        if (adding) return

        adding = true
        uiScope.launch {
            try {
                val response = api.addArticle(article, allowVat)
                onSuccess(response)
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } finally {
                adding = false
            }
        }
    }

    fun patchArticle(
        article: Article,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        if (patching) return

        patching = true
        uiScope.launch {
            try {
                // If no fetch has succeeded, pricingConditions is null and allowVat falls back to
                // true.
                val allowVat = pricingConditions?.taxActivates ?: true
                api.patchArticle(article, allowVat)
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } finally {
                patching = false
            }
        }
    }

    fun deleteArticle(
        id: Long,
        onError: () -> Unit,
        onSuccess: () -> Unit,
    ) {
        if (deleting) return

        deleting = true
        uiScope.launch {
            try {
                api.deleteArticle(id)
                onSuccess()
            } catch (e: CallError) {
                Timber.e(e)
                onError()
            } finally {
                deleting = false
            }
        }
    }

    fun tutorialFetch(openBottomSheet: () -> Unit) {
        if (tutorialFetching) return

        tutorialFetching = true
        uiScope.launch {
            try {
                // The list is replaced, sorted by ascending position, and openBottomSheet is
                // invoked once for every emission of the flow.
                resourcesApi.getTutorials(type = "articles")
                    .collect { payload ->
                        tutorialList.value = payload.sortedBy { it.position }
                        openBottomSheet()
                    }

            } catch (e: CallError) {
                // Errors are only logged, and the caller gets no callback.
                Timber.e(e)
            } finally {
                tutorialFetching = false
            }
        }
    }
}
