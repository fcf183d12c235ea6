package talmeno.ilokyou.fragment.membership.google_referencing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.SeoUrlItemBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.generateSpannableString

class ShowUrlAdapter : RecyclerView.Adapter<DataBindingViewHolder<SeoUrlItemBinding>>() {
    var onClickItem: (id: String) -> Unit = { _ -> }
    private var listItems: List<String> = emptyList()

    override fun getItemCount(): Int = listItems.size

    /**
     * Any list, including an empty one, replaces the old one outright; the full redraw rebinds
     * click handlers too.
     */
    fun updateItem(newList: List<String>) {
        listItems = newList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<SeoUrlItemBinding>,
        position: Int
    ) {
        holder.binding.apply {
            val item = listItems[position]
            tvLienSeo.text = item.generateSpannableString(
                colorText = R.color.neutral_100
            )

            layoutLien.setOnDebouncedClickListener {
                // The list is read at click time with the position captured at bind time, not the
                // bound item; the full redraw keeps the two in step.
                onClickItem("https://${listItems[position]}")
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<SeoUrlItemBinding> {
        val binding =
            SeoUrlItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataBindingViewHolder(binding)
    }
}
