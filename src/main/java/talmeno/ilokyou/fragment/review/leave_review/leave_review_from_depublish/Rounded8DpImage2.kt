/*
 * Stateless image option that applies rounded8Dp to the builder it receives.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import talmeno.ilokyou.util.extensions.ImageBuilder

internal object Rounded8DpImage2 : (ImageBuilder) -> Unit {
    override fun invoke(builder: ImageBuilder) {
        builder.rounded8Dp()
    }
}
