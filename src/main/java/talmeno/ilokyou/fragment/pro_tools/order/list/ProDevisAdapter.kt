/*
 * Shows a list of orders as swipeable rows, where a left swipe pins a row open to reveal archive,
 * delete or reactivate actions. All loaded orders are kept in items, and finalItems is the list
 * actually displayed and indexed by position. finalItems is the same list object as items after
 * addItems or updateItem, and a separate filtered copy after filterContact. Each order's open flag
 * stores whether its row is pinned; the swipe callbacks set it and onBindViewHolder reads it to
 * restore the slide offset. The owning screen supplies the callbacks, which receive the order and,
 * for onArchive, the position it was bound at.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentProDevisItemBinding
import talmeno.ilokyou.entity.pro_tools.Order
import talmeno.ilokyou.entity.pro_tools.OrderStatus
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.removeAccents

/**
 * isArchive fixes at construction which action buttons each row shows and how far it pins. When
 * payment is true, rows for paid orders have their top content disabled.
 */
class ProDevisAdapter(private val isArchive: Boolean, private val payment: Boolean = false) : RecyclerView.Adapter<DevisItemViewHolder>(),
    SwipeableItemAdapter<DevisItemViewHolder> {

    private var items = mutableListOf<Order.Companion.TinyOrder>()
    /**
     * Every position-based lookup reads this list, so it must be reassigned before each notify
     * call.
     */
    var finalItems = mutableListOf<Order.Companion.TinyOrder>()

    override fun getItemCount(): Int  = finalItems.size

    override fun getItemId(position: Int): Long = finalItems[position].id

    /**
     * The pin distance is how far a left swipe holds the row open: gu_10 in archive mode and gu_20
     * otherwise.
     */
    private val pinnedDistance = dimenPx(if (isArchive) R.dimen.gu_10 else R.dimen.gu_20).toFloat()
    /**
     * This shorter distance is used for quotes that are already invoiced, whatever the mode.
     */
    private val archivePinned = dimenPx(R.dimen.gu_10).toFloat()

    fun addItem(item: Order.Companion.TinyOrder) {
        // The new entry goes at the top of items, and of finalItems too when that is a separate
        // list.
        items.add(0, item)
        // The identity check matters because, when finalItems is the same list as items, adding
        // again would show the entry twice.
        if (finalItems !== items) finalItems.add(0, item)
        notifyDataSetChanged()
    }

    /**
     * Appends to the full list and points finalItems back at it, so any active filter is dropped.
     */
    fun addItems(items: List<Order.Companion.TinyOrder>) {
        this.items.addAll(items)
        finalItems = this.items
        notifyDataSetChanged()
    }

    /**
     * Every space-separated word must appear, ignoring case, in at least one of first, last or
     * commercial name. For example "ann co" keeps a customer whose first name contains "ann" and
     * whose commercial name contains "co". Accents are removed from the names but not from the
     * search words.
     */
    fun filterContact(filter: String) {
        // An empty filter becomes a single empty word, and every name contains it, so all items
        // are kept.
        val searchWords = filter.trim().split(" ")
        var tempList = mutableListOf<Order.Companion.TinyOrder>()
        tempList.addAll(items)
        searchWords.forEach { word ->
            tempList = tempList.filter { contact ->
                contact.customer.firstName.removeAccents().contains(word, true) ||
                contact.customer.lastName.orEmpty().removeAccents().contains(word, true) ||
                contact.customer.commercialName.orEmpty().removeAccents().contains(word, true)
            }.toMutableList()
        }
        if (tempList.size > 1) {
            // dateFormatted is compared as text, so the order follows its string form rather than
            // the actual date.
            tempList.sortBy { it.dateFormatted }
        }
        finalItems = tempList
        // Only filtering reports emptiness; adding or replacing items never calls onEmpty.
        onEmpty?.invoke(finalItems.size == 0)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list and discards any filter, as addItems does.
     */
    fun updateItem(items: List<Order.Companion.TinyOrder>) {
        this.items = items.toMutableList()
        finalItems = this.items
        notifyDataSetChanged()
    }

    var orderType: OrderType? = OrderType.Quote

    var onOption: ((Order.Companion.TinyOrder) -> Unit)? = null
    var onArchive: ((Order.Companion.TinyOrder, Int) -> Unit)? = null
    var onItemClick: ((Order.Companion.TinyOrder) -> Unit)? = null
    var onEmpty: ((Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: DevisItemViewHolder, position: Int) {
        val bind = holder.bind
        val item = finalItems[position]

        // Builds the avatar placeholder initials, e.g. first "Ana" and last "Lee" give "AL", and a
        // blank last name gives "A". When both names are blank it falls back to firstLetter().
        val name = if (item.customer.lastName.isNullOrBlank() && item.customer.firstName.isBlank()) {
            item.customer.firstLetter().toString()
        } else if (item.customer.firstName.isBlank()) {
            item.customer.lastName!![0].toString()
        } else if (item.customer.lastName.isNullOrBlank()) {
            item.customer.firstName[0].toString()
        } else {
            "${item.customer.firstName[0]}${item.customer.lastName!![0]}"
        }

        // "NoAvatar" is a marker value meaning no picture. The initials are also used as a
        // fallback when the image fails to load.
        if (item.customer.avatar == "NoAvatar") {
            bind.tvNoPic.text = name
            bind.avatar.ensureGone()
        } else {
            bind.avatar.ensureVisible()
            bind.avatar.load(item.customer.avatar) {
                avatar()
                onError = {
                    bind.tvNoPic.text = name
                    bind.avatar.ensureGone()
                }
            }
        }
        item.customer.run {
            // Joins the non-blank parts, e.g. "Ana Lee (Shop)", or "Ana (Shop)" without a last
            // name.
            bind.tvName.text =
                (if (firstName.isBlank()) "" else "$firstName ") +
                (if (lastName.isNullOrBlank()) "" else lastName) +
                (if (commercialName.isNullOrBlank()) "" else " ($commercialName)")
        }
        // An empty number drops the prefix, so only the formatted date remains; otherwise it reads
        // "number - date".
        bind.tvSecondary.text = "${
            if (item.devisNumber.isNullOrBlank())
                ""
            else
                "${item.devisNumber} - "
        }${item.dateFormatted}"

        bind.tvType.text = item.catName
        bind.tvType.isVisible = item.catName.isNotBlank()
        bind.stickerView2.setColorStyle(item.orderStatus.stickerColor)
        bind.stickerView2.setText(item.orderStatus.text)

        bind.layoutTop.setOnDebouncedClickListener {
            if (isArchive) {
                // In archive mode, tapping the row pins it open to reveal the reactivate button
                // instead of opening the order.
                item.open = true
                notifyDataSetChanged()
            } else {
                onItemClick?.invoke(item)
            }
        }

        bind.layoutOption.setOnDebouncedClickListener {
            onOption?.invoke(item)
        }

        bind.layoutActivate.setOnDebouncedClickListener {
            // The position is captured at bind time, so the callback gets the index the row had
            // when it was last bound.
            onArchive?.invoke(item, position)
        }

        // An order without a number is styled for deletion; one with a number is styled for
        // archiving. Both buttons call the same onArchive callback.
        if (item.devisNumber.isNullOrBlank()) {
            bind.layoutArchive.background = ContextCompat.getDrawable(bind.root.context, R.color.red_60)
            bind.imgArchive.setImageDrawable(ContextCompat.getDrawable(bind.root.context, R.drawable.ic_trash_can_dp16_regular))
            bind.tvArchive.text = "Supprimer"
        } else {
            bind.layoutArchive.background = ContextCompat.getDrawable(bind.root.context, R.color.blue_50)
            bind.imgArchive.setImageDrawable(ContextCompat.getDrawable(bind.root.context, R.drawable.ic_resource_import))
            bind.tvArchive.text = "Archiver"
        }

        bind.layoutArchive.setOnDebouncedClickListener {
            onArchive?.invoke(item, position)
        }

        // Outside payment mode enableContent is never called, so rows keep whatever state they
        // already had.
        if (payment) {
            bind.layoutTop.enableContent(
                when(item.orderStatus) {
                    OrderStatus.Payed -> false
                    else -> true
                }
            )
        }
        if (isArchive) {
            bind.imageView21.ensureGone()
        } else {
            bind.imageView21.ensureVisible()
        }
        // Swipe amounts here are in pixels, not fractions of the width. A right maximum of 0 means
        // rows only open to the left.
        holder.setProportionalSwipeAmountModeEnabled(false)
        holder.setMaxRightSwipeAmount(0f)
        // In the quotes list, an order whose status belongs to invoices is labelled as invoiced
        // and pins at the shorter distance.
        if (orderType == OrderType.Quote && item.orderStatus.orderType == OrderType.Invoice) {
            bind.tvInvoiced.ensureVisible()
            bind.stickerView2.ensureGone()
            bind.imageView21.ensureGone()
            holder.setMaxLeftSwipeAmount(-archivePinned)
            // Restores a pinned row's offset when it is rebound, so recycling does not visually
            // close it.
            holder.setSwipeItemHorizontalSlideAmount(
                if (item.open) -archivePinned else 0f
            )
        } else {
            bind.tvInvoiced.ensureGone()
            bind.stickerView2.ensureVisible()
            // The archive check is repeated because the invoiced branch may have hidden this view
            // on a recycled holder.
            if (!isArchive) bind.imageView21.ensureVisible()
            holder.setMaxLeftSwipeAmount(-pinnedDistance)
            holder.setSwipeItemHorizontalSlideAmount(
                if (item.open) -pinnedDistance else 0f
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DevisItemViewHolder = DevisItemViewHolder(
        FragmentProDevisItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).also {
            // Because isArchive never changes, button visibility is set once per holder instead of
            // on every bind.
            it.layoutOption.isVisible = !isArchive
            it.layoutActivate.isVisible = isArchive
            it.layoutArchive.isVisible = !isArchive
            if (isArchive) {
                it.layoutTop.alpha = 0.4f
            }
        }
    )

    // Whether the point lies inside the view's bounds, taking its translation into account
    private fun hitTest(v: View, x: Int, y: Int): Boolean {
        // Adds 0.5 and truncates, so a translation of 12.6 moves the bounds by 13 pixels. Both
        // edges count as inside.
        val tx = (v.translationX + 0.5f).toInt()
        val ty = (v.translationY + 0.5f).toInt()
        val left = v.left + tx
        val right = v.right + tx
        val top = v.top + ty
        val bottom = v.bottom + ty
        return x in left..right && y in top..bottom
    }

    override fun onGetSwipeReactionType(holder: DevisItemViewHolder, position: Int, x: Int, y: Int): Int {
        // Only touches that land on the swipeable content, at its current slide position, may
        // start a swipe.
        if (hitTest(holder.swipeableContainerView, x, y)) {
            return SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H
        }
        return SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY
    }

    override fun onSetSwipeBackground(holder: DevisItemViewHolder, position: Int, type: Int) {
        // The back layout with the action buttons is hidden while the row is at rest and shown
        // during a swipe.
        if (type == SwipeableItemConstants.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND) {
            holder.bind.layoutBack.ensureGone()
        } else {
            holder.bind.layoutBack.ensureVisible()
        }
    }

    override fun onSwipeItem(holder: DevisItemViewHolder, position: Int, result: Int): SwipeResultAction? {
        return when (result) {
            // canceled --- close
            SwipeableItemConstants.RESULT_CANCELED -> {
                // NO_POSITION means the row is no longer bound to an item, so there is nothing to
                // update.
                if (position != RecyclerView.NO_POSITION) {
                    val item = finalItems[position]
                    if (item.open) {
                        item.open = false
                        notifyItemChanged(position)
                    }
                }
                null
            }
            // swipe left --- pin open
            SwipeableItemConstants.RESULT_SWIPED_LEFT -> if (position == RecyclerView.NO_POSITION) null else {
                // The pinned state is written only once the library performs the action, and the
                // row is re-notified so the bind applies the pinned offset.
                object : SwipeResultActionMoveToSwipedDirection() {
                    private var mSetPinned = false
                    override fun onPerformAction() {
                        super.onPerformAction()
                        val item = finalItems[position]
                        if (item.open.not()) {
                            item.open = true
                            notifyItemChanged(position)
                            mSetPinned = true
                        }
                    }
                }
            }
            // A right swipe closes a pinned row. Any other result is handled the same way below.
            SwipeableItemConstants.RESULT_SWIPED_RIGHT -> {
                if (position != RecyclerView.NO_POSITION) {
                    object : SwipeResultActionMoveToSwipedDirection() {
                        override fun onPerformAction() {
                            super.onPerformAction()
                            val item = finalItems[position]
                            if (item.open) {
                                item.open = false
                                notifyItemChanged(position)
                            }
                        }
                    }
                } else {
                    null
                }
            }
            else -> {
                if (position != RecyclerView.NO_POSITION) {
                    object : SwipeResultActionMoveToSwipedDirection() {
                        override fun onPerformAction() {
                            super.onPerformAction()
                            val item = finalItems[position]
                            if (item.open) {
                                item.open = false
                                notifyItemChanged(position)
                            }
                        }
                    }
                } else {
                    null
                }
            }
        }
    }

    override fun onSwipeItemStarted(holder: DevisItemViewHolder, position: Int) {
        // Rebinds every row whenever a swipe starts, so each row's slide offset is reapplied from
        // its open flag.
        notifyDataSetChanged()
    }
}
