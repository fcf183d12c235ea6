/*
 * Holds the binding for one swipeable order row, so that the swipe library moves only topContainer
 * and not the whole row root.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import android.view.View
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder
import talmeno.ilokyou.databinding.FragmentProDevisItemBinding

class DevisItemViewHolder(val bind: FragmentProDevisItemBinding) :
    AbstractSwipeableItemViewHolder(bind.root) {
    override fun getSwipeableContainerView(): View = bind.topContainer
}
