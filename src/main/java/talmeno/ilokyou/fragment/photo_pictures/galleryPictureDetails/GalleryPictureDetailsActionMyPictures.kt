/*
 * Shows a bottom sheet for one of the user's own gallery pictures, with the picture's name, a
 * delete action and a close button. The picture must be supplied through create before the view is
 * built, because onCreateView reads it straight away. Delete shows a progress bar and passes the
 * picture to the activity-scoped view model. The view model's completion callback hides the
 * progress bar again and then calls onDelete so the host can react.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.GalleryPictureDetailsMoreActionsMyPicBinding
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.GalleryPictureProfileViewModel
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.setOnDebouncedClickListener

class GalleryPictureDetailsActionMyPictures : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so this is the same view model instance the host activity and its
     * other fragments get.
     */
    private val viewModel by activityViewModels<GalleryPictureProfileViewModel>()
    private lateinit var picture: GalleryPicture
    var onDelete: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = GalleryPictureDetailsMoreActionsMyPicBinding.inflate(inflater, container, false)

        view.title.text = picture.objectName
        view.menuPhotoDelete.setOnDebouncedClickListener {
            ViewUtils.ensureVisible(view.pgbDelete)
            // The sheet does not dismiss itself after deleting; closing it on success is left to
            // whoever sets onDelete.
            viewModel.deleteGalleryPhoto(picture.toPhotoItem(true)) {
                ViewUtils.ensureGone(view.pgbDelete)
                onDelete?.invoke()
            }
        }

        view.menuBtnClose.setOnDebouncedClickListener {
            dismiss()
        }

        return view.root
    }

    companion object {
        /**
         * Construct the sheet only through this factory: a bare constructor leaves the lateinit
         * picture unset, and onCreateView would then throw UninitializedPropertyAccessException.
         */
        fun create(picture: GalleryPicture) =
            GalleryPictureDetailsActionMyPictures().apply {
                this.picture = picture
            }
    }
}
