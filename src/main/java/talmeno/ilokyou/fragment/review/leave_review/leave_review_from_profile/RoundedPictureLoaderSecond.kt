/*
 * Image-load configuration that rounds the loaded picture's corners with the 8dp style.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile

import talmeno.ilokyou.util.extensions.ImageBuilder

private object RoundedPictureLoaderSecond : (ImageBuilder) -> Unit {
    override fun invoke(load: ImageBuilder) {
        load.rounded8Dp()
    }
}
