/*
 * Creates an empty JPEG under the app's files directory and launches the uCrop activity to crop
 * the picked image into it at a square ratio, using a black theme. The result comes back through
 * the fragment's croppedPic launcher.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import android.net.Uri
import androidx.core.content.ContextCompat
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Date
import talmeno.ilokyou.R

internal suspend fun EditProfileFragment.cropProfilePicture(uri: Uri?) {
  // A null uri does nothing at all.
  if (uri != null) {
    val tmpDir: String = requireContext().filesDir.absolutePath + "/tmpPic/"
    // The millisecond timestamp gives each crop its own output file, for example
    // avt1700000000000.jpg.
    val tmpFile = File(tmpDir + "avt" + Date().time + ".jpg")
    // Failures while creating the directory or the file are only printed, and the crop is still
    // launched.
    try {
      File(tmpDir).mkdirs()
      tmpFile.createNewFile()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    val options = UCrop.Options()
    options.setRootViewBackgroundColor(
      ContextCompat.getColor(
        requireContext(),
        R.color.black
      )
    )
    options.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.black))
    options.setToolbarWidgetColor(
      ContextCompat.getColor(
        requireContext(),
        R.color.blue_50
      )
    )
    options.setActiveControlsWidgetColor(ContextCompat.getColor(requireContext(), R.color.white))
    options.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.black))
    options.setShowCropGrid(false)
    val uCrop =
      UCrop.of(uri, Uri.fromFile(tmpFile)).withAspectRatio(1f, 1f)
        .withOptions(options)
    val intent = uCrop.getIntent(requireContext())
    // Nothing is launched while the view model is updating, and the empty temporary file stays on
    // disk.
    if (!viewModel.updating) croppedPic.launch(intent)
  }

}
