/*
 * A stateless callback that calls avatar on the ImageBuilder it is given.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import talmeno.ilokyou.util.extensions.ImageBuilder

object ProfileAvatarLoaderAlt : (ImageBuilder) -> Unit {
    override fun invoke(load: ImageBuilder) {
        load.avatar()
    }
}
