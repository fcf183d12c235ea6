/*
 * Backs a bottom-sheet list of users who can be picked for review requests. updateItem loads the
 * full list into items, and filterItems narrows it into finalItems, which the rows display. Row
 * checkboxes write isCheck back onto the user objects and cap selections at ten across the full
 * list. They report through onSelectChange whether anything is selected.
 */
package talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.AskReviewsBottomSheetItemBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.removeAccents

class AskReviewsBtsAdapter : RecyclerView.Adapter<DataBindingViewHolder<AskReviewsBottomSheetItemBinding>>() {


    /**
     * The full, unfiltered list. The ten-user cap and the any-selected check always read this
     * list, so selected users hidden by a filter still count.
     */
    var items = listOf<UserToReview>()

    var onEmpty: ((Boolean) -> Unit)? = null

    /**
     * The rows currently shown. getItemCount and onBindViewHolder index into this list, not items.
     */
    var finalItems: List<UserToReview> = mutableListOf()

    fun filterItems(edt: String?) {
        val edtValue = edt.toString()
        val originalSources = items.filter {
            it.firstName.contains(removeAccents(edtValue), true)

        }.toMutableList()
        finalItems = originalSources
        // Every word of the query has to match the accent-free first name
        val newEdt = edtValue.trim().split(" ")
        val result = mutableListOf<UserToReview>()
        result.addAll(items)
        // Each pass keeps only the users matching one more word, so words combine as AND in any
        // order. For "an ma" over Anna, Manon and Marco, "an" keeps Anna and Manon, then "ma"
        // keeps Manon. A blank query splits into one empty word, which every name contains, so all
        // users stay.
        for (edit in newEdt) {
            val sources = result.filter {
                removeAccents(it.firstName).contains(removeAccents(edit), true)
            }
            result.clear()
            result.addAll(sources)
        }
        // Matches are shown alphabetically by first name.
        if (result.size > 1) {
            result.sortBy { user ->
                user.firstName
            }

        }
        finalItems = result
        // This runs after every filter so the caller can toggle an empty state.
        onEmpty?.invoke(finalItems.isEmpty())
        notifyDataSetChanged()

    }

    var onSelectChange: ((Boolean) -> Unit)? = null

    override fun getItemCount(): Int = finalItems.size


    override fun onBindViewHolder(
        holder: DataBindingViewHolder<AskReviewsBottomSheetItemBinding>,
        position: Int
    ) {
        val vBinding = holder.binding
        val ofItem = finalItems[position]

        // The previous listener is detached first. Otherwise setting isChecked on a recycled row
        // would fire the listener still bound to the old user.
        vBinding.checkBoxSelectUser.setOnCheckedChangeListener(null)
        vBinding.checkBoxSelectUser.isChecked = ofItem.isCheck
        vBinding.checkBoxSelectUser.setOnCheckedChangeListener { _, bol ->
            val countTrue = items.count { it.isCheck }
            // At most 10 users can be selected at once
            if (bol && countTrue >= 10) {
                // Unchecking here re-enters this listener with false, which clears isCheck on this
                // user and reports the selection state again.
                vBinding.checkBoxSelectUser.isChecked = false
            } else {
                val findFirst = items.lastOrNull { ofItem == it }
                // The flag is set on the matching entry in both lists, so it survives later
                // filtering.
                findFirst?.isCheck = bol
                val findSecond = finalItems.lastOrNull { ofItem == it }
                findSecond?.isCheck = bol
                onSelectChange?.invoke(items.any { it.isCheck })
            }
        }
        vBinding.imgAvatar.load(
            ofItem.avatar
        ) {
            avatar()
        }
        vBinding.tvDisplayName.text = ofItem.firstName
        vBinding.tvCategory.text = ofItem.usrChannel.categoryFormatted
        vBinding.tvLastAnswer.text = ofItem.usrChannel.lastAnswer
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<AskReviewsBottomSheetItemBinding> {
        val vBinding = DataBindingViewHolder(
            AskReviewsBottomSheetItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        // The tint is chosen once per view holder, from the current user's pro flag at creation
        // time.
        if (dataHolder().currentUser.pro.isPro) {
            vBinding.binding.checkBoxSelectUser
                .buttonTintList = ContextCompat.getColorStateList(
                vBinding.binding
                    .root.context,
                R.color.check_box_grape_80
            )

        }
        return vBinding

    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItem(items: List<UserToReview>) {
        this.items = items
        // Copying the full list drops any active filter, so every user shows again. onEmpty is not
        // called here.
        finalItems = this.items.toMutableList()
        notifyDataSetChanged()
    }
}
