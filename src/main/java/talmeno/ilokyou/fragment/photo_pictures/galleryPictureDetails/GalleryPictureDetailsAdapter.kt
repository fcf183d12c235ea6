/*
 * Feeds a ViewPager2 with one PhotoFragment per gallery picture, in list order. Each created page
 * gets the owner's configureHeader callback unchanged. Its changeVisibility goes through
 * changeVisibilityAndSticker, which flips stickerVisible before notifying the owner. Pictures are
 * only ever appended, and each change refreshes the whole pager.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture

class GalleryPictureDetailsAdapter(
    lifecycle: Lifecycle,
    cfm: FragmentManager,
    private val configureHeader: (GalleryPicture) -> Unit,
    private val changeVisibility: () -> Unit
) : FragmentStateAdapter(cfm, lifecycle) {

    private var itemList: MutableList<GalleryPicture> = mutableListOf()
    private var stickerVisible: Boolean = false

    /**
     * Each call inverts the flag: starting from false, the first tap makes it true and the second
     * makes it false again.
     */
    private fun changeVisibilityAndSticker() {
        stickerVisible = !stickerVisible
        changeVisibility.invoke()
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun createFragment(position: Int): Fragment {
        return PhotoFragment.create(PhotoFragmentInit(itemList[position]))
            .apply {
                configureHeader = this@GalleryPictureDetailsAdapter.configureHeader
                changeVisibility = { changeVisibilityAndSticker() }
            }
    }

    /**
     * Appends rather than replaces, so passing the same pictures twice produces duplicate pages.
     */
    fun upDateList(itemList: List<GalleryPicture>) {
        this.itemList.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * The position must be in 0 until itemCount, or the list lookup throws; the stored picture's
     * footer is changed in place.
     */
    fun upDateCanReport(position: Int, reported: Boolean) {
        this.itemList[position].footerItem.hasReported = reported
        notifyDataSetChanged()
    }
}
