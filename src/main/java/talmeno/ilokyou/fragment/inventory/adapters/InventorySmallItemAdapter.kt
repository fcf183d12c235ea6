/*
 * Shows observation images as small tiles a quarter of the screen width wide, ending with one
 * button entry. updateItem copies the incoming list, appends the button and redraws every row.
 * Each row, including the button, is inflated from the same small layout. Each is bound by loading
 * dataSmall, or uri when dataSmall is null.
 */
package talmeno.ilokyou.fragment.inventory.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.getScreenSize
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.InventoryObservationItemSmallBinding
import talmeno.ilokyou.fragment.inventory.models.ObservationItem
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.load

class InventorySmallItemAdapter : RecyclerView.Adapter<DataBindingViewHolder<InventoryObservationItemSmallBinding>>() {

    /**
     * Positions index straight into this copy, and only updateItem replaces it.
     */
    private var items = mutableListOf<ObservationItem>()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // An entry whose id is -1L gets type -1; any other id gets 0.
        return if (items[position].id == -1L)
            -1 else 0
    }

    fun updateItem(items: MutableList<ObservationItem>) {
        this.items = items.toMutableList()
        // A button entry is always appended, with no size cap. It goes into a copy, so the caller's
        // list is left as it was.
        this.items.add(ObservationItem.createButton())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<InventoryObservationItemSmallBinding>,
        position: Int
    ) {
        val data = items[position]
        val binding = holder.binding
        // The button entry goes through this same load, since the holder has no separate add
        // layout.
        binding.imageView41.load(data.dataSmall ?: data.uri) {
            centerCrop = true
            rounded8Dp()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<InventoryObservationItemSmallBinding> {
        val binding = InventoryObservationItemSmallBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        (binding.rootLayout.layoutParams as ViewGroup.LayoutParams).apply {
            // Width is screen width minus gu_3, divided by 4 with integer division. For example, a
            // 1080 px screen with a 48 px gu_3 gives (1080 - 48) / 4 = 258 px, and height follows
            // content.
            width = (parent.context.getScreenSize().x - dimenPx(R.dimen.gu_3)).div(4)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.rootLayout.layoutParams = this
        }
        return DataBindingViewHolder(binding)
    }
}
