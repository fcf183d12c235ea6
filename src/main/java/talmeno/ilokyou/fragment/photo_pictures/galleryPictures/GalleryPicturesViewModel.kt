/*
 * Loads gallery pictures page by page from GalleryApi and publishes each page through galleryList.
 * fetch ignores calls while a load runs, requests page with sortBy and selectedIntCat, advances
 * page from the pagination, keeps the exclusion lists from the first response only, and always
 * clears the refresh indicator and busy flag.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictures

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.GalleryApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.fragment.photo_pictures.galleryPictures.GalleryPicturesFragment.SortPhotosBy

@HiltViewModel
class GalleryPicturesViewModel @Inject constructor(
        private val galleryApi: GalleryApi
) : CoroutineViewModel() {

    var setRefresh: ((Boolean) -> Unit)? = null
    /**
     * Set before launching and cleared only in finally, so fetch calls made in between are
     * dropped, not queued.
     */
    var fetching = false
    var finish = false

    /**
     * Next page to request: starts at 1 and becomes pagination.nextPage after each response that
     * carries meta; with no meta the same page is asked for again.
     */
    var page = 1
    private var maxPages = -1

    var position: Int? = null
    var sortBy: SortPhotosBy = SortPhotosBy.DATE
    var selectedIntCat: List<Int> = emptyList()
    var objectsSelected: MutableList<SubCategory> = mutableListOf()

    /**
     * Starts null; each successful fetch replaces the value with that page's items only, and a
     * CallError leaves it unchanged.
     */
    var galleryList: MutableLiveData<List<GalleryPicture>> = MutableLiveData(null)
    var excludeParent: List<Int> = emptyList()
    var excludeServices: List<Int> = emptyList()
    var excludeObjects: List<Int> = emptyList()
    private var excludeSettled = false


    fun fetch() {
        if (fetching) return
        fetching = true

        uiScope.launch {
            try {
                val s = galleryApi.getTopGallery(page, sortBy, selectedIntCat)
                s.meta?.let {
                    page = it.pagination.nextPage
                    maxPages = it.pagination.pageCount
                    // Exclusion lists are only taken from the first response
                    if (!excludeSettled) {
                        excludeParent = it.excludeParent
                        excludeServices = it.excludeServices
                        excludeObjects = it.excludeObjects
                        excludeSettled = true
                    }
                }
                // Set once page has moved on: the fragment's observer reads page to replace or append.
                galleryList.value = s.data
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                setRefresh?.invoke(false)
                fetching = false
            }
        }
    }
}
