/*
 * Handles a picture URI for a prospectus photo slot, and a null URI does nothing. With no target
 * view, it creates an empty temp JPEG under filesDir/tmpPic and launches a square UCrop crop into
 * that file through the fragment's croppedPic launcher. With a target view, it swaps that slot to
 * its progress bar. It then uploads the URI's file through the view model, handing success to
 * ProfilePictureUploadedHandler and failures to UploadErrorHandler.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.Date
import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.ViewUtils

internal fun handleProfilePictureResult(
    uri: Uri?,
    fragment: MyProspectusInfoFragment,
    imageView: ImageView?
) {
    uri?.let {
        // The name embeds the current epoch milliseconds (avt<millis>.jpg), so each call targets a
        // new file.
        val basePath = "${fragment.requireContext().filesDir.absolutePath}/tmpPic/"
        val image = File("${basePath}avt${Date().time}.jpg")
        try {
            // A failure to create the directory or file is only printed. Execution continues, and
            // the crop destination may not exist.
            File(basePath).mkdirs()
            image.createNewFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These options reach UCrop only in the crop branch; the upload branch never uses them.
        val options = UCrop.Options()

        // Set the root view background color
        options.setRootViewBackgroundColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.black
            )
        )

        // Set the toolbar colors
        options.setToolbarColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.black
            )
        )
        options.setToolbarWidgetColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.blue_50
            )
        )

        // Set the active controls widget color
        options.setActiveControlsWidgetColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.white
            )
        )

        // Set the status bar color
        options.setStatusBarColor(
            ContextCompat.getColor(
                fragment.requireContext(),
                R.color.black
            )
        )

        options.setShowCropGrid(false)

        // The caller's choice of view decides the branch: null starts a crop, and non-null uploads
        // the URI as it is.
        if (imageView != null) {
            when (imageView) {
                fragment.bind.imgPhoto1 -> {
                    ViewUtils.ensureInvisible(fragment.bind.imgPhoto1)
                    ViewUtils.ensureInvisible(fragment.bind.imgPhoto1Center)
                    ViewUtils.ensureVisible(fragment.bind.pgbImage1)
                }
                fragment.bind.imgPhoto2 -> {
                    ViewUtils.ensureInvisible(fragment.bind.imgPhoto2)
                    ViewUtils.ensureInvisible(fragment.bind.imgPhoto2Center)
                    ViewUtils.ensureVisible(fragment.bind.pgbImage2)
                }
                fragment.bind.imgPhoto3 -> {
                    ViewUtils.ensureInvisible(fragment.bind.imgPhoto3)
                    ViewUtils.ensureInvisible(fragment.bind.imgPhoto3Center)
                    ViewUtils.ensureVisible(fragment.bind.pgbImage3)
                }
                fragment.bind.imgPhoto4 -> {
                    ViewUtils.ensureInvisible(fragment.bind.imgPhoto4)
                    ViewUtils.ensureInvisible(fragment.bind.imgPhoto4Center)
                    ViewUtils.ensureVisible(fragment.bind.pgbImage4)
                }
            }
            ViewUtils.ensureGone(fragment.bind.tvErrorImagePhotos)
            fragment.isDataSpendToBack = false
            fragment.viewModel.postUploadPicture(
                when (imageView) {
                    fragment.bind.imgPhoto1 -> "prospectus_image_1"
                    fragment.bind.imgPhoto2 -> "prospectus_image_2"
                    fragment.bind.imgPhoto3 -> "prospectus_image_3"
                    fragment.bind.imgPhoto4 -> "prospectus_image_4"
                    else -> ""
                },
                it.toFile(),
                ProfilePictureUploadedHandler(imageView, fragment),
                UploadErrorHandler(fragment)
            )
        } else
            with(
                UCrop.of(it, Uri.fromFile(image)).withAspectRatio(1f, 1f).withOptions(options)
                    .getIntent(fragment.requireContext())
            ) {
                // The cropped result comes back through the callback croppedPic was registered
                // with, not through this function.
                fragment.croppedPic.launch(this)
            }
    }
}
