/*
 * Follows the same flow as the profile picture crop, but for the top picture. It writes into
 * tmpPicTop, fixes a 100:21 ratio, hides the frame and grid, and returns through the croppedPicTop
 * launcher.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import android.net.Uri
import androidx.core.content.ContextCompat
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Date
import talmeno.ilokyou.R

internal suspend fun EditProfileFragment.cropTopPicture(uri: Uri) {
  val tmpDir: String = requireContext().filesDir.absolutePath + "/tmpPicTop/"
  val tmpFile = File(tmpDir + "top" + Date().time + ".jpg")
  // As with the profile crop, creation errors are printed and the crop is still attempted.
  try {
    File(tmpDir).mkdirs()
    tmpFile.createNewFile()

  } catch (e: Exception) {
    e.printStackTrace()
  }

  val options = UCrop.Options()
  options.setRootViewBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
  options.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.black))
  options.setToolbarWidgetColor(ContextCompat.getColor(requireContext(), R.color.blue_50))
  options.setActiveControlsWidgetColor(ContextCompat.getColor(requireContext(), R.color.white))
  options.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.black))
  // With the frame hidden, the dim layer rectangular and freestyle off, the user cannot resize the
  // crop window.
  options.setShowCropFrame(false)
  options.setCircleDimmedLayer(false)
  options.setFreeStyleCropEnabled(false)
  options.setShowCropGrid(false)
  val uCrop =
    UCrop.of(uri, Uri.fromFile(tmpFile)).withAspectRatio(100f, 21f).withOptions(options)
  val intent = uCrop.getIntent(requireContext())
  // Skipped while the view model is updating, which leaves the temporary file unused.
  if (!viewModel.updating) croppedPicTop.launch(intent)

}
