/*
 * Sends profile gallery photo uploads, deletions and edits through the account API, each in a
 * coroutine on uiScope. Each operation has its own flag, so a second call while one is running
 * returns at once and is dropped. The flag is cleared in finally, so a failed call doesn't block
 * later ones. A CallError is logged and, for upload and edit, also passed to the error callback.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.services.AccountApi
import talmeno.ilokyou.app.base.viewmodel.CoroutineViewModel
import talmeno.ilokyou.entity.users.PhotoGallery

@HiltViewModel
class GalleryPictureProfileViewModel @Inject constructor(private val api: AccountApi) : CoroutineViewModel() {
    private var adding = false
    private var deleting = false
    private var updating = false

    fun addGalleryPhoto(
        file: File,
        objectId: Int,
        description: String,
        error: (CallError) -> Unit,
        finish: (() -> Unit)? = null
    ) {
        if (adding) return
        adding = true

        uiScope.launch {
            try {
                api.uploadPhoto(file, objectId, description)
            } catch (e: CallError) {
                error(e)
                Timber.e(e)
            } finally {
                adding = false
            }
        }.invokeOnCompletion {
            if (it == null) {
                finish?.invoke()
            }
        }
    }

    fun deleteGalleryPhoto(
        photo: PhotoGallery,
        success: (() -> Unit)? = null
    ) {
        if (deleting) return
        // An entry with no photo has no id to delete, so no request is sent.
        if (photo.photo == null) return

        deleting = true

        uiScope.launch {
            try {
                api.deletePhoto(photo.photo.id)
                // Runs only if deletePhoto returns without throwing.
                success?.invoke()
            } catch (e: CallError) {
                Timber.e(e)
            } finally {
                deleting = false
            }
        }.invokeOnCompletion {
        }
    }

    fun updateGalleryPhoto(
        photoId: Long,
        objectId: Int,
        description: String,
        error: (CallError) -> Unit,
        finish: (() -> Unit)? = null
    ) {
        if (updating) return
        updating = true

        uiScope.launch {
            try {
                api.editPhoto(photoId, objectId, description)
                // Unlike upload, finish is called inside try, so a CallError skips it and calls
                // only error.
                finish?.invoke()
            } catch (e: CallError) {
                error(e)
                Timber.e(Error(e))
            } finally {
                updating = false
            }
        }
    }

}
