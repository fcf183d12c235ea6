/*
 * Shows ticket history entries in a RecyclerView, with each row bound through data binding to its
 * title, description, ticket count and formatted date. updateItem replaces the whole list, and
 * onBindViewHolder reads from it by position.
 */
package talmeno.ilokyou.fragment.fid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.FidTicketHistoricItemBinding
import talmeno.ilokyou.debugland.activity.DebugLandActivity
import talmeno.ilokyou.entity.FidTicketsObject
import talmeno.ilokyou.util.extensions.ViewUtils

class FidTicketsHistoricAdapter :
    RecyclerView.Adapter<DataBindingViewHolder<FidTicketHistoricItemBinding>>() {

    private var items: List<FidTicketsObject.Tickets> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * Swaps the list reference and redraws every row, with no diffing between the old and new
     * lists.
     */
    fun updateItem(items: List<FidTicketsObject.Tickets>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<FidTicketHistoricItemBinding>, position: Int) {
        val binding = holder.binding
        val item = items[position]

        binding.tvTitle.text = item.actionName
        binding.tvDescription.text = item.actionDescription
        binding.tvNumberTicket.text = item.ticketsCount
        // The month comes first when DebugLandActivity reports English and the day comes first
        // otherwise; a new formatter is built for each bound row.
        val format = SimpleDateFormat(if (DebugLandActivity.isEnglish()) "MM/dd/yyyy" else "dd/MM/yyyy")
        binding.tvDate.text = binding.root.resources.getString(
            R.string.the_date_format,
            format.format(item.createdAt.toDate())
        )

        if (items.lastIndex == position){
            ViewUtils.ensureInvisible(binding.divider)
        } else {
            binding.divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<FidTicketHistoricItemBinding> {
        val binding = FidTicketHistoricItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DataBindingViewHolder(binding)
    }
}
