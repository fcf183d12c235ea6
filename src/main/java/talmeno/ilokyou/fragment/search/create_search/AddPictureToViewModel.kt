/*
 * Suspending extension that hands a picture Uri to the fragment's view model through addPicture.
 */
package talmeno.ilokyou.fragment.search.create_search

import android.net.Uri

internal suspend fun CreateSearchFragment.addPictureToViewModel(uri: Uri) {
    viewModel.addPicture(uri)
}
