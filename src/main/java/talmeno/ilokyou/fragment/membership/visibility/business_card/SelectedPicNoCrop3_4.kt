/*
 * A stateless callback that turns off center cropping on the ImageBuilder it is given.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import talmeno.ilokyou.util.extensions.ImageBuilder

object SelectedPicNoCrop3_4 : (ImageBuilder) -> Unit {
    override fun invoke(load: ImageBuilder) {
        load.centerCrop = false
    }
}
