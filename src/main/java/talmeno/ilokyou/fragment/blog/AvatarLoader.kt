/*
 * Image-loading option that applies the avatar setting to an ImageBuilder.
 */
package talmeno.ilokyou.fragment.blog

import talmeno.ilokyou.util.extensions.ImageBuilder

object AvatarLoader: ((ImageBuilder) -> Unit) {
    override fun invoke(load: ImageBuilder) {
        load.avatar()
    }
}
