/*
 * Carries the single picture that a PhotoFragment page shows, made Parcelable so it can travel in
 * fragment arguments.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture

@Parcelize
data class PhotoFragmentInit(
    val picture: GalleryPicture
) : Parcelable
