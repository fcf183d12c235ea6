/*
 * Lets the user take a photo with CameraX or pick one image from the device, preview it over the
 * camera view and send it with a caption through the activity-scoped MessagingViewModel.
 * initCamera binds a Preview and an ImageCapture to the fragment; it runs once when the view is
 * built and again on each lens flip. Both the shutter path and the gallery path load the image
 * with Coil into a bitmap, turn it into a Uri with FileUtil.pictureFile and end in onFileTaken.
 * onFileTaken shows the preview overlay and stores the Uri in viewModel.tmpPictures, which the
 * send button reads. Back presses and the close button share one rule: hide the overlay if shown,
 * otherwise leave the screen.
 */
package talmeno.ilokyou.fragment.messaging.picture

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.MessagingTakePictureBinding
import talmeno.ilokyou.fragment.messaging.messaging.MessagingViewModel
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingPicturesItem
import talmeno.ilokyou.util.FileUtil
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * Built through create so premessage is set before onCreateView copies it into the caption field;
 * constructed directly, premessage keeps its default.
 */
class MessagingTakePicture : BaseFragment() {

    private lateinit var bind: MessagingTakePictureBinding
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Set only when bindToLifecycle succeeds, so code that uses it must check isInitialized first.
     */
    private lateinit var cameraControl: Camera
    private val viewModel: MessagingViewModel by activityViewModels()
    /**
     * Replaced by every initCamera run and null until the first provider callback, so takePicture
     * returns early if the shutter is tapped before that.
     */
    var imageCapture: ImageCapture? = null
    /**
     * Mirrors the torch icon; the lens flip resets both together.
     */
    private var isTorchEnable = false
    private var lensFacing: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var premessage: String = ""
    /**
     * Kept so the previous listener can be disabled before initCamera creates a new one, and again
     * in onDestroy.
     */
    private var orientationListener: OrientationEventListener? = null

    companion object {
        @JvmStatic
        fun create(premessage: String): MessagingTakePicture {
            val fragment = MessagingTakePicture()
            fragment.premessage = premessage
            return fragment
        }
    }

    /**
     * Enabled from the start. The first back press only closes the preview overlay. remove() runs
     * before popping so this callback does not catch the pop again.
     */
    private val onBackPressDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (bind.layoutPictureTaken.visibility == View.VISIBLE) {
                bind.layoutPictureTaken.ensureGone()
            } else {
                remove()
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Runs only when the picker returns RESULT_OK with a Uri. enqueue returns at once, and
     * onFileTaken is called later from Coil's onSuccess, not inside the IO block.
     */
    private val requestChoosePicture : ActivityResultLauncher<Intent> = activityForResult { result->
        val intent = result.data
        val uri: Uri? = intent?.data

        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            val fileUtil = FileUtil()
            viewLifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    val loader = Coil.imageLoader(requireContext())
                    val request = ImageRequest.Builder(requireContext())
                        .data(uri)
                        .target(
                            onSuccess = { result ->
                                val bitmap = result.toBitmap()
                                val uriFile = fileUtil.pictureFile(uri, bitmap)
                                onFileTaken(uriFile)
                            })
                        .build()
                    loader.enqueue(request)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = MessagingTakePictureBinding.inflate(inflater,container,false)
        // Tied to viewLifecycleOwner, so the registration ends with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,onBackPressDispatcher)

        initCamera()

        cameraExecutor = Executors.newSingleThreadExecutor()
        bind.edtMessagePicture.text = premessage.toEditable()

        bind.btnValid.setOnDebouncedClickListener {
            takePicture()
        }

        bind.btnSelectImage.setOnDebouncedClickListener {
            pictureByFile()
        }

        bind.btnClose.setOnDebouncedClickListener {
            if (bind.layoutPictureTaken.visibility == View.VISIBLE) {
                bind.layoutPictureTaken.ensureGone()
            } else {
                onBackPressDispatcher.remove()
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        // Clears the torch state and icon, toggles between the default back and front selectors,
        // then rebinds; initCamera unbinds the old use cases first.
        bind.btnCameraRotate.setOnDebouncedClickListener {
            isTorchEnable = false
            bind.btnTorch.setImageDrawable(IconGenerator(IconName.BoltSlash).builder {
                color = R.color.white
            }.build(requireContext()))

            lensFacing = if (lensFacing == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
            initCamera()
        }

        bind.btnTorch.setOnDebouncedClickListener {
            // Before the first successful bind, reading the lateinit cameraControl would throw
            // UninitializedPropertyAccessException.
            if (!::cameraControl.isInitialized) return@setOnDebouncedClickListener
            isTorchEnable = !isTorchEnable
            bind.btnTorch.setImageDrawable(
                if (isTorchEnable) {
                    IconGenerator(IconName.Bolt).builder {
                        color = R.color.white
                    }.build(requireContext())
                } else {
                    IconGenerator(IconName.BoltSlash).builder {
                        color = R.color.white
                    }.build(requireContext())
                }
            )
            cameraControl.cameraControl.enableTorch(isTorchEnable)
        }

        // Does nothing until a picture exists. tmpPictures holds at most the one Uri set by
        // onFileTaken. The callback is removed so the back press that follows leaves the screen
        // instead of being read as closing the overlay.
        bind.btnSend.setOnDebouncedClickListener {
            val files = viewModel.tmpPictures
            if (!files.isNullOrEmpty()) {
                viewModel.sendMessage(
                    MessagingPicturesItem.createTmp(files, bind.edtMessagePicture.text?.toString())
                )
                onBackPressDispatcher.remove()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disabling the listener stops orientation callbacks that would still write to
        // imageCapture after the fragment is gone.
        cameraExecutor.shutdown()
        orientationListener?.disable()
    }

    override fun onPause() {
        // Together with onResume, this means the custom back handling applies only while the
        // fragment is resumed.
        onBackPressDispatcher.remove()
        super.onPause()
    }

    override fun onResume() {
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,onBackPressDispatcher)
        super.onResume()
    }

    private fun initCamera() {
        // The listener runs on the main executor, so it can touch views and call bindToLifecycle,
        // which CameraX requires on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder()
                .build()
            preview.setSurfaceProvider(bind.cameraView.surfaceProvider)

            imageCapture = ImageCapture.Builder()
                .build()

            // Without this, each lens flip would leave one more listener running.
            orientationListener?.disable()
            val orientationEventListener = object : OrientationEventListener(requireContext()) {
                override fun onOrientationChanged(orientation: Int) {
                    // Monitors orientation values to determine the target rotation value
                    val rotation: Int = when (orientation) {
                        in 45..134 -> Surface.ROTATION_270
                        in 135..224 -> Surface.ROTATION_180
                        in 225..314 -> Surface.ROTATION_90
                        else -> Surface.ROTATION_0
                    }
                    // Example: a device orientation of 100 falls in 45..134 and gives
                    // ROTATION_270. A value of 350, or -1 when the orientation is unknown, falls
                    // to else and gives ROTATION_0. This sets only the rotation recorded for
                    // captures, not the preview.
                    imageCapture?.targetRotation = rotation
                }
            }
            orientationEventListener.enable()
            orientationListener = orientationEventListener

            try {
                // If binding throws, for example when the chosen lens is missing, a toast shows
                // the error and cameraControl keeps its earlier value or stays unset.
                cameraProvider.unbindAll()
                cameraControl = cameraProvider.bindToLifecycle(
                    this, lensFacing,preview,imageCapture
                )
            } catch (e: Exception) {
                PimpMyToast(requireContext()).redTopToast(e.toString())
            }

        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * A null Uri is ignored. A non-null one replaces tmpPictures with a one-item list, so only the
     * latest picture is sent.
     */
    fun onFileTaken(uri: Uri?) {
        if (uri != null) {
            bind.layoutPictureTaken.ensureVisible()
            bind.imgPreview.setImageURI(uri)
            viewModel.tmpPictures = listOf(uri)
        }
    }

    private fun pictureByFile() {
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        intent.action = Intent.ACTION_GET_CONTENT
        requestChoosePicture.launch(intent)
    }

    private fun takePicture() {
        // The flash runs before the null check, so it also plays when no capture happens.
        bind.viewFlash.alpha = 0.6f
        bind.viewFlash.animate().setDuration(100).alpha(0f)

        val imageCapture = imageCapture ?: return
        // The prefix is the current time in milliseconds, well above the three-character minimum
        // createTempFile requires, and the file goes in the default temp directory.
        val photoFile = File.createTempFile(System.currentTimeMillis().toString(),".jpeg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(outputOptions,ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    // The capture result can arrive after the view is destroyed. This check avoids
                    // a toast and a Coil load for a view that no longer exists.
                    if (view == null) return
                    PimpMyToast(requireContext())
                        .redTopToast(exc.message ?: "Une erreur c'est produite")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    if (view == null) return
                    val fileUtil = FileUtil()
                    // Same decode-and-convert path as the gallery picker, starting from the saved
                    // temp JPEG.
                    viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            val loader = Coil.imageLoader(requireContext())
                            val request = ImageRequest.Builder(requireContext())
                                .data(Uri.fromFile(photoFile))
                                .target(
                                    onSuccess = { result ->
                                        val bitmap = result.toBitmap()
                                        val uri = fileUtil.pictureFile(Uri.fromFile(photoFile), bitmap)
                                        onFileTaken(uri)
                                    })
                                .build()
                            loader.enqueue(request)
                        }
                    }
                }
            })
    }
}
