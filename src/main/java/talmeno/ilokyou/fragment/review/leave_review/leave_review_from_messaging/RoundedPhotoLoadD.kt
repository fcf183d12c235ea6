/*
 * Image-load option whose only step is calling rounded8Dp on the builder.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import talmeno.ilokyou.util.extensions.ImageBuilder

internal object RoundedPhotoLoadD : (ImageBuilder) -> Unit {

    override fun invoke(load: ImageBuilder) {
        load.rounded8Dp()
    }
}
