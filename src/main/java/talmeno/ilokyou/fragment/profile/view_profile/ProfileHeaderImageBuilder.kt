package talmeno.ilokyou.fragment.profile.view_profile

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.ImageBuilder

/**
 * Image loading options used in [ProfileFragment.setupHeader].
 */
internal object ProfileHeaderImageBuilder : (ImageBuilder) -> Unit {

    /**
     * Configures the image load.
     */
    override fun invoke(imageBuilder: ImageBuilder) {
        // Set the error and the placeholder.
        imageBuilder.errorAndPlaceHolder(R.color.neutral_20)
    }
}
