/*
 * Shows SEO category scores in a list, but only a filtered subset of what it holds. updateItems
 * swaps in the full list and redraws everything, and shownItems recomputes the visible subset on
 * every call. Both the item count and each bind read that subset, so positions refer to it and not
 * to the full list. A tap reports the item's index in the full list through onClickItem.
 */
package talmeno.ilokyou.fragment.membership.google_referencing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.GoogleReferencingFragmentCategoryItemBinding
import talmeno.ilokyou.entity.pro_tools.SeoScoreModel
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.setScoreColor

class GoogleReferencingAdapter :
    RecyclerView.Adapter<DataBindingViewHolder<GoogleReferencingFragmentCategoryItemBinding>>() {
    private var items = emptyList<SeoScoreModel>()
    /**
     * Receives the item's index in the full list, not its row position; does nothing until set.
     */
    var onClickItem: (id: Int) -> Unit = { _ -> }

    override fun getItemCount(): Int {
        return shownItems().size
    }

    fun updateItems(newList: List<SeoScoreModel>) {
        items = newList
        notifyDataSetChanged()
    }

    /**
     * Keeps every score of 40 or more, tops up to three rows with lower scores in list order, then
     * caps at five. Scores 70, 20, 50, 10, 30 give 70, 50, 20.
     */
    private fun shownItems(): List<SeoScoreModel> {
        val atOrAbove = items.filter { score -> score.score >= 40 }
        val below = if (atOrAbove.size < 3) items.filter { score -> score.score < 40 }
            .take(3 - atOrAbove.size) else listOf()
        return (atOrAbove + below).take(5)
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<GoogleReferencingFragmentCategoryItemBinding>,
        position: Int
    ) {
        holder.binding.apply {
            // Position indexes the filtered subset, so it must not be used on items directly.
            val item = shownItems()[position]
            tvGlobalScore.text = item.score.toString()
            tvCategoryTitle.text = item.categoryName
            tvScoreMoyen.text = root.context.getString(
                R.string.my_seo_referencing_seo_score_average_score,
                item.averageOfferersScore
            )
            pgbGlobalScoreAdapter.progress = item.score

            pgbGlobalScoreAdapter.setScoreColor(item.score)

            layoutItemCategorySeo.setOnDebouncedClickListener {
                // The item's index in the full list is captured at bind time, as the score screen
                // lists every category. A full refresh rebinds every row, which keeps it current.
                onClickItem(items.indexOf(item))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<GoogleReferencingFragmentCategoryItemBinding> {
        val binding = GoogleReferencingFragmentCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DataBindingViewHolder(binding)
    }
}
