package talmeno.ilokyou.fragment.profile.view_profile

import android.net.Uri
import talmeno.ilokyou.entity.SearchCategory
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditGalleryPhotoFragment
import talmeno.ilokyou.navigation.replace

/**
 * Opens the gallery photo editor for the picked [uri]. Pros may keep up to 50 photos, others 10.
 */
private fun ProfileFragment.replaceWithEditGalleryPhoto(uri: Uri) {
    // Set before the editor replaces this screen.
    viewModel.needRefresh = true
    // Only the one picked uri is passed; the cap is 50 photos for pros and 10 for everyone else.
    val editGalleryPhotoFragment = EditGalleryPhotoFragment.create(
        context = requireContext(),
        files = listOf(uri),
        category = SearchCategory.SERVICE,
        maxPhotos = if (profileUser.profile.partProStatus.isPro) 50 else 10,
    )
    replace(
        fragmentManager = parentFragmentManager,
        fragment = editGalleryPhotoFragment
    )
}
