/*
 * Navigation destination for the gallery pictures screen; each toFragment call builds a new
 * GalleryPicturesFragment shown as a fragment.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictures

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

object PhotoGalleryPintDestination : Destination {

    override val type: DestinationType get() = DestinationType.Fragment

    override fun toFragment(): GalleryPicturesFragment = GalleryPicturesFragment.create()

}
