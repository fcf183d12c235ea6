/*
 * Holds the state behind a business card or flyer screen and runs its network calls on uiScope.
 * fetch loads a flyer (for a prospect) or a business card into accountBusinessInfo and copies its
 * selected gallery pictures into selectedPics. patchProspect later sends those pictures' ids back
 * with the rating flag. Every call catches CallError, logs it with Timber and reports through
 * callbacks.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.BusinessCardsApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.entity.pro_tools.AccountBusinessInfo

@HiltViewModel
class BusinessCardDetailViewModel @Inject constructor(
    private val businessCardsApi: BusinessCardsApi,
) : CoroutineViewModel() {

    /**
     * Set before the coroutine starts and cleared in its finally block, so at most one fetch runs
     * at a time.
     */
    private var fetching: Boolean = false
    val accountBusinessInfo = MutableLiveData<AccountBusinessInfo?>(null)
    /**
     * Replaced by a fresh copy on each successful fetch; patchProspect reads it when its coroutine
     * runs.
     */
    var selectedPics: MutableList<GalleryPicture> = mutableListOf()
    var lockListeners = false
    var viewBitMap: Bitmap? = null

    /**
     * generateFlyers below follows the same pattern but calls generateFlyer.
     */
    private fun generateBusinessCards(onSuccess: (File) -> Unit, onError: (CallError) -> Unit) {
        uiScope.launch {
            try {
                onSuccess(businessCardsApi.generateBusinessCard())
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            }
        }
    }

    private fun generateFlyers(onSuccess: (File) -> Unit, onError: (CallError) -> Unit) {
        uiScope.launch {
            try {
                onSuccess(businessCardsApi.generateFlyer())
            } catch (error: CallError) {
                Timber.e(error)
                onError(error)
            }
        }
    }

    fun fetch(isProspect: Boolean) {
        // Ignore the request while a previous fetch is still running
        if (fetching) return
        fetching = true
        uiScope.launch {
            try {
                val businessCard =
                    if (isProspect) {
                        businessCardsApi.getFlyerSub()
                    } else {
                        businessCardsApi.getBusinessCardSub()
                    }

                // Assigned before the LiveData value so observers reacting to the new card see the
                // matching picture list.
                selectedPics = businessCard.galleryPicturesSelected.toMutableList()
                accountBusinessInfo.value = businessCard
            } catch (error: CallError) {
                Timber.e(error)
            } finally {
                // finally also runs on cancellation or any other throwable, so the guard can't
                // stay stuck at true.
                fetching = false
            }
        }
    }

    /**
     * A prospect gets a flyer, anyone else a business card. onSuccess runs only when the file
     * arrives; a CallError is logged and handed to onError.
     */
    fun generate(isProspect: Boolean, onError: (CallError) -> Unit, onSuccess: (File) -> Unit) {
        if (isProspect) {
            generateFlyers(onSuccess, onError)
        } else {
            generateBusinessCards(onSuccess, onError)
        }
    }

    fun patchBusinessCard(
        displayRating: Boolean,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        uiScope.launch {
            try {
                businessCardsApi.patchBusinessCard(displayRating)
                onSuccess()
            } catch (error: CallError) {
                // The callback gets no error, so callers learn only that the patch failed.
                onError()
                Timber.e(error)
            }
        }
    }

    fun patchProspect(
        displayRating: Boolean,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        uiScope.launch {
            try {
                // Ids keep list order: pictures with ids 4 and 9 send [4, 9], and an empty
                // selection sends an empty list.
                val ids = mutableListOf<Int>()
                for (pic in selectedPics) {
                    ids.add(pic.id)
                }
                businessCardsApi.patchFlayer(displayRating, ids)

                onSuccess()
            } catch (error: CallError) {
                onError()
                Timber.e(error)
            }
        }
    }
}
