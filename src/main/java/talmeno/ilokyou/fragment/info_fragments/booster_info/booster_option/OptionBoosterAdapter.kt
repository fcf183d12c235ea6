/*
 * Paging adapter that shows plain strings, one per row, in each item's `tvBoosterDay` view.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.ItemBoosterDayAvailableBinding

@StabilityInferred(parameters = 1)
class OptionBoosterAdapter : PagingDataAdapter<String, DataBindingViewHolder<ItemBoosterDayAvailableBinding>>(callBack) {

    companion object {
        @JvmStatic
        val callBack = object : DiffUtil.ItemCallback<String>() {
            // Rows are matched by string equality, so two equal strings count as the same item.
            override fun areItemsTheSame(oldItem: String, newItem: String) =
                oldItem == newItem

            // Equal strings always have equal hash codes, so items judged the same here are also
            // judged to have the same contents.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: String, newItem: String) =
                oldItem.hashCode() == newItem.hashCode()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ItemBoosterDayAvailableBinding> {

        return DataBindingViewHolder(
            ItemBoosterDayAvailableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemBoosterDayAvailableBinding>,
        position: Int
    ) {
        holder.binding.apply {
            // `getItem` can return null for a paging placeholder, which leaves the text empty.
            this.tvBoosterDay.text = getItem(position)
        }
    }
}
