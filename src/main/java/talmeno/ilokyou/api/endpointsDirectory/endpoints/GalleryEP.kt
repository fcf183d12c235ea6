package talmeno.ilokyou.api.endpointsDirectory.endpoints

import talmeno.ilokyou.fragment.photo_pictures.galleryPictures.GalleryPicturesFragment
import talmeno.ilokyou.util.toStringApi

/**
 * Builds the paged top-galleries URL, combining the page, sort order and optional category filter
 * into the query string.
 */
class GalleryEP(private val baseUrl: String) {

    /**
     * The limit is fixed at 20 per page, and sort uses the enum's apiValue. Categories are
     * appended only when the list is neither null nor empty; an empty list yields the same URL as
     * null. For example, page 2 with no categories gives "...top_galleries?page=2&limit=20&sort="
     * followed by the apiValue.
     */
    fun topGallery(page: Int, sortBy: GalleryPicturesFragment.SortPhotosBy, categories: List<Int>?): String {
        return "${baseUrl}api/users/top_galleries?page=${page}&limit=20&sort=${sortBy.apiValue}" +
                "${if (!categories.isNullOrEmpty()) "&categories_ids=${categories.toStringApi()}" else ""}"

    }

}
