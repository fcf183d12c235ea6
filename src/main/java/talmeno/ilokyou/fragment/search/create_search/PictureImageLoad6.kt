/*
 * Configures the passed ImageBuilder with rounded8Dp; the object keeps no state between calls.
 */
package talmeno.ilokyou.fragment.search.create_search

import talmeno.ilokyou.util.extensions.ImageBuilder

object PictureImageLoad6 : (ImageBuilder) -> Unit {
    override fun invoke(load: ImageBuilder) {
        load.rounded8Dp()
    }
}
