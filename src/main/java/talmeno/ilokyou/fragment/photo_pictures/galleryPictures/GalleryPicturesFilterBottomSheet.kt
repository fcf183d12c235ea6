/*
 * Shows a bottom sheet where the user picks one of three photo sort orders through mutually
 * exclusive checkboxes. create seeds selectedFilter, and onCreateView wires the listeners and
 * calls changeValue once so the boxes match that seed. Row taps only update selectedFilter and the
 * boxes. The choice is reported through valid only when the validate button is pressed, and
 * closing reports nothing.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictures

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.GalleryPicturesFilterBottomsheatBinding
import talmeno.ilokyou.fragment.photo_pictures.galleryPictures.GalleryPicturesFragment.SortPhotosBy
import talmeno.ilokyou.util.setOnDebouncedClickListener

class GalleryPicturesFilterBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; changeValue and the click listeners read it, so they must not run
     * before the view is inflated.
     */
    private lateinit var bind: GalleryPicturesFilterBottomsheatBinding

    /**
     * Defaults to LIKE when the sheet is built with the no-argument create.
     */
    var selectedFilter: SortPhotosBy = SortPhotosBy.LIKE
    /**
     * Receives the chosen order on validation; when null, validating just dismisses the sheet.
     */
    var valid: ((SortPhotosBy) -> Unit)? = null

    /**
     * Returns early when the matching box is already checked, so tapping the current choice
     * changes nothing; any value other than DISTANCE, LIKE or DATE leaves the boxes and
     * selectedFilter as they are.
     */
    private fun changeValue(selectedFilter: SortPhotosBy) {
        when (selectedFilter) {
            SortPhotosBy.DISTANCE -> {
                if (bind.checkBoxNear.isChecked) return
                bind.checkBoxNear.isChecked = true
                bind.checkBoxPop.isChecked = false
                bind.checkBoxRecent.isChecked = false
                this.selectedFilter = selectedFilter
            }
            SortPhotosBy.LIKE -> {
                if (bind.checkBoxPop.isChecked) return
                bind.checkBoxNear.isChecked = false
                bind.checkBoxPop.isChecked = true
                bind.checkBoxRecent.isChecked = false
                this.selectedFilter = selectedFilter
            }
            SortPhotosBy.DATE -> {
                if (bind.checkBoxRecent.isChecked) return
                bind.checkBoxNear.isChecked = false
                bind.checkBoxPop.isChecked = false
                bind.checkBoxRecent.isChecked = true
                this.selectedFilter = selectedFilter
            }
            else -> {}
        }
    }

    private fun setUpObservers() {
        bind.filterNear.setOnDebouncedClickListener { changeValue(SortPhotosBy.DISTANCE) }
        bind.filterPop.setOnDebouncedClickListener { changeValue(SortPhotosBy.LIKE) }
        bind.filterRecent.setOnDebouncedClickListener { changeValue(SortPhotosBy.DATE) }
        bind.menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        bind.btnValid.setOnDebouncedClickListener {
            valid?.invoke(selectedFilter)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        bind = GalleryPicturesFilterBottomsheatBinding.inflate(inflater, container, false)

        setUpObservers()
        changeValue(selectedFilter)
        return bind.root
    }

    companion object {
        fun create(selectedFilter: SortPhotosBy): GalleryPicturesFilterBottomSheet {
            return GalleryPicturesFilterBottomSheet().apply { this.selectedFilter = selectedFilter }
        }

        fun create(): GalleryPicturesFilterBottomSheet {
            return GalleryPicturesFilterBottomSheet()
        }
    }
}
