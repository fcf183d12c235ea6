/*
 * Binds Tutorial entities to item rows: subtitle, title and preview image, with a debounced click
 * on the preview reporting the item's url to onClick. updateItem swaps the whole list and redraws
 * every row, while showDivider sets separator visibility for all rows.
 */
package talmeno.ilokyou.fragment.pro_tools.tutorials

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.FragmentTutorialsProToolsItemBinding
import talmeno.ilokyou.entity.Tutorial
import talmeno.ilokyou.util.dp
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class TutorialAdapter(
    private val showDivider: Boolean
) : RecyclerView.Adapter<DataBindingViewHolder<FragmentTutorialsProToolsItemBinding>>() {

    /**
     * While this is null, clicks on a preview do nothing.
     */
    var onClick: ((String) -> Unit)? = null

    private var items: List<Tutorial> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<FragmentTutorialsProToolsItemBinding> {
        return DataBindingViewHolder(FragmentTutorialsProToolsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Replaces the list reference rather than diffing, so every visible row is rebound.
     */
    fun updateItem(items: List<Tutorial>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<FragmentTutorialsProToolsItemBinding>, position: Int) {
        holder.binding.apply {
            // position comes from RecyclerView and stays below items.size, the count reported by
            // getItemCount.
            val item = items[position]
            tvTime.text = item.subTitle
            tvTitle.text = item.title
            imgPreview.load(item.preview)
            // The listener captures this position's item, so rebinding a recycled holder replaces
            // it with the new row's url.
            imgPreview.setOnDebouncedClickListener { onClick?.invoke(item.url) }
            // Without dividers, the first item's subtitle gets no bottom margin
            if (!showDivider && position == 0) {
                tvTime.updateLayoutParams<MarginLayoutParams> { bottomMargin = dp(0) }
            }
            separator.isVisible = showDivider
        }
    }

}
