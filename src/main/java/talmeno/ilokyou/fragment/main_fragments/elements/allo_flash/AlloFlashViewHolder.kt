/*
 * Binds an AlloFlash card into a newsfeed row, showing either its picture alone or a coloured text
 * block with title, summary and deep-link button. configure stores the card that both click
 * listeners, registered once in init, read later, so configure must run before any click or the
 * lateinit card is unset. Tapping the picture reports a tracking event through the optional
 * delegate and opens the article link. The button opens the same link, but only when the title is
 * non-empty.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.allo_flash

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.deep_link.goToDeeplinkOrUnit
import talmeno.ilokyou.databinding.NewsfeedFlashItemBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class AlloFlashViewHolder(root: View, bind : NewsfeedFlashItemBinding, var delegate: NewsFeedAdaptersDelegate? = null):RecyclerView.ViewHolder(root) {

    /**
     * Set by configure and read by the listeners at click time, so a recycled holder acts on
     * whichever card was bound to it last.
     */
    private lateinit var alloFlashCard: NewsfeedItems.AlloFlashCard
    val bind: NewsfeedFlashItemBinding

    init {
        this.bind = bind
        bind.btnDeep.setOnDebouncedClickListener{
            val title = alloFlashCard.article.title
            if (title.isNullOrEmpty())
                return@setOnDebouncedClickListener
            val link = alloFlashCard.article.link
            link?:return@setOnDebouncedClickListener
            goToDeeplinkOrUnit(bind.root.context, Uri.parse(link))
        }

        bind.imgFlash.setOnDebouncedClickListener{
            // The position is read at click time, so the label reflects the row's current adapter
            // position, for example "Alloflash - 3".
            delegate?.onMatomo("Newsfeed", "Alloflash - $bindingAdapterPosition", "Click")
            val link = alloFlashCard.article.link
            link?:return@setOnDebouncedClickListener
            goToDeeplinkOrUnit(bind.root.context, Uri.parse(link))
        }
    }
    fun configure(alloFlash: NewsfeedItems.AlloFlashCard){
        this.alloFlashCard = alloFlash
        bind.socialBarView.initView(alloFlash.article.footerItem)
        bind.tvCategoryTitle.text = (alloFlash.article.categoryFormatted)

        // With a picture, only the image shows and the text block is hidden, so its title,
        // summary, button and background are not updated in this branch.
        if (alloFlash.article.pictureUrl != null){
            ViewUtils.ensureGone(bind.layoutBlogContent)
            ViewUtils.ensureVisible(bind.imgFlash)
            bind.imgFlash.load(alloFlash.article.pictureUrl)
        }
        else{
            ViewUtils.ensureVisible(bind.layoutBlogContent)
            ViewUtils.ensureGone(bind.imgFlash)

            bind.tvTitle.visibility = if(alloFlash.article.title != null) View.VISIBLE else View.GONE
            bind.tvTitle.text = (alloFlash.article.title)

            bind.imgFlash.visibility = View.GONE

            bind.tvSummary.visibility = if(alloFlash.article.description != null) View.VISIBLE else View.GONE
            bind.tvSummary.text = (alloFlash.article.description?.trim())

            bind.btnDeep.visibility = if(alloFlash.article.link == null) View.GONE else View.VISIBLE
            bind.btnDeep.text = (alloFlash.article.buttonTitle)

            bind.layoutBackground.background = ContextCompat.getDrawable(bind.root.context, alloFlash.article.color.res)
        }
    }
}
