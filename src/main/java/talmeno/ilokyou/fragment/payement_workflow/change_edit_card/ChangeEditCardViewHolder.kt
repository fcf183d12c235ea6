/*
 * Holds the row binding for the swipe library and returns `topContainer` as the view that slides
 * and that the adapter hit-tests.
 */
package talmeno.ilokyou.fragment.payement_workflow.change_edit_card

import android.view.View
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder
import talmeno.ilokyou.databinding.FragmentChangeEditCardItemBinding

class ChangeEditCardViewHolder(val bind: FragmentChangeEditCardItemBinding) : AbstractSwipeableItemViewHolder(bind.root) {

    override fun getSwipeableContainerView(): View {
        return bind.topContainer
    }
}
