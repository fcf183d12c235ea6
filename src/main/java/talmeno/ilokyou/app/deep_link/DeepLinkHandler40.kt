/*
 * Always returns PhotoGalleryPintDestination, ignoring both the URI and the path it receives.
 */
package talmeno.ilokyou.app.deep_link

import android.net.Uri
import talmeno.ilokyou.fragment.photo_pictures.galleryPictures.PhotoGalleryPintDestination
import talmeno.ilokyou.navigation.Destination

internal object DeepLinkHandler40 : (Uri, String) -> Destination? {
    override fun invoke(uri: Uri, path: String): Destination? {
        return PhotoGalleryPintDestination
    }
}
