/*
 * Shows an order's line items in a drag-reorderable list, as title, priced or divider rows chosen
 * by each item's type. Items without a recycler id get one from a per-adapter counter, and
 * getItemId returns it so rows keep their identity while dragging. A drag starts only from the
 * handle, onMoveItem reorders the backing list, and onItemDragFinished rebinds all rows before
 * calling onDataChange.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import java.text.NumberFormat
import java.util.Locale
import talmeno.ilokyou.databinding.FragmentProDevisNewEditItemBinding
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.ArticleDivider
import talmeno.ilokyou.entity.pro_tools.DevisListType
import talmeno.ilokyou.entity.pro_tools.DevisListTyped
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.hitTest
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

/**
 * When editable is false, every row hides its drag handle and edit button.
 */
class ProOrdersItemsAdapter(val editable: Boolean = true)
    : RecyclerView.Adapter<ProOrdersItemsAdapter.ProDevisItemViewHolder>(),
    DraggableItemAdapter<ProOrdersItemsAdapter.ProDevisItemViewHolder> {

    var items: MutableList<DevisListTyped> = mutableListOf()

    /**
     * Next id to hand out; each assignment takes the current value and advances it, so the first
     * new item gets 11000 and the next 11001.
     */
    private var id = 11000L
    var onUpdate: ((DevisListTyped)->Unit)? = null
    var onDataChange: (()->Unit)? = null

    fun addItem(item: DevisListTyped) {
        // Only a negative recyclerId is replaced; an id of zero or more is kept.
        if (item.recyclerId < 0L) {
            item.recyclerId = id++
        }
        items.add(item)
        notifyDataSetChanged()
    }

    /**
     * The caller's items get their ids before their list becomes this adapter's list, so later
     * drags reorder that same list.
     */
    fun updateItems(items: MutableList<DevisListTyped>) {
        items.forEach { item ->
            if (item.recyclerId < 0L) {
                item.recyclerId = id++
            }
        }
        this.items = items
        notifyDataSetChanged()
    }

    private val format = NumberFormat.getCurrencyInstance(Locale.FRANCE)

    class ProDevisItemViewHolder(val bind: FragmentProDevisNewEditItemBinding) : AbstractDraggableItemViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProDevisItemViewHolder {
        val binding = FragmentProDevisNewEditItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProDevisItemViewHolder(binding)
    }

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: ProDevisItemViewHolder, position: Int) {
        val bind = holder.bind
        val model = items[position]

        bind.btnDrag.isVisible = editable
        bind.btnEdit.isVisible = editable

        when(model.type) {
            DevisListType.Title -> {
                bind.layoutDivider.ensureGone()
                bind.layoutPriced.ensureGone()
                bind.layoutTitle.ensureVisible()
                if (model is ArticleDivider) {
                    bind.tvTitleTitle.text = model.title
                }
            }
            DevisListType.WithPrice -> {
                bind.layoutDivider.ensureGone()
                bind.layoutPriced.ensureVisible()
                bind.layoutTitle.ensureGone()
                if (model is Article) {
                    bind.tvPricedTitle.text = model.title
                    bind.tvPrice.text = format.format(model.priceTtc)
                }
            }
            DevisListType.Divider -> {
                bind.layoutDivider.ensureVisible()
                bind.layoutPriced.ensureGone()
                bind.layoutTitle.ensureGone()
            }
            else -> {}
        }

        // The listener captures the item bound at this moment and passes that object to onUpdate.
        bind.btnEdit.setOnDebouncedClickListener {
            onUpdate?.invoke(model)
        }
    }

    override fun getItemId(position: Int): Long {
        return items[position].recyclerId
    }

    override fun onCheckCanStartDrag(holder: ProDevisItemViewHolder, position: Int, x: Int, y: Int): Boolean {
        // x, y --- relative from the itemView's top-left
        val containerView = holder.bind.layoutRoot // the dragging item
        val dragHandleView = holder.bind.btnDrag // the view that will handle mouse/touch down
        // Converts the touch x from item-view coordinates to the container's, rounding its
        // translation: with left 16 and translationX 3.6 the offset is 16 + 4 = 20, so a touch at
        // x 50 is tested at 30 against the handle, while y is passed unchanged.
        val offsetX = containerView.left + (containerView.translationX + 0.5f).toInt()
        return hitTest(dragHandleView, x - offsetX, y)
    }

    /**
     * Null sets no limit on where the item can be dragged, and onCheckCanDrop accepts every
     * target.
     */
    override fun onGetItemDraggableRange(holder: ProDevisItemViewHolder, position: Int): ItemDraggableRange? = null

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean = true

    override fun onItemDragStarted(position: Int) {
        notifyDataSetChanged()
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        // Rebinds every row and then tells the owner the order may have changed, whatever the drop
        // result.
        notifyDataSetChanged()
        onDataChange?.invoke()
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        if (fromPosition == toPosition) {
            return
        }
        // Removing and then inserting shifts the rows in between: moving from 0 to 2 in A, B, C, D
        // gives B, C, A, D.
        val item = items.removeAt(fromPosition)
        items.add(toPosition, item)
    }
}
