/*
 * Image option with no state that calls rounded8Dp on the given builder.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import talmeno.ilokyou.util.extensions.ImageBuilder

internal object Rounded8DpImage3 : (ImageBuilder) -> Unit {
    override fun invoke(builder: ImageBuilder) {
        builder.rounded8Dp()
    }
}
