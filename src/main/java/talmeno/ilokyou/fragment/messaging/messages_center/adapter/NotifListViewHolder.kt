/*
 * Binds one notification row and limits its swipe so it can only slide left by the gu_10 size. The
 * row rests there while the item is marked open.
 */
package talmeno.ilokyou.fragment.messaging.messages_center.adapter

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.ItemNotificationCenterBinding
import talmeno.ilokyou.entity.messaging.message_center.MessageListNotifItem
import talmeno.ilokyou.fragment.messaging.messages_center.adapter.holder_setup.setUp
import talmeno.ilokyou.util.dimenPx

class NotifListViewHolder(val rootView: ItemNotificationCenterBinding,
                          val onItemAction: ((MessageListNotifItem, ItemActions) -> Unit)?)
    : AbstractSwipeableItemViewHolder(rootView.root)
{
    override fun getSwipeableContainerView() = rootView.layoutFront

    fun setupView(item: MessageListNotifItem) {
        setProportionalSwipeAmountModeEnabled(false)

        setMaxRightSwipeAmount(0f)
        setMaxLeftSwipeAmount(-dimenPx(R.dimen.gu_10).toFloat())

        // Rebinding an open item keeps it slid left; the adapter flips isOpen and rebinds after
        // each swipe, so this is how the row stays put.
        setSwipeItemHorizontalSlideAmount(
            if (item.isOpen)
                -dimenPx(R.dimen.gu_10).toFloat()
            else 0f
        )

        rootView.setUp(item, onItemAction)
    }
}
