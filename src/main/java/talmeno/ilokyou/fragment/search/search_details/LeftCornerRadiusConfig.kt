/*
 * Image builder setting that rounds only the left corners, using the gu_1 dimension as the radius.
 */
package talmeno.ilokyou.fragment.search.search_details

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.CornerType
import talmeno.ilokyou.util.extensions.ImageBuilder

private object LeftCornerRadiusConfig : (ImageBuilder) -> Unit {
    override fun invoke(load: ImageBuilder) =
        load.setCornerRadius(ImageBuilder.CornerRadius(R.dimen.gu_1, CornerType.LEFT))
}
