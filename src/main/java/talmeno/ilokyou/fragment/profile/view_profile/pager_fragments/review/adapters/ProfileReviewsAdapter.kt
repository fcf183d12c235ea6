/*
 * Feeds a RecyclerView with review rows, each bound by ReviewViewHolder. The adapter implements
 * the delegate interface by forwarding every member to b. The host therefore supplies the flags,
 * avatar, replier name and callbacks that each holder receives.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.ViewReviewBinding
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.review.ReviewViewHolder

class ProfileReviewsAdapter(b: DelegateProfileReviewsAdapter) :
    RecyclerView.Adapter<ReviewViewHolder>(),
    DelegateProfileReviewsAdapter by b {

    private var items: MutableList<UserWithReview.Review> = mutableListOf()

    /**
     * Replaces the list rather than appending to it: it clears first, then notifyDataSetChanged
     * rebinds every visible row.
     */
    fun addAll(newItem: List<UserWithReview.Review>) {
        items.clear()
        items.addAll(newItem)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        // The last argument is false only for the first row. Picture clicks are forwarded to the
        // delegate's onPicClick.
        holder.update(items[position], this::onPicClick, position != 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ViewReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            // Delegate properties are read when each holder is created, so every holder keeps the
            // values current at that moment.
            ReviewViewHolder(
                this,
                showEditAnswers,
                showManager,
                this@ProfileReviewsAdapter::onViewProfileClick,
                avatarUrl,
                replierName,
                true
            )
        }
    }
}
