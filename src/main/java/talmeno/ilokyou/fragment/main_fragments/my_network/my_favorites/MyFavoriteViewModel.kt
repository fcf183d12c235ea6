/*
 * Loads the favorites list into LiveData, letting only one request run at a time. A null answer is
 * published as an empty list. On a CallError the error is logged and the last published list
 * stays.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.my_favorites

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.MyNetworkApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems.MyNetworkFavoriteList

@HiltViewModel
class MyFavoriteViewModel @Inject constructor(
    private val api: MyNetworkApi,
) : CoroutineViewModel() {

    // No initial value: observers hear only a seeded or fetched list, an empty answer included.
    val items = MutableLiveData<List<MyNetworkFavoriteList.MyNetworkFavoriteItem>>()
    /**
     * Set before launching and cleared in finally, so calls made while a request is running return
     * at once. A failed or cancelled request still allows a retry.
     */
    private var fetching = false

    fun fetch() {
        if (fetching) return

        fetching = true
        uiScope.launch {
            try {
                items.value = api.getFavorites() ?: emptyList()
            }

            catch (e: CallError) {
                Timber.e(e)
            }

            finally {
                fetching = false
            }
        }
    }
}
