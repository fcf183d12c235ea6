/*
 * Binds one poll card in the news feed: header, social footer, title, question, end date, vote
 * count and a nested answer list. One SondageAdapter is created per holder and reused across
 * rebinds. configure stores the item, sets the adapter's refId before loading its answers and then
 * draws the vote count. When a vote succeeds, the adapter's updateVotes callback increments the
 * stored item's total and redraws the count.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.sondage

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.NewsfeedSondageItemBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems.SondageItem
import talmeno.ilokyou.entity.newsfeed_items.userHeaderEntityForSondage
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.compact
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class SondageViewHolder(val bind: NewsfeedSondageItemBinding, var delegate: NewsFeedAdaptersDelegate? = null) :
    RecyclerView.ViewHolder(bind.root) {

    /**
     * Null until configure runs; showVotes does nothing while it is null.
     */
    private var item: SondageItem? = null
    /**
     * Created once with the delegate given at construction and kept for every poll this holder
     * shows.
     */
    private val adapter = SondageAdapter(delegate)

    fun configure(item: SondageItem) {
        this.item = item
        adapter.showAnswers = false
        if (item.answers.size == -2)
            bind.rvAnswers.layoutManager =
                LinearLayoutManager(bind.root.context, LinearLayoutManager.HORIZONTAL, false)
        else
            bind.rvAnswers.layoutManager = LinearLayoutManager(bind.root.context)
        bind.headerUserBar.configure(
            userHeaderEntityForSondage(item.author, item.secondaryText),
            false
        )

        bind.socialBarView.initView(item.socialFooterItem)

        bind.tvTitle.text = item.title
        bind.tvDesc.text = item.question
        bind.tvFinishDate.text = item.endDate
        bind.rvAnswers.adapter = adapter
        // Set before the list is loaded, so a vote still pending for the previous poll fails the
        // adapter's refId check.
        adapter.refId = item.id
        adapter.updateList(item.answers.toMutableList(), item.totalAnswers)
        showVotes()
    }

    init {
        // Half of the screen width left after the gu_4 and gu_1 margins; for example, a 1080 px
        // screen with 64 px and 16 px margins gives 500.
        adapter.squarePix =
            (bind.root.resources.displayMetrics.widthPixels - dimenPx(R.dimen.gu_4) - dimenPx(R.dimen.gu_1)) / 2
        // Increments the count on the SondageItem itself, which is kept apart from the adapter's
        // own counter, and redraws the label.
        adapter.updateVotes = {
            item?.run {
                totalAnswers++
                showVotes()
            }
        }
        adapter.onItemClick = {
            delegate?.onMatomo("Newsfeed", "Survey - ${bindingAdapterPosition}", "Answer")
        }
    }


    private fun showVotes() {
        item ?: return
        // A count of 0 hides the label, 1 uses the singular word, and any other value uses the
        // compact form with the plural word.
        when (item?.totalAnswers) {
            0 -> bind.tvNbrVote.ensureGone()
            1 -> {
                bind.tvNbrVote.ensureVisible()
                bind.tvNbrVote.text = "${item?.totalAnswers} vote"
            }
            else -> {
                bind.tvNbrVote.ensureVisible()
                bind.tvNbrVote.text = "${item?.totalAnswers?.compact()} votes"
            }
        }

    }
}
