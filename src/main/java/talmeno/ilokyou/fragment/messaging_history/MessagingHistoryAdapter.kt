/*
 * Shows a list of LiteOrder entries in a RecyclerView, with each row showing its creation date and
 * devis number. Callers swap in the whole list through updateItem, which redraws every row.
 * Tapping a row passes that order's id to onClick.
 */
package talmeno.ilokyou.fragment.messaging_history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.FragmentMessagingHistoryDfItemBinding
import talmeno.ilokyou.entity.pro_tools.LiteOrder
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MessagingHistoryAdapter
    : RecyclerView.Adapter<DataBindingViewHolder<FragmentMessagingHistoryDfItemBinding>>() {
    // Receives the tapped order's id; while null, taps do nothing.
    var onClick: ((Long) -> Unit)? = null

    private var items: List<LiteOrder> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItem(items: List<LiteOrder>) {
        this.items = items

        // Redraws every row because the list is replaced as a whole, with no diff.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<FragmentMessagingHistoryDfItemBinding>,
        position: Int
    ) {
        val binding = holder.binding
        val order = items[position]

        binding.tvDfDate.text = order.createDate
        binding.tvDfName.text = order.devisNumber
        // The listener is reset on each bind, so a recycled row reports the order now shown at its
        // position.
        binding.root.setOnDebouncedClickListener {
            onClick?.invoke(order.id)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<FragmentMessagingHistoryDfItemBinding> {
        val binding =
            FragmentMessagingHistoryDfItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataBindingViewHolder(binding)
    }
}
