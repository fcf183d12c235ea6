/*
 * Fills a RecyclerView with gallery picture cards, each holding an image with a loading overlay,
 * sticker text, a social bar and an optional avatar block. Callers either replace or append the
 * backing list, and both paths refresh the whole grid. A tap on the image calls photoViewer with
 * the bound position, and that tap is enabled only after the image has loaded. The image area's
 * height is fixed once per view holder from the screen width.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictures

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.GalleryPicturesItemBinding
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.util.Screen
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.CornerType
import talmeno.ilokyou.util.extensions.ImageBuilder
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class GalleryPicturesAdapter : RecyclerView.Adapter<DataBindingViewHolder<GalleryPicturesItemBinding>>() {

    /**
     * getItemCount and onBindViewHolder read this list. Direct edits that bypass the two methods
     * below are not signalled to the RecyclerView.
     */
    var items = mutableListOf<GalleryPicture>()
    /**
     * The default does nothing; it receives the position captured when the card was bound.
     */
    var photoViewer: (position: Int) -> Unit = {}

    /**
     * This appends a page, but notifyDataSetChanged rebinds every item, not just the new ones.
     */
    fun addNextItems(list: List<GalleryPicture>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    /**
     * Clearing before adding replaces the content rather than extending it.
     */
    fun updateItems(list: List<GalleryPicture>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<GalleryPicturesItemBinding>,
        position: Int
    ) {
        val item = items[position]
        val binding = holder.binding
        // Recycled views are reset here: the overlay is shown again and any earlier click listener
        // is removed, so taps do nothing until the new image is ready.
        binding.layoutCharging.ensureVisible()
        binding.background.setOnClickListener(null)
        binding.socialBarView.initView(item.footerItem)
        binding.layoutBackgroud.setClipToOutline(true)
        binding.background.setClipToOutline(true)
        // On success, the overlay is hidden and the debounced click is attached. On error, only
        // the overlay is hidden, so the card stays unclickable.
        binding.background.load(item.picture) {
            cornerRadius = ImageBuilder.CornerRadius(R.dimen.gu_1, CornerType.TOP)
            onSuccess = {
                binding.layoutCharging.ensureGone()
                binding.background.setOnDebouncedClickListener {
                    photoViewer.invoke(position)
                }
                binding.layoutBackgroud.setClipToOutline(true)
                binding.background.setClipToOutline(true)
            }
            onError = {
                binding.layoutCharging.ensureGone()
            }
        }
        binding.stickerCat.text = item.stickerText
        // With no user header, the avatar block is hidden; otherwise its time and place texts are
        // filled in.
        if (item.userHeaderItem == null) {
            binding.layoutAvatar.ensureGone()
        } else {
            binding.layoutAvatar.ensureVisible()
            binding.tvTimeInfo.text = item.dateFormated
            binding.tvPlaceInfo.text = item.userHeaderItem.secondaryText
        }
    }

    private lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<GalleryPicturesItemBinding> {
        val item = DataBindingViewHolder<GalleryPicturesItemBinding>(
            GalleryPicturesItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        context = parent.context

        // Two columns: half of the screen width minus the spacing
        val itemHeight =
            ((Screen(item.binding.root.context).widthPixels - dimenPx(R.dimen.gu_2_5)) / 2)
        // The image height is about half the screen width. For example, a 1080 px screen with 40
        // px of spacing gives (1080 - 40) / 2 = 520 px, and integer division drops any odd half
        // pixel.
        item.binding.layoutBackgroud.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        return item
    }
}
