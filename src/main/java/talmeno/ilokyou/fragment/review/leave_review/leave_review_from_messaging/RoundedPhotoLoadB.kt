/*
 * Load configuration that rounds the loaded image via ImageBuilder's rounded8Dp.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

import talmeno.ilokyou.util.extensions.ImageBuilder

internal object RoundedPhotoLoadB : (ImageBuilder) -> Unit {

    override fun invoke(load: ImageBuilder) {
        load.rounded8Dp()
    }
}
