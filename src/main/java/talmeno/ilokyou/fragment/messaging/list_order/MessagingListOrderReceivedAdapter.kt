/*
 * Shows received orders as clickable rows with title, date and a French-formatted price, and
 * reports the tapped order's id through a callback. The owner sets the rows with updateItem. The
 * click listener reads onItemClick only when a row is tapped, so the callback can be set before or
 * after the rows are bound.
 */
package talmeno.ilokyou.fragment.messaging.list_order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.text.NumberFormat
import java.util.Locale

import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.ItemChannelListQuoteReceivedBinding
import talmeno.ilokyou.entity.messaging.messaging.MessagingOrderReceived
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureInvisible

class MessagingListOrderReceivedAdapter :
    RecyclerView.Adapter<DataBindingViewHolder<ItemChannelListQuoteReceivedBinding>>() {
    private var items: List<MessagingOrderReceived> = listOf()
    /**
     * Formats currency for France: a comma as the decimal separator and the euro sign after the
     * amount.
     */
    private val format = NumberFormat.getCurrencyInstance(Locale.FRANCE)
    override fun getItemCount() = items.size
    var onItemClick: ((Long) -> Unit)? = null

    /**
     * Replaces the whole list and redraws every row without diffing, so any list, including an
     * empty one, is accepted.
     */
    fun updateItem(items: List<MessagingOrderReceived>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemChannelListQuoteReceivedBinding>,
        position: Int
    ) {
        val b = holder.binding
        // Reads the current list directly, so the position must be valid for the list last passed
        // to updateItem.
        val item = items[position]
        b.apply {
            tvInfoFile.text = item.title
            tvTime.text = item.date
            tvPrice.text = format.format(item.price)
            layout.setOnDebouncedClickListener {
                // Captures the item bound to this row, so the id sent belongs to that row; taps do
                // nothing while the callback is null.
                onItemClick?.invoke(item.id)
            }
            // The last row has no divider; recycled holders must get it back
            if (items.lastIndex == position) divider.ensureInvisible() else divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ItemChannelListQuoteReceivedBinding> {
        // Passes false so the row is not attached here; RecyclerView attaches it itself.
        return ItemChannelListQuoteReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let(::DataBindingViewHolder)
    }
}
