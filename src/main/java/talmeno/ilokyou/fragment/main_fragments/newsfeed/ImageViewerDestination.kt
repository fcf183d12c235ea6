/*
 * Describes navigation to the image viewer as a parcelable value that holds only the image Uri and
 * builds its own fragment.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed

import android.net.Uri
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

/**
 * Paramètres pour afficher la Fragment d'image avec animation
 */
@Parcelize
data class ImageViewerDestination(
        val uri: Uri
) : Destination, Parcelable {
    /**
     * The fragment's secondary constructor passes this value to FragmentExtensions.storeParams.
     */
    override fun toFragment(): ImageViewerFragment {
        return ImageViewerFragment(this)
    }

    override val type: DestinationType
        get() = DestinationType.Fragment
}
