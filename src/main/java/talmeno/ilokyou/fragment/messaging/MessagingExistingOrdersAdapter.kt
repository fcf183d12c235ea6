/*
 * Lists orders as rows. Each row shows a shared user header with name, avatar and rating. Below it
 * come the order's category, status sticker and date, plus an edit button. The button's label
 * follows orderType, and a click passes that row's order to onItemClick. Data enters only through
 * updateItem, which replaces the whole list and redraws every row. user and orderType are read
 * during binding, so changing them affects only rows bound afterwards.
 */
package talmeno.ilokyou.fragment.messaging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsMessagingDevisItemBinding
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.setStartDrawable
import talmeno.ilokyou.util.extensions.toAvString

class MessagingExistingOrdersAdapter : RecyclerView.Adapter<DevisItemViewHolder>() {
    /**
     * Positions index straight into this list, and updateItem replaces it as a whole.
     */
    var finalItems: MutableList<Order.Companion.TinyOrder> = mutableListOf<Order.Companion.TinyOrder>()
    var user: MessagingItem.User? = null
    var orderType: OrderType = OrderType.Quote
    var onItemClick: ((Order.Companion.TinyOrder) -> Unit)? = null

    override fun getItemCount(): Int = finalItems.size

    /**
     * RecyclerView uses this id only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return finalItems[position].id.toLong()
    }

    fun updateItem(items: List<Order.Companion.TinyOrder>) {
        // Copies the list, so later changes to the caller's list do not reach the rows before the
        // next update.
        finalItems = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DevisItemViewHolder, position: Int) {
        val bind = holder.bind
        val order = finalItems[position]
        // All rows show the same user in the header, not a per-order party.
        user?.apply {
            bind.tvName.text = displayName
            bind.avatar.setupWithModel(avatarItem)
            val note = "${globalRating.toAvString()}/5"
            // With reviewCount 3 the suffix is " (3 avis)". With 0 there is no suffix and the star
            // turns grey.
            val reviewTxt = if (reviewCount == 0) "" else " (${reviewCount} avis)"
            bind.tvNote.text = note + reviewTxt
            bind.tvNote.setStartDrawable(if (reviewCount == 0) R.drawable.ic_star_bright_grey else R.drawable.ic_star)
        }
        bind.tvCategory.text = order.catName
        bind.stickerView2.setColorStyle(order.orderStatus.stickerColor)
        bind.stickerView2.setText(order.orderStatus.text)
        // Set again on every bind and captures this position's order, so a recycled row reports
        // its current order.
        bind.button.setOnDebouncedClickListener {
            onItemClick?.invoke(order)
        }
        // Any OrderType other than Quote gets the second label.
        bind.button.text = if (orderType == OrderType.Quote) {
            "Modifier le devis"
        } else {
            "Modifier la facture"
        }
        bind.tvDate.text = order.dateFormatted
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevisItemViewHolder {
        return DevisItemViewHolder(BtsMessagingDevisItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
