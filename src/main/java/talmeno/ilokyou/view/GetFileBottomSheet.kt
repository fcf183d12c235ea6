/*
 * Lets the user either pick one local file or take a camera photo, then hands the resulting Uri to
 * onFile and closes itself. A picked file goes through the contentRes launcher, is converted by
 * FileUtil.from and must pass checkFile. A photo needs camera permission first; pictureWithCamera
 * writes it to a FileProvider Uri kept in imageUri, and requestTakePicture later reads that Uri
 * back. Coil then decodes it, and FileUtil.pictureFile turns the bitmap into the delivered Uri.
 * The colour given to create is applied to both buttons only when the view is built.
 */
package talmeno.ilokyou.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toFile
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.app.ImageCache
import talmeno.ilokyou.databinding.FragmentProDevisNewEditContentBtsBinding
import talmeno.ilokyou.util.AskPermission
import talmeno.ilokyou.util.FileUtil
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.setOnDebouncedClickListener

class GetFileBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var bind: FragmentProDevisNewEditContentBtsBinding

    /**
     * Only create changes this, so it must be set before the view is inflated.
     */
    @ColorRes
    private var color: Int = R.color.orange_premier
    /**
     * Compared with the lowercased extension, so "Scan.PDF" passes while a name without a dot is
     * rejected.
     */
    private val allowedExtensions = listOf("pdf", "png", "jpg", "jpeg")

    /**
     * When null, a valid file is still accepted and the sheet still dismisses, but nobody receives
     * the Uri.
     */
    var onFile: ((Uri) -> Unit)? = null

    /**
     * The onFile property already generates a JVM setter named setOnFile, so this function needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("callSetOnFile")
    fun setOnFile(value: ((Uri) -> Unit)?) { onFile = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before the dialog is created so the themed style applies to it.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentProDevisNewEditContentBtsBinding.inflate(inflater, container, false)

        with(bind) {
            btnGetContent.setMainColor(color)
            btnTakePicture.setMainColor(color)
            menuBtnClose.setOnDebouncedClickListener {
                dismissAllowingStateLoss()
            }
            btnGetContent.setOnDebouncedClickListener {
                Intent().apply {
                    action = Intent.ACTION_GET_CONTENT
                    type = "*/*"
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    addCategory(Intent.CATEGORY_OPENABLE)
                    contentRes.launch(this)
                }
            }
            btnTakePicture.setOnDebouncedClickListener {
                AskPermission().askCamera(this@GetFileBottomSheet) {
                    pictureWithCamera()
                }
            }
        }
        // Requested each time the view is created; the empty callback means the answer does not
        // change what the sheet does.
        AskPermission().askMedia(this@GetFileBottomSheet) {
        }
        return bind.root
    }

    private var imageUri: Uri? = null

    private val contentRes =
        activityForResult(this) { result ->
            val fileUtil = FileUtil()
            // A cancelled picker returns no data, so nothing happens and the sheet stays open.
            result.data?.data?.let { uri ->
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val file = fileUtil.from(uri)
                        // A rejected file has already shown a toast in checkFile, and the sheet
                        // stays open for another try.
                        if (checkFile(file)) {
                            onFile?.invoke(file)
                            dismissAllowingStateLoss()
                        }
                    } catch (e: IOException) {
                        PimpMyToast(requireContext()).error()
                    }
                }
            }
        }

    /**
     * Shows a toast and returns false on the first failed rule. Size is measured in whole MiB by
     * integer division, so 8,283,750 bytes gives 7 and passes, while 8,388,608 bytes gives 8 and
     * is rejected.
     */
    internal fun checkFile(file: Uri): Boolean {
        val f = file.toFile()
        if (f.extension.lowercase() !in allowedExtensions) {
            PimpMyToast(requireContext()).orangeTopToast("Vous avez essayez d'ajouter un format non autorisé.")
            return false
        }
        // Attachments are limited to 7 MB
        if (f.length() / 1024 / 1024 > 7) {
            PimpMyToast(requireContext()).orangeTopToast("La taille de la pièce jointe dépasse la limite.")
            return false
        }
        return true
    }

    private fun createImageFile(): File {
        return ImageCache(requireActivity().applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES ?: "Pictures")).createTempFile()
    }

    /**
     * Reads imageUri, set by pictureWithCamera, because the camera writes to the EXTRA_OUTPUT
     * location rather than returning the image. A cancelled capture or missing Uri leaves the
     * sheet open.
     */
    private var requestTakePicture =
        activityForResult(this) {
            val uri = imageUri
            val fileUtil = FileUtil()
            if (it.resultCode == Activity.RESULT_OK && uri != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        val request = ImageRequest.Builder(requireContext())
                            .data(uri)
                            .target(object : Target {
                                // Delivery happens only here; if pictureFile returns null, onFile
                                // is not called and the sheet stays open.
                                override fun onSuccess(result: Drawable) {
                                    val bitmap = result.toBitmap()
                                    val file = fileUtil.pictureFile(uri, bitmap)
                                    file?.let { pictureUri ->
                                        onFile?.invoke(pictureUri)
                                        dismissAllowingStateLoss()
                                    }
                                }
                            }).build()
                        Coil.imageLoader(requireContext()).enqueue(request)
                    }
                }
            }
        }

    internal fun pictureWithCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without an app that handles image capture, the tap does nothing.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                // Failing to create the temp file closes the sheet without calling onFile.
                dismiss()
                null
            }
            photoFile?.also {
                val uri = try {
                    // The authority must match a FileProvider declared with this name, and the
                    // file must sit under one of its configured paths, otherwise
                    // IllegalArgumentException is thrown.
                    FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".fileprovider",
                        it
                    )
                } catch (e: IllegalArgumentException) {
                    Timber.e(Exception(e))
                    dismiss()
                    null
                }
                uri?.let {
                    // Kept in a field so requestTakePicture can find the written photo once the
                    // camera returns.
                    imageUri = it
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    requestTakePicture.launch(takePictureIntent)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(
            @ColorRes color: Int
        ): GetFileBottomSheet {
            // Colour is set on the new instance directly rather than through arguments.
            val sheet = GetFileBottomSheet()
            return sheet.apply {
                this.color = color
            }
        }
    }
}
