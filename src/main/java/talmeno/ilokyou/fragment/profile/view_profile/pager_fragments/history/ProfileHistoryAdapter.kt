/*
 * Shows paged HistoryModel entries as rows with a name, subtitle, date, icon and connecting lines,
 * and forwards taps on clickable rows to the delegate. The class implements
 * ProfileHistoryAdapterDelegate by forwarding to the delegate passed in, so onItemClick here calls
 * the host's handler. The shared callBack tells the paging diff which entries are the same item
 * and when a row needs rebinding.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.ProfileFragmentHistoryItemBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ProfileHistoryAdapter(
    delegate: ProfileHistoryAdapterDelegate
) : PagingDataAdapter<HistoryModel, DataBindingViewHolder<ProfileFragmentHistoryItemBinding>>(
    callBack
), ProfileHistoryAdapterDelegate by delegate {


    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ProfileFragmentHistoryItemBinding>,
        position: Int
    ) {
        val binding = holder.binding

        // getItem returns null for a placeholder; the whole bind is then skipped, so a recycled
        // view keeps whatever it showed before.
        getItem(position)?.run {

            binding.apply {

                tvUserName.text = name

                tvDescription.setText(refType.subtitle)

                tvDate.text = dateFormatted

                // isInvisible keeps the chevron's space, so text width is the same whether the row
                // is clickable or not.
                imgChevron.isInvisible = !refType.clickable

                imgRef.setImageResource(refType.icon)

                // The connecting lines are removed at both ends of the list
                topLine.isGone = position == 0

                // itemCount includes every loaded row; with 3 rows, position 0 hides the top line,
                // position 2 hides the bottom line, and a single row hides both.
                bottomLine.isGone = position == itemCount - 1

                // Holders are recycled, so the non-clickable branch must clear the listener;
                // otherwise a row could keep the handler of an earlier clickable item.
                if (refType.clickable) {
                    root.setOnDebouncedClickListener {
                        // this@run is the bound HistoryModel, not the binding.
                        onItemClick(this@run)
                    }
                } else {
                    root.setOnClickListener(null)
                }

            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ProfileFragmentHistoryItemBinding> {
        return DataBindingViewHolder(
            ProfileFragmentHistoryItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }


    companion object {
        /**
         * Items match on refType plus refId; contents are then compared on refId and name only, so
         * other fields alone do not cause a rebind.
         */
        @JvmStatic
        val callBack = object : DiffUtil.ItemCallback<HistoryModel>() {
            override fun areContentsTheSame(oldItem: HistoryModel, newItem: HistoryModel): Boolean {
                return oldItem.refId == newItem.refId && oldItem.name == newItem.name
            }

            override fun areItemsTheSame(oldItem: HistoryModel, newItem: HistoryModel): Boolean {
                return oldItem.refType == newItem.refType && oldItem.refId == newItem.refId
            }

        }
    }

}
