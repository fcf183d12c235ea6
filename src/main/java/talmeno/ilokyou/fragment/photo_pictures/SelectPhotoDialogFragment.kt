/*
 * Shows a bottom sheet that offers a picture from the phone gallery, the camera or, when
 * showAVPhoto is true, an AV gallery, and hands one resulting Uri to onFile. Gallery and camera
 * results arrive through activityForResult handlers, which pass the picked or captured Uri to
 * onPictureReceived. Coil decodes it there, FileUtil turns the bitmap into a file Uri, and
 * onGotFile reports that Uri and dismisses the sheet. The camera's output Uri is kept in imageUri
 * and saved across recreation, so the capture result can still be located. onFileInvoked links
 * onGotFile and onDismiss, so closing the sheet without a result reports null instead.
 */
package talmeno.ilokyou.fragment.photo_pictures

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.app.ImageCache
import talmeno.ilokyou.util.AVRequestPermission
import talmeno.ilokyou.util.AskPermission
import talmeno.ilokyou.util.FileUtil
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.setOnDebouncedClickListener

class SelectPhotoDialogFragment : BottomSheetDialogFragment() {

    /**
     * Receives the chosen picture's Uri, or null on cancel, decode error, missing permissions or a
     * dismissal with no result. While it is null, the gallery picker allows multiple selection.
     */
    var onFile: ((path: Uri?) -> Unit)? = null
    /**
     * Set by onGotFile so that onDismiss does not report a second, null result.
     */
    private var onFileInvoked = false
    var onShowAVPhotos: (() -> Unit)? = null
    /**
     * Read only when the view is built, so set it before the sheet is shown; the mediator
     * dereferences it with !!, so a null value throws there.
     */
    var showAVPhoto : Boolean? = false

    /**
     * Lets the fragment show the loader without holding the concrete view class; viewMediator
     * holds it only between onCreateView and onDestroyView.
     */
    interface ViewMediator {
        val view: View
        fun showLoader()
    }

    class SelectPhotoViewMediator(
        inflater: LayoutInflater,
        container: ViewGroup?,
        onFromPhone: () -> Unit,
        onFromCamera: () -> Unit,
        onCancel: () -> Unit,
        showAVPhoto : Boolean? = false,
        onFromAVPhoto: () -> Unit
    ) : ViewMediator {

        override val view: ViewGroup = inflater.inflate(R.layout.dialog_select_photo, container, false) as ViewGroup
        private val loader: View = view.findViewById(R.id.dsp_loader)

        init {
            val avgallery = view.findViewById<View>(R.id.dsp_from_AV_gallery)
            // the AV gallery section is only shown when requested
            avgallery.visibility = if (showAVPhoto!!) View.VISIBLE else View.GONE

            if (showAVPhoto ){
                // relabel the phone gallery entry next to the AV gallery one
                val phonePhoto = view.findViewById<TextView>(R.id.dsp_from_phone)
                phonePhoto.text = "Galerie du téléphone"
            }
            avgallery.setOnDebouncedClickListener { onFromAVPhoto() }
            
            val photo_pictures_cancel = view.findViewById<View>(R.id.dsp_cancel)
            photo_pictures_cancel.setOnDebouncedClickListener { onCancel() }

            val gallery = view.findViewById<View>(R.id.dsp_from_phone)
            gallery.setOnDebouncedClickListener { onFromPhone() }

            val camera = view.findViewById<View>(R.id.dsp_from_camera)
            camera.setOnDebouncedClickListener { onFromCamera() }
        }

        override fun showLoader() {
            // A clickable, focusable overlay takes the touches, so the options underneath cannot
            // be pressed again while a picture is processed; the delayed transition animates its
            // appearance.
            loader.isClickable = true
            loader.isFocusable = true
            TransitionManager.beginDelayedTransition(view)
            loader.visibility = View.VISIBLE
        }
    }

    private var viewMediator: ViewMediator? = null

    /**
     * Runs the camera permission request on the main thread with an empty callback;
     * pictureWithCamera checks the permissions again before it launches the camera.
     */
    private fun checkReadPermission() {
        CoroutineScope(Dispatchers.Main).launch {
            AskPermission().askCamera(this@SelectPhotoDialogFragment) {

            }
        }
    }

    private var imageUri: Uri? = null

    /**
     * Decides when the permission request runs: false asks from onCreateView, true asks on each
     * onResume, and null asks in neither.
     */
    private var needCheckAgain: Boolean? = false

    @Throws(IOException::class)
    private fun createImageFile(context: Context): File {
        // Create an image file name
        val cache = ImageCache(context.applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES ?: "Pictures"))
        return cache.createTempFile()

    }

    private fun onPictureReceived(paths: List<Uri?>) {
        // Only paths[0] is decoded, so for a multi-item gallery pick only the first picture
        // reaches onFile.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {

                val request = ImageRequest.Builder(requireContext())
                    .data(paths[0])
                    .target(object : Target {
                        override fun onStart(placeholder: Drawable?) {
                        }

                        override fun onError(error: Drawable?) {
                            // A failed decode still reports back, with null, and closes the sheet.
                            onGotFile(null)
                        }

                        override fun onSuccess(result: Drawable) {
                            val bitmap: Bitmap = result.toBitmap()
                            // The decoded bitmap and its source Uri go to FileUtil, and the Uri it
                            // returns is what onFile receives.
                            onGotFile(FileUtil().pictureFile(paths[0], bitmap))
                        }
                    })
                    .build()
                Coil.imageLoader(requireContext()).enqueue(request)
            }
        }

    }

    /**
     * The flag is set after the callback, so the dismissal this triggers skips the null report in
     * onDismiss. dismissAllowingStateLoss works from asynchronous callbacks that arrive after the
     * state is saved, and isAdded skips the dismissal once the fragment is gone.
     */
    private fun onGotFile(uri: Uri?) {
        onFile?.invoke(uri)
        onFileInvoked = true
        if (isAdded) dismissAllowingStateLoss()
    }

    private fun pictureByFile() {
        // Multiple selection is allowed only when nothing listens on onFile.
        val multiplePick = (onFile == null)
        val galleryIntent = Intent().apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiplePick)
            action = Intent.ACTION_GET_CONTENT
        }
        requestChoosePicture.launch(galleryIntent) // pass in the Intent we created

    }

    private fun pictureWithCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(requireActivity().packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File = try {
                    createImageFile(requireContext())
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    dismiss()
                    // After dismiss(), onDismiss reports null to onFile because onGotFile was
                    // never called.
                    return
                }
                // Continue only if the File was successfully created
                photoFile.also {
                    val photoURI: Uri = try {
                        FileProvider.getUriForFile(
                            requireContext(),
                            requireContext().packageName + ".fileprovider",
                            it
                        )
                    } catch (e: IllegalArgumentException) {
                        Timber.e(java.lang.Exception(e))
                        dismiss()
                        return
                    }

                    // Kept in a field and saved in onSaveInstanceState because the camera app
                    // writes to this Uri and returns no data, and the fragment may be recreated
                    // while the camera runs.
                    imageUri = photoURI
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    // if read and camera permissions are not granted, call back with null
                    // and move on
                    val permissionList = mutableListOf<String>()
                    // From API 33 image reads need READ_MEDIA_IMAGES, and older versions use
                    // READ_EXTERNAL_STORAGE. On API 34, for example, the list is READ_MEDIA_IMAGES
                    // and CAMERA, and both must be granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)

                    } else {
                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)

                    }
                    permissionList.add(Manifest.permission.CAMERA)
                    val checkPermissionFor =
                        AVRequestPermission.hasPermisssionFor(requireContext(), permissionList)
                    if (checkPermissionFor) {
                        requestTakePicture.launch(takePictureIntent)
                    } else {
                        onGotFile(null)
                    }
                }
            }
        }
    }

    /**
     * A cancelled capture leaves the sheet open. On success, the saved imageUri is decoded and the
     * loader covers the options while Coil works.
     */
    private val requestTakePicture = activityForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            onPictureReceived(listOf(imageUri))
            viewMediator?.showLoader()
        }
    }

    private val requestChoosePicture = activityForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { intent ->
                if (intent.data != null) {
                    onPictureReceived(listOf(intent.data))

                } else if (intent.clipData != null) {
                    intent.clipData?.let { clipData ->
                        var listOfClipData = mutableListOf<Uri>()
                        for (i in 0 until clipData.itemCount) {
                            listOfClipData.add(clipData.getItemAt(i).uri)
                        }
                        onPictureReceived(listOfClipData)
                    }
                }


            }
            // The loader is shown for any OK result, even when neither data nor clipData held a
            // Uri.
            viewMediator?.showLoader()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A Uri already set on this instance is kept. After recreation the field starts null, so
        // the saved copy is used.
        if (imageUri == null) {
            imageUri = savedInstanceState?.getParcelable("imageUri")
        }
        // setStyle has to run before the dialog is created, which happens after onCreate.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.ChocoBottomSheetDialogTheme
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mediator = SelectPhotoViewMediator(
            inflater, container,
            onFromPhone = {
                pictureByFile()
            },
            onFromCamera = {
                pictureWithCamera()
            },
            onCancel = {
                onGotFile(null)
            },
            showAVPhoto= showAVPhoto,
            onFromAVPhoto = {
                onShowAVPhotos?.invoke()
            }

        )
        viewMediator = mediator
        // With the default false, the permission request runs each time a view is created.
        if (needCheckAgain == false){
            checkReadPermission()
        }
        return mediator.view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imageUri", imageUri)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the mediator is cleared, late results skip showLoader through the safe call instead
        // of touching a destroyed view.
        viewMediator = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Covers swipe-away, outside taps and the failure paths that call dismiss() without going
        // through onGotFile.
        if (!onFileInvoked) {
            onFile?.invoke(null)
        }
    }

    override fun onResume() {
        super.onResume()
        if (needCheckAgain == true){

                checkReadPermission()

        }

    }


}
