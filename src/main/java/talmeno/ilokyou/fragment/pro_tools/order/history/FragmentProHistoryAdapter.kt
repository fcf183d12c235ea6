/*
 * Shows history entries as a vertical timeline: each row has a status icon and text, a formatted
 * date and a PDF button, and the connector lines are hidden at both ends of the list. Callers
 * replace the whole list through updateItem, which triggers a full rebind. PDF downloads go to
 * onItemDownload.
 */
package talmeno.ilokyou.fragment.pro_tools.order.history

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.FragmentProHistoryItemBinding
import talmeno.ilokyou.entity.pro_tools.HistoryItem
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class FragmentProHistoryAdapter : RecyclerView.Adapter<DataBindingViewHolder<FragmentProHistoryItemBinding>>() {

    private var items: List<HistoryItem> = listOf()

    /**
     * Receives the tapped item and a callback that ends the button's loading state; if that
     * callback is never called, the button keeps loading.
     */
    var onItemDownload: ((HistoryItem, () -> Unit) -> Unit)? = null

    /**
     * Holds a color resource id, not a resolved color. The PDF button and line backgrounds take
     * the value current when a row is inflated, while the icon tint reads it on every bind.
     */
    var color = R.color.orange_premier

    var colorLight = R.color.orange_20

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItem(items: List<HistoryItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<FragmentProHistoryItemBinding>, position: Int) {
        holder.binding.apply {
            val item = items[position]

            // With a one-item list, position 0 is also the last one, so both lines are hidden.
            if (position == 0) {
                lineTop.ensureGone()
            } else {
                lineTop.ensureVisible()
            }

            if (position == items.size - 1) {
                lineBottom.ensureGone()
            } else {
                lineBottom.ensureVisible()
            }

            val avatarDrawable = ContextCompat.getDrawable(root.context, item.status.icon)
            avatarDrawable?.setTint(ContextCompat.getColor(root.context, color))
            avatar.setImageDrawable(avatarDrawable)

            tvName.setText(item.status.text)
            tvSecondary.setText(item.dateFormatted)

            // The button shows a loader until the download callback reports completion
            btnPdf.setOnDebouncedClickListener {
                btnPdf.isLoading(true)
                onItemDownload?.invoke(item) {
                    btnPdf.isLoading(false)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DataBindingViewHolder<FragmentProHistoryItemBinding> {
        return DataBindingViewHolder(
            FragmentProHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                btnPdf.mainColor = color
                lineTop.background = ContextCompat.getDrawable(parent.context, color)
                lineBottom.background = ContextCompat.getDrawable(parent.context, color)
                // The circle drawable is tinted with colorLight, so its own color is replaced.
                avatar.background = ContextCompat.getDrawable(parent.context, R.drawable.circle_orange_light)?.apply {
                    setTint(ContextCompat.getColor(parent.context, colorLight))
                }
            }
        )
    }
}
