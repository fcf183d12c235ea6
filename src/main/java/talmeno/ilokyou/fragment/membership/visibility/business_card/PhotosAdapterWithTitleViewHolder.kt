/*
 * Row holder showing a category title above a nested two-column staggered grid of that category's
 * uploads. The holder passes itself, and with it the outer delegate, to the inner
 * PhotosAdapterSelect. Taps in any row therefore reach the same selection and onSelectChange.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import talmeno.ilokyou.databinding.ProfileFragmentPhotoHolderBinding
import talmeno.ilokyou.entity.ProspectusInfo

class PhotosAdapterWithTitleViewHolder(
    val bind: ProfileFragmentPhotoHolderBinding,
    delegate: DelegatePhotoSelectAdapter
) : RecyclerView.ViewHolder(bind.root),
    DelegatePhotoSelectAdapter by delegate {

    private lateinit var item: ProspectusInfo.GalleryPicture
    private var pos = 1
    /**
     * One inner adapter is created per holder and reused across rebinds.
     */
    private val adapter = PhotosAdapterSelect(this@PhotosAdapterWithTitleViewHolder)

    init {
        bind.rvPhotos.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        bind.rvPhotos.adapter = adapter
    }

    fun configure(item: ProspectusInfo.GalleryPicture, pos: Int) {
        if (pos != this.pos) {
            this.pos = pos
        }

        if (!::item.isInitialized) {
            this.item = item
        }

        if (this.item != item) {
            this.item = item
        }

        bind.run {
            tvTitle.text = item.categoryName
            // Every bind reloads the inner list with a full data change; if usersUploads is null,
            // the inner grid shows no tiles.
            adapter.updateList(item.usersUploads)
        }
    }
}
