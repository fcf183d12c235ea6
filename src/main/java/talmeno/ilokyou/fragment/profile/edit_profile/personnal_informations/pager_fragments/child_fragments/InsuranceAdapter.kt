/*
 * Shows a list of insurance entries, each row with a title and a delete button. The caller
 * replaces the whole list through updateItem and sets onDelete to react to deletions. The adapter
 * never changes its own list, so a deleted row stays on screen until the caller passes a new list.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.child_fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.FragmentProTarifConditionEditProfileInsuranceItemBinding
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class InsuranceAdapter : RecyclerView.Adapter<DataBindingViewHolder<FragmentProTarifConditionEditProfileInsuranceItemBinding>>() {

    /**
     * Called with the item of the tapped row; while it is null, delete taps do nothing.
     */
    var onDelete: ((Account.InsuranceItem) -> Unit)? = null

    private var items: MutableList<Account.InsuranceItem> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(items: List<Account.InsuranceItem>) {
        // Copies the caller's list, so later changes to that list do not reach the rows until
        // updateItem is called again. The full notify then redraws every row.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<FragmentProTarifConditionEditProfileInsuranceItemBinding> {
        val binding = FragmentProTarifConditionEditProfileInsuranceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DataBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<FragmentProTarifConditionEditProfileInsuranceItemBinding>,
        position: Int
    ) {
        with(holder.binding) {
            val item = items[position]
            // The listener captures the item bound at this moment. The row is not removed here;
            // the caller must push the new list through updateItem.
            btnDelete.setOnDebouncedClickListener { onDelete?.invoke(item) }
            tvTitle.text = item.formattedName
        }
    }
}
