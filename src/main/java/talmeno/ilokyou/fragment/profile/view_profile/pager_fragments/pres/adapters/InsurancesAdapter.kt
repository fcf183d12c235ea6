/*
 * Shows a list of plain strings, one per row, in a data-bound text item. updateItem replaces the
 * whole list and redraws every row, so callers pass the complete list each time.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.pres.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.ListviewTextviewItemBinding

class InsurancesAdapter
    : RecyclerView.Adapter<DataBindingViewHolder<ListviewTextviewItemBinding>>() {

    // Starts empty, so no rows appear until updateItem is called.
    private var insurancesList = listOf<String>()

    override fun getItemCount(): Int = insurancesList.size

    fun updateItem(items: List<String>) {
        this.insurancesList = items
        // The whole list is redrawn because no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ListviewTextviewItemBinding>,
        position: Int
    ) {
        with(holder.binding) {
            val insurance = insurancesList[position]
            tvInsurance.text = insurance
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ListviewTextviewItemBinding> {
        // The row is not attached to the parent here because RecyclerView attaches it itself.
        val binding = ListviewTextviewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DataBindingViewHolder(binding)
    }

}
