/*
 * Sets the hammer drawable as the image builder's error image.
 */
package talmeno.ilokyou.fragment_offline

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.ImageBuilder

internal object SetHammerErrorImage : (ImageBuilder) -> Unit {
    override fun invoke(it: ImageBuilder) {
        it.error = R.drawable.hammer_image
    }
}
