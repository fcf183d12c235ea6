/*
 * Lets the user give one gallery photo a category and a required description, then upload a new
 * picture or update an existing one through the GalleryPictureProfileViewModel shared with the
 * activity. A companion factory fills the fragment's state before it is shown, and onCreateView
 * renders that state. The button listener checks the category and description, then calls sendPic,
 * which reads objId as set by the category picker's result. An error about reaching the photo
 * limit can open a subscription offer, and that screen's result calls sendPic again. The onSuccess
 * callback set by the host is invoked on completion.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.pick.PickCategoriesActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.databinding.EditGalleryPhotoBinding
import talmeno.ilokyou.entity.Photo
import talmeno.ilokyou.entity.SearchCategory
import talmeno.ilokyou.entity.SubCategory
import talmeno.ilokyou.entity.api.CategoryType
import talmeno.ilokyou.entity.enums.AccentColor
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load

@AndroidEntryPoint
class EditGalleryPhotoFragment : Fragment() {
    /**
     * Assigned in onCreateView; every listener and result callback reads views through it, so none
     * may run before the view exists.
     */
    private lateinit var bind: EditGalleryPhotoBinding
    /**
     * Scoped to the hosting activity, so the same instance is shared with the other fragments of
     * that activity.
     */
    private val gppViewModel: GalleryPictureProfileViewModel by activityViewModels()

    /**
     * Only the first entry is ever displayed or uploaded.
     */
    private var uris: List<Uri> = listOf()
    private var searchCat = SearchCategory.OBJECT
    private var photo: Photo? = null
    /**
     * Set only by the photo-based factory, and it changes only the title and the button. Which
     * request sendPic makes depends on photo, not on this flag.
     */
    private var isEdit = false
    /**
     * Written only by the add path's error branch with code 10237, and read in that path's finish
     * callback to choose between onSuccess and leaving the screen.
     */
    private var error: Int? = null
    /**
     * Assigned by the host and called after a finished request, unless the add path recorded an
     * error.
     */
    var onSuccess: (() -> Unit)? = null
    private var objId: Int? = null

    private val actRes = activityForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            val categories: Array<out Parcelable>? = if (Build.VERSION.SDK_INT >= 33) {
                it.data?.extras?.getParcelableArray(
                    "resultForFilter",
                    SubCategory::class.java
                )
            } else {
                it.data?.extras?.getParcelableArray("resultForFilter")
            }

            if (categories != null) {
                // An empty result or one with several categories leaves the earlier selection,
                // label and error state unchanged.
                if (categories.size == 1) {
                    (categories[0] as SubCategory).let {
                        // Maps the picked type to a search category; for example, a category of
                        // type BOTH gives SearchCategory.SERVICE.
                        searchCat =    when (it.type) {
                            CategoryType.BOTH -> SearchCategory.SERVICE
                            CategoryType.OBJECT -> SearchCategory.OBJECT
                            CategoryType.SERVICE -> SearchCategory.SERVICE
                        }
                        objId = it.objectId
                        // Switches the label from its placeholder look to the primary text colour
                        // and hides the missing-category error shown by validation.
                        bind.tvCategoryName.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_primary))
                        bind.tvCategoryName.text = it.name
                        bind.tvErrorCat.ensureGone()
                    }
                }
            }
        }
    }

    private fun pickCategory() {

        actRes.launch(
            PickCategoriesActivity.newIntent(
                requireContext(),
                CategoryType.BOTH,
                intArrayOf(),
                arrayListOf(),
                AccentColor.BLUE,
                PickCategoriesActivity.Configuration(false, true, true)
            ),
        )
    }

    private fun sendPic() {
        bind.pgbLoading.ensureVisible()
        // The branch follows photo, so the list-based factory called with a non-null photo also
        // updates instead of adding.
        if (photo != null) {
            // Edit path: a category picked on this screen takes priority over the existing
            // photo's object id.
            val objId = objId ?: photo?.objectId ?: return
            // Returns without sending if the field holds no Editable.
            val desc = bind.edtDescription.text ?: return
            gppViewModel.updateGalleryPhoto(
                photoId = photo?.id ?: return,
                objectId = objId,
                description = desc,
                error = {
                    bind.pgbLoading.ensureGone()
                    bind.btnValid.setLoading(false)
                    if (it.apiError?.code == ApiErrors.MAX_GALLERY_PICTURES_REACHED.code) {
                        val dialog =
                            GenericPopUpDialog().apply {
                                this.title = "Vous avez atteint le nombre limite de photos."
                                this.message = "Seuls, les abonnés premiers peuvent ajouter plus de 3 photos sur le profil."
                                this.addTextViewButton("Devenez abonné Premier", R.color.blue_50) {
                                    subscritionResult.launch(SubscriptionsActivity.newPremier(requireContext()))
                                }
                            }
                        dialog.show(childFragmentManager)
                    } else PimpMyToast(context).error()
                },
                finish = {
                    bind.pgbLoading.ensureGone()
                    bind.btnValid.setLoading(false)
                    onSuccess?.invoke()
                }
            )
            // Keeps the edit path from falling through into the add request below.
            return
        }

        // With an empty list, for example after a factory call with maxPhotos 0, nothing is sent.
        val uri = uris.firstOrNull() ?: return
        val objId = objId ?: return
        val desc = bind.edtDescription.text ?: return
        gppViewModel.addGalleryPhoto(
            file = uri.toFile(),
            objectId = objId,
            description = desc,
            error = {
                bind.pgbLoading.ensureGone()
                bind.btnValid.setLoading(false)
                if (it.apiError?.code == ApiErrors.MAX_GALLERY_PICTURES_REACHED.code) {
                    val dialog =
                        GenericPopUpDialog().apply {
                            this.title = "Vous avez atteint le nombre limite de photos."
                            this.message = "Seuls, les abonnés premiers peuvent ajouter plus de 3 photos sur le profil."
                            this.addTextViewButton("Devenez abonné Premier", R.color.blue_50) {
                                subscritionResult.launch(SubscriptionsActivity.newPremier(requireContext()))
                            }
                        }
                    dialog.show(childFragmentManager)
                } else if (it.apiError?.code == 10237) {
                    PimpMyToast(context).redTopToast(it.apiError!!.title)
                    error = it.apiError!!.code
                } else PimpMyToast(context).error()
            },
            finish = {
               if(error==null){
                   onSuccess?.invoke()
               }else{
                   // Pops the activity's back stack, not the child manager, so this screen closes.
                   requireActivity().supportFragmentManager.popBackStack()
               }
            }
        )
    }

    // Retry the upload when coming back from the subscription screen
    private val subscritionResult = activityForResult {
        // Either result code sends the request again with the current photo, objId and
        // description.
        if (it.resultCode == Activity.RESULT_OK || it.resultCode == 1550)  sendPic()
    }

    private fun setUpView() {
        // Clears the "required" error as soon as the user edits the field.
        bind.edtDescription.doAfterTextChanged { bind.edtDescription.error = null }
        bind.btnValid.setOnDebouncedClickListener {
            var valid = true
            // objId is set only by the picker result, never by either factory. So a category must
            // be picked here before anything is sent, unless the edited photo already has one.
            if (objId == null && photo?.objectId == null) {
                bind.tvErrorCat.ensureVisible()
                valid = false
            }

            // Whitespace-only text such as "   " also fails.
            if (bind.edtDescription.text.isNullOrBlank()) {
                bind.edtDescription.error = "Ce champ est obligatoire"
                valid = false
            }
            if (valid) sendPic()
            else {
                // Puts the button back in its normal state so the user can correct the fields and
                // tap again.
                it.setLoading(false)
            }
        }

        bind.layoutSelectCategory.setOnDebouncedClickListener {
            pickCategory()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Recolours the activity window each time this view is created.
        requireActivity().window.apply {
            changeWindowColors(this,
                R.color.white,
                R.color.blue_50,
                false
            )
        }
        bind = EditGalleryPhotoBinding.inflate(inflater, container, false)
        // The title comes from isEdit, which only the photo-based factory sets.
        bind.appBar.setTitle(if (isEdit) "Modification d’une réalisation" else "Ajout d’une photo de réalisation")
        setUpView()
        bind.pgbLoading.ensureGone()
        // An existing photo's uri takes precedence over the first picked file.
        val uri = photo?.uri ?: uris.firstOrNull()
        bind.imageView10.load(uri) {
            rounded8Dp()
        }
        // Shows the existing category in the label, using the same colour as a fresh pick.
        if (photo?.category != null) {
            bind.tvCategoryName.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_primary))
            bind.tvCategoryName.text = photo?.category
        }
        bind.edtDescription.text = photo?.description
        bind.btnValid.text = (
            if (isEdit) {
                // Enabled only in edit mode. Add mode leaves the button's enabled state as the
                // layout sets it.
                bind.btnValid.enableContent(true)
                "Modifier la réalisation"
            } else "Ajouter la réalisation"
        )
        return bind.root
    }

    companion object {
        /**
         * Edit entry point: marks the fragment as editing and keeps the photo, whose uri also
         * becomes the single list entry.
         */
        fun create(
            photo: Photo,
            category: SearchCategory
        ) = EditGalleryPhotoFragment().apply {
            isEdit = true
            uris = listOf(photo.uri)
            searchCat = category
            this.photo = photo
        }

        /**
         * Add entry point: takes the picked files, cutting them down to the quota first.
         */
        fun create(
            context: Context,
            files: List<Uri>,
            category: SearchCategory,
            maxPhotos: Int,
            photo: Photo? = null
        ): EditGalleryPhotoFragment {
            var adjustedFiles = files
            // For example, 5 files with maxPhotos 3 show the plural quota toast and keep the first
            // 3.
            if (files.size > maxPhotos) {
                val message = context.plurals(
                    R.plurals.add_photos_quota_exceeded,
                    maxPhotos,
                    maxPhotos
                )
                PimpMyToast(context).orangeTopToast(message)
                adjustedFiles = files.subList(0, maxPhotos)
            }
            return EditGalleryPhotoFragment().apply {
                // map builds a new list, so the fragment does not keep the subList view of the
                // caller's list.
                uris = adjustedFiles.map { it }
                searchCat = category
                this.photo = photo
            }
        }
    }

}
