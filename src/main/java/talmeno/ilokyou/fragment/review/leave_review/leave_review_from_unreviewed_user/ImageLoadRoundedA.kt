/*
 * Configures an image builder by calling rounded8Dp, and sets nothing else on it.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user

import talmeno.ilokyou.util.extensions.ImageBuilder

internal object ImageLoadRoundedA : (ImageBuilder) -> Unit {
    override fun invoke(load: ImageBuilder) {
        load.rounded8Dp()
    }
}
