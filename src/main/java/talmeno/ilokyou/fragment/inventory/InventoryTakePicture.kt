/*
 * Shows a live camera preview in which the user can pinch to zoom, switch between the back and
 * front lens, toggle the torch and take a photo. initCamera binds the preview and image-capture
 * use cases to the fragment lifecycle through an asynchronous ProcessCameraProvider listener, and
 * cameraControl is assigned only there, so the zoom and torch handlers rely on that binding having
 * finished. A captured JPEG is decoded back through Coil and passed to FileUtil.pictureFile.
 * onFileTaken shows the Uri that comes back and wires the continue button to the observation
 * editor.
 */
package talmeno.ilokyou.fragment.inventory

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import android.view.ViewGroup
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
import coil.target.Target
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
import talmeno.ilokyou.databinding.FragmentInventoryTakePictureBinding
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.FileUtil
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.fragment.inventory.models.ObservationItem

class InventoryTakePicture : BaseFragment() {

    private lateinit var cameraExecutor: ExecutorService
    private lateinit var bind: FragmentInventoryTakePictureBinding
    private var lensFacing: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Assigned only when bindToLifecycle succeeds inside the provider listener; reading it
     * earlier, or after a failed first bind, throws because it is lateinit.
     */
    internal lateinit var cameraControl: Camera
    /**
     * Replaced on every initCamera call and stays null until the first listener runs; takePicture
     * returns early while it is null.
     */
    internal var imageCapture: ImageCapture? = null
    /**
     * Tracks the torch state last requested; a lens switch sets it back to false so it matches the
     * slashed icon.
     */
    private var isTorchEnable = false
    /**
     * Kept as a field so it can be disabled before a rebind replaces it, and again in onDestroy.
     */
    private var orientationListener: OrientationEventListener? = null

    internal val viewModel: InventoryViewModel by activityViewModels()

    @SuppressLint("ClickableViewAccessibility")
    private fun initCamera() {
        // The listener runs on the main executor, so it may touch views and the binding directly.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(bind.cameraView.surfaceProvider)
            imageCapture = ImageCapture.Builder().build()

            // Rebinding after a lens switch calls this method again; without this, earlier
            // listeners would stay enabled.
            orientationListener?.disable()
            orientationListener = object : OrientationEventListener(requireContext()) {
                override fun onOrientationChanged(orientation: Int) {
                    // Maps device degrees to a capture rotation. For example, 90 falls in 45..134
                    // and gives ROTATION_270, while 0..44, 315..359 and ORIENTATION_UNKNOWN (-1)
                    // give ROTATION_0.
                    val rotation : Int = when (orientation) {
                        in 45..134 -> Surface.ROTATION_270
                        in 135..224 -> Surface.ROTATION_180
                        in 225..314 -> Surface.ROTATION_90
                        else -> Surface.ROTATION_0
                    }

                    // Reads the field rather than a captured local, so it always targets the use
                    // case bound most recently.
                    imageCapture?.targetRotation = rotation
                }
            }.also { it.enable() }

            /** Pinch to Zoom */
            val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Multiplies the current ratio by the gesture's scale, e.g. 2.0 × 1.1 = 2.2.
                    // The !! assumes the zoom LiveData already holds a value, and the ratio is not
                    // clamped here.
                    val oldZoom = cameraControl.cameraInfo.zoomState.value!!.zoomRatio
                    val newZoom = oldZoom * detector.scaleFactor

                    cameraControl.cameraControl.setZoomRatio(newZoom)

                    return true
                }
            }

            val scaleGestureDetector = ScaleGestureDetector(requireContext(), scaleGestureListener)
            // Returning true consumes every touch on the preview, so the pinch detector is its
            // only touch handling.
            bind.cameraView.setOnTouchListener { view, motionEvent ->
                scaleGestureDetector.onTouchEvent(motionEvent)
                true
            }

            // unbindAll clears the previous use cases so the new lens can be bound; any bind
            // failure is only shown as a red toast.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()
                // Bind use cases to camera
                cameraControl = cameraProvider.bindToLifecycle(
                    this, lensFacing, preview, imageCapture
                )
            } catch (exc: Exception) {
                PimpMyToast(requireContext()).redTopToast(exc.toString())
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * A null Uri is ignored. Otherwise the preview layout is shown and continue opens the editor
     * with a new ObservationItem built from the Uri and the view model's actualType.
     */
    internal fun onFileTaken(uri: Uri?) {
        if (uri != null) {
            ViewUtils.ensureVisible(bind.layoutPictureTaken)
            bind.imgPreview.setImageURI(uri)
            bind.btnContinue.setOnDebouncedClickListener {
                parentFragmentManager.replace(
                    InventoryEditObservationFragment.create(ObservationItem.createNew(uri, viewModel.actualType)),
                    addToBackStack = true
                )
            }
        }
    }

    private fun takePicture() {
        // The flash animation plays even when imageCapture is null and no photo is taken.
        bind.viewFlash.alpha = 0.6f
        bind.viewFlash.animate().alpha(0f).setDuration(100)


        val imageCapture = imageCapture ?: return

        // Created in the default temp directory, with the current time in milliseconds as the name
        // prefix.
        val photoFile = File.createTempFile(System.currentTimeMillis().toString(), ".jpeg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    pToast.redTopToast(exc.message ?: "Une erreur c'est produite")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val fileUtil = FileUtil()

                    // Tied to the view lifecycle, so the coroutine is cancelled if the view is
                    // destroyed before it runs.
                    viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.IO) {
                            Coil.imageLoader(requireContext()).enqueue(
                                ImageRequest.Builder(requireContext())
                                    .data(Uri.fromFile(photoFile))
                                    .target(object : Target {
                                        override fun onStart(placeholder: Drawable?) = Unit
                                        override fun onError(error: Drawable?) = Unit
                                        // Converts the decoded image to a bitmap and hands it with
                                        // the source Uri to pictureFile; whatever Uri that
                                        // returns, null included, goes to onFileTaken. A failed
                                        // load does nothing, and the preview stays hidden.
                                        override fun onSuccess(result: Drawable) {
                                            val bitmap = result.toBitmap()
                                            val newUri = fileUtil.pictureFile(Uri.fromFile(photoFile), bitmap)
                                            onFileTaken(newUri)
                                        }
                                    }).build()
                            )
                        }
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before initCamera because the provider listener uses bind.cameraView.
        bind = FragmentInventoryTakePictureBinding.inflate(inflater, container, false)

        initCamera()

        cameraExecutor = Executors.newSingleThreadExecutor()

        bind.btnValid.setOnDebouncedClickListener {
            takePicture()
        }

        bind.btnClose.setOnDebouncedClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        bind.btnTakeAgain.setOnDebouncedClickListener {
            // Clears the continue action and hides the preview; the next capture sets the action
            // again in onFileTaken.
            bind.btnContinue.setOnClickListener(null)
            ViewUtils.ensureGone(bind.layoutPictureTaken)
        }

        bind.btnCameraRotate.setOnDebouncedClickListener {
            // Resets the torch flag and icon before the rebind.
            isTorchEnable = false
            bind.btnTorch.setImageDrawable(
                IconGenerator(IconName.BoltSlash).builder {
                    setColor(R.color.white)
                }.build(requireContext())
            )
            // Only the back camera switches to the front; any other selector switches back to the
            // back camera.
            lensFacing = when (lensFacing) {
                CameraSelector.DEFAULT_BACK_CAMERA -> CameraSelector.DEFAULT_FRONT_CAMERA
                else -> CameraSelector.DEFAULT_BACK_CAMERA
            }

            initCamera()
        }

        bind.btnTorch.setOnDebouncedClickListener {
            isTorchEnable = !isTorchEnable
            bind.btnTorch.setImageDrawable(
                when {
                    isTorchEnable -> {
                        IconGenerator(IconName.Bolt).builder {
                            setColor(R.color.white)
                        }.build(requireContext())
                    }
                    else -> {
                        IconGenerator(IconName.BoltSlash).builder {
                            setColor(R.color.white)
                        }.build(requireContext())
                    }
                }
            )

            // Needs cameraControl to be assigned by a finished bind.
            cameraControl.cameraControl.enableTorch(isTorchEnable)
        }


        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops orientation callbacks so they do not outlive the fragment.
        orientationListener?.disable()
        cameraExecutor.shutdown()
    }

    companion object {
        @JvmStatic
        fun create() = InventoryTakePicture()

        @JvmStatic
        fun destination(): Destination = object : Destination {
            override val type: DestinationType
                get() = DestinationType.Fragment

            override fun toFragment(): InventoryTakePicture {
                return InventoryTakePicture.create()
            }
        }
    }
}
