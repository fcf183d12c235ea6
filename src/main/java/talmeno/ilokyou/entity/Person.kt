/*
 * Anything that exposes a list of gallery pictures as a person.
 */
package talmeno.ilokyou.entity

import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture

interface Person {

    val galleryPicture: List<GalleryPicture>

}
