/*
 * Shows a searchable list of users in a RecyclerView, where each row has a checkbox and no more
 * than 10 users can be checked at once. updateItem replaces the full list and shows all of it.
 * filterItems narrows the shown rows from that full list and reports through onEmpty whether any
 * remain. Rows are always bound from the filtered list, while check state is written onto the user
 * objects in both lists.
 */
package talmeno.ilokyou.fragment.review.manage_review.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.GetReviewFragmentItemBinding
import talmeno.ilokyou.fragment.review.manage_review.get_review.UserToReviewFromManager
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.removeAccents

/**
 * items is the full source list, and finalItems is the list that getItemCount and onBindViewHolder
 * read.
 */
class GetReviewFragmentAdapter :
    RecyclerView.Adapter<DataBindingViewHolder<GetReviewFragmentItemBinding>>() {

    /**
     * Receives true when filtering leaves no rows.
     */
    var onEmpty: ((Boolean) -> Unit)? = null
    var items: List<UserToReviewFromManager> = listOf()
    var finalItems: List<UserToReviewFromManager> = mutableListOf()
    private var onSelectChange: ((Boolean) -> Unit)? = null
    /**
     * Runs on every checkbox change, before the selection cap is checked.
     */
    var onClickItem:()->Unit = {}

    override fun getItemCount(): Int {
        return finalItems.size
    }

    fun filterItems(edt: String?) {
        val query = edt.toString()
        finalItems = items.filter { it.firstName.contains(query.removeAccents(),true) }.toMutableList()
        // Every space-separated word of the query must match the first name
        val firstNameList = query.trim().removeAccents().split(" ")
        val filteredUsers = mutableListOf<UserToReviewFromManager>().apply {
            addAll(items)
        }
        // Each pass keeps only the users whose accent-stripped first name contains that word,
        // ignoring case. For example, the query "ma lo" keeps "Marlon" but drops "Maria".
        firstNameList.forEach { element1 ->
            val mutable = mutableListOf<UserToReviewFromManager>().apply {
                filteredUsers.forEach { element2 ->
                    if (element2.firstName.removeAccents().contains(element1,true)){
                        add(element2)
                    }
                }
            }
            filteredUsers.clear()
            filteredUsers.addAll(mutable)
        }
        // Results are sorted by first name.
        if (filteredUsers.size>1) filteredUsers.sortBy { it.firstName }
        finalItems = filteredUsers
        onEmpty?.invoke(filteredUsers.size==0)
        notifyDataSetChanged()
    }

    fun updateItem(items: List<UserToReviewFromManager>) {
        this.items = items
        finalItems = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<GetReviewFragmentItemBinding>,
        position: Int
    ) {
        val binding = holder.binding
        val currentItem = finalItems[position]
        binding.apply {
            checkBoxSelectUser.run {
                // The old listener is removed before isChecked is set, so a recycled view does not
                // fire the previous row's listener with this row's state.
                setOnCheckedChangeListener(null)
                isChecked = currentItem.isCheck
                setOnCheckedChangeListener { _, isChecked ->
                    onClickItem()
                    // Counts the checked users across the full list rather than only the shown
                    // rows, so selections hidden by the filter still count toward the cap.
                    val sizeFilter = items.filter { it.isCheck }.size
                    when {
                        // At most 10 users can be selected at once
                        isChecked && sizeFilter>=10 -> {
                            // Resetting the box fires this listener again with false, which takes
                            // the else branch and records the user as unchecked.
                            this.isChecked = false
                            return@setOnCheckedChangeListener
                        }
                        else -> {
                            // Sets the flag in both lists so the choice holds when filterItems
                            // rebuilds the shown rows or a row is bound again.
                            items.findLast{it == currentItem}?.isCheck = isChecked
                            finalItems.findLast{it == currentItem}?.isCheck = isChecked
                            onSelectChange?.invoke(items.any { it.isCheck })
                        }
                    }
                }
            }
            imgAvatar.load(currentItem.avatar){ avatar() }
            tvDisplayName.text = currentItem.firstName
            tvCategory.text = currentItem.usrChannel.categoryFormatted
            tvLastAnswer.text = "Dernier échange : ${currentItem.usrChannel.lastAnswer}"
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<GetReviewFragmentItemBinding> {
        // Passes false for attaching to the parent, because RecyclerView adds the row view itself.
        val binding = GetReviewFragmentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DataBindingViewHolder(binding)
    }

}
