/*
 * Lets the user attach one file to an order, either picked through the system content picker or
 * taken with the camera. Both paths pass the resulting Uri to a Coil image request: a decodable
 * image is re-saved through FileUtil.pictureFile, while a picked file that fails to decode is
 * copied with FileUtil.from. The saved file's Uri must pass the extension and size checks before
 * it joins the activity-scoped ProOrderNewViewModel and the sheet closes. imageUri carries the
 * camera output location from pictureWithCamera to the camera result callback.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.core.net.toFile
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.IOException
import talmeno.ilokyou.R
import talmeno.ilokyou.app.ImageCache
import talmeno.ilokyou.databinding.FragmentProDevisNewEditContentBtsBinding
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrderNewViewModel
import talmeno.ilokyou.util.AskPermission
import talmeno.ilokyou.util.FileUtil
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.setOnDebouncedClickListener

class GetFileBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in pictureWithCamera just before the camera is launched and read back in
     * requestTakePicture, since the camera writes into this location instead of returning data.
     */
    private var imageUri: Uri? = null
    /**
     * Scoped to the host activity, so files added here are visible to the order screen that opened
     * the sheet.
     */
    private val viewModel: ProOrderNewViewModel by activityViewModels()

    /**
     * Compared against the lowercased File.extension, which has no leading dot, so "IMG.JPG"
     * passes as "jpg".
     */
    private val allowedExtensions = listOf("pdf", "png", "jpg", "jpeg")

    private lateinit var bind: FragmentProDevisNewEditContentBtsBinding

    companion object {
        fun create(
        ): GetFileBottomSheet {
            return GetFileBottomSheet()
        }
    }

    /**
     * The custom bottom sheet theme is set here in onCreate, ahead of the later step that builds
     * the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(
            STYLE_NORMAL,
            R.style.ChocoBottomSheetDialogTheme
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * The result Intent's data field holds the picked Uri; if the Intent or its Uri is missing,
     * nothing happens and the sheet stays open.
     */
    private val contentRes = activityForResult(this) { result ->
        val fileFromUri = FileUtil()
        result.data?.let { uri ->
            uri.data?.let { it1 ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // enqueue only schedules the request; the target callbacks run later, when
                    // Coil finishes decoding or fails.
                    withContext(Dispatchers.IO) {
                        val imageRequest = ImageRequest.Builder(requireContext())
                            .data(it1)
                            .target(
                                onStart = { placeholder ->
                                },
                                onSuccess = { result ->
                                    val bitmap = result.toBitmap()
                                    val contentFile = fileFromUri.pictureFile(it1, bitmap)

                                    if (contentFile != null) addFile(contentFile)
                                },
                                onError = { error ->
                                    // Not decodable as an image, e.g. a PDF: the file is copied
                                    // as it is.
                                    try {
                                        // If the copy throws IOException, a warning toast is shown
                                        // and nothing is added.
                                        addFile(fileFromUri.from(it1))
                                    } catch (e: IOException) {
                                        PimpMyToast(requireContext()).orangeTopToast(
                                            "Impossible d'ajouter ce fichier."
                                        )
                                    }
                                }
                            )
                            .build()
                        val imageLoader = Coil.imageLoader(requireContext())
                        imageLoader.enqueue(imageRequest)
                    }
                }
            }
        }
    }

    /**
     * Adds the file only when checkFile passes, to selectedFiles (skipped if that list is null)
     * and to the order. It then closes the sheet with dismissAllowingStateLoss, so the dismissal
     * does not fail if state has already been saved when the async callback arrives.
     */
    private fun addFile(contentFile: Uri) {
        if (checkFile(contentFile)) {
            viewModel.selectedFiles.value?.add(contentFile)
            viewModel.addFileToOrder(contentFile)
            dismissAllowingStateLoss()
        }
    }

    /**
     * androidx Uri.toFile requires a "file" scheme Uri, so FileUtil must hand back file Uris; a
     * content Uri here would throw IllegalArgumentException.
     */
    private fun checkFile(contentFile : Uri) : Boolean {
        val file = contentFile.toFile()
        if (file.extension.lowercase() !in allowedExtensions){
            // The toast call's return value is discarded; let only turns the early return into
            // false.
            return PimpMyToast(requireContext()).orangeTopToast(
                "Vous avez essayez d'ajouter un format non autorisé."
            ).let {
                false
            }
        }
        // Integer division truncates, so 8,388,607 bytes gives 8191 KB and then 7 MB, which is
        // accepted, while 8,388,608 bytes gives 8 and is rejected.
        val size = file.length() / 1024 / 1024
        if (size > 7) return PimpMyToast(requireContext()).orangeTopToast(
            "La taille de la pièce jointe dépasse la limite."
        ).let {
            false
        }
        return true
    }

    @Suppress("DEPRECATION")
    private var requestTakePicture: ActivityResultLauncher<Intent> = activityForResult(this) { result ->
        if (result.resultCode == Activity.RESULT_OK){
            val fileFromUri = FileUtil()
            imageUri?.let { uri ->
                viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        val imageRequest = ImageRequest.Builder(requireContext())
                            .data(uri)
                            .target(
                                onStart = { placeholder ->
                                },
                                onSuccess = { result ->
                                    val bitmap = result.toBitmap()
                                    val file = fileFromUri.pictureFile(uri, bitmap)
                                    onFileTaken(file)
                                },
                                onError = { error ->
                                }
                            )
                            .build()
                        val imageLoader = Coil.imageLoader(requireContext())
                        imageLoader.enqueue(imageRequest)
                    }
                }
            }
        }
    }

    /**
     * Asks for media access through AskPermission each time the sheet's view is created.
     */
    private fun checkReadPermission() {
        AskPermission().askMedia(this){

        }
    }

    /**
     * Creates an empty temp file under the app-specific external Pictures directory, for the
     * camera to fill.
     */
    private fun createImageFile(): File {
        val manager = ImageCache(
            requireActivity().applicationContext.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES ?: "Pictures"
            )
        )
        return manager.createTempFile()
    }

    /**
     * Same flow as addFile, but accepts the nullable result of pictureFile and ignores null.
     */
    private fun onFileTaken(file: Uri?) {
        if (file != null && checkFile(file)){
            viewModel.selectedFiles.value?.add(file)
            viewModel.addFileToOrder(file)
            dismissAllowingStateLoss()
        }
    }

    /**
     * If no app can handle the capture Intent, resolveActivity returns null and the tap does
     * nothing.
     */
    private fun pictureWithCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                val photoFile: File? = try {
                    // Create the File where the photo should go
                    createImageFile()
                } catch (ex: IOException) {
                    // A temp file that cannot be created closes the sheet without launching the
                    // camera.
                    dismiss()
                    return
                }
                photoFile?.also {
                    val photoURI: Uri? = try {
                        // The authority must match a FileProvider declared for packageName +
                        // ".fileprovider"; a file outside that provider's configured paths throws
                        // IllegalArgumentException, which is logged and closes the sheet.
                        FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().packageName + ".fileprovider",
                            photoFile
                        )
                    }catch (e: IllegalArgumentException){
                        Timber.e(Exception(e))
                        dismiss()
                        return
                    }
                    // Stored before launch so the result callback can locate the photo.
                    imageUri = photoURI
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    requestTakePicture.launch(takePictureIntent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProDevisNewEditContentBtsBinding.inflate(inflater, container, false)
        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        bind.btnGetContent.setOnDebouncedClickListener{
            // Accepts any MIME type from local openable sources; the allowed formats are enforced
            // afterwards by checkFile, not by the picker.
            Intent().also {
                it.action = Intent.ACTION_GET_CONTENT
                it.type = "*/*"
                it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                it.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                it.addCategory(Intent.CATEGORY_OPENABLE)
                contentRes.launch(it)
            }
        }

        bind.btnTakePicture.setOnDebouncedClickListener {
            pictureWithCamera()
        }

        checkReadPermission()
        return bind.root
    }
}
