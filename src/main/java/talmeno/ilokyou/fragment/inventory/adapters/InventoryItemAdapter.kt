/*
 * Shows observation entries as tiles half the screen width wide, with an optional "add" tile at
 * the end. updateItem replaces the list and may append a button entry. getItemViewType maps that
 * entry to view type -1. onCreateViewHolder then inflates the add layout for it, and
 * onBindViewHolder wires it to onAdd. Every other entry gets the image-and-date layout and is
 * wired to onSee. Both callbacks are read only when a click happens, so they can be set before or
 * after binding.
 */
package talmeno.ilokyou.fragment.inventory.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.aminography.primedatepicker.utils.getScreenSize
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.InventoryObservationItemAddBinding
import talmeno.ilokyou.databinding.InventoryObservationItemBinding
import talmeno.ilokyou.fragment.inventory.models.ObservationItem
import talmeno.ilokyou.fragment.inventory.models.ObservationStatus
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class InventoryItemAdapter : RecyclerView.Adapter<DataBindingViewHolder<ViewBinding>>() {

    /**
     * Positions index straight into this list, and only updateItem replaces it, redrawing every
     * row afterwards.
     */
    private var items = mutableListOf<ObservationItem>()

    /**
     * Called on a debounced click of the add tile; while null, the click does nothing.
     */
    var onAdd: (() -> Unit)? = null
    /**
     * Receives the observation entry that was clicked.
     */
    var onSee: ((ObservationItem) -> Unit)? = null

    override fun getItemCount() = items.size

    // -1 marks the "add" button cell
    override fun getItemViewType(position: Int): Int {
        return if (items[position].status == ObservationStatus.Button)
            -1 else 0
    }

    /**
     * Keeps the caller's list object itself, so the button entry is added to that same list. The
     * button is added only when addPlus is set and fewer than 10 entries exist: 9 entries become
     * 10 with the button, while 10 stay at 10 with none.
     */
    fun updateItem(items: MutableList<ObservationItem>, addPlus: Boolean) {
        this.items = items
        if (this.items.size < 10 && addPlus) this.items.add(ObservationItem.createButton())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<ViewBinding>, position: Int) {
        val data = items[position]
        val binding = holder.binding
        // The two layouts are told apart by the binding's type rather than by viewType. The image
        // loads dataSmall when present and falls back to uri when dataSmall is null.
        if (binding is InventoryObservationItemBinding) {
            binding.imageView41.load(data.dataSmall ?: data.uri) {
                centerCrop = true
                rounded8Dp()
            }

            binding.tvDate.text = data.createdAtFormatted

            binding.layoutRoot.setOnDebouncedClickListener {
                onSee?.invoke(data)
            }
        }

        (holder.binding as? InventoryObservationItemAddBinding)?.apply {
            this.layoutRoot.setOnDebouncedClickListener {
                onAdd?.invoke()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ViewBinding> {
        val binding: ViewBinding
        val layoutRoot: View
        if (viewType == -1) {
            val addBinding = InventoryObservationItemAddBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding = addBinding
            layoutRoot = addBinding.layoutRoot
        } else {
            val itemBinding = InventoryObservationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            binding = itemBinding
            layoutRoot = itemBinding.layoutRoot
        }

        (layoutRoot.layoutParams as ViewGroup.LayoutParams).apply {
            // Width is screen width minus the gu_3 dimension, halved with integer division. For
            // example, a 1080 px screen with a 48 px gu_3 gives (1080 - 48) / 2 = 516 px.
            width = (parent.context.getScreenSize().x - dimenPx(R.dimen.gu_3)).div(2)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutRoot.layoutParams = this
        }


        return DataBindingViewHolder(binding)
    }
}
