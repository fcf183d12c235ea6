/*
 * Sets swipe limits for one row of the message list and binds its content. For user items, the
 * right and left swipe ranges and the resting slide come from the archive flag, the swipe status
 * and whether a MultiType mode is active. The binding then goes to preConfigure and setUp. All
 * other items are locked with every amount at zero.
 */
package talmeno.ilokyou.fragment.messaging.messages_center.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.DividerBinding
import talmeno.ilokyou.databinding.ItemMessageUserListBinding
import talmeno.ilokyou.entity.messaging.message_center.MessageListBase
import talmeno.ilokyou.entity.messaging.message_center.MessageListUserItem
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.holder_setup.preConfigure
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.holder_setup.setUp
import talmeno.ilokyou.util.dimenPx

class MessageListViewHolder(val rootView: ViewBinding, val onItemAction: ((MessageListBase, ItemActions) -> Unit)?)
    : AbstractSwipeableItemViewHolder(rootView.root)
{
    /**
     * Picks the view that moves in a swipe by binding type; any binding that is neither the
     * divider nor the user row throws.
     */
    override fun getSwipeableContainerView(): View {
        return when (rootView) {
            is DividerBinding -> rootView.divider
            is ItemMessageUserListBinding -> rootView.layoutFront

            else -> throw Error("unkown view")
        }
    }

    fun setupView(item: MessageListBase, multiType: MultiType?) {
        if (item is MessageListUserItem) {
            val isUserItem = rootView is ItemMessageUserListBinding

            // The amounts below are pixel offsets, not fractions of the row width.
            setProportionalSwipeAmountModeEnabled(false)

            // The right swipe reaches twice the gu_10 size, but nothing for archived items or
            // while a MultiType mode is set.
            setMaxRightSwipeAmount(
                if (item.isArchived || multiType != null) 0f
                else 2*dimenPx(R.dimen.gu_10).toFloat()
            )

            // The left swipe reaches one gu_10 size, and is blocked whenever a MultiType mode is
            // set.
            setMaxLeftSwipeAmount(
                if (multiType != null) 0f
                else -dimenPx(R.dimen.gu_10).toFloat()
            )

            // Sets where the row rests after rebinding: Pine sits at the full right offset,
            // Archive at the left one, and any other status at zero.
            setSwipeItemHorizontalSlideAmount(
                when (item.swipeStatus) {
                    MessageListUserItem.SwipeStatus.Pine ->
                        if (multiType != null) 0f
                        else 2*dimenPx(R.dimen.gu_10).toFloat()

                    MessageListUserItem.SwipeStatus.Archive ->
                        if (multiType != null) 0f
                        else -dimenPx(R.dimen.gu_10).toFloat()

                    else -> 0f
                }
            )

            (rootView as ItemMessageUserListBinding).preConfigure(multiType)
            (rootView as ItemMessageUserListBinding).setUp(item)
        } else {
            // Non-user rows get zero in every direction, so they cannot be swiped.
            setProportionalSwipeAmountModeEnabled(false)
            setMaxRightSwipeAmount(0f)
            setMaxLeftSwipeAmount(0f)
            setSwipeItemHorizontalSlideAmount(0f)
        }
    }
}
