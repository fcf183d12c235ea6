/*
 * Shows payment cards in a list where each row can be swiped left to reveal a delete area of fixed
 * width. Each card carries `open` and `isChecked` flags that this adapter changes and that every
 * bind reads back, so the swipe offset and radio state survive rebinding. The owner receives taps
 * through the `onSelect`, `onOption` and `onDelete` callbacks. A delete tap only reports the id;
 * the row disappears when the owner calls `deleteItem`. The swipe library drives the swipe through
 * `onGetSwipeReactionType`, `onSetSwipeBackground`, `onSwipeItem` and `onSwipeItemStarted`.
 */
package talmeno.ilokyou.fragment.payement_workflow.change_edit_card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentChangeEditCardItemBinding
import talmeno.ilokyou.entity.payment.NewCreditCard
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.view.StickerView

class ChangeEditCardAdapter : RecyclerView.Adapter<ChangeEditCardViewHolder>(), SwipeableItemAdapter<ChangeEditCardViewHolder> {

    var items: MutableList<NewCreditCard> = mutableListOf()
    var onDelete: ((Long) -> Unit)? = null
    var onOption: ((NewCreditCard) -> Unit)? = null
    var onSelect: ((NewCreditCard) -> Unit)? = null
    /**
     * Width in pixels of the delete area. Both the left-swipe limit and the resting offset of an
     * open row use its negative, so an open row stops exactly at that distance.
     */
    private val pinnedDistance: Float = dimenPx(R.dimen.gu_12).toFloat()

    /**
     * Removes the first card with a matching id and notifies only that position. An unknown id
     * changes nothing.
     */
    fun deleteItem(itemId: Long) {
        val index = items.indexOfFirst { it.id == itemId }
        if (index >= 0) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    /**
     * Stores a new mutable copy of the list, so later changes to the caller's list do not reach
     * the adapter. The card objects themselves are still shared.
     */
    fun updateItem(items: List<NewCreditCard>) {
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChangeEditCardViewHolder, position: Int) {
        with(holder.bind) {
            val card = items[position]
            imgCardType.setImageResource(card.provider.imgRef)
            // For example, name "Perso" and numbers "1234" give "Perso (1234)". A null or blank
            // name gives just "(1234)".
            tvCardName.text = "${card.name?.takeIf { it.isNotBlank() }?.let { "$it " } ?: ""}(${card.numbers})"
            // Sets the pink style and `apiValue` first as defaults; the branches below overwrite
            // both when the sticker is shown.
            stkCardStatus.setColorStyle(StickerView.COLOR_STYLE_PINK)
            stkCardStatus.text = card.status.apiValue
            // An error status wins over the default flag. When neither applies, the sticker is
            // hidden.
            stkCardStatus.visibility = if (card.status.error) {
                stkCardStatus.text = card.status.userValue
                stkCardStatus.setColorStyle(StickerView.COLOR_RED)
                View.VISIBLE
            } else if (card.isDefault) {
                stkCardStatus.text = "Par défaut"
                stkCardStatus.setColorStyle(StickerView.COLOR_STYLE_BLUE)
                View.VISIBLE
            } else {
                View.GONE
            }
            radioSelect.isChecked = card.isChecked

            // Keeps a single selection: only the tapped card ends up checked, and every row is
            // rebound before `onSelect` is handed to `myTimer` with 50.
            layoutTop.setOnDebouncedClickListener {
                items.forEach { it.isChecked = it.id == card.id }
                notifyDataSetChanged()
                myTimer(50) {
                    onSelect?.invoke(card)
                }
            }
            btnOptions.setOnDebouncedClickListener {
                onOption?.invoke(card)
            }
            layoutDelete.setOnDebouncedClickListener {
                onDelete?.invoke(card.id)
            }

            // Swipe limits are in absolute pixels: right swipes are blocked, and left swipes stop
            // at `pinnedDistance`. The slide amount puts an open row back at its pinned position
            // after any rebind.
            holder.setProportionalSwipeAmountModeEnabled(false)
            holder.setMaxRightSwipeAmount(0F);
            holder.setMaxLeftSwipeAmount(-pinnedDistance);
            holder.setSwipeItemHorizontalSlideAmount(if (card.open) -pinnedDistance else 0F)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeEditCardViewHolder {
        val binding = FragmentChangeEditCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ChangeEditCardViewHolder(binding)
    }

    override fun onGetSwipeReactionType(holder: ChangeEditCardViewHolder, position: Int, x: Int, y: Int): Int {
        // A swipe is allowed only when the touch lands inside the sliding container at its current
        // offset; otherwise every swipe direction is refused.
        return if (hitTest(holder.getSwipeableContainerView(), x, y)) 8194 else SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY
    }

    private fun hitTest(v: View, x: Int, y: Int): Boolean {
        // The translation is shifted by 0.5 and truncated. For example, a view with left 0, right
        // 300 and `translationX` -120.3 gives -119, so the accepted x range is -119..181.
        val tx = (v.translationX + 0.5f).toInt()
        val ty = (v.translationY + 0.5f).toInt()
        val left = v.left + tx
        val right = v.right + tx
        val top = v.top + ty
        val bottom = v.bottom + ty

        return x in left..right && y in top..bottom
    }

    /**
     * The back layout is hidden only for the neutral background type and visible for every other
     * type.
     */
    override fun onSetSwipeBackground(holder: ChangeEditCardViewHolder, position: Int, type: Int) {
        if (type == SwipeableItemConstants.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND) {
            holder.bind.layoutBack.ensureGone()
        } else {
            holder.bind.layoutBack.ensureVisible()
        }
    }

    /**
     * A left swipe marks the card open and rebinds it. A cancel, a right swipe or any other result
     * marks it closed. A missing position (`NO_POSITION`) yields no action.
     */
    override fun onSwipeItem(holder: ChangeEditCardViewHolder, position: Int, result: Int): SwipeResultAction? {

        return when (result) {
            SwipeableItemConstants.RESULT_SWIPED_LEFT -> if (position == RecyclerView.NO_POSITION) null else object : SwipeResultActionMoveToSwipedDirection() {
                private var mSetPinned = false

                override fun onPerformAction() {
                    super.onPerformAction()

                    // Uses the position captured when the swipe ended, not the position at the
                    // time the action runs.
                    val target = items[position]

                    // Notifies only on a real change, so a swipe on an already open row does not
                    // rebind it.
                    if (!target.open) {
                        target.open = true
                        notifyItemChanged(position)

                        mSetPinned = true
                    }
                }
            }
            // A cancel closes the row at once, without returning an action.
            SwipeableItemConstants.RESULT_CANCELED -> {
                if (position != RecyclerView.NO_POSITION) {
                    val target = items[position]

                    if (target.open) {
                        target.open = false;
                        notifyItemChanged(position)
                    }
                }
                null
            }

            SwipeableItemConstants.RESULT_SWIPED_RIGHT -> {
                if (position != RecyclerView.NO_POSITION) {
                    object : SwipeResultActionMoveToSwipedDirection() {
                        override fun onPerformAction() {
                            super.onPerformAction()
                            val target = items[position]

                            if (target.open) {
                                target.open = false;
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
                            val target = items[position]

                            if (target.open) {
                                target.open = false;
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

    /**
     * Rebinds every row when a swipe begins, so each row's slide amount is set again from its
     * `open` flag.
     */
    override fun onSwipeItemStarted(holder: ChangeEditCardViewHolder, position: Int) {
        notifyDataSetChanged()
    }


}
