/*
 * Rounds all corners by gu_1, like ProfilePictureCornerRadius; ProfilePictureUploadedHandler
 * applies it once an upload returns picture details.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.CornerType
import talmeno.ilokyou.util.extensions.ImageBuilder

internal val ProfilePictureCornerRadiusAfterUpload: ImageBuilder.() -> Unit = {
    cornerRadius = ImageBuilder.CornerRadius(R.dimen.gu_1, CornerType.ALL)
}
