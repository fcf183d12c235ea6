/*
 * Image-loading option that uses the picture placeholder drawable as both error and placeholder
 * image.
 */
package talmeno.ilokyou.fragment.blog

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.ImageBuilder

object ErrorPlaceholderLoader: ((ImageBuilder) -> Unit) {
    override fun invoke(load: ImageBuilder) {
        load.errorAndPlaceHolder(R.drawable.ic_picture_place_holder)
    }
}
