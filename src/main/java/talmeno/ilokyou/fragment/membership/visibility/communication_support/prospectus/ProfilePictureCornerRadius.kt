/*
 * Rounds all four corners of a loaded image by the gu_1 dimension, as used for prospectus photos
 * that already have details.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.CornerType
import talmeno.ilokyou.util.extensions.ImageBuilder

internal val ProfilePictureCornerRadius: ImageBuilder.() -> Unit = {
    cornerRadius = ImageBuilder.CornerRadius(R.dimen.gu_1, CornerType.ALL)
}
