/*
 * Lists selections, handing each row's content and its cancel-termination and edit callbacks to
 * ManagePerimetersSetup. Whether any selection has an unpaid date is judged over the whole list,
 * and enableContent clears those dates so every row is bound again with true as the last argument.
 */
package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.FragmentSubscriptionAreaItemBinding
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.util.CategoryUtil

class ManagePerimetersAdapter(
    private val onCancelTermination: (Selection, onSuccess: () -> Unit, onFailed: () -> Unit) -> Unit,
    private val onCLickEdit: (Selection) -> Unit,
    private val categoryUtil: CategoryUtil,
    private val forManage: Boolean = false
) : RecyclerView.Adapter<DataBindingViewHolder<FragmentSubscriptionAreaItemBinding>>() {

    private var items: List<Selection> = emptyList()

    fun updateItem(items: List<Selection>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Mutates the same Selection objects the caller passed to updateItem, then rebinds all rows so
     * the flag below flips.
     */
    fun enableContent() {
        items.forEach {
            it.unpaidDate = null
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DataBindingViewHolder<FragmentSubscriptionAreaItemBinding>, position: Int) {
        val item = items[position]
        // Computed over all items, not this one: a single unpaid selection makes every row receive
        // false as the last setup argument.
        val showInvoiceUnpaidWarning = items.any { it.unpaidDate != null }
        ManagePerimetersSetup(holder.binding, item, onCancelTermination, onCLickEdit, forManage, !showInvoiceUnpaidWarning)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<FragmentSubscriptionAreaItemBinding> =
        DataBindingViewHolder(
            FragmentSubscriptionAreaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}
