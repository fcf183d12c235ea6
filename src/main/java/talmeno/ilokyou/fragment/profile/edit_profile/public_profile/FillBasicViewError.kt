/*
 * Image-builder callback that uses the neutral_20 colour as both the placeholder and the error
 * image.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.ImageBuilder

internal object FillBasicViewError : (ImageBuilder) -> Unit {
  override fun invoke(loader: ImageBuilder) {
    loader.errorAndPlaceHolder(R.color.neutral_20)
  }
}
