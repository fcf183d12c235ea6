/*
 * Stateless image option that calls rounded8Dp on whichever builder it is passed.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

import talmeno.ilokyou.util.extensions.ImageBuilder

internal object Rounded8DpImage4 : (ImageBuilder) -> Unit {
    override fun invoke(builder: ImageBuilder) {
        builder.rounded8Dp()
    }
}
