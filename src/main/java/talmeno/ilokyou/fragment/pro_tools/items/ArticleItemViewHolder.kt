/*
 * A row holder for swipeable article items that exposes the binding to the adapter.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import android.view.View
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder
import talmeno.ilokyou.databinding.FragmentProArticleItemBinding

class ArticleItemViewHolder(
    val bind: FragmentProArticleItemBinding
): AbstractSwipeableItemViewHolder(bind.root) {

    /**
     * Only layoutTop slides during a swipe and uncovers what lies behind it.
     */
    override fun getSwipeableContainerView(): View {
        return bind.layoutTop
    }
}
