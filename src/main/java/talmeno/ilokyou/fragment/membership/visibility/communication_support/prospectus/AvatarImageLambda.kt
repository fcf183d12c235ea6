/*
 * Supplies an image-builder setup that only calls avatar() on the builder.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import talmeno.ilokyou.util.extensions.ImageBuilder

internal val AvatarImageLambda: ImageBuilder.() -> Unit = { avatar() }
