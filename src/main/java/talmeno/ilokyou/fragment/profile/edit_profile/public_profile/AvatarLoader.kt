/*
 * Stateless image-builder callback that applies the avatar settings to the loader it is given.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import talmeno.ilokyou.util.extensions.ImageBuilder

internal object AvatarLoader : (ImageBuilder) -> Unit {
  override fun invoke(loader: ImageBuilder) {
    loader.avatar()
  }
}
