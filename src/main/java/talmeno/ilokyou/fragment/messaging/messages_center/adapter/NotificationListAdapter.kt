/*
 * Holds the notification list for a swipeable RecyclerView and turns finished swipes into an open
 * or closed state on each item. submitList replaces the contents and rebinds every row, and
 * binding hands each item to NotifListViewHolder, which reads isOpen to place the row. A swipe
 * starts only when the touch falls inside the row's front layout. The back layout shows only for
 * nonzero background types, and the swipe result sets isOpen before rebinding that position.
 */
package talmeno.ilokyou.fragment.messaging.messages_center.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection
import talmeno.ilokyou.databinding.ItemNotificationCenterBinding
import talmeno.ilokyou.entity.messaging.message_center.MessageListNotifItem
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

class NotificationListAdapter: RecyclerView.Adapter<NotifListViewHolder>(),
    SwipeableItemAdapter<NotifListViewHolder>
{
    /**
     * Read only when a holder is created, so holders made before this is assigned keep null.
     */
    var onItemAction: ((MessageListNotifItem, ItemActions) -> Unit)? = null
    var notifList: MutableList<MessageListNotifItem> = ArrayList()

    /**
     * Checks whether a point lies inside the view's bounds shifted by its current translation,
     * each offset rounded by adding 0.5 and truncating. For example, translationX 20.4 with left 0
     * and right 300 gives the range 20..320, both ends included.
     */
    private fun hitTest(v: View, x: Int, y: Int): Boolean {
        val tx = (v.translationX + 0.5f).toInt()
        val ty = (v.translationY + 0.5f).toInt()
        val left = v.left + tx
        val right = v.right + tx
        val top = (v.top + ty)
        val bottom = v.bottom + ty
        return x in left..right && y in top..bottom
    }


    override fun getItemCount(): Int = notifList.size
    override fun getItemId(position: Int): Long = notifList[position].id

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<MessageListNotifItem>) {
        // Refills the existing list object instead of replacing it, then rebinds all rows.
        notifList.clear()
        notifList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotifListViewHolder, position: Int) {
        holder.setupView(notifList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifListViewHolder {
        return NotifListViewHolder(
            ItemNotificationCenterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemAction
        )
    }

    override fun onGetSwipeReactionType(holder: NotifListViewHolder, position: Int, x: Int, y: Int): Int {
        // swipe reaction flags when the touch hits the front layout, none otherwise
        return if (hitTest(holder.getSwipeableContainerView(), x, y)) {
            8194
        } else 0
    }

    override fun onSetSwipeBackground(holder: NotifListViewHolder, position: Int, type: Int) {
        // type 0: neutral background
        if (type == 0) {
            holder.rootView.layoutBack.ensureGone()
        } else {
            // Any nonzero type shows the back layout beneath the front one.
            holder.rootView.layoutBack.ensureVisible()
        }
    }

    override fun onSwipeItem(holder: NotifListViewHolder, position: Int, result: Int): SwipeResultAction? {
        return when (result) {
            // swipe cancelled
            1 -> null
            // swipe left -- open
            2 ->
                object: SwipeResultActionMoveToSwipedDirection() {
                    override fun onPerformAction() {
                        super.onPerformAction()

                        // The position was captured when the swipe ended, so it is checked against
                        // the current size in case the list shrank in the meantime.
                        if (position < notifList.size) {
                            notifList[position].isOpen = true
                            notifyItemChanged(position)
                        }
                    }
                }
            // swipe right -- close
            4 ->
                object: SwipeResultActionMoveToSwipedDirection() {
                    override fun onPerformAction() {
                        super.onPerformAction()

                        if (position < notifList.size) {
                            notifList[position].isOpen = false
                            notifyItemChanged(position)
                        }
                    }
                }

            else -> object: SwipeResultActionMoveToSwipedDirection() {
                    // Any other result closes the item, the same as a right swipe.
                    override fun onPerformAction() {
                        super.onPerformAction()

                        if (position < notifList.size) {
                            notifList[position].isOpen = false
                            notifyItemChanged(position)
                        }
                    }
                }
        }
    }

    override fun onSwipeItemStarted(holder: NotifListViewHolder, position: Int) {
        // Rebinds the row as the swipe begins, so the holder's swipe limits are refreshed from the
        // item.
        notifyItemChanged(position)
    }
}
