/*
 * Loads the search owner's avatar through Coil, cropped to a circle, and passes it to a
 * MarkerTarget that puts it on the map at firstLatLng. The request is built and queued on the main
 * dispatcher. The function returns once the request is queued, not when the image arrives.
 */
package talmeno.ilokyou.fragment.search.search_details

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.entity.searches.SearchDetail

internal suspend fun addAvatarMarker(
    fragment: SearchDetailFragment,
    search: SearchDetail,
    firstLatLng: LatLng,
    map: GoogleMap
): Unit = withContext(Dispatchers.Main) {
    try {
        val request = ImageRequest.Builder(fragment.requireContext())
            .data(search.userInfo.avatar)
            .error(R.drawable.avatar)
            .placeholder(R.drawable.avatar)
            .transformations(CircleCropTransformation())
            .target(MarkerTarget(firstLatLng, map))
            .build()
        // Only exceptions thrown while building or queuing the request are caught here; image load
        // failures are reported later to the target.
        Coil.imageLoader(fragment.requireContext()).enqueue(request)
    } catch (e: CallError) {
        Timber.e(e)
    } catch (e: Exception) {
        Timber.e(e)
    }
}
