/*
 * Bottom sheet that lists gallery pictures and returns the one tapped. The list is given to
 * create() before the sheet is shown, and onCreateView passes it to PhotosAdapterForSelect and
 * switches the empty state. The adapter reports taps back through the DelegatePhotoSelectAdapter
 * interface, whose onSelectChange keeps at most one id in selection, calls onValid with the
 * picture and closes the sheet.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.databinding.SelectGalPictureBottomBinding
import talmeno.ilokyou.entity.ProspectusInfo
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * Picks one of the pro's gallery pictures, grouped by category. Tapping a picture hands it to the
 * onValid listener and closes the sheet.
 */
class SelectGalPicBottom : BottomSheetDialogFragment(), DelegatePhotoSelectAdapter {

    /**
     * Not kept in the saved instance state, so a fragment recreated by the system starts with an
     * empty list and shows the empty state.
     */
    private var galleryPictures: List<ProspectusInfo.GalleryPicture> = listOf()
    private var onValid: (ProspectusInfo.PictureDetails?) -> Unit = {}
    private var onAdd: (Uri?) -> Unit = {}

    /**
     * Holds at most one picture id, because onSelectChange clears it before every change.
     */
    override val selection = mutableListOf<Int>()

    fun setOnValid(listener: (ProspectusInfo.PictureDetails?) -> Unit) {
        onValid = listener
    }

    fun setOnAdd(listener: (Uri?) -> Unit) {
        onAdd = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind = SelectGalPictureBottomBinding.inflate(inflater, container, false)
        // dismissAllowingStateLoss still closes the sheet when the state was already saved,
        // instead of throwing.
        bind.menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        bind.rvPic.adapter = PhotosAdapterForSelect(this).apply { updateList(galleryPictures) }
        if (galleryPictures.isEmpty()) bind.layoutEmptyState.ensureVisible() else bind.layoutEmptyState.ensureGone()
        return bind.root
    }

    /**
     * A deselect or a null item only empties the selection and leaves the sheet open; a select
     * keeps that one id, passes the picture on and closes the sheet.
     */
    override fun onSelectChange(isSelect: Boolean, item: ProspectusInfo.PictureDetails?) {
        selection.clear()
        if (isSelect && item != null) {
            selection.add(item.id)
            onValid(item)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * A null list shows the empty state.
         */
        fun create(galleryPictures: List<ProspectusInfo.GalleryPicture>?) = SelectGalPicBottom().apply {
            this.galleryPictures = galleryPictures.orEmpty()
        }
    }
}
