/*
 * Image-pick callback that ignores a null uri and otherwise starts the top picture crop in a new
 * main-thread coroutine.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CropTopPictureAction(
  private val fragment: EditProfileFragment
) : (Uri?) -> Unit {
  override fun invoke(uri: Uri?) {
    if (uri != null) {
      // The scope is created here and is not tied to the fragment's lifecycle.
      CoroutineScope(Dispatchers.Main).launch { fragment.cropTopPicture(uri) }
    }
  }
}
