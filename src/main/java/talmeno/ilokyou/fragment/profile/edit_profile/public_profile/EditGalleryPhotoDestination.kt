/*
 * Navigation destination that opens EditGalleryPhotoFragment as a fragment-type screen. It carries
 * the chosen file URIs, the search category, the photo limit and an optional existing photo.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import android.content.Context
import android.net.Uri

import talmeno.ilokyou.entity.Photo
import talmeno.ilokyou.entity.SearchCategory
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

class EditGalleryPhotoDestination(
    val context: Context,
    private val files: List<Uri>,
    val category: SearchCategory,
    private val maxPhotos: Int,
    val photo: Photo? = null
) : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * The constructor values are passed on unchanged, and photo stays null unless one was given.
     */
    override fun toFragment(): EditGalleryPhotoFragment {
        return EditGalleryPhotoFragment.create(
            context,
            files = files, category = category, maxPhotos, photo
        )
    }
}
