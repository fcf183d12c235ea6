/*
 * Shows search autocompletion suggestions in a RecyclerView, taken from one of three sources:
 * query results, search history or trends. Each update method replaces the whole list and records
 * its source. That source then decides each row's icon, whether the delete button shows, which
 * events are tracked and the flag passed to onClick. Binding a row bolds the parts of its title
 * that lie outside the matched query words. Deleting a history row calls onDelete and removes the
 * row locally.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.MatomoTracker
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.MyNetworkSearchAutocompletionItemBinding
import talmeno.ilokyou.entity.newsfeed_items.MyNetworkAutocompletionItem
import talmeno.ilokyou.util.extensions.removeAccents
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MySearchAutocompletionAdapter (val matomoTracker: MatomoTracker) :
    RecyclerView.Adapter<DataBindingViewHolder<MyNetworkSearchAutocompletionItemBinding>>() {

    /**
     * The Boolean is true for data and trend rows and for openFirstSearch, and false for history
     * rows.
     */
    var onClick: ((item: MyNetworkAutocompletionItem, cancelHistory: Boolean) -> Unit)? = null
    var onDelete: ((item: MyNetworkAutocompletionItem) -> Unit)? = null

    var items = mutableListOf<MyNetworkAutocompletionItem>()
    /**
     * Only updateData sets this, so history and trend lists are highlighted against the last query
     * given.
     */
    private var searchString = ""

    private var source: SourceAutocompletionItem = SourceAutocompletionItem.DATA

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Opens the first suggestion if there is one and returns whether it did, tracking Result or
     * NoResult.
     */
    fun openFirstSearch(): Boolean {
        return if(items.isNotEmpty()) {
            matomoTracker.trackEvent("SearchEngine","Result", "click")
            onClick?.invoke(items.first(), true)
            true
        } else {
            matomoTracker.trackEvent("SearchEngine","NoResult", "click")
            false
        }
    }

    fun updateData(newItems: List<MyNetworkAutocompletionItem>, searchString: String) {
        source = SourceAutocompletionItem.DATA
        items.clear()
        items.addAll(newItems)
        this.searchString = searchString
        notifyDataSetChanged()
    }

    fun updateDataHistory(newItems: List<MyNetworkAutocompletionItem>) {
        source = SourceAutocompletionItem.HISTORY
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun updateDataTrends(newItems: List<MyNetworkAutocompletionItem>) {
        source = SourceAutocompletionItem.TRENDS
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<MyNetworkSearchAutocompletionItemBinding>, position: Int) {
        val binding = holder.binding
        val item = items[position]

        val searchResultText = item.searchResultText
        val searchResultContext = item.searchResultContext

        // Each space-separated word is matched ignoring case and accents, and only its first
        // occurrence counts; the end is the start plus the word's length. For example, query "ann
        // dev" on "Dev Anne" gives (4,7) and (0,3).
        val spanToBoldList = mutableListOf<Pair<Int, Int>>()
        for (i in searchString.split(" ")) {
            val indexOfStart = searchResultText.lowercase().removeAccents().indexOf(i.lowercase().removeAccents())
            if (indexOfStart >= 0) {
                spanToBoldList.add(Pair(indexOfStart, indexOfStart + i.count()))
            }
        }

        // Starts from the whole title range; each match splits the last range into the part before
        // it and the part after it.
        val finalSpanToBoldList = mutableListOf<Pair<Int, Int>>()
        finalSpanToBoldList.add(Pair(0, searchResultText.count()))

        // Sorting by start is needed because each split only works on the rightmost remaining
        // range. Tracing "Dev Anne" (length 8): (0,8) becomes (0,0),(3,8), which becomes
        // (0,0),(3,4),(7,8).
        if(spanToBoldList.count() > 1) {
            spanToBoldList.sortBy { it.first }
        }

        for (i in spanToBoldList) {
            val last = finalSpanToBoldList.last()
            finalSpanToBoldList.removeAt(finalSpanToBoldList.lastIndex)

            // Add the first part
            finalSpanToBoldList.add(Pair(last.first, i.first))

            // Add the other part
            finalSpanToBoldList.add(Pair(i.second, last.second))
        }

        // Only history rows can be deleted.
        binding.btnDeleteSearch.visibility = when (source) {
            SourceAutocompletionItem.DATA, SourceAutocompletionItem.TRENDS -> {
                View.GONE
            }
            SourceAutocompletionItem.HISTORY -> {
                View.VISIBLE
            }
        }

        val string = SpannableString(searchResultText)
        // Empty or reversed ranges, such as (0,0) or those from overlapping matches, are skipped
        // so setSpan is never given start after end. With the trace above, characters 3 to 4 and 7
        // to 8 are bolded.
        for (i in finalSpanToBoldList) {
            // bold the parts outside the matched search terms
            if (i.first < i.second) {
                string.setSpan(StyleSpan(Typeface.BOLD), i.first, i.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        binding.tvMainTitle.setText(string)

        binding.tvSecondaryTitle.setText(searchResultContext)

        val iconId = when (source) {
            SourceAutocompletionItem.DATA -> R.drawable.ic_magnifying_glass_dp16_solid
            SourceAutocompletionItem.HISTORY -> R.drawable.ic_clock_dp16_regular
            SourceAutocompletionItem.TRENDS -> R.drawable.ic_magnifying_glass_dp16_solid
        }

        binding.imgItemIcon.setImageDrawable(AppCompatResources.getDrawable(binding.root.context, iconId))

        // The index is looked up when clicked, not taken from position, because earlier removals
        // shift rows; the item is found and removed by equality.
        binding.btnDeleteSearch.setOnDebouncedClickListener {
            onDelete?.invoke(item)
            val index = items.indexOf(item)
            items.remove(item)
            notifyItemRemoved(index)
        }

        binding.root.setOnDebouncedClickListener {
            when (source) {
                SourceAutocompletionItem.DATA -> {
                    matomoTracker.trackEvent("Offerers","Search search", "Click")
                    matomoTracker.trackEvent("SearchEngine","Result", "click")
                }
                SourceAutocompletionItem.HISTORY -> {
                    matomoTracker.trackEvent("SearchEngine","RecentResult", "click")
                }
                SourceAutocompletionItem.TRENDS -> {
                    matomoTracker.trackEvent("Offerers","Popular search", "Click")
                }
            }
            // Passes false only for history rows.
            onClick?.invoke(item, source != SourceAutocompletionItem.HISTORY)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<MyNetworkSearchAutocompletionItemBinding> {
        return DataBindingViewHolder(MyNetworkSearchAutocompletionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Set by whichever update method ran last; it applies to every row at once.
     */
    enum class SourceAutocompletionItem {
        DATA, HISTORY, TRENDS
    }
}
