/*
 * Describes a navigation target holding a list of gallery pictures, a start position and display
 * flags. It reports itself as a fragment destination and builds its fragment by passing itself to
 * GalleryPictureDetailsFragment.create.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

@Parcelize
data class GalleryPictureDetailsDestination(
    val picList: List<GalleryPicture> = emptyList(),
    val picPos: Int = 0,
    val isForReview: Boolean = false,
    val showUi: Boolean = true,
    val canOpenProfile: Boolean = true,
    val previewProfile: Boolean = false,
    val canRemovePicture: Boolean = false,
) : Destination, Parcelable {
    override val type: DestinationType
        get() = DestinationType.Fragment

    /**
     * A new fragment is built on each call, and it receives this whole object, so every field here
     * reaches it.
     */
    override fun toFragment(): GalleryPictureDetailsFragment = GalleryPictureDetailsFragment.create(this)
}
