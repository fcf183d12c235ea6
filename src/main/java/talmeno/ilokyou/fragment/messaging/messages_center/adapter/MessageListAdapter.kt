/*
 * Drives a RecyclerView of message rows (user conversations and dividers) from the mutable `items`
 * list and adds horizontal swipe support through the advrecyclerview swipe adapter contract.
 * onCreateViewHolder picks a binding from the view type and attaches click listeners only to user
 * rows; at click time each listener reads the row's item from `items` through
 * bindingAdapterPosition and reports an ItemActions value through onItemAction. `multiType` is
 * shared state: it decides what a tap on the row front means, it is passed to every bind, and
 * while it is non-null swipes are refused. A swipe result flips the row's swipeStatus, clears
 * another swiped row if one is found, and asks for a rebind so setupView can draw the new state.
 */
package talmeno.ilokyou.fragment.messaging.messages_center.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection
import talmeno.ilokyou.databinding.DividerBinding
import talmeno.ilokyou.databinding.ItemMessageUserListBinding
import talmeno.ilokyou.entity.messaging.message_center.MessageListBase
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.entity.messaging.message_center.MessageType
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener

class MessageListAdapter : RecyclerView.Adapter<MessageListViewHolder>(), SwipeableItemAdapter<MessageListViewHolder> {
    /**
     * Callback for every row action; while it is null the archive, pin and read buttons return
     * early, and the front tap does nothing because of the safe call.
     */
    var onItemAction: ((MessageListBase, ItemActions) -> Unit)? = null
    /**
     * Read by position during bind, in click listeners and in swipe actions; assigning it directly
     * does not notify the RecyclerView, whereas updateList does.
     */
    var items: List<MessageListBase> = emptyList()
    /**
     * Null means normal mode; any non-null value is treated as multi-selection, which changes the
     * front tap and disables swipes.
     */
    var multiType: MultiType? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageListViewHolder {
        // Init layout inflater
        val inflater = LayoutInflater.from(parent.context)

        // Init view binding
        val binding = when (MessageType.getFromId(viewType)) {
            // viewType is the value returned by getItemViewType, that is the item type's
            // viewTypeId, decoded back here.
            MessageType.Message -> { ItemMessageUserListBinding.inflate(inflater, parent, false) }
            MessageType.Divider -> { DividerBinding.inflate(inflater, parent, false) }
            // A type that is neither a message nor a divider makes inflation fail with an Error.
            MessageType.Unknown -> { throw Error("unknownMessageType") }
        }

        // Init item view holder
        val viewHolder = MessageListViewHolder(binding, onItemAction)

        // Init item view listener
        val userBinding = viewHolder.rootView as? ItemMessageUserListBinding
        // Only message rows get listeners; divider holders are returned without any.
        if (userBinding != null) {
            // set layout listener
            userBinding.layoutArchiveUnarchive.setOnDebouncedClickListener {
                if (onItemAction == null) { return@setOnDebouncedClickListener }
                // bindingAdapterPosition is -1 when the holder is no longer tied to an adapter
                // position, and the early return keeps items[-1] from being read.
                if (viewHolder.bindingAdapterPosition <= -1) { return@setOnDebouncedClickListener }
                onItemAction?.invoke(items[viewHolder.bindingAdapterPosition], ItemActions.Archive)
            }

            userBinding.layoutPineUnpine.setOnDebouncedClickListener {
                if (onItemAction == null) { return@setOnDebouncedClickListener }
                if (viewHolder.bindingAdapterPosition <= -1) { return@setOnDebouncedClickListener }
                onItemAction?.invoke(items[viewHolder.bindingAdapterPosition], ItemActions.Pine)
            }

            userBinding.layoutReadUnread.setOnDebouncedClickListener {
                if (onItemAction == null) { return@setOnDebouncedClickListener }
                if (viewHolder.bindingAdapterPosition <= -1) { return@setOnDebouncedClickListener }
                onItemAction?.invoke(items[viewHolder.bindingAdapterPosition], ItemActions.Read)
            }

            // This guard checks only for exactly -1, unlike the button listeners, which reject any
            // value of -1 or lower.
            userBinding.layoutFront.setOnDebouncedClickListener {
                // Sanity check
                if (viewHolder.bindingAdapterPosition == -1) { return@setOnDebouncedClickListener }

                // Action depending on the current selected action
                when (multiType) {
                    // The selection count includes every checked user item in the list, not only
                    // the visible rows. For example, with 19 checked a 20th can be checked; with
                    // 20 checked an unchecked row shows the toast, but a checked row can still be
                    // unchecked because its checkbox is checked.
                    MultiType.Archive -> {
                        // Get selected item
                        val selectedItems = items.filter { it is MessageListUserItem && it.isBoxChecked }

                        // Prevent archiving more than 20 item
                        if (selectedItems.size < 20 || userBinding.checkBoxArchive.isChecked) {
                            // The checkbox is toggled first and its new state is copied into the
                            // item, so the Select or UnSelect sent below reflects the state after
                            // the tap; a row whose item is not a MessageListUserItem always
                            // reports UnSelect.
                            userBinding.checkBoxArchive.isChecked = !userBinding.checkBoxArchive.isChecked
                            (items[viewHolder.bindingAdapterPosition] as? MessageListUserItem)
                                ?.isBoxChecked = userBinding.checkBoxArchive.isChecked

                            // Callback
                            onItemAction?.invoke(
                                items[viewHolder.bindingAdapterPosition],
                                if ((items[viewHolder.bindingAdapterPosition] as? MessageListUserItem)
                                        ?.isBoxChecked == true) ItemActions.Select
                                else ItemActions.UnSelect
                            )
                        } else {
                            // The warning about the 20-conversation limit is shown when the tap
                            // would check a row beyond the cap.
                            PimpMyToast(parent.context).orangeTopToast("Vous ne pouvez archiver que 20 conversations à la fois.")
                        }
                    }
                    // In pin mode a tap reports Pine directly without touching the checkbox.
                    MultiType.Pin -> {
                        onItemAction?.invoke(items[viewHolder.bindingAdapterPosition], ItemActions.Pine)
                    }
                    else -> {
                        // Normal mode (multiType null) or any other mode value turns the tap into
                        // a plain Click.
                        onItemAction?.invoke(items[viewHolder.bindingAdapterPosition], ItemActions.Click)
                    }
                }
            }
        }

        // Return item view holder
        return viewHolder
    }

    // Override bind view holder
    override fun onBindViewHolder(holder: MessageListViewHolder, position: Int) {
        // Setup item view holder
        holder.setupView(items[position], multiType)
    }

    /**
     * Payloads are ignored; a partial rebind does the same full setup as the two-argument
     * overload.
     */
    override fun onBindViewHolder(holder: MessageListViewHolder, position: Int, payloads: MutableList<Any>) {
        // Setup item view holder
        holder.setupView(items[position], multiType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long { return items[position].id }
    /**
     * This value comes back as viewType in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int { return items[position].type.viewTypeId }

    // Swipe actions
    override fun onGetSwipeReactionType(holder: MessageListViewHolder, position: Int, x: Int, y: Int): Int {
        // The swipe is accepted in both horizontal directions only when the touch lands inside the
        // swipeable container's current, translated bounds.
        return if (hitTest(holder.swipeableContainerView, x, y)) {
            SwipeableItemConstants.REACTION_CAN_SWIPE_BOTH_H
        } else {
            SwipeableItemConstants.REACTION_CAN_NOT_SWIPE_ANY
        }
    }

    /**
     * Left empty, so nothing is set as a swipe background.
     */
    override fun onSetSwipeBackground(holder: MessageListViewHolder, position: Int, type: Int) {
    }

    /**
     * Returning null means no result action runs for this swipe.
     */
    override fun onSwipeItem(holder: MessageListViewHolder, position: Int, result: Int): SwipeResultAction? {
        // Swipe is only handled for user items outside multi-selection mode
        if (multiType != null || items.getOrNull(position) !is MessageListUserItem) {
            return null
        }

        return when (result) {
            // right to left
            SwipeableItemConstants.RESULT_SWIPED_LEFT -> {
                // A left swipe toggles the row between None and Archive.
                object : SwipeResultActionMoveToSwipedDirection() {
                    override fun onPerformAction() {
                        super.onPerformAction()

                        // Check swipe status for everything got swiped before
                        val idx = items.indexOfFirst { e ->
                            ((e as? MessageListUserItem)?.swipeStatus ?: MessageListUserItem.SwipeStatus.None) !=
                                    MessageListUserItem.SwipeStatus.None
                        }

                        // Unset others if there is some
                        if (idx >= 0 && idx != position) {
                            (items[idx] as? MessageListUserItem)?.swipeStatus = MessageListUserItem.SwipeStatus.None
                            // The previously swiped row is reset to None and rebound so it is
                            // drawn unswiped; only the first such row found is cleared.
                            notifyItemChanged(idx)
                        }

                        // The position was captured when the swipe ended, so this guard skips the
                        // update if the list has shrunk since then.
                        if (position < items.size) {
                            // Set current item
                            val currentItem = items[position] as? MessageListUserItem
                            currentItem?.let {
                                // The status is toggled: swiping an already archived-swiped row
                                // resets it to None instead of keeping Archive.
                                if (it.swipeStatus == MessageListUserItem.SwipeStatus.None) {
                                    it.swipeStatus = MessageListUserItem.SwipeStatus.Archive
                                } else {
                                    it.swipeStatus = MessageListUserItem.SwipeStatus.None
                                }
                            }
                            // The row is rebound so setupView can draw the new swipeStatus.
                            notifyItemChanged(position)
                        }
                    }
                }
            }
            // left to right
            SwipeableItemConstants.RESULT_SWIPED_RIGHT -> {
                // A right swipe follows the same steps with Pine as the swiped state, but here the
                // whole block, including the clearing step, sits inside the bounds check.
                object : SwipeResultActionMoveToSwipedDirection() {
                    override fun onPerformAction() {
                        super.onPerformAction()

                        // Set current item
                        if (position < items.size) {
                            // Check swipe status for everything got swiped before
                            val idx = items.indexOfFirst { e ->
                                ((e as? MessageListUserItem)?.swipeStatus ?: MessageListUserItem.SwipeStatus.None) !=
                                        MessageListUserItem.SwipeStatus.None
                            }

                            // Unset others if there is some
                            if (idx >= 0 && idx != position) {
                                (items[idx] as? MessageListUserItem)?.swipeStatus = MessageListUserItem.SwipeStatus.None
                                notifyItemChanged(idx)
                            }

                            // Update current element state
                            val currentItem = items[position] as? MessageListUserItem
                            currentItem?.let {
                                if (it.swipeStatus == MessageListUserItem.SwipeStatus.None) {
                                    it.swipeStatus = MessageListUserItem.SwipeStatus.Pine
                                } else {
                                    it.swipeStatus = MessageListUserItem.SwipeStatus.None
                                }
                            }
                            notifyItemChanged(position)
                        }
                    }
                }
            }
            // When a swipe is cancelled, the status is reset without a rebind, and the null return
            // means no result action runs.
            SwipeableItemConstants.RESULT_CANCELED -> {
                // Cancel swipe, remove position swipe status
                (items[position] as? MessageListUserItem)?.swipeStatus = MessageListUserItem.SwipeStatus.None

                null
            }
            // default
            else -> {
                // Any other result, such as a vertical swipe, resets the row to None and rebinds
                // it.
                object : SwipeResultActionMoveToSwipedDirection() {
                    override fun onPerformAction() {
                        super.onPerformAction()

                        // Reset swipe state
                        if (position < items.size) {
                            (items[position] as? MessageListUserItem)?.swipeStatus = MessageListUserItem.SwipeStatus.None
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    override fun onSwipeItemStarted(holder: MessageListViewHolder, position: Int) {
        if (multiType != null) {
            // In multi-selection mode the row is rebound as the swipe starts, so setupView redraws
            // it with the current multiType.
            notifyItemChanged(position)
        }
    }

    /**
     * Checks whether a touch point falls inside the view's layout bounds after shifting them by
     * the view's translation, which changes while the row is being swiped.
     */
    private fun hitTest(v: View, x: Int, y: Int): Boolean {
        // The translation is rounded by adding 0.5 and truncating: 12.6 becomes 13, and -12.6
        // becomes -12.
        val tx = (v.translationX + 0.5f).toInt()
        val ty = (v.translationY + 0.5f).toInt()
        val left = v.left + tx
        val right = v.right + tx
        val top = v.top + ty
        val bottom = v.bottom + ty

        // Every edge is inclusive, so a touch exactly on the right or bottom edge still counts as
        // a hit.
        return x in left..right && y >= top && y <= bottom
    }

    // Update list
    fun updateList(items: List<MessageListBase>) {
        // Update list
        this.items = items
        // Refresh the whole list
        notifyDataSetChanged()
    }
}
