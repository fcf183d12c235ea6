/*
 * Lets the user pick one image from the system content picker, preview it, add a caption and send
 * it as a picture message through the activity-scoped MessagingViewModel. onCreateView opens the
 * picker at once. A chosen image is decoded by Coil, passed as a bitmap to FileUtil.pictureFile,
 * and the resulting Uri reaches onFileTaken, which shows the preview and stores it in
 * viewModel.tmpPictures. Back, close and send all branch on tmpPictures. When it holds a picture,
 * back and close reopen the picker; otherwise they leave the fragment.
 */
package talmeno.ilokyou.fragment.messaging.picture

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.graphics.drawable.Drawable
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.MessagingTakePictureBinding
import talmeno.ilokyou.fragment.messaging.messaging.MessagingViewModel
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingPicturesItem
import talmeno.ilokyou.util.FileUtil
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MessagingSelectPicture : BaseFragment() {
    private lateinit var bind : MessagingTakePictureBinding
    private val viewModel : MessagingViewModel by activityViewModels()
    /**
     * The prefilled caption, set only through create before the fragment is attached; it defaults
     * to an empty string.
     */
    private var premessage : String = ""

    companion object {

        @JvmStatic
        fun create(premessage : String) : MessagingSelectPicture {
            val picture = MessagingSelectPicture()
            picture.premessage = premessage
            return picture
        }

    }


    /**
     * Enabled from the start. While a picture is held, back blacks out the preview and reopens the
     * picker instead of leaving. Otherwise the callback removes itself before popping, so it stops
     * intercepting back presses.
     */
    private val onBackPressDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.tmpPictures?.let {

               if (!it.isEmpty()) {
                   bind.imgPreview.setImageResource(R.color.black)
                   pictureByFile()
               } else {
                       remove()
                       activity?.supportFragmentManager?.popBackStack()
                   }
            } ?: {
                    remove()
                    activity?.supportFragmentManager?.popBackStack()

            }.invoke()

        }
    }


    /**
     * Any result code other than OK or CANCELED is ignored and leaves the screen as it is.
     */
    private val requestChoosePicture = activityForResult { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                result.data?.data?.let { pictureUri ->
                    val util = FileUtil()
                    this.viewLifecycleOwner.lifecycleScope.launch {
                        // Only building and enqueueing the request run inside this IO block.
                        // Coil's loader performs the actual load and reports back through the
                        // target.
                        withContext(Dispatchers.IO) {
                            // Load the picked image, copy it to a local file and show it once ready
                            val request = ImageRequest.Builder(requireContext())
                                .data(pictureUri)
                                .target(object : Target {
                                    override fun onStart(placeholder: Drawable?) {
                                    }

                                    // onStart and onError do nothing, so a failed load leaves the
                                    // preview and tmpPictures unchanged.
                                    override fun onSuccess(result: Drawable) {
                                        val bitmap = result.toBitmap()

                                        // pictureFile may return null; onFileTaken then ignores
                                        // it.
                                        val uri = util.pictureFile(pictureUri,bitmap)
                                        onFileTaken(uri)

                                    }

                                    override fun onError(error: Drawable?) {

                                    }

                                }).build()
                            Coil.imageLoader(requireContext()).enqueue(request)

                        }

                    }

                }

            }

            // Cancelling leaves the fragment even when an earlier picture is still held in
            // tmpPictures.
            Activity.RESULT_CANCELED -> {
                onBackPressDispatcher.remove()
                activity?.supportFragmentManager?.popBackStack()
            }


        }



    }

    /**
     * Replaces tmpPictures with a one-element list, so a newly picked image drops the previous
     * one.
     */
    internal  fun onFileTaken(uri1 : Uri?) {


        uri1?.let {
            uri ->
            bind.layoutPictureTaken.ensureVisible()
            bind.imgPreview.setImageURI(uri)
            viewModel.tmpPictures = listOf(uri)
        }




    }

    private fun pictureByFile()  {
        val intent = Intent()
        intent.type = "image/*"
        // With multiple selection off, the result carries its single Uri in data.data, which is
        // what the result handler reads.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,false)
        intent.action = Intent.ACTION_GET_CONTENT
        requestChoosePicture.launch(intent)


    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = MessagingTakePictureBinding.inflate(inflater,container,false)
        // Bound to the view lifecycle, so the callback is unregistered when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,onBackPressDispatcher)
        bind.edtMessagePicture.text = premessage.toEditable()
        bind.btnClose.setOnDebouncedClickListener {
            // The close button repeats the back-press logic.
            viewModel.tmpPictures?.let {
                if (!it.isEmpty()) {
                    bind.imgPreview.setImageResource(R.color.black)
                    pictureByFile()
                } else {
                    onBackPressDispatcher.remove()
                    activity?.supportFragmentManager?.popBackStack()
                }
            } ?: {
                    onBackPressDispatcher.remove()
                    activity?.supportFragmentManager?.popBackStack()

            }.invoke()
        }

        bind.btnSend.setOnDebouncedClickListener {
            viewModel.tmpPictures?.let {
                if (!it.isEmpty()) {
                    // tmpPictures is read again here; the caption is null if the field has no
                    // text.
                    viewModel.sendMessage(
                        MessagingPicturesItem.createTmp(viewModel.tmpPictures!!,bind.edtMessagePicture.text?.toString())
                    )
                    onBackPressDispatcher.remove()
                    // The callback is removed first, so this back press goes to the next handler
                    // and does not reopen the picker.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }



        // Only the preview, caption, close and send controls stay in use; the other buttons of the
        // shared layout are hidden.
        bind.layoutPictureTaken.ensureVisible()
        bind.btnTorch.ensureGone()
        bind.btnCameraRotate.ensureGone()
        bind.btnValid.ensureGone()
        bind.btnSelectImage.ensureGone()
        // The picker opens every time the view is created, including after the view is recreated.
        pictureByFile()




        return bind.root
    }
}
