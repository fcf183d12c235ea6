/*
 * Image option that calls rounded8Dp on the builder it is given and holds no state.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import talmeno.ilokyou.util.extensions.ImageBuilder

internal object Rounded8DpImage1 : (ImageBuilder) -> Unit {
    override fun invoke(builder: ImageBuilder) {
        builder.rounded8Dp()
    }
}
